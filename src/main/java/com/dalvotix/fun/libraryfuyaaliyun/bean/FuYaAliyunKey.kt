package com.dalvotix.`fun`.libraryfuyaaliyun.bean

/**
 * Temporary credentials for uploading to Aliyun OSS (answer of base/oss/upload/apply): access key,
 * secret and security token, the endpoint and the bucket to put files in.
 */
class FuYaAliyunKey {
    /**
     * The empty defaults keep every field non-null for Kotlin callers until the answer fills them.
     */
    var key: String = ""
    var secret: String = ""
    var token: String = ""
    var endpoint: String = ""
    var bucket: String = ""
}
