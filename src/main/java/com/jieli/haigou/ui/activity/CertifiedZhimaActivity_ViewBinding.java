/*
 * Wires CertifiedZhimaActivity's title text and AdvancedWebView fields to its layout and sends
 * back-image clicks to its onClick. Required lookups throw with the quoted name when a view is
 * missing. unbind nulls both fields, detaches the listener and throws if the bindings were already
 * cleared.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.AdvancedWebView;

public class CertifiedZhimaActivity_ViewBinding<T extends CertifiedZhimaActivity> implements Unbinder {
    protected T target;

    /**
     * The left_image view, kept so unbind can remove its click listener.
     */
    private View tvSubmitView;

    @UiThread
    public CertifiedZhimaActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        // The layout's webview must be an AdvancedWebView, because the lookup checks the type.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", AdvancedWebView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerText = null;
        target.webview = null;

        tvSubmitView.setOnClickListener(null);

        this.target = null;
    }
}
