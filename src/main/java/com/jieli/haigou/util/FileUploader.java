package com.jieli.haigou.util;

/**
 * Call setParams before upload. The listener is optional and is read when each callback fires.
 */
public class FileUploader {
    private com.a.b.a.a.c_2 client;
    private String url;

    public FileUploader(com.a.b.a.a.c_2 client, String url) {
        this.client = client;
        this.url = url;
    }
    private String bucket;
    private String objectKey;

    public void setParams(String bucket, String objectKey) {
        this.bucket = bucket;
        this.objectKey = objectKey;
    }

    /**
     * The task is built from url, bucket and objectKey; progress and results go to the listener
     * only if one is set.
     */
    public void upload() {
        com.a.b.a.a.d.i task = new com.a.b.a.a.d.i(url, bucket, objectKey);
        task.a(new com.a.b.a.a.a.b_2<com.a.b.a.a.d.i>() {
            @Override
            public void a(com.a.b.a.a.d.i request, long current, long total) {
                if (listener != null) {
                    listener.onProgress(request, current, total);
                }
            }
        });
        client.a(task, new com.a.b.a.a.a.a_2<com.a.b.a.a.d.i, com.a.b.a.a.d.j>() {
            @Override
            public void a(com.a.b.a.a.d.i request, com.a.b.a.a.d.j result) {
                if (listener != null) {
                    listener.onSuccess(request, result);
                }
            }

            @Override
            public void a(com.a.b.a.a.d.i request, com.a.b.a.a.b_2 clientException, com.a.b.a.a.e_2 error) {
                // A failure that carries only clientException is printed, and the listener is not
                // told.
                if (clientException != null) {
                    clientException.printStackTrace();
                }
                if (error != null && listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }

    public interface UploadListener {
        void onProgress(com.a.b.a.a.d.i request, long currentSize, long totalSize);

        void onSuccess(com.a.b.a.a.d.i request, com.a.b.a.a.d.j result);

        void onFailure(com.a.b.a.a.e_2 error);
    }

    public UploadListener listener;
    public void setListener(UploadListener listener){
        this.listener = listener;
    }

}
