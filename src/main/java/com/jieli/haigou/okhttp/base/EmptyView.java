/*
 * Placeholder view for empty lists. It is a vertical, centered layout holding one fixed grey
 * message, and a tap calls the registered reload listener.
 */
package com.jieli.haigou.okhttp.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 列表无数据时显示的提示，点击可重新加载。
 */
public class EmptyView extends LinearLayout {

    private final TextView messageView;

    /**
     * 点击空白提示时调用，默认不做什么
     */
    public interface OnReloadListener {
        default void onReload() {
        }
    }

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Converts 40 dp to pixels for the top and bottom padding; at density 2.0 that is 80 px.
        int padding = (int) (40 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        messageView = new TextView(context);
        messageView.setText("暂无数据");
        messageView.setTextColor(0xFF999999);
        messageView.setTextSize(14);
        addView(messageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnReloadListener(final OnReloadListener listener) {
        // Passing null removes the click listener, so the view stops taking taps.
        setOnClickListener(listener == null ? null : v -> listener.onReload());
    }
}
