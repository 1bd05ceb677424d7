// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss.OSSClient): no OSS server; an
// uploaded object is stored as a file on this device, under the app's files dir at
// oss/<bucket>/<object key>, and success is reported through the callbacks (on a worker thread, as
// the SDK does).
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OSSClient implements OSS {
    private final File root;
    private final String endpoint;

    /**
     * The credential provider is ignored here, while the SDK's OSSClient signs every request with
     * it.
     */
    public OSSClient(Context context, String endpoint, OSSPlainTextAKSKCredentialProvider credentialProvider) {
        this.root = new File(context.getApplicationContext().getFilesDir(), "oss");
        this.endpoint = endpoint;
    }

    /**
     * Returns nothing here; the SDK's asyncPutObject returns an OSSAsyncTask that can cancel the
     * upload or wait for it.
     */
    @Override
    public void asyncPutObject(final PutObjectRequest request,
                               final OSSCompletedCallback<PutObjectRequest, PutObjectResult> completedCallback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PutObjectResult result;
                try {
                    result = store(request);
                } catch (IOException | NoSuchAlgorithmException e) {
                    if (completedCallback != null) {
                        completedCallback.onFailure(request, new ClientException(e), null);
                    }
                    return;
                }
                if (completedCallback != null) {
                    completedCallback.onSuccess(request, result);
                }
            }
        }, "oss-put " + endpoint).start();
    }

    private PutObjectResult store(PutObjectRequest request) throws IOException, NoSuchAlgorithmException {
        File source = new File(request.getUploadFilePath());
        File bucket = new File(root, request.getBucketName());
        File target = new File(bucket, request.getObjectKey());
        if (!target.getCanonicalPath().startsWith(bucket.getCanonicalPath() + File.separator)) {
            throw new IOException("object key leaves the bucket: " + request.getObjectKey());
        }
        File parent = target.getParentFile();
        if (!parent.exists() && !parent.mkdirs()) {
            throw new IOException("can't create " + parent);
        }
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
        long total = source.length();
        long done = 0;
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    md5.update(buffer, 0, count);
                    done += count;
                    if (progress != null) {
                        progress.onProgress(request, done, total);
                    }
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        StringBuilder eTag = new StringBuilder();
        for (byte b : md5.digest()) {
            eTag.append(String.format("%02X", b & 0xff));
        }
        return new PutObjectResult(eTag.toString());
    }
}
