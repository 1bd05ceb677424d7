/*
 * Binds one supported-bank row's icon, name and divider line to BankViewHolder's fields by id,
 * searching only the given row view, and nulls them on unbind.
 */
package com.jieli.haigou.module.mine.bank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class SupportBankAdapter$BankViewHolder_ViewBinding implements Unbinder {
  private SupportBankAdapter.BankViewHolder target;

  @UiThread
  public SupportBankAdapter$BankViewHolder_ViewBinding(SupportBankAdapter.BankViewHolder target,
      View source) {
    this.target = target;

    target.mImageBank = Utils.findRequiredViewAsType(source, R.id.image_support_bank, "field 'mImageBank'", ImageView.class);
    target.mTextBank = Utils.findRequiredViewAsType(source, R.id.text_support_bank, "field 'mTextBank'", TextView.class);
    // The divider is looked up as a plain View, because the adapter only changes its visibility.
    target.mViewLine = Utils.findRequiredView(source, R.id.line, "field 'mViewLine'");
  }

  @CallSuper
  @Override
  public void unbind() {
    SupportBankAdapter.BankViewHolder target = this.target;
    // Clearing the target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageBank = null;
    target.mTextBank = null;
    target.mViewLine = null;
  }
}
