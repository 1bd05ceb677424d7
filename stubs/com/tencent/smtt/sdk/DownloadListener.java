// Stand-in for the Tencent X5 browser (com.tencent.smtt.sdk.DownloadListener): a link the page can't show.
package com.tencent.smtt.sdk;

public interface DownloadListener {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
