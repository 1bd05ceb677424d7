/*
 * Binds MyBannerWebView's views. The constructor assigns each required view to the activity's
 * fields and routes clicks on left_image1, right_text and left_image to the single onViewClicked,
 * which tells them apart by view id. unbind nulls those fields, detaches the three listeners and
 * clears target, so it can run only once.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.X5WebView;

public class MyBannerWebView_ViewBinding<T extends MyBannerWebView> implements Unbinder {
    protected T target;

    private View leftImage1View;
    private View rightTextView;
    private View leftImageView;

    @UiThread
    public MyBannerWebView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        // Like the other required lookups, this throws at bind time if the layout lacks webView or
        // the view is not an X5WebView.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", X5WebView.class);
        target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
        // left_image1 and right_text are each both a field and a click source. Each view is found
        // once, cast for the field and kept for unbind. left_image has a listener but no field.
        view = Utils.findRequiredView(source, R.id.left_image1, "field 'left_image1' and method 'onViewClicked'");
        target.left_image1 = Utils.castView(view, R.id.left_image1, "field 'left_image1'", ImageView.class);
        leftImage1View = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one is
        // handled, so a quick double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_text, "field 'right_text' and method 'onViewClicked'");
        target.right_text = Utils.castView(view, R.id.right_text, "field 'right_text'", TextView.class);
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
        leftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.centerText = null;
        target.webview = null;
        target.pg1 = null;
        target.left_image1 = null;
        target.right_text = null;

        // Listeners are removed through the kept view references, because the activity holds no
        // field for left_image and its other fields were just nulled.
        leftImage1View.setOnClickListener(null);
        leftImage1View = null;
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        leftImageView.setOnClickListener(null);
        leftImageView = null;

        this.target = null;
    }
}
