// Stand-in for the Tencent X5 browser (com.tencent.smtt.sdk.CookieManager): android.webkit.CookieManager underneath.
package com.tencent.smtt.sdk;

public class CookieManager {
    private static CookieManager instance;

    private CookieManager() {
    }

    public static synchronized CookieManager getInstance() {
        if (instance == null) {
            instance = new CookieManager();
        }
        return instance;
    }

    public void setAcceptCookie(boolean accept) {
        android.webkit.CookieManager.getInstance().setAcceptCookie(accept);
    }

    public void setAcceptThirdPartyCookies(WebView webview, boolean accept) {
        android.webkit.CookieManager.getInstance().setAcceptThirdPartyCookies(webview.webView, accept);
    }
}
