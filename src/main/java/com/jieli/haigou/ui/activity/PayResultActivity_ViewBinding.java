/*
 * Assigns eight of PayResultActivity's views to the target's fields when constructed, and unbind
 * sets the same eight back to null, so the two lists must be edited together.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

/**
 * Binds PayResultActivity's views. Its clicks are set up in initData through RxView, so no
 * listener is bound here.
 */
public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
    protected T target;

    /**
     * Each findRequired call throws if the id is missing from the layout, and the quoted string
     * names the field in the message.
     */
    @UiThread
    public PayResultActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mCenterText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mCenterText'", TextView.class);
        // This is the only lookup without a type check, so the field receives a plain View.
        target.mLeftImage = Utils.findRequiredView(source, R.id.left_image, "field 'mLeftImage'");
        target.ivPayResult = Utils.findRequiredViewAsType(source, R.id.iv_pay_result, "field 'ivPayResult'", ImageView.class);
        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvScript = Utils.findRequiredViewAsType(source, R.id.tv_script, "field 'tvScript'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'mBtnLeft'", TextView.class);
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'mBtnRight'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared first, so a second call is detected and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCenterText = null;
        target.mLeftImage = null;
        target.ivPayResult = null;
        target.tvResult = null;
        target.tvScript = null;
        target.mWebView = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
    }
}
