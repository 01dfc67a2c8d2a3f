package io.rong.imlib.translation;

public abstract class TranslationClient {
    /**
     * Holder idiom: the instance is created lazily on the first getInstance call, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        static TranslationClient instance = new TranslationClientImpl();
    }

    /**
     * 获取实例。
     *
     * @return TranslationClient 翻译客户端对象。
     */
    public static TranslationClient getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 更新授权 JWT Token。
     *
     * @param jwtAuthToken 授权 JWT Token。
     */
    public abstract void updateAuthToken(String jwtAuthToken);

    /**
     * 是否支持文本翻译。
     *
     * @return true：支持。 false：不支持。
     */
    public abstract boolean isTextTranslationSupported();

    /**
     * 发起翻译监听。
     *
     * @param listener 翻译结果监听
     */
    public abstract void addTranslationResultListener(TranslationResultListener listener);

    /**
     * 移除翻译监听。
     *
     * @param listener 翻译结果监听
     */
    public abstract void removeTranslationResultListener(TranslationResultListener listener);

    /**
     * 发起翻译。
     *
     * @param messageId 消息ID。
     * @param text 待翻译的语言文本内容。
     * @param srcLanguage 当前文本原语言。
     * @param targetLanguage 待翻译的目标语言。
     */
    public abstract void translate(
            int messageId, String text, String srcLanguage, String targetLanguage);
}
