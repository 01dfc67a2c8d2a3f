/*
 * Turns one translation call into a request bean, hands it to a TranslationHttpRequest, and turns
 * that request's string outcome back into core callback results. On success the translated text is
 * wrapped together with the caller's message id, source text and languages. On failure the numeric
 * code is mapped to a CoreErrorCode. The callback runs on whichever thread the HTTP request
 * reports from.
 */
package io.rong.imlib.translation;

import android.content.Context;

import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.model.RCTranslationResult;
import io.rong.imlib.translation.base.IBaseTranslation;
import io.rong.imlib.translation.model.TranslationRequestBean;

public class GoogleTranslation implements IBaseTranslation {

    private static final String TAG = "GoogleTranslation";
    /**
     * This relative path is joined to the server address by the HTTP layer when it builds the
     * request URL.
     */
    private static final String TRANSLATION_PATH = "ai/translate.json";
    private Context context;
    private final String appKey;
    /**
     * Created once per instance, so every translate call shares its bounded worker pool.
     */
    private final TranslationHttpRequest translationHttpRequest;

    public GoogleTranslation(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
        translationHttpRequest = new TranslationHttpRequest();
    }

    @Override
    public void translate(
            final String token,
            final String url,
            final int messageId,
            final String text,
            final String srcLanguage,
            final String targetLanguage,
            final IRongCoreCallback.ResultCallback<RCTranslationResult> callback) {
        // The bean carries every value the HTTP layer needs; the token becomes the Authorization
        // header and the app key the App-Key header.
        TranslationRequestBean translationRequestBean = new TranslationRequestBean();
        translationRequestBean.setTranslatePath(TRANSLATION_PATH);
        translationRequestBean.setAppKey(appKey);
        translationRequestBean.setMessageId(messageId);
        translationRequestBean.setJwtToken(token);
        translationRequestBean.setSrcText(text);
        translationRequestBean.setServerAddress(url);
        translationRequestBean.setTargetLanguage(targetLanguage);
        translationRequestBean.setSrcLanguage(srcLanguage);
        translationHttpRequest.translate(
                context,
                translationRequestBean,
                new TranslationHttpRequest.TranslationRequestCallBack() {
                    @Override
                    public void onSuccess(String translatedText) {
                        // With a null callback the outcome is dropped without any report.
                        if (callback != null) {
                            RCTranslationResult result =
                                    new RCTranslationResult(
                                            messageId,
                                            text,
                                            translatedText,
                                            srcLanguage,
                                            targetLanguage);
                            callback.onSuccess(result);
                        }
                    }

                    @Override
                    public void onFiled(int code, String message) {
                        if (callback != null) {
                            IRongCoreEnum.CoreErrorCode errorCode =
                                    IRongCoreEnum.CoreErrorCode.valueOf(code);
                            // A code that valueOf maps to UNKNOWN is reported to the caller as
                            // RC_NET_UNAVAILABLE instead.
                            if (errorCode == IRongCoreEnum.CoreErrorCode.UNKNOWN) {
                                errorCode = IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE;
                            }
                            callback.onError(errorCode);
                        }
                    }
                });
    }
}
