/*
 * Web view from the imported SDK with JavaScript turned on in both constructors, since the
 * one-argument constructor delegates to the two-argument one.
 */
package com.jieli.haigou.view;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * X5 内核网页控件：开启脚本，供页面通过 addJavascriptInterface 与应用交互。
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }
}
