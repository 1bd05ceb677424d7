/*
 * Binds the five view fields of a BorrowOrderAdapter row holder from the row's root view and nulls
 * them on unbind. A lookup throws when an id is missing or a view's type differs, and unbind
 * throws if called a second time.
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

public class BorrowOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BorrowOrderAdapter.ViewHolder target;

    @UiThread
    public BorrowOrderAdapter$ViewHolder_ViewBinding(BorrowOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // This runs inside ButterKnife.bind in the holder's constructor, so mTextTime is already
        // set when the holder reads its default colours just after binding.
        target.mTextOrderId = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'mTextOrderId'", TextView.class);
        target.mTextBorrowMoney = Utils.findRequiredViewAsType(source, R.id.text_borrow_money, "field 'mTextBorrowMoney'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
        target.mLayoutOrder = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'mLayoutOrder'", LinearLayout.class);
        target.mTextTimeEnd = Utils.findRequiredViewAsType(source, R.id.text_time_end, "field 'mTextTimeEnd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BorrowOrderAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextOrderId = null;
        target.mTextBorrowMoney = null;
        target.mTextTime = null;
        target.mLayoutOrder = null;
        target.mTextTimeEnd = null;
    }
}
