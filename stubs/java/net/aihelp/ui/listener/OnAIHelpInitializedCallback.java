// Stand-in for AIHelp customer support (net.aihelp:android-aihelp-aar, not served). Written from
// its callers (libraryfuyabase/utils/FuYaSdkManager.kt, FuYaFeedBackFloatUtils.kt).
package net.aihelp.ui.listener;

/** Called once AIHelpSupport.init has run. */
public interface OnAIHelpInitializedCallback {
    void onAIHelpInitialized();
}
