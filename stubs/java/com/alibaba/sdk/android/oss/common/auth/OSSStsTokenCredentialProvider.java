// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk, not served): object
// storage that keeps the uploaded bytes in this process under their bucket and key (see OSSClient).
// Written from its callers, with only the members they use.
package com.alibaba.sdk.android.oss.common.auth;

/** Temporary (STS) credentials: access key, secret and security token. */
public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {
    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
    }
}
