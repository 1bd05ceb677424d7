/*
 * Connects WhiteBuySuccessActivity's seven TextView fields to views in its layout by id, and
 * routes taps on the see, borrow and back views to its single onClick. The lookups throw when an
 * id is missing or a view has the wrong type, and the field or method name in the message
 * identifies which binding failed. unbind reverses everything: it nulls the fields and detaches
 * the listeners. It may run once; a second call throws IllegalStateException.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class WhiteBuySuccessActivity_ViewBinding implements Unbinder {
    private WhiteBuySuccessActivity target;

    /**
     * Kept only so unbind can detach the listeners later. None of these are fields on the
     * activity.
     */
    private View seeView;
    private View borrowView;
    private View leftImageView;

    @UiThread
    public WhiteBuySuccessActivity_ViewBinding(WhiteBuySuccessActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WhiteBuySuccessActivity_ViewBinding(final WhiteBuySuccessActivity target, View source) {
        this.target = target;

        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
        target.mTextPrice = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'mTextPrice'", TextView.class);
        target.mTextPayEnd = Utils.findRequiredViewAsType(source, R.id.text_pay_end, "field 'mTextPayEnd'", TextView.class);
        target.mTextPayDay = Utils.findRequiredViewAsType(source, R.id.text_pay_day, "field 'mTextPayDay'", TextView.class);
        target.mTextPayAmount = Utils.findRequiredViewAsType(source, R.id.text_pay_amount, "field 'mTextPayAmount'", TextView.class);
        target.mTextOrderId = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'mTextOrderId'", TextView.class);
        target.mTextCreateTime = Utils.findRequiredViewAsType(source, R.id.text_create_time, "field 'mTextCreateTime'", TextView.class);

        seeView = Utils.findRequiredView(source, R.id.text_see, "method 'onClick'");
        // DebouncingOnClickListener drops rapid repeated taps before they reach onClick, which
        // then applies its own ClickUtils check.
        seeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        borrowView = Utils.findRequiredView(source, R.id.text_borrow, "method 'onClick'");
        borrowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        leftImageView = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
        leftImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WhiteBuySuccessActivity target = this.target;
        // Clearing target first makes a repeated unbind fail fast instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mTextPrice = null;
        target.mTextPayEnd = null;
        target.mTextPayDay = null;
        target.mTextPayAmount = null;
        target.mTextOrderId = null;
        target.mTextCreateTime = null;

        // Removing each listener stops the view from keeping a reference to the activity through
        // the anonymous class.
        seeView.setOnClickListener(null);
        seeView = null;
        borrowView.setOnClickListener(null);
        borrowView = null;
        leftImageView.setOnClickListener(null);
        leftImageView = null;
    }
}
