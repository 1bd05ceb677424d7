/*
 * Binds one unbind-list row's card-number text and delete button to BankViewHolder's fields by id,
 * searching only the given row view. Both lookups are required, and unbind nulls the fields.
 */
package com.jieli.haigou.module.mine.bank.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class BankCardUnbindAdapter$BankViewHolder_ViewBinding implements Unbinder {
  private BankCardUnbindAdapter.BankViewHolder target;

  @UiThread
  public BankCardUnbindAdapter$BankViewHolder_ViewBinding(BankCardUnbindAdapter.BankViewHolder target,
      View source) {
    this.target = target;

    target.mTextBankCardNo = Utils.findRequiredViewAsType(source, R.id.text_bank_card_num, "field 'mTextBankCardNo'", TextView.class);
    // The delete button must be a Button, because the adapter's holder field and the type check
    // both use that class.
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BankCardUnbindAdapter.BankViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextBankCardNo = null;
    target.btDelete = null;
  }
}
