package io.rong.imlib.translation;

import io.rong.imlib.model.RCTranslationResult;

/**
 * Receives the outcome of TranslationClient.translate: code is an IRongCoreEnum.CoreErrorCode code
 * (RC_TRANSLATION_CODE_SUCCESS when result holds the translated text). Called on the main thread.
 */
public interface TranslationResultListener {
    /**
     * Read result only when code is the success code.
     */
    void onTranslationResult(int code, RCTranslationResult result);
}
