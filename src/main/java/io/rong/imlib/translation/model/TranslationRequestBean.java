/*
 * Plain mutable holder for the inputs of one translation request: app key, server address, message
 * id, source text and language, target and translated languages, request path and a JWT token. It
 * has no logic and no validation. Strings stay null and the id stays 0 until their setters run.
 */
package io.rong.imlib.translation.model;

public class TranslationRequestBean {

    private String appKey;
    private String serverAddress;
    /**
     * Defaults to 0 when never set.
     */
    private int messageId;
    private String srcText;
    private String srcLanguage;
    private String targetLanguage;
    /**
     * Kept separate from targetLanguage, and nothing here keeps the two in agreement.
     */
    private String translatedLanguage;
    private String translatePath;
    private String jwtToken;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getSrcText() {
        return srcText;
    }

    public void setSrcText(String srcText) {
        this.srcText = srcText;
    }

    public String getSrcLanguage() {
        return srcLanguage;
    }

    public void setSrcLanguage(String srcLanguage) {
        this.srcLanguage = srcLanguage;
    }

    public String getTargetLanguage() {
        return targetLanguage;
    }

    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    public String getTranslatedLanguage() {
        return translatedLanguage;
    }

    public void setTranslatedLanguage(String translatedLanguage) {
        this.translatedLanguage = translatedLanguage;
    }

    public String getTranslatePath() {
        return translatePath;
    }

    public void setTranslatePath(String translatePath) {
        this.translatePath = translatePath;
    }

    public String getJwtToken() {
        return jwtToken;
    }

    /**
     * Stores the token exactly as given. Null is accepted and later comes back from getJwtToken.
     */
    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }
}
