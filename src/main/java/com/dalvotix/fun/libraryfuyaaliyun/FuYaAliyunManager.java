/*
 * Uploads a local file to an OSS bucket on a worker thread and relays progress, success and
 * failure to a Handler the caller supplies. The constructor builds the OSS client from the key,
 * secret, token and endpoint in FuYaAliyunKey. Each upload call records the local and remote
 * paths, then starts a thread that gives mHandler to FuYaPutObjectSamples. mHandler turns the
 * messages it receives into messages for activityHandler, reading localpath, objectPath and
 * uploadType at that moment. Construct this class on a thread that has a Looper, because mHandler
 * uses the no-argument Handler constructor.
 */
package com.dalvotix.fun.libraryfuyaaliyun;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.dalvotix.fun.libraryfuyaaliyun.bean.FuYaAliyunKey;

public class FuYaAliyunManager {
    /**
     * PICPATH_KEY carries the local path in both success and failure reports; ALIYUN_PATH_KEY
     * carries the remote object path in success reports only.
     */
    public static final String ALIYUN_PATH_KEY = "aliyunpath";
    /**
     * These values match the cases mHandler handles: 1 is progress, 2 is finished, 3 closes the
     * dialog and 4 is failure.
     */
    public static final int DISMISS_DIALOG = 3;
    public static final int DOWNLOAD = 1;
    public static final int DOWNLOAD_FAIL = 4;
    public static final int DOWNLOAD_FINISH = 2;
    public static final int MESSAGE_FEEDBACK_ACTIVITY = 1200;
    public static final String PICPATH_KEY = "picpath";
    /**
     * uploadType is not interpreted here; it is passed to FuYaPutObjectSamples and echoed in arg1
     * of every success and failure report.
     */
    public static final int UPLOAD_IMG = 2;
    public static final int UPLOAD_VIDEO = 1;
    private Handler activityHandler;
    private Context context;
    private FuYaAliyunKey entity;
    private ProgressDialog Updateprogressd;
    private String localpath;
    private String objectPath;
    private OSS oss;
    private boolean showProgressDialog = true;
    private int uploadType = 1;
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Progress goes to the dialog and to activityHandler only while
                    // showProgressDialog is true; when it is false, progress messages are dropped.
                    int process = msg.arg1;
                    if (FuYaAliyunManager.this.Updateprogressd != null && FuYaAliyunManager.this.showProgressDialog) {
                        FuYaAliyunManager.this.Updateprogressd.setProgress(process);
                    }
                    if (FuYaAliyunManager.this.showProgressDialog) {
                        Message message = FuYaAliyunManager.this.activityHandler.obtainMessage(1);
                        message.arg1 = process;
                        message.sendToTarget();
                        return;
                    }
                    return;
                case 2:
                    // Success is reported with what set to 1200 rather than 2, so the receiver can
                    // tell it apart from progress, which is forwarded with what set to 1.
                    Message message2 = FuYaAliyunManager.this.activityHandler.obtainMessage(FuYaAliyunManager.MESSAGE_FEEDBACK_ACTIVITY);
                    message2.arg1 = FuYaAliyunManager.this.uploadType;
                    Bundle bundle = new Bundle();
                    bundle.putString(FuYaAliyunManager.PICPATH_KEY, FuYaAliyunManager.this.localpath);
                    bundle.putString(FuYaAliyunManager.ALIYUN_PATH_KEY, FuYaAliyunManager.this.objectPath);
                    message2.setData(bundle);
                    message2.sendToTarget();
                    return;
                case 3:
                    if (FuYaAliyunManager.this.Updateprogressd != null) {
                        if (FuYaAliyunManager.this.Updateprogressd.isShowing()) {
                            FuYaAliyunManager.this.Updateprogressd.dismiss();
                        }
                        // With the field set to null, a repeated dismiss message finds no dialog
                        // and does nothing.
                        FuYaAliyunManager.this.Updateprogressd = null;
                        return;
                    }
                    return;
                case 4:
                    Message message3 = FuYaAliyunManager.this.activityHandler.obtainMessage(4);
                    message3.arg1 = FuYaAliyunManager.this.uploadType;
                    Bundle bundle3 = new Bundle();
                    bundle3.putString(FuYaAliyunManager.PICPATH_KEY, FuYaAliyunManager.this.localpath);
                    message3.setData(bundle3);
                    message3.sendToTarget();
                    return;
                default:
                    return;
            }
        }
    };

    public FuYaAliyunManager(Handler activityHandler, Context context, FuYaAliyunKey entity, int uploadType) {
        this.entity = entity;
        this.context = context;
        this.activityHandler = activityHandler;
        this.uploadType = uploadType;
        initOssClient();
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }

    public void setShowUploadDialog(boolean showProgressDialog) {
        this.showProgressDialog = showProgressDialog;
    }

    /**
     * If entity is null, oss stays null. Connect and socket timeouts are 15000 ms each, at most 5
     * requests run at once, and a failed request is retried up to 2 times.
     */
    private void initOssClient() {
        if (this.entity != null) {
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(this.entity.getKey(), this.entity.getSecret(), this.entity.getToken());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15000);
            conf.setSocketTimeout(15000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            OSSLog.disableLog();
            this.oss = new OSSClient(this.context.getApplicationContext(), this.entity.getEndpoint(), credentialProvider, conf);
        }
    }

    public FuYaAliyunKey getAliyunEntity() {
        return this.entity;
    }

    public void uploadFie(String localpath, String objectPath) {
        this.objectPath = objectPath;
        this.localpath = localpath;
        showDownloadDialog(this.localpath);
    }

    public void uploadFieNoDialog(String localpath, String objectPath) {
        this.objectPath = objectPath;
        this.localpath = localpath;
        upData(localpath);
    }

    private void showDownloadDialog(final String filePath) {
        this.Updateprogressd = new ProgressDialog(this.context);
        this.Updateprogressd.setCancelable(true);
        this.Updateprogressd.setCanceledOnTouchOutside(false);
        if (this.showProgressDialog) {
            this.Updateprogressd.setMax(100);
            // Style 1 is a horizontal bar from 0 to 100 for percent progress; style 0 is an
            // indeterminate spinner.
            this.Updateprogressd.setProgressStyle(1);
            this.Updateprogressd.setTitle(R.string.download_wait);
        } else {
            this.Updateprogressd.setProgressStyle(0);
        }
        upData(filePath);
    }

    private void upData(final String filePath) {
        // The upload runs off the calling thread, and its results come back through mHandler on
        // the thread that created this object.
        new Thread(new Runnable() {

            @Override // java.lang.Runnable
            public void run() {
                new FuYaPutObjectSamples(FuYaAliyunManager.this.mHandler, FuYaAliyunManager.this.oss, FuYaAliyunManager.this.entity.getBucket(), FuYaAliyunManager.this.objectPath, filePath, FuYaAliyunManager.this.uploadType).asyncPutObjectFromLocalFile();
            }
        }).start();
    }
}
