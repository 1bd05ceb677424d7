/*
 * Connects the views of the order-detail screen to the fields of an OrderDetailActivity and
 * forwards clicks on four of them to its onViewClicked. The two-argument constructor does every
 * lookup against one root view and stores each found view straight into the target's fields.
 * unbind later reverses every assignment and detaches every listener, and it may run only once per
 * binding object. The one-argument constructor uses the activity's window decor view as that root,
 * so it only finds views after the activity's layout has been set.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Clickable views are kept here as well as on the target so that unbind can still detach their
   * listeners after it has nulled the target's fields. leftImageView and copyTextView have no
   * target field at all.
   */
  private View rightTextView;

  private View nextTextView;

  private View leftImageView;

  private View copyTextView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup raises an error naming the quoted field when the id is absent or the
    // view has another type, so a layout change fails here rather than as a null later.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    // Views that are both fields and click targets are found once as a plain View and then cast
    // for the field, so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.right_text, "field 'mTvRight'", TextView.class);
    rightTextView = view;
    // The debouncing listener suppresses rapid repeated taps. Every clickable view routes to the
    // same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onViewClicked'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    nextTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTextStatus = Utils.findRequiredViewAsType(source, R.id.text_status, "field 'mTextStatus'", TextView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", TextView.class);
    target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mTextAddress'", TextView.class);
    target.mImageGoods = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'mImageGoods'", ImageView.class);
    target.mLayoutGoods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'mLayoutGoods'", LinearLayout.class);
    target.mTextGoodsName = Utils.findRequiredViewAsType(source, R.id.text_goods_name, "field 'mTextGoodsName'", TextView.class);
    target.mTextMoneyGoods = Utils.findRequiredViewAsType(source, R.id.text_money_goods, "field 'mTextMoneyGoods'", TextView.class);
    target.mTextSpec = Utils.findRequiredViewAsType(source, R.id.text_spec, "field 'mTextSpec'", TextView.class);
    target.mTextOrderId = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'mTextOrderId'", TextView.class);
    target.mTextTimeBuy = Utils.findRequiredViewAsType(source, R.id.text_time_buy, "field 'mTextTimeBuy'", TextView.class);
    target.mLayoutTimeReceived = Utils.findRequiredViewAsType(source, R.id.layout_time_received, "field 'mLayoutTimeReceived'", LinearLayout.class);
    target.mTextTimeReceived = Utils.findRequiredViewAsType(source, R.id.text_time_received, "field 'mTextTimeReceived'", TextView.class);
    target.mLayoutTimeCancel = Utils.findRequiredViewAsType(source, R.id.layout_time_cancel, "field 'mLayoutTimeCancel'", LinearLayout.class);
    target.mTextTimeCancel = Utils.findRequiredViewAsType(source, R.id.text_time_cancel, "field 'mTextTimeCancel'", TextView.class);
    target.mLayoutLogistics = Utils.findRequiredViewAsType(source, R.id.layout_logistics, "field 'mLayoutLogistics'", LinearLayout.class);
    target.mTextExpress = Utils.findRequiredViewAsType(source, R.id.text_express, "field 'mTextExpress'", TextView.class);
    target.mTextExpressNumber = Utils.findRequiredViewAsType(source, R.id.text_express_number, "field 'mTextExpressNumber'", TextView.class);
    // The back image and the copy text are only click targets, so this binding's fields are the
    // only place that holds them.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_copy, "method 'onViewClicked'");
    copyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Reading and clearing target first makes a second unbind fail fast instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.mTvRight = null;
    target.mTextNext = null;
    target.mTextStatus = null;
    target.mTextName = null;
    target.mTextPhone = null;
    target.mTextAddress = null;
    target.mImageGoods = null;
    target.mLayoutGoods = null;
    target.mTextGoodsName = null;
    target.mTextMoneyGoods = null;
    target.mTextSpec = null;
    target.mTextOrderId = null;
    target.mTextTimeBuy = null;
    target.mLayoutTimeReceived = null;
    target.mTextTimeReceived = null;
    target.mLayoutTimeCancel = null;
    target.mTextTimeCancel = null;
    target.mLayoutLogistics = null;
    target.mTextExpress = null;
    target.mTextExpressNumber = null;

    // Detaching each listener drops the anonymous class that captures the activity, so a view that
    // outlives the activity no longer keeps it reachable.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    nextTextView.setOnClickListener(null);
    nextTextView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    copyTextView.setOnClickListener(null);
    copyTextView = null;
  }
}
