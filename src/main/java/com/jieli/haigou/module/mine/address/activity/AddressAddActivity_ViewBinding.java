/*
 * Attaches AddressAddActivity to its layout. The constructor finds each required view by id,
 * stores it in the matching activity field, and puts debouncing listeners on the save text, the
 * back icon and the region row, all forwarding to onViewClicked. The save text is both a field and
 * a click target, so it is found once and then cast. The three clickable views are kept only so
 * unbind can detach them. unbind nulls every field and listener and throws on a second call.
 */
package com.jieli.haigou.module.mine.address.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.ClearEditText;
import com.jieli.haigou.view.SwitchView;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  private View leftImageView;

  private View rightTextView;

  private View lyAddressView;

  @UiThread
  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // Searches the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressAddActivity_ViewBinding(final AddressAddActivity target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    // The description string names both the field and the method, so a missing id reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    // castView checks that the view already found is a TextView and names the field if it is not.
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    // The debouncing listener drops repeated clicks in quick succession, on top of the activity's
    // own ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup fails with the field name in its message when the id is missing or has another
    // type.
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", ClearEditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", ClearEditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddDetail = Utils.findRequiredViewAsType(source, R.id.et_add_detail, "field 'etAddDetail'", EditText.class);
    target.switchNonal = Utils.findRequiredViewAsType(source, R.id.switch_nonal, "field 'switchNonal'", SwitchView.class);
    target.mTvAddresss = Utils.findRequiredViewAsType(source, R.id.tv_showaddress, "field 'mTvAddresss'", TextView.class);
    target.lyAddressAdd = Utils.findRequiredViewAsType(source, R.id.ly_address_add, "field 'lyAddressAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_address, "method 'onViewClicked'");
    lyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail at the check above.
    this.target = null;

    target.centerText = null;
    target.rightText = null;
    target.etUser = null;
    target.etTel = null;
    target.tvAddress = null;
    target.etAddDetail = null;
    target.switchNonal = null;
    target.mTvAddresss = null;
    target.lyAddressAdd = null;

    // Detaching the listeners stops the kept views from calling into the activity once it is
    // unbound.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    lyAddressView.setOnClickListener(null);
    lyAddressView = null;
  }
}
