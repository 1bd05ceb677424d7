/*
 * Connects a payment row's ViewHolder fields to its order-id, money, time and clickable-container
 * views, and clears them again on unbind. Each lookup fails at once with the quoted field name if
 * an id is missing or the view has the wrong type.
 */
package com.jieli.haigou.module.mine.order.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class PaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentAdapter.ViewHolder target;

  @UiThread
  public PaymentAdapter$ViewHolder_ViewBinding(PaymentAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextOrderId = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'mTextOrderId'", TextView.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'mTextMoney'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    target.mLayoutPayment = Utils.findRequiredViewAsType(source, R.id.layout_payment, "field 'mLayoutPayment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentAdapter.ViewHolder target = this.target;
    // Nulling target before the fields means a repeat unbind throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextOrderId = null;
    target.mTextMoney = null;
    target.mTextTime = null;
    target.mLayoutPayment = null;
  }
}
