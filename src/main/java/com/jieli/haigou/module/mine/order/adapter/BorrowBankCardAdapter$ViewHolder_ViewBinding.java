/*
 * Fills the four view fields of a BorrowBankCardAdapter row holder from the row's root view and
 * clears them again on unbind. A lookup throws if its id is missing or its view has another type,
 * and a second unbind call throws because target is already null.
 */
package com.jieli.haigou.module.mine.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class BorrowBankCardAdapter$ViewHolder_ViewBinding implements Unbinder {
    private BorrowBankCardAdapter.ViewHolder target;

    @UiThread
    public BorrowBankCardAdapter$ViewHolder_ViewBinding(BorrowBankCardAdapter.ViewHolder target, View source) {
        this.target = target;

        // Lookups run against the row's own view, so the ids only need to be unique within one
        // item layout.
        target.mImageBank = Utils.findRequiredViewAsType(source, R.id.image_bank, "field 'mImageBank'", ImageView.class);
        target.mLayoutBank = Utils.findRequiredViewAsType(source, R.id.layout_bank, "field 'mLayoutBank'", LinearLayout.class);
        target.mImageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'mImageSelect'", ImageView.class);
        target.mTextBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'mTextBankName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BorrowBankCardAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageBank = null;
        target.mLayoutBank = null;
        target.mImageSelect = null;
        target.mTextBankName = null;
    }
}
