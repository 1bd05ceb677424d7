/*
 * Fills the order item holder's ten view fields from the row layout by id, and unbind nulls every
 * one of them, so code touching the holder after unbind sees null fields. Nine lookups use
 * findRequiredViewAsType, which also checks the view's class; ivYan uses findRequiredView because
 * the holder declares it as a plain View.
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

public class OrderOldAdapter$ItemViewHolder_ViewBinding<T extends OrderOldAdapter.ItemViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public OrderOldAdapter$ItemViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
        target.lyGoods = Utils.findRequiredViewAsType(source, R.id.ly_goods, "field 'lyGoods'", LinearLayout.class);
        target.lyOrder = Utils.findRequiredViewAsType(source, R.id.ly_order, "field 'lyOrder'", LinearLayout.class);
        // No class check is needed, since the field is typed View and any view fits; the view with
        // this id must still exist in the layout.
        target.ivYan = Utils.findRequiredView(source, R.id.iv_yan, "field 'ivYan'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: the first call nulls target, so a repeat call throws
        // rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the holder's references to the inflated views, so they no
        // longer pin the row layout in memory through the holder.
        target.tvOrderNo = null;
        target.tvStatus = null;
        target.ivGoods = null;
        target.tvGoodsName = null;
        target.tvGuige = null;
        target.tvMoney = null;
        target.tvHeji = null;
        target.lyGoods = null;
        target.lyOrder = null;
        target.ivYan = null;
    }
}
