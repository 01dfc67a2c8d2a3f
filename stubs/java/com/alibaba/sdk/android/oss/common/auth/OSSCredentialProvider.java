// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk, not served): object
// storage that keeps the uploaded bytes in this process under their bucket and key (see OSSClient).
// Written from its callers, with only the members they use.
package com.alibaba.sdk.android.oss.common.auth;

/** Where a client's credentials come from. */
public interface OSSCredentialProvider {
}
