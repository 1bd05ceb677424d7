/*
 * Binds HomeAdapter.BorrowViewHolder's five view fields from the goods row in the constructor and
 * clears them in unbind, which may run only once per binding.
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

public class HomeAdapter$BorrowViewHolder_ViewBinding<T extends HomeAdapter.BorrowViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeAdapter$BorrowViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if source lacks the id or the view has
        // another class, so the row layout must contain all five ids with these view types.
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvDesc'", TextView.class);
        target.lyGoods = Utils.findRequiredViewAsType(source, R.id.ly_goods, "field 'lyGoods'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any second unbind call hit the exception above.
        this.target = null;

        target.ivGoods = null;
        target.tvName = null;
        target.tvMoney = null;
        target.tvDesc = null;
        target.lyGoods = null;
    }
}
