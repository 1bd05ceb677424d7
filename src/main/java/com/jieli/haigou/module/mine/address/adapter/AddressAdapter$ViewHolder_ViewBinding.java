/*
 * Binds the row views of an address list item to the fields of AddressAdapter.ViewHolder, and
 * clears them again. The constructor looks up each view by id in the inflated row and assigns it
 * to the holder's field of the matching type. unbind nulls the same fields, so the holder no
 * longer refers to the views. ButterKnife.bind in the holder's constructor is the call that leads
 * here.
 */
package com.jieli.haigou.module.mine.address.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class AddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared.
   */
  private AddressAdapter.ViewHolder target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(AddressAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvNonal = Utils.findRequiredViewAsType(source, R.id.tv_nonal, "field 'tvNonal'", TextView.class);
    target.lySetNonal = Utils.findRequiredViewAsType(source, R.id.ly_set_nonal, "field 'lySetNonal'", LinearLayout.class);
    target.mTextEdit = Utils.findRequiredViewAsType(source, R.id.text_edit, "field 'mTextEdit'", TextView.class);
    // btDelete is bound without a cast because the field is declared as a plain View.
    target.btDelete = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete'");
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    target.lyAddress = Utils.findRequiredViewAsType(source, R.id.ly_address, "field 'lyAddress'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.ViewHolder target = this.target;
    // A second call to unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.ivCheck = null;
    target.tvNonal = null;
    target.lySetNonal = null;
    target.mTextEdit = null;
    target.btDelete = null;
    target.swipeMenuLayout = null;
    target.lyAddress = null;
  }
}
