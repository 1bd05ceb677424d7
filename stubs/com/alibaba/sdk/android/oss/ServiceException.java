// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.ServiceException): an error
// answered by the OSS server. This stand-in has no server, so it never raises one.
package com.alibaba.sdk.android.oss;

public class ServiceException extends Exception {
    public ServiceException(int statusCode, String message, String errorCode, String requestId, String hostId, String rawMessage) {
        super(message);
    }
}
