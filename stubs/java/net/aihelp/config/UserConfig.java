// Stand-in for AIHelp customer support (net.aihelp:android-aihelp-aar, not served). Written from
// its callers (libraryfuyabase/utils/FuYaSdkManager.kt, FuYaFeedBackFloatUtils.kt).
package net.aihelp.config;

public final class UserConfig {
    private final String userId;
    private final String userName;
    private final String customData;

    private UserConfig(Builder b) {
        userId = b.userId;
        userName = b.userName;
        customData = b.customData;
    }

    @Override
    public String toString() {
        return "UserConfig{userId=" + userId + ", userName=" + userName + ", customData=" + customData + "}";
    }

    public static class Builder {
        private String userId;
        private String userName;
        private String customData;

        public Builder setUserId(String id) {
            userId = id;
            return this;
        }

        public Builder setUserName(String name) {
            userName = name;
            return this;
        }

        public Builder setCustomData(String data) {
            customData = data;
            return this;
        }

        /**
         * This stub just holds the three values for toString, whereas AIHelp passes a UserConfig's
         * user data on to its support service.
         */
        public UserConfig build() {
            return new UserConfig(this);
        }
    }
}
