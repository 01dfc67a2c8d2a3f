// Stand-in for RongCloud IM core (io.rong.imlib.RongCoreClient, not served): what the project's
// translation extension asks of the core client. Text translation is supported when the stand-in
// has a translation server address (RongStandIn.setAIAddress); translations are stored per message
// and language in the stand-in's store.
package io.rong.imlib;

import io.rong.imlib.model.TranslationInfo;

public class RongCoreClient {
    private static final RongCoreClient INSTANCE = new RongCoreClient();

    private RongCoreClient() {
    }

    public static RongCoreClient getInstance() {
        return INSTANCE;
    }

    public boolean isTextTranslationSupported() {
        return RongStandIn.aiAddress() != null;
    }

    /** Address of the translation server, or null. */
    public String getAIAddress() {
        return RongStandIn.aiAddress();
    }

    /** The stored translation of the message into language, or null. */
    public TranslationInfo getTranslationInfo(int messageId, String language) {
        String text = RongStandIn.translation(messageId, language);
        return text == null ? null : new TranslationInfo(text);
    }

    public void saveMessageTranslation(int messageId, String text, String language) {
        RongStandIn.saveTranslation(messageId, text, language);
    }
}
