// Stand-in for AIHelp customer support (net.aihelp:android-aihelp-aar, not served). Written from
// its callers (libraryfuyabase/utils/FuYaSdkManager.kt, FuYaFeedBackFloatUtils.kt).
package net.aihelp.config;

import net.aihelp.config.enums.ConversationIntent;

public final class ConversationConfig {
    private final boolean alwaysShowHumanSupportButtonInBotPage;
    private final ConversationIntent conversationIntent;

    private ConversationConfig(Builder b) {
        alwaysShowHumanSupportButtonInBotPage = b.alwaysShowHumanSupportButtonInBotPage;
        conversationIntent = b.conversationIntent;
    }

    @Override
    public String toString() {
        return "ConversationConfig{intent=" + conversationIntent + ", humanButton=" + alwaysShowHumanSupportButtonInBotPage + "}";
    }

    public static class Builder {
        private boolean alwaysShowHumanSupportButtonInBotPage;
        private ConversationIntent conversationIntent;

        public Builder setAlwaysShowHumanSupportButtonInBotPage(boolean show) {
            alwaysShowHumanSupportButtonInBotPage = show;
            return this;
        }

        public Builder setConversationIntent(ConversationIntent intent) {
            conversationIntent = intent;
            return this;
        }

        /**
         * The built config only keeps the two settings for toString here, while AIHelp reads its
         * config when it opens the support conversation.
         */
        public ConversationConfig build() {
            return new ConversationConfig(this);
        }
    }
}
