/*
 * Butter Knife binding for the selectable bank card row holder. The constructor finds each
 * annotated view in the row and assigns it to the holder's fields. unbind clears them and the kept
 * target, so calling it a second time throws.
 */
package com.jieli.haigou.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class BankCardSelectAdapter$BorrowViewHolder_ViewBinding<T extends BankCardSelectAdapter.BorrowViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BankCardSelectAdapter$BorrowViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvBankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tvBankname'", TextView.class);
    target.tvBankdetail = Utils.findRequiredViewAsType(source, R.id.tv_bankdetail, "field 'tvBankdetail'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.ly_item, "field 'lyItem'", LinearLayout.class);
    // Header text view that the adapter fills with its shared title on every row.
    target.mTvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBank'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is only null after a previous unbind, so a repeated unbind is refused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBank = null;
    target.tvBankname = null;
    target.tvBankdetail = null;
    target.ivCheck = null;
    target.lyItem = null;
    target.mTvBank = null;

    this.target = null;
  }
}
