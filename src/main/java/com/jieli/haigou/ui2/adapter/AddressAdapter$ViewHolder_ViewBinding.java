/*
 * Binds each view field of an AddressAdapter.ViewHolder to its view in an inflated address row,
 * and clears those fields again on unbind. The constructor looks up ten views by id under the
 * row's root view. The first unbind nulls every field and forgets the holder, so the binding can
 * be released only once.
 */
package com.jieli.haigou.ui2.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

public class AddressAdapter$ViewHolder_ViewBinding<T extends AddressAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled by the constructor; it becomes null after unbind, which is how
   * a second unbind is detected.
   */
  protected T target;

  @UiThread
  public AddressAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an exception naming the field if the id is
    // missing under source, so a layout without one of these views breaks at holder creation.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvNonal = Utils.findRequiredViewAsType(source, R.id.tv_nonal, "field 'tvNonal'", TextView.class);
    target.lySetNonal = Utils.findRequiredViewAsType(source, R.id.ly_set_nonal, "field 'lySetNonal'", LinearLayout.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    // The delete button is bound as a plain View, so no cast or type check is done for it.
    target.btDelete = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete'");
    target.swipeMenuLayout = Utils.findRequiredViewAsType(source, R.id.swipeMenuLayout, "field 'swipeMenuLayout'", SwipeMenuLayout.class);
    target.lyAddress = Utils.findRequiredViewAsType(source, R.id.ly_address, "field 'lyAddress'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped before its fields are cleared, so any later unbind call
    // takes the exception path above.
    this.target = null;

    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.ivCheck = null;
    target.tvNonal = null;
    target.lySetNonal = null;
    target.ivEdit = null;
    target.btDelete = null;
    target.swipeMenuLayout = null;
    target.lyAddress = null;
  }
}
