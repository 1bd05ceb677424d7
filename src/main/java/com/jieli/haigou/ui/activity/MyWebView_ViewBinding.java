/*
 * Connects MyWebView to its layout. The constructor assigns the required views to the activity's
 * fields and sends clicks on right_text, left_image1 and left_image to onViewClicked. unbind
 * undoes both and clears target, so a second unbind throws.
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

public class MyWebView_ViewBinding<T extends MyWebView> implements Unbinder {
    protected T target;

    private View rightTextView;
    private View leftImage1View;
    private View leftImageView;

    @UiThread
    public MyWebView_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        // A view that is both a field and a click target is found once, cast for the field, and
        // kept for unbind. A missing id or wrong view type throws at bind time.
        view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
        rightTextView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one is
        // handled, so a double tap on the feedback link does not open two pages.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.webview = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webview'", X5WebView.class);
        target.pg1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'pg1'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.left_image1, "field 'left_image1' and method 'onViewClicked'");
        target.left_image1 = Utils.castView(view, R.id.left_image1, "field 'left_image1'", ImageView.class);
        leftImage1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // left_image has a click handler but no activity field, so the stored view is the only way
        // unbind can reach it.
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
        // target was nulled by the first unbind, so a repeated call fails here before touching any
        // listener.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.centerText = null;
        target.rightText = null;
        target.webview = null;
        target.pg1 = null;
        target.left_image1 = null;

        rightTextView.setOnClickListener(null);
        rightTextView = null;
        leftImage1View.setOnClickListener(null);
        leftImage1View = null;
        leftImageView.setOnClickListener(null);
        leftImageView = null;

        this.target = null;
    }
}
