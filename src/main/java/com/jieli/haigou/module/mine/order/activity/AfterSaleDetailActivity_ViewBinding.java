/*
 * Binds AfterSaleDetailActivity's twenty-one view fields from a source view and attaches a
 * debounced click listener on the back image that calls onViewClicked. The one-argument
 * constructor uses the activity window's decor view as the source. unbind clears all the fields
 * and the listener, and a second unbind throws IllegalStateException.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.Button;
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

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {

  /**
   * Looks views up under the window's decor view, so the activity's content must already be set
   * when this runs.
   */
  @UiThread
  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  private AfterSaleDetailActivity target;
  /**
   * Kept only so unbind can remove the back image's listener; the activity has no field for this
   * view.
   */
  private View leftImageView;

  @UiThread
  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call fails with an exception naming the field if the id is
    // missing from the layout or the view has another type.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.tvLogistcsDetalTitle = Utils.findRequiredViewAsType(source, R.id.tv_logistcs_detal_title, "field 'tvLogistcsDetalTitle'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    target.tvAftersaleName = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_name, "field 'tvAftersaleName'", TextView.class);
    target.tvAftersalePhone = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_phone, "field 'tvAftersalePhone'", TextView.class);
    target.tvAftersaleAddress = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_address, "field 'tvAftersaleAddress'", TextView.class);
    target.tvAftersaleAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_aftersale_address_detail, "field 'tvAftersaleAddressDetail'", TextView.class);
    target.bAftersaleDoing = Utils.findRequiredViewAsType(source, R.id.b_aftersale_doing, "field 'bAftersaleDoing'", Button.class);
    // The field names differ from the ids here (llAfterSaleContainer is ll_after_sale_state,
    // orderNoContainer is ll_order_no), so match fields by id when editing the layout.
    target.llAfterSaleContainer = Utils.findRequiredViewAsType(source, R.id.ll_after_sale_state, "field 'llAfterSaleContainer'", LinearLayout.class);
    target.tvAfterSaleState = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_state, "field 'tvAfterSaleState'", TextView.class);
    target.tvAfterSaleTips = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_tips, "field 'tvAfterSaleTips'", TextView.class);
    target.llOrderNoContainer = Utils.findRequiredViewAsType(source, R.id.ll_orderno_container, "field 'llOrderNoContainer'", LinearLayout.class);
    target.orderNoContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'orderNoContainer'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.rlRefundAmountContainer = Utils.findRequiredViewAsType(source, R.id.rl_refund_amount_container, "field 'rlRefundAmountContainer'", RelativeLayout.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.rlAfterSaleRecordContainer = Utils.findRequiredViewAsType(source, R.id.rl_after_sale_record, "field 'rlAfterSaleRecordContainer'", RelativeLayout.class);
    // The back image is bound only for its click; onViewClicked switches on its id.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    leftImageView = view;
    // The debouncing listener drops a rapid second tap before onViewClicked sees it, on top of
    // that method's own ClickUtils check.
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
    AfterSaleDetailActivity target = this.target;
    // this.target is cleared before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.tvLogistcsDetalTitle = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvMoney = null;
    target.tvGuige = null;
    target.tvHeji = null;
    target.tvAftersaleName = null;
    target.tvAftersalePhone = null;
    target.tvAftersaleAddress = null;
    target.tvAftersaleAddressDetail = null;
    target.bAftersaleDoing = null;
    target.llAfterSaleContainer = null;
    target.tvAfterSaleState = null;
    target.tvAfterSaleTips = null;
    target.llOrderNoContainer = null;
    target.orderNoContainer = null;
    target.tvOrderNo = null;
    target.rlRefundAmountContainer = null;
    target.tvRefundAmount = null;
    target.rlAfterSaleRecordContainer = null;

    // Detaching the listener releases the anonymous class's hold on the activity after the fields
    // are cleared.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
