/*
 * Sends one translation request as a form-encoded HTTP POST on a small bounded thread pool and
 * reports the outcome through a two-method callback. createConnection builds the URL, headers and
 * body, and the pooled task then connects, reads the response body and parses it as JSON. A JSON
 * success code with a "data" field yields the translated text. Any other outcome, including a
 * rejected task, a missing connection, an HTTP error or an exception, ends in onFiled with a
 * numeric code. Callbacks run on the pool thread, or on the caller's thread when the pool rejects
 * the task.
 */
package io.rong.imlib.translation;

import android.content.Context;
import android.net.Uri;

import io.rong.common.rlog.RLog;
import io.rong.imlib.IRongCoreEnum;
import io.rong.imlib.common.ExecutorFactory;
import io.rong.imlib.common.NetUtils;
import io.rong.imlib.translation.model.TranslationRequestBean;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class TranslationHttpRequest {
    private static final String TAG = "TranslationHttpRequest";
    /**
     * At most 5 threads and 3 queued requests. When both are full, the request is rejected and
     * reported to the callback as a failure. Idle core threads also time out after 60
     * s.
     */
    private final ThreadPoolExecutor threadPoolExecutor =
            new ThreadPoolExecutor(
                    3,
                    5,
                    60L,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(3),
                    ExecutorFactory.threadFactory("translationRequest"));
    /**
     * Shared by every request, so each nonce comes from the same generator.
     */
    private Random random;

    public TranslationHttpRequest() {
        // Lets the core threads end once idle, so an unused instance keeps no threads alive.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        random = new Random();
    }

    /**
     * onSuccess receives the raw "data" string; onFiled receives either a core error code, a code
     * taken from the server JSON, or an HTTP status.
     */
    interface TranslationRequestCallBack {
        void onSuccess(String translatedText);

        void onFiled(int code, String message);
    }

    public void translate(
            final Context context,
            final TranslationRequestBean translationRequestBean,
            final TranslationRequestCallBack callBack) {
        Runnable request =
                new Runnable() {
                    @Override
                    public void run() {
                        // The body is already written by the time this returns, so a connection
                        // from here only needs connecting and reading.
                        HttpURLConnection connection =
                                createConnection(context, translationRequestBean);
                        // Null only when no connection object could be created at all; this is
                        // reported as a network failure.
                        if (connection == null) {
                            RLog.i(TAG, "HttpURLConnection is null");
                            callBack.onFiled(
                                    IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE.code,
                                    "HttpURLConnection is null");
                            return;
                        }

                        try {
                            connection.connect();
                            int responseCode = connection.getResponseCode();
                            RLog.d(TAG, "translate responseCode: " + responseCode);
                            if (responseCode == HttpURLConnection.HTTP_OK) {
                                InputStream inputStream = connection.getInputStream();
                                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                byte[] buffer = new byte[1024];
                                int len;
                                while ((len = inputStream.read(buffer)) != -1) {
                                    outputStream.write(buffer, 0, len);
                                }
                                // The whole body is buffered in 1024-byte chunks before parsing,
                                // because JSONObject needs the complete text.
                                String respond = new String(outputStream.toByteArray());
                                JSONObject jsonObject = new JSONObject(respond);
                                // The JSON code is compared with the core success code; when
                                // "code" is absent, optInt returns 0 and that value is compared
                                // instead.
                                if (jsonObject.optInt("code", 0)
                                        == IRongCoreEnum.CoreErrorCode
                                                .RC_TRANSLATION_CODE_SUCCESS
                                                .code) {
                                    // A success code without "data" is treated as a bad response
                                    // and reported with RC_TRANSLATION_CODE_INVALID_DATA and the
                                    // raw body.
                                    if (jsonObject.has("data")) {
                                        callBack.onSuccess(jsonObject.optString("data"));
                                    } else {
                                        callBack.onFiled(
                                                IRongCoreEnum.CoreErrorCode
                                                        .RC_TRANSLATION_CODE_INVALID_DATA.code,
                                                "respond parameters error ,respond:"
                                                        + outputStream);
                                    }
                                } else {
                                    // The server's own code is passed on unchanged, so the caller
                                    // maps it onto a CoreErrorCode itself.
                                    callBack.onFiled(
                                            jsonObject.optInt("code", 0),
                                            "respond parameters error ,respond:"
                                                    + outputStream);
                                }
                                outputStream.close();
                            } else {
                                // failures while reading the error body report the HTTP code
                                try {
                                    InputStream inputStream = connection.getErrorStream();
                                    ByteArrayOutputStream outputStream =
                                            new ByteArrayOutputStream();
                                    byte[] buffer = new byte[1024];
                                    int len;
                                    while ((len = inputStream.read(buffer)) != -1) {
                                        outputStream.write(buffer, 0, len);
                                    }
                                    String respond = new String(outputStream.toByteArray());
                                    RLog.d(TAG, "respond: " + respond);
                                    JSONObject jsonObject = new JSONObject(respond);
                                    // A JSON error body with "code" wins over the HTTP status;
                                    // without it, the status such as 500 is reported.
                                    if (jsonObject.has("code")) {
                                        callBack.onFiled(
                                                jsonObject.optInt("code"),
                                                jsonObject.optString("errorMessage", ""));
                                    } else {
                                        callBack.onFiled(responseCode, "request failed");
                                    }
                                } catch (Exception e) {
                                    RLog.e(TAG, "translate exception:" + e.getMessage());
                                    callBack.onFiled(responseCode, "request failed");
                                }
                            }
                        } catch (Exception e) {
                            // Any failure while connecting, reading or parsing a successful
                            // response ends here and is reported as a network failure with the
                            // exception message.
                            RLog.e(TAG, "translate exception:" + e.getMessage());
                            callBack.onFiled(
                                    IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE.code,
                                    e.getMessage());
                        } finally {
                            // Runs on every path once a connection exists, including after either
                            // callback.
                            connection.disconnect();
                        }
                    }
                };
        // submit only throws once all 5 threads are busy and the 3 queue slots are full; the
        // failure is then reported straight away on the calling thread.
        try {
            threadPoolExecutor.submit(request);
        } catch (RejectedExecutionException e) {
            RLog.e(TAG, "translate rejected:" + e.getMessage());
            callBack.onFiled(
                    IRongCoreEnum.CoreErrorCode.RC_NET_UNAVAILABLE.code, e.getMessage());
        }
    }

    /**
     * Four custom headers plus Content-Type; the JWT token is sent as the Authorization value.
     */
    private Map<String, String> createHeader(TranslationRequestBean translationRequestBean) {
        Map<String, String> header = new HashMap<>(4);
        // nextInt(10000) gives a nonce from 0 to 9999, for example "42", and the timestamp is in
        // milliseconds since the epoch.
        String nonce = Integer.toString(random.nextInt(10000));
        String timestamp = Long.toString(System.currentTimeMillis());
        header.put("App-Key", translationRequestBean.getAppKey());
        header.put("Nonce", nonce);
        header.put("Timestamp", timestamp);
        header.put("Authorization", translationRequestBean.getJwtToken());
        header.put("Content-Type", "application/x-www-form-urlencoded");
        return header;
    }

    /**
     * A failure after the connection object exists is only logged, and the partly set-up
     * connection is still returned, so later errors surface in the connect and read steps.
     */
    private HttpURLConnection createConnection(
            Context context, TranslationRequestBean translationRequestBean) {
        HttpURLConnection connection = null;
        try {
            connection =
                    NetUtils.createURLConnection(
                            NetUtils.formatServerAddress(
                                    translationRequestBean.getServerAddress(),
                                    translationRequestBean.getTranslatePath()));
            // Both the connect and read timeouts are 30 seconds.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            for (Map.Entry<String, String> entry :
                    createHeader(translationRequestBean).entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            // Parameters are added in the order content, target, source, so text "hi" from "en" to
            // "fr" becomes the body "content=hi&target=fr&source=en"; with a null source language,
            // "source" is left out.
            Uri.Builder builder = new Uri.Builder();
            builder.appendQueryParameter("content", translationRequestBean.getSrcText());
            builder.appendQueryParameter("target", translationRequestBean.getTargetLanguage());
            if (translationRequestBean.getSrcLanguage() != null) {
                builder.appendQueryParameter("source", translationRequestBean.getSrcLanguage());
            }
            // getEncodedQuery returns the percent-encoded pairs, which match the form-urlencoded
            // Content-Type set in the header.
            String param = builder.build().getEncodedQuery();
            // Opening the output stream sends the request, so the headers above must be set before
            // this line.
            OutputStream os = connection.getOutputStream();
            DataOutputStream out = new DataOutputStream(os);
            out.write(param.getBytes());
            out.flush();
            out.close();
            os.close();
        } catch (Exception e) {
            RLog.e(TAG, "Exception when createConnection.");
            e.printStackTrace();
        }
        return connection;
    }
}
