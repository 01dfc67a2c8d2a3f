package io.rong.imlib.translation.base;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.model.RCTranslationResult;

/**
 * A translation service: translates text of message messageId from srcLanguage into targetLanguage
 * at the server url, authorised by the JWT token, and answers through callback.
 */
public interface IBaseTranslation {
    /**
     * The answer comes only through callback. messageId lets the caller match the answer to its
     * message.
     */
    void translate(
            String token,
            String url,
            int messageId,
            String text,
            String srcLanguage,
            String targetLanguage,
            IRongCoreCallback.ResultCallback<RCTranslationResult> callback);
}
