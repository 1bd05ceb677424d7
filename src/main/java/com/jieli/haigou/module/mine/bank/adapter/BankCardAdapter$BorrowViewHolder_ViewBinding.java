/*
 * Binds the six views of one BankCardAdapter row to BorrowViewHolder's fields by id: bank name,
 * card type, logo, card number, container and background image. Lookups search only the row view
 * passed in. No click listeners are attached, and unbind nulls each field again.
 */
package com.jieli.haigou.module.mine.bank.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.ShangshabanChangeTextSpaceView;

public class BankCardAdapter$BorrowViewHolder_ViewBinding implements Unbinder {
  private BankCardAdapter.BorrowViewHolder target;

  @UiThread
  public BankCardAdapter$BorrowViewHolder_ViewBinding(BankCardAdapter.BorrowViewHolder target,
      View source) {
    this.target = target;

    target.tvCardname = Utils.findRequiredViewAsType(source, R.id.tv_cardname, "field 'tvCardname'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivCardimg = Utils.findRequiredViewAsType(source, R.id.iv_cardimg, "field 'ivCardimg'", ImageView.class);
    // The number field must be the custom spacing text view, because the adapter calls setSpacing
    // on it.
    target.tvCarddetail = Utils.findRequiredViewAsType(source, R.id.tv_carddetail, "field 'tvCarddetail'", ShangshabanChangeTextSpaceView.class);
    // lyBank is bound even though the adapter's row binding never reads it.
    target.lyBank = Utils.findRequiredViewAsType(source, R.id.ly_bank, "field 'lyBank'", LinearLayout.class);
    target.mIvBankBg = Utils.findRequiredViewAsType(source, R.id.iv_bank_bg, "field 'mIvBankBg'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BankCardAdapter.BorrowViewHolder target = this.target;
    // Clearing the target before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardname = null;
    target.tvType = null;
    target.ivCardimg = null;
    target.tvCarddetail = null;
    target.lyBank = null;
    target.mIvBankBg = null;
  }
}
