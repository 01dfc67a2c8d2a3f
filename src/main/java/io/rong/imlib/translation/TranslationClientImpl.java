/*
 * Implements the singleton translation client that TranslationClient.getInstance returns. init
 * supplies the app key and the remote translator, and updateAuthToken supplies the token each
 * request needs. translate runs on a shared work executor: it checks inputs and service state in a
 * fixed order, then serves a locally cached translation or calls the remote translator and stores
 * the new result. Every outcome, success or failure, is sent to all registered listeners on the
 * main thread as a code plus an RCTranslationResult rather than thrown.
 */
package io.rong.imlib.translation;

import android.content.Context;
import android.text.TextUtils;

import io.rong.common.RLog;
import io.rong.imlib.IRongCoreCallback;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.common.ExecutorFactory;
import io.rong.imlib.common.NetUtils;
import io.rong.imlib.model.RCTranslationResult;
import io.rong.imlib.model.TranslationInfo;
import io.rong.imlib.translation.base.IBaseTranslation;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public class TranslationClientImpl extends TranslationClient {

    private static final String TAG = "TranslationClient";
    /**
     * Null until init runs; translate reports RC_TRANSLATION_CODE_INVALID_APP_KEY while it is
     * empty, which also stops a call before the still-null translation field is used.
     */
    private String appKey;
    private Context context;
    /**
     * Cleared by release and clearToken; every translate fails with
     * RC_TRANSLATION_CODE_INVALID_AUTH_TOKEN until updateAuthToken sets a non-empty value.
     */
    private String jwtAuthToken;
    private IBaseTranslation translation;
    /**
     * A copy-on-write list, so listeners can be added or removed from any thread, even while
     * notifyResult is iterating over it.
     */
    private final List<TranslationResultListener> translationResultListeners =
            new CopyOnWriteArrayList<>();
    /**
     * The shared work executor runs the checks and the cache lookup off the caller's thread.
     */
    private final ThreadPoolExecutor threadPoolExecutor =
            ExecutorFactory.getInstance().getWorkExecutor();

    /**
     * Must run before translate; it builds the remote translator with the same context and app
     * key.
     */
    public void init(Context context, String appKey) {
        RLog.d(TAG, "init:");
        this.context = context;
        this.appKey = appKey;
        translation = new GoogleTranslation(context, appKey);
    }

    /**
     * Unlike clearToken, this also drops all listeners; the app key and translator stay, so a
     * later translate only needs a new token and listeners.
     */
    public void release() {
        RLog.d(TAG, "release: ");
        jwtAuthToken = null;
        translationResultListeners.clear();
    }

    public void clearToken() {
        RLog.d(TAG, "clearToken: ");
        jwtAuthToken = null;
    }

    @Override
    public void updateAuthToken(String jwtAuthToken) {
        RLog.d(TAG, "updateAuthToken: ");
        this.jwtAuthToken = jwtAuthToken;
    }

    /**
     * Both the core client's support flag and a non-empty AI address are required; either one
     * missing yields false.
     */
    @Override
    public boolean isTextTranslationSupported() {
        return RongCoreClient.getInstance().isTextTranslationSupported()
                && !TextUtils.isEmpty(RongCoreClient.getInstance().getAIAddress());
    }

    @Override
    public void addTranslationResultListener(TranslationResultListener listener) {
        translationResultListeners.add(listener);
    }

    @Override
    public void removeTranslationResultListener(TranslationResultListener listener) {
        translationResultListeners.remove(listener);
    }

    /**
     * Returns at once; the result arrives later through the listeners, never through a return
     * value or exception.
     */
    @Override
    public void translate(
            final int messageId,
            final String text,
            final String srcLanguage,
            final String targetLanguage) {
        threadPoolExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        RLog.d(
                                TAG,
                                "translate : messageId = "
                                        + messageId
                                        + ",text = "
                                        + text
                                        + ",srcLanguage = "
                                        + srcLanguage
                                        + ",targetLanguage = "
                                        + targetLanguage);
                        // The checks run in this order and the first one that fails decides the
                        // reported code. The app-key, source-language, target-language, address
                        // and remote-error results carry a null target language, while the
                        // unsupported, token and empty-text results carry the requested one.
                        if (TextUtils.isEmpty(appKey)) {
                            RLog.e(TAG, "translate failed: app key is empty");
                            notifyResult(
                                    IRongCoreEnum.CoreErrorCode.RC_TRANSLATION_CODE_INVALID_APP_KEY
                                            .code,
                                    new RCTranslationResult(
                                            messageId, text, null, srcLanguage, null));
                            return;
                        }
                        if (!isTextTranslationSupported()) {
                            RLog.e(TAG, "translate failed: translation unavailable");
                            notifyResult(
                                    IRongCoreEnum.CoreErrorCode
                                            .RC_TRANSLATION_CODE_SERVICE_UNAVAILABLE.code,
                                    new RCTranslationResult(
                                            messageId,
                                            text,
                                            null,
                                            srcLanguage,
                                            targetLanguage));
                            return;
                        }
                        if (TextUtils.isEmpty(jwtAuthToken)) {
                            RLog.e(TAG, "translate failed: jwtAuthToken is null");
                            notifyResult(
                                    IRongCoreEnum.CoreErrorCode
                                            .RC_TRANSLATION_CODE_INVALID_AUTH_TOKEN.code,
                                    new RCTranslationResult(
                                            messageId,
                                            text,
                                            null,
                                            srcLanguage,
                                            targetLanguage));
                            return;
                        }
                        if (TextUtils.isEmpty(text)) {
                            RLog.e(TAG, "translate failed: src text unavailable");
                            notifyResult(
                                    IRongCoreEnum.CoreErrorCode.RC_TRANSLATION_CODE_INVALID_TEXT
                                            .code,
                                    new RCTranslationResult(
                                            messageId,
                                            text,
                                            null,
                                            srcLanguage,
                                            targetLanguage));
                            return;
                        }
                        if (TextUtils.isEmpty(srcLanguage)) {
                            RLog.e(TAG, "translate failed: srcLanguage is null");
                            notifyResult(
                                    IRongCoreEnum.CoreErrorCode
                                            .RC_TRANSLATION_CODE_INVALID_SOURCE_LANGUAGE.code,
                                    new RCTranslationResult(
                                            messageId, text, null, srcLanguage, null));
                            return;
                        }
                        if (TextUtils.isEmpty(targetLanguage)) {
                            RLog.e(TAG, "translate failed: targetLanguage is null");
                            notifyResult(
                                    IRongCoreEnum.CoreErrorCode
                                            .RC_TRANSLATION_CODE_INVALID_TARGET_LANGUAGE.code,
                                    new RCTranslationResult(
                                            messageId, text, null, srcLanguage, null));
                            return;
                        }
                        // The address is read again here because it is needed for the URL, and it
                        // is checked again on its own so an empty value gets the server-URL code.
                        String address = RongCoreClient.getInstance().getAIAddress();
                        String aiAddress = null;
                        if (TextUtils.isEmpty(address)) {
                            RLog.e(TAG, "translate failed: aiAddress url is empty");
                            notifyResult(
                                    IRongCoreEnum.CoreErrorCode
                                            .RC_TRANSLATION_CODE_INVALID_SERVER_URL.code,
                                    new RCTranslationResult(
                                            messageId, text, null, srcLanguage, null));
                            return;
                        } else if (!address.toLowerCase().startsWith("http://")
                                && !address.toLowerCase().startsWith("https://")) {
                            aiAddress = NetUtils.isHttpsEnable() ? "https://" : "http://";
                            aiAddress += address;
                        } else {
                            aiAddress = address;
                        }
                        // Only positive message ids use the local store; any id of zero or below
                        // always goes to the remote service and its result is never saved.
                        if (messageId > 0) {
                            TranslationInfo translationInfo =
                                    RongCoreClient.getInstance()
                                            .getTranslationInfo(messageId, targetLanguage);
                            // A cached translation for this message and target language is served
                            // as a success with no network request.
                            if (translationInfo != null) {
                                RLog.d(TAG, "translate success: use local cache");
                                RCTranslationResult result =
                                        new RCTranslationResult(
                                                messageId,
                                                text,
                                                translationInfo.getText(),
                                                srcLanguage,
                                                targetLanguage);
                                notifyResult(
                                        IRongCoreEnum.CoreErrorCode.RC_TRANSLATION_CODE_SUCCESS
                                                .code,
                                        result);
                                return;
                            }
                        }
                        translation.translate(
                                jwtAuthToken,
                                aiAddress,
                                messageId,
                                text,
                                srcLanguage,
                                targetLanguage,
                                new IRongCoreCallback.ResultCallback<RCTranslationResult>() {
                                    // Listeners are notified first; the result is stored
                                    // afterwards so that later calls for the same message and
                                    // language hit the cache.
                                    @Override
                                    public void onSuccess(RCTranslationResult result) {
                                        notifyResult(
                                                IRongCoreEnum.CoreErrorCode
                                                        .RC_TRANSLATION_CODE_SUCCESS.code,
                                                result);
                                        // Nothing is stored for an empty translated text or an
                                        // empty target language, so an empty result never fills
                                        // the cache.
                                        if (messageId > 0
                                                && !TextUtils.isEmpty(
                                                        result.getTranslatedText())
                                                && !TextUtils.isEmpty(targetLanguage)) {
                                            RongCoreClient.getInstance()
                                                    .saveMessageTranslation(
                                                            messageId,
                                                            result.getTranslatedText(),
                                                            result.getTargetLanguage());
                                        }
                                    }

                                    @Override
                                    public void onError(
                                            IRongCoreEnum.CoreErrorCode errorCode) {
                                        // Only the error code reaches the listeners; the
                                        // translated text and the target language are null in this
                                        // result.
                                        notifyResult(
                                                errorCode.code,
                                                new RCTranslationResult(
                                                        messageId,
                                                        text,
                                                        null,
                                                        srcLanguage,
                                                        null));
                                    }
                                });
                    }
                });
    }

    /**
     * Posting to the main handler runs listeners on the main thread whatever thread produced the
     * result, and each listener gets the same result object.
     */
    private void notifyResult(final int code, final RCTranslationResult result) {
        ExecutorFactory.getInstance()
                .getMainHandler()
                .post(
                        new Runnable() {
                            @Override
                            public void run() {
                                for (TranslationResultListener listener :
                                        translationResultListeners) {
                                    listener.onTranslationResult(code, result);
                                }
                            }
                        });
    }
}
