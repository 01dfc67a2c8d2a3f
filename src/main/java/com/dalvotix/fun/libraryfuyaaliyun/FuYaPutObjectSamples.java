/*
 * Builds a put request for one local file, attaches a progress callback that turns byte counts
 * into a percentage, and starts the upload asynchronously through the OSS client. Results reach
 * the caller only as Handler messages, so they are handled on the handler's looper. Construct it
 * with all six values, then call asyncPutObjectFromLocalFile once for each upload.
 */
package com.dalvotix.fun.libraryfuyaaliyun;

import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Puts one local file into the bucket and tells FuYaAliyunManager's handler how it goes: progress
 * (DOWNLOAD, arg1 0 to 100), then DOWNLOAD_FINISH or DOWNLOAD_FAIL, each followed by
 * DISMISS_DIALOG.
 */
public class FuYaPutObjectSamples {
    private final Handler handler;
    private final OSS oss;
    private final String bucket;
    private final String objectKey;
    private final String uploadFilePath;
    private final int uploadType;

    public FuYaPutObjectSamples(Handler handler, OSS oss, String bucket, String objectKey,
            String uploadFilePath, int uploadType) {
        this.handler = handler;
        this.oss = oss;
        this.bucket = bucket;
        this.objectKey = objectKey;
        this.uploadFilePath = uploadFilePath;
        this.uploadType = uploadType;
    }

    public void asyncPutObjectFromLocalFile() {
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, uploadFilePath);
        put.setProgressCallback((request, currentSize, totalSize) -> {
            Message message = handler.obtainMessage(FuYaAliyunManager.DOWNLOAD);
            // The percentage uses integer division on the longs before the cast: 250 of 1000 bytes
            // gives 25. A totalSize of 0 or less sends 0 instead of dividing by zero.
            message.arg1 = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
            message.sendToTarget();
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                handler.sendEmptyMessage(FuYaAliyunManager.DOWNLOAD_FINISH);
                // Both branches send DISMISS_DIALOG after the result message, to the same handler
                // and in that order.
                handler.sendEmptyMessage(FuYaAliyunManager.DISMISS_DIALOG);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                    ServiceException serviceException) {
                handler.sendEmptyMessage(FuYaAliyunManager.DOWNLOAD_FAIL);
                handler.sendEmptyMessage(FuYaAliyunManager.DISMISS_DIALOG);
            }
        });
    }
}
