/*
 * Connects the thirteen views of one order row to the fields of an
 * OrderCenterAdapter.ItemViewHolder and releases them again. The constructor finds each view by id
 * under source and casts it to the field's type, failing on a missing id. unbind nulls each field
 * and then the stored target, so the binding no longer refers to the row's views.
 */
package com.jieli.haigou.ui2.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

/**
 * ButterKnife.bind in ItemViewHolder's constructor locates this class by the holder's class name
 * and runs the constructor below.
 */
public class OrderCenterAdapter$ItemViewHolder_ViewBinding<T extends OrderCenterAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderCenterAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so the item_order_center layout the adapter inflates must contain
    // all thirteen ids.
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivYan = Utils.findRequiredViewAsType(source, R.id.iv_yan, "field 'ivYan'", ImageView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.lyGoods = Utils.findRequiredViewAsType(source, R.id.ly_goods, "field 'lyGoods'", LinearLayout.class);
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale, "field 'tvSale'", TextView.class);
    target.lyButton = Utils.findRequiredViewAsType(source, R.id.ly_button, "field 'lyButton'", LinearLayout.class);
    // ly_order is bound last; the adapter sets the row's tap listener on it.
    target.lyOrder = Utils.findRequiredViewAsType(source, R.id.ly_order, "field 'lyOrder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvOrderNo = null;
    target.tvStatus = null;
    target.ivYan = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGuige = null;
    target.tvMoney = null;
    target.lyGoods = null;
    target.tvHeji = null;
    target.tvCancle = null;
    target.tvSale = null;
    target.lyButton = null;
    target.lyOrder = null;

    this.target = null;
  }
}
