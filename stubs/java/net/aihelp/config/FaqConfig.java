// Stand-in for AIHelp customer support (net.aihelp:android-aihelp-aar, not served). Written from
// its callers (libraryfuyabase/utils/FuYaSdkManager.kt, FuYaFeedBackFloatUtils.kt).
package net.aihelp.config;

import net.aihelp.config.enums.ShowConversationMoment;

public final class FaqConfig {
    private final ShowConversationMoment showConversationMoment;
    private final ConversationConfig conversationConfig;

    private FaqConfig(Builder b) {
        showConversationMoment = b.showConversationMoment;
        conversationConfig = b.conversationConfig;
    }

    @Override
    public String toString() {
        return "FaqConfig{moment=" + showConversationMoment + ", conversation=" + conversationConfig + "}";
    }

    public static class Builder {
        private ShowConversationMoment showConversationMoment;
        private ConversationConfig conversationConfig;

        public Builder setShowConversationMoment(ShowConversationMoment moment) {
            showConversationMoment = moment;
            return this;
        }

        public Builder setConversationConfig(ConversationConfig config) {
            conversationConfig = config;
            return this;
        }

        /**
         * Here the config is only kept and printed, while AIHelp applies a FaqConfig when it opens
         * its FAQ screens.
         */
        public FaqConfig build() {
            return new FaqConfig(this);
        }
    }
}
