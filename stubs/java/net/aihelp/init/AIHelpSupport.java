// Stand-in for AIHelp customer support (net.aihelp:android-aihelp-aar, not served). Written from
// its callers (libraryfuyabase/utils/FuYaSdkManager.kt, FuYaFeedBackFloatUtils.kt).
// No support service here: init keeps the keys, the show methods only log a line.
package net.aihelp.init;

import android.content.Context;
import android.util.Log;

import net.aihelp.config.ConversationConfig;
import net.aihelp.config.FaqConfig;
import net.aihelp.config.UserConfig;
import net.aihelp.ui.listener.OnAIHelpInitializedCallback;

public final class AIHelpSupport {
    private static final String TAG = "AIHelpSupport";
    private static String appKey;
    private static String domain;
    private static String appId;
    private static boolean initialized;
    private static OnAIHelpInitializedCallback initializedCallback;
    private static UserConfig userConfig;

    private AIHelpSupport() {
    }

    public static void init(Context context, String key, String domainName, String id) {
        OnAIHelpInitializedCallback callback;
        synchronized (AIHelpSupport.class) {
            appKey = key;
            domain = domainName;
            appId = id;
            initialized = true;
            callback = initializedCallback;
        }
        Log.i(TAG, "init appKey=" + key + " domain=" + domainName + " appId=" + id);
        if (callback != null) callback.onAIHelpInitialized();
    }

    /** Called at once when init has already run, else when it runs. */
    public static void setOnAIHelpInitializedCallback(OnAIHelpInitializedCallback callback) {
        boolean ready;
        synchronized (AIHelpSupport.class) {
            initializedCallback = callback;
            ready = initialized;
        }
        if (ready && callback != null) callback.onAIHelpInitialized();
    }

    public static void showAllFAQSections(FaqConfig config) {
        Log.i(TAG, "showAllFAQSections " + config + (initialized ? "" : " (not initialized)"));
    }

    public static void showConversation(ConversationConfig config) {
        Log.i(TAG, "showConversation " + config + (initialized ? "" : " (not initialized)"));
    }

    public static synchronized void updateUserInfo(UserConfig config) {
        userConfig = config;
        Log.i(TAG, "updateUserInfo " + config);
    }
}
