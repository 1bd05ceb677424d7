/*
 * Sends one put-object request through an OSS client asynchronously and forwards its progress,
 * success and failure to an optional listener. The constructor supplies the client and url, and
 * setParams supplies bucket and object key. upload then builds the request from whatever those
 * fields hold at that moment and starts it.
 */
package com.jieli.haigou.util;

public class FileUploader {
    private com.alibaba.sdk.android.oss.OSS client;
    private String url;

    public FileUploader(com.alibaba.sdk.android.oss.OSS client, String url) {
        this.client = client;
        this.url = url;
    }
    private String bucket;
    private String objectKey;

    /**
     * Call this before upload: the request reads these fields, which stay null until set.
     */
    public void setParams(String bucket, String objectKey) {
        this.bucket = bucket;
        this.objectKey = objectKey;
    }

    public void upload() {
        // A fresh request is built on every call, taking url, bucket and objectKey in that order.
        com.alibaba.sdk.android.oss.model.PutObjectRequest task = new com.alibaba.sdk.android.oss.model.PutObjectRequest(url, bucket, objectKey);
        task.setProgressCallback(new com.alibaba.sdk.android.oss.callback.OSSProgressCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest>() {
            @Override
            public void onProgress(com.alibaba.sdk.android.oss.model.PutObjectRequest request, long current, long total) {
                // With no listener set, progress is dropped.
                if (listener != null) {
                    listener.onProgress(request, current, total);
                }
            }
        });
        // asyncPutObject returns at once; the outcome arrives later through these callbacks.
        client.asyncPutObject(task, new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest, com.alibaba.sdk.android.oss.model.PutObjectResult>() {
            @Override
            public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult result) {
                if (listener != null) {
                    listener.onSuccess(request, result);
                }
            }

            @Override
            public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.ClientException clientException, com.alibaba.sdk.android.oss.ServiceException error) {
                // A failure that carries only clientException is printed, and the listener is told
                // through a ServiceException built from its message.
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (error == null && clientException != null) {
                    error = new com.alibaba.sdk.android.oss.ServiceException(-1, clientException.getMessage(), null, null, null, null);
                }
                // When both exceptions are null, or no listener is set, the failure is not
                // reported at all.
                if (error != null && listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }

    public interface UploadListener {
        void onProgress(com.alibaba.sdk.android.oss.model.PutObjectRequest request, long currentSize, long totalSize);

        void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult result);

        void onFailure(com.alibaba.sdk.android.oss.ServiceException error);
    }

    /**
     * The callbacks read this field each time rather than capturing it, so replacing it during an
     * upload redirects the remaining callbacks.
     */
    public UploadListener listener;
    public void setListener(UploadListener listener){
        this.listener = listener;
    }

}
