/*
 * A WebView with JavaScript, DOM storage and databases on and file access off, using one internal
 * WebViewClient for its whole life. setWebViewClient is overridden to store the caller's client
 * instead of replacing it. The internal client reports page start, finish and error to the
 * WebViewCallback first, then forwards the same call to the stored client. Geolocation prompts and
 * downloads are answered from fields set here.
 */
package com.jieli.haigou.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页控件：开启脚本和本地存储，把页面加载过程和下载请求回调给页面。
 * 调用方另设的 WebViewClient 会被包在里面，回调照常发出。
 */
public class AdvancedWebView extends WebView {

    /**
     * May be null; every call site checks it, so events before setListener are dropped.
     */
    private WebViewCallback callback;
    /**
     * Gets only onPageStarted, onPageFinished, onReceivedError and both shouldOverrideUrlLoading
     * overloads; its other methods are never called.
     */
    private WebViewClient customClient;
    /**
     * Read whenever a page asks for location; false turns every prompt into a denial.
     */
    private boolean geolocationEnabled;

    public interface WebViewCallback {
        void onPageStarted(String url);

        void onPageIconReceived(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onWebError(int errorCode, String description, String failingUrl);

        void onDownloadStart(String url, String suggestedFilename, String mimeType, long contentLength,
                             String contentDisposition, String userAgent);
    }

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(false);
        // super is called directly because this class's override would only store the client and
        // leave the WebView with none.
        super.setWebViewClient(new InnerWebViewClient());
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback permissionCallback) {
                // Answers with the current flag and retain false, so the choice is not remembered
                // and each request is answered again.
                permissionCallback.invoke(origin, geolocationEnabled, false);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                if (callback != null) {
                    callback.onPageIconReceived(view.getUrl(), icon);
                }
            }
        });
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (callback != null) {
                // guessFileName builds a name from the URL, Content-Disposition and MIME type.
                String fileName = android.webkit.URLUtil.guessFileName(url, contentDisposition, mimeType);
                callback.onDownloadStart(url, fileName, mimeType, contentLength, contentDisposition, userAgent);
            }
        });
    }

    /**
     * @param activity 宿主页面
     * @param callback 页面加载回调
     */
    public void setListener(Activity activity, WebViewCallback callback) {
        this.callback = callback;
    }

    /**
     * 是否允许网页获取位置
     */
    public void setGeolocationEnabled(boolean enabled) {
        this.geolocationEnabled = enabled;
        // Keeps the prompt answer and the WebSettings flag in step; a page needs both to get a
        // location.
        getSettings().setGeolocationEnabled(enabled);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        this.customClient = client;
    }

    private class InnerWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (callback != null) {
                callback.onPageStarted(url);
            }
            if (customClient != null) {
                customClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (callback != null) {
                callback.onPageFinished(url);
            }
            if (customClient != null) {
                customClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (callback != null) {
                callback.onWebError(errorCode, description, failingUrl);
            }
            if (customClient != null) {
                customClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (customClient != null) {
                // True from the custom client stops the load, and false lets this WebView load the
                // URL; with no custom client every URL loads here.
                return customClient.shouldOverrideUrlLoading(view, url);
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (customClient != null) {
                // Same rule for the request-based overload, which newer WebView versions call
                // instead of the string one.
                return customClient.shouldOverrideUrlLoading(view, request);
            }
            return false;
        }
    }
}
