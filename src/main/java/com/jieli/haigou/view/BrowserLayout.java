/*
 * A vertical layout that creates its own progress bar and WebView in code. The WebChromeClient
 * feeds page progress into the bar and hides it at 100, and the WebViewClient keeps http and https
 * navigation inside the view. The owner must forward onPause and onResume, since this layout does
 * not watch the lifecycle itself.
 */
package com.jieli.haigou.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 内置浏览器：顶部加载进度条加网页，链接在本页内打开。
 */
public class BrowserLayout extends LinearLayout {

    private WebView webView;
    private ProgressBar progressBar;

    public BrowserLayout(Context context) {
        // Null attrs routes through the full constructor, so both creation paths build the same
        // views.
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // 2 dp in pixels, e.g. 6 px at density 3.0.
        int barHeight = (int) (2 * getResources().getDisplayMetrics().density);
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight));

        webView = new WebView(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Http and https links load here and count as handled; any other scheme returns
                // false and is left to the WebView.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar reappears whenever a later load reports progress below 100.
                progressBar.setVisibility(newProgress >= 100 ? GONE : VISIBLE);
            }
        });
        // Zero height with weight 1 makes the WebView fill whatever height the bar leaves.
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    public void onPause() {
        webView.onPause();
    }

    public void onResume() {
        webView.onResume();
    }
}
