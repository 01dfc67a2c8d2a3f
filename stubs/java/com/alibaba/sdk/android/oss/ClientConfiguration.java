// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk, not served): object
// storage that keeps the uploaded bytes in this process under their bucket and key (see OSSClient).
// Written from its callers, with only the members they use.
package com.alibaba.sdk.android.oss;

/** Connection settings; the stand-in keeps no connection. */
public class ClientConfiguration {
    public void setConnectionTimeout(int connectionTimeout) {
    }

    public void setSocketTimeout(int socketTimeout) {
    }

    public void setMaxConcurrentRequest(int maxConcurrentRequest) {
    }

    public void setMaxErrorRetry(int maxErrorRetry) {
    }
}
