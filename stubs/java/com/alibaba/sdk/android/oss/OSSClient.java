// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk, not served): object
// storage that keeps the uploaded bytes in this process under their bucket and key (see OSSClient).
// Written from its callers, with only the members they use.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The objects put through any client are kept here, by bucket and key, for a test to read back
 * (storedObject). A put runs on the calling thread: it reports its progress, then stores the bytes
 * and calls onSuccess, or calls onFailure with a ClientException when the file cannot be read.
 */
public class OSSClient implements OSS {
    private static final Map<String, byte[]> OBJECTS = new ConcurrentHashMap<>();

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
            ClientConfiguration conf) {
    }

    /** The bytes put under this bucket and key, or null. */
    public static byte[] storedObject(String bucket, String key) {
        return OBJECTS.get(bucket + "/" + key);
    }

    @Override
    public void asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(Paths.get(request.getUploadFilePath()));
        } catch (IOException e) {
            callback.onFailure(request, new ClientException(e), null);
            return;
        }
        if (request.getProgressCallback() != null) {
            // Reports one progress step with the whole size; the SDK reports progress repeatedly
            // while the upload runs.
            request.getProgressCallback().onProgress(request, bytes.length, bytes.length);
        }
        OBJECTS.put(request.getBucketName() + "/" + request.getObjectKey(), bytes);
        callback.onSuccess(request, new PutObjectResult());
    }
}
