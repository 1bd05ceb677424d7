/*
 * Butter Knife binding for the bank card row holder. The constructor looks up each annotated view
 * in the row and assigns it to the holder. unbind nulls those fields and the kept target, so
 * calling it a second time throws.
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
import com.jieli.haigou.view.ShangshabanChangeTextSpaceView;

public class BankCardAdapter$BorrowViewHolder_ViewBinding<T extends BankCardAdapter.BorrowViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BankCardAdapter$BorrowViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvCardname = Utils.findRequiredViewAsType(source, R.id.tv_cardname, "field 'tvCardname'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.ivCardimg = Utils.findRequiredViewAsType(source, R.id.iv_cardimg, "field 'ivCardimg'", ImageView.class);
    // The card number view is looked up with its custom spacing type, so a plain TextView under
    // this id fails the lookup.
    target.tvCarddetail = Utils.findRequiredViewAsType(source, R.id.tv_carddetail, "field 'tvCarddetail'", ShangshabanChangeTextSpaceView.class);
    target.lyBank = Utils.findRequiredViewAsType(source, R.id.ly_bank, "field 'lyBank'", LinearLayout.class);
    target.mIvBankBg = Utils.findRequiredViewAsType(source, R.id.iv_bank_bg, "field 'mIvBankBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, and that case is rejected with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCardname = null;
    target.tvType = null;
    target.ivCardimg = null;
    target.tvCarddetail = null;
    target.lyBank = null;
    target.mIvBankBg = null;

    this.target = null;
  }
}
