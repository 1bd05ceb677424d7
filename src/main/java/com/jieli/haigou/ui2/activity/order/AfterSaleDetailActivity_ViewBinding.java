/*
 * Connects AfterSaleDetailActivity's view fields to the views of its layout by id, and releases
 * them again. The constructor looks up each id under source and casts the view to the field's
 * type; the quoted field name is used in the error when a required view is missing or has another
 * type. unbind nulls the same twenty fields and the target, so afterwards the activity's view
 * fields are null and a second call throws IllegalStateException.
 */
package com.jieli.haigou.ui2.activity.order;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

/**
 * The type parameter lets this binding fill the fields of any subclass of AfterSaleDetailActivity;
 * target is the instance whose fields are written.
 */
public class AfterSaleDetailActivity_ViewBinding<T extends AfterSaleDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required, so a layout that lacks any of these ids fails here at construction
   * rather than later, when the field is used.
   */
  @UiThread
  public AfterSaleDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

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
    // Field names and ids differ here: llAfterSaleContainer takes ll_after_sale_state,
    // orderNoContainer takes ll_order_no and llOrderNoContainer takes ll_orderno_container. Keep
    // these pairings when renaming views.
    target.llAfterSaleContainer = Utils.findRequiredViewAsType(source, R.id.ll_after_sale_state, "field 'llAfterSaleContainer'", LinearLayout.class);
    target.tvAfterSaleState = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_state, "field 'tvAfterSaleState'", TextView.class);
    target.tvAfterSaleTips = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_tips, "field 'tvAfterSaleTips'", TextView.class);
    target.llOrderNoContainer = Utils.findRequiredViewAsType(source, R.id.ll_orderno_container, "field 'llOrderNoContainer'", LinearLayout.class);
    target.orderNoContainer = Utils.findRequiredViewAsType(source, R.id.ll_order_no, "field 'orderNoContainer'", LinearLayout.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.rlRefundAmountContainer = Utils.findRequiredViewAsType(source, R.id.rl_refund_amount_container, "field 'rlRefundAmountContainer'", RelativeLayout.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.rlAfterSaleRecordContainer = Utils.findRequiredViewAsType(source, R.id.rl_after_sale_record, "field 'rlAfterSaleRecordContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the null check and the clearing work on a single reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    // Clearing target last makes it the marker that the next unbind call checks.
    this.target = null;
  }
}
