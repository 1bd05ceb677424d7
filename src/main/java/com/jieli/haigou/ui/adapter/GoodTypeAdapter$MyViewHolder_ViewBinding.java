/*
 * Connects a GoodTypeAdapter.MyViewHolder to its row views. The constructor looks up four views in
 * the inflated row by resource id and stores them in the holder's fields, and unbind clears those
 * fields again. Binding must happen before unbind, and unbind works only once.
 */
package com.jieli.haigou.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class GoodTypeAdapter$MyViewHolder_ViewBinding<T extends GoodTypeAdapter.MyViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public GoodTypeAdapter$MyViewHolder_ViewBinding(T target, View view) {
        this.target = target;
        // Each lookup throws if the id is missing from the row or the view has another type, and
        // the quoted field name goes into that error message.
        target.mIvGoods = Utils.findRequiredViewAsType(view, R.id.iv_goods, "field 'mIvGoods'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(view, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvMoney = Utils.findRequiredViewAsType(view, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(view, R.id.tv_product_desc, "field 'tvDesc'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call hit the check above and throw, instead
        // of clearing the fields twice.
        this.target = null;

        target.mIvGoods = null;
        target.mTvGoodsName = null;
        target.mTvMoney = null;
        target.tvDesc = null;
    }
}
