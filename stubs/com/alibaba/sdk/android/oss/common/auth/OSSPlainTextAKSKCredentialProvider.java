// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider):
// the access key pair; the local store behind the stand-in OSSClient needs no signing.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider {
    private final String accessKeyId;
    private final String accessKeySecret;

    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }
}
