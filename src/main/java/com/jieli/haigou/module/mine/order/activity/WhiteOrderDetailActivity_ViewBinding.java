/*
 * Wires the views of an order-detail screen to fields of WhiteOrderDetailActivity and sends clicks
 * on four views to its onClick method. The constructor finds each view by id under a root view,
 * casts it to the declared type, assigns it to the activity and, where needed, attaches a
 * debouncing click listener. unbind reverses this by nulling the activity's fields and removing
 * the listeners. The constructor must run after the activity's content view is set, and unbind may
 * run only once per instance.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class WhiteOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind so the activity's fields can be cleared; unbind sets it to null and then
     * treats null as the already-cleared marker.
     */
    private WhiteOrderDetailActivity target;
    /**
     * Each click-target view is kept here. Two of them (left_image, layout_protocol) have no
     * activity field, so these references are the only way unbind can reach them to drop their
     * listeners.
     */
    private View viewTextNext;
    private View viewPaymentHistory;
    private View viewLeftImage;
    private View viewProtocol;

    @UiThread
    public WhiteOrderDetailActivity_ViewBinding(WhiteOrderDetailActivity activity) {
        // Uses the window's decor view as the search root, so a view with any of these ids
        // anywhere in the activity's window can be found.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WhiteOrderDetailActivity_ViewBinding(final WhiteOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException, naming the quoted field, if the id is
        // absent from the layout. It also fails if the found view is not of the requested class.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
        target.mTextMoneyType = Utils.findRequiredViewAsType(source, R.id.text_money_type, "field 'mTextMoneyType'", TextView.class);
        target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'mTextMoney'", TextView.class);
        target.mTextTimeDescribe = Utils.findRequiredViewAsType(source, R.id.text_time_describe, "field 'mTextTimeDescribe'", TextView.class);
        target.mTextTimeEnd = Utils.findRequiredViewAsType(source, R.id.text_time_end, "field 'mTextTimeEnd'", TextView.class);
        target.mTextWhiteAmount = Utils.findRequiredViewAsType(source, R.id.text_white_amount, "field 'mTextWhiteAmount'", TextView.class);
        target.mTextOverdue = Utils.findRequiredViewAsType(source, R.id.text_overdue, "field 'mTextOverdue'", TextView.class);
        target.mLayoutAlreadyRepaid = Utils.findRequiredViewAsType(source, R.id.layout_already_repaid, "field 'mLayoutAlreadyRepaid'", LinearLayout.class);
        target.mTextAlreadyMoney = Utils.findRequiredViewAsType(source, R.id.text_already_money, "field 'mTextAlreadyMoney'", TextView.class);
        target.mTextOrderId = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'mTextOrderId'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
        target.mImageFinish = Utils.findRequiredViewAsType(source, R.id.image_finish, "field 'mImageFinish'", ImageView.class);
        // The view is looked up once, then cast into mTextNext and given a listener, so the field
        // and the click target are the same object.
        view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
        target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
        viewTextNext = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, then passes
        // the click to onClick. Because all four views share that method, it must tell them apart
        // by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_payment_history, "field 'mLayoutHistory' and method 'onClick'");
        target.mLayoutHistory = Utils.castView(view, R.id.layout_payment_history, "field 'mLayoutHistory'", LinearLayout.class);
        viewPaymentHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", RelativeLayout.class);
        // Only a click handler is bound here; the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
        viewLeftImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_protocol, "method 'onClick'");
        viewProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WhiteOrderDetailActivity target = this.target;
        // A second call fails fast instead of nulling the fields of an activity that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mTextMoneyType = null;
        target.mTextMoney = null;
        target.mTextTimeDescribe = null;
        target.mTextTimeEnd = null;
        target.mTextWhiteAmount = null;
        target.mTextOverdue = null;
        target.mLayoutAlreadyRepaid = null;
        target.mTextAlreadyMoney = null;
        target.mTextOrderId = null;
        target.mTextTime = null;
        target.mImageFinish = null;
        target.mTextNext = null;
        target.mLayoutHistory = null;
        target.mLayoutBottom = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // into the activity even if they outlive this object.
        viewTextNext.setOnClickListener(null);
        viewTextNext = null;
        viewPaymentHistory.setOnClickListener(null);
        viewPaymentHistory = null;
        viewLeftImage.setOnClickListener(null);
        viewLeftImage = null;
        viewProtocol.setOnClickListener(null);
        viewProtocol = null;
    }
}
