/*
 * Copies the eighteen views of SaleReturenActivity out of a view tree into the activity's fields
 * and clears them again. The constructor looks up each id in source and casts the view to the
 * field's type. unbind nulls every field and the target, and it may run only once. No listeners
 * are set, so unbind has nothing to detach.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class SaleReturenActivity_ViewBinding<T extends SaleReturenActivity> implements Unbinder {
  /**
   * Held from construction until unbind, where null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Reads the view hierarchy, so it is meant to run on the UI thread.
   */
  @UiThread
  public SaleReturenActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another class, naming the field in
    // the message. Lookups run in declaration order, so the first missing view stops the rest.
    target.mTvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'leftImage'", ImageView.class);
    target.leftImage1 = Utils.findRequiredViewAsType(source, R.id.left_image1, "field 'leftImage1'", ImageView.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.rightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'rightImage'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvMoneyGoods = Utils.findRequiredViewAsType(source, R.id.tv_money_goods, "field 'tvMoneyGoods'", TextView.class);
    target.lyGoods = Utils.findRequiredViewAsType(source, R.id.ly_goods, "field 'lyGoods'", LinearLayout.class);
    target.tvGetType = Utils.findRequiredViewAsType(source, R.id.tv_get_type, "field 'tvGetType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views while the activity object
    // itself lives on.
    target.mTvConfirm = null;
    target.leftImage = null;
    target.leftImage1 = null;
    target.centerText = null;
    target.rightImage = null;
    target.rightText = null;
    target.rlTitle = null;
    target.tvOrderId = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGuige = null;
    target.tvMoneyGoods = null;
    target.lyGoods = null;
    target.tvGetType = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.tvAddress2 = null;

    // Cleared last so the check above rejects any later call.
    this.target = null;
  }
}
