// Stand-in for the Tencent X5 browser (com.tencent.smtt.sdk.WebChromeClient): page progress.
package com.tencent.smtt.sdk;

public class WebChromeClient {
    /** newProgress runs from 0 to 100. */
    public void onProgressChanged(WebView view, int newProgress) {
    }
}
