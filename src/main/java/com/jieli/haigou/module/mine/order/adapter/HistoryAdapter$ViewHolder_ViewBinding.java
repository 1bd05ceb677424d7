/*
 * Binds the amount and time text views of a HistoryAdapter row holder from the row's root view and
 * nulls them on unbind. A missing id or wrong view type makes the lookup throw, and a second
 * unbind throws.
 */
package com.jieli.haigou.module.mine.order.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HistoryAdapter.ViewHolder target;

    @UiThread
    public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
        this.target = target;

        // Both ids are searched only under this row's view, so the same id names in other layouts
        // don't clash.
        target.mTextAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'mTextAmount'", TextView.class);
        target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextAmount = null;
        target.mTextTime = null;
    }
}
