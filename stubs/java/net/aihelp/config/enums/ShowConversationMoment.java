// Stand-in for AIHelp customer support (net.aihelp:android-aihelp-aar, not served). Written from
// its callers (libraryfuyabase/utils/FuYaSdkManager.kt, FuYaFeedBackFloatUtils.kt).
package net.aihelp.config.enums;

public enum ShowConversationMoment {
    ALWAYS
}
