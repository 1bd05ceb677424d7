/*
 * Binds AddressAddActivity's views through ButterKnife. The constructor looks up each view by id
 * into the activity's fields and routes clicks on the save text, back arrow and region row to
 * onViewClicked. unbind clears the fields, detaches those listeners and releases the activity. The
 * three clicked views are kept in fields only so unbind can detach their listeners.
 */
package com.jieli.haigou.ui2.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.ClearEditText;
import com.jieli.haigou.view.SwitchView;

public class AddressAddActivity_ViewBinding<T extends AddressAddActivity> implements Unbinder {
  /**
   * Cleared on unbind; a second unbind finds it null and throws.
   */
  protected T target;

  private View rightTextClick;

  private View leftImageClick;

  private View lyAddressClick;

  @UiThread
  public AddressAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextClick = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a rapid
    // double tap reaches onViewClicked once.
    rightTextClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", ClearEditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", ClearEditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etAddDetail = Utils.findRequiredViewAsType(source, R.id.et_add_detail, "field 'etAddDetail'", EditText.class);
    target.switchNonal = Utils.findRequiredViewAsType(source, R.id.switch_nonal, "field 'switchNonal'", SwitchView.class);
    target.mTvAddresss = Utils.findRequiredViewAsType(source, R.id.tv_showaddress, "field 'mTvAddresss'", TextView.class);
    target.lyAddressAdd = Utils.findRequiredViewAsType(source, R.id.ly_address_add, "field 'lyAddressAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    leftImageClick = view;
    leftImageClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_address, "method 'onViewClicked'");
    lyAddressClick = view;
    lyAddressClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target right after the check is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    // Removing the listeners drops their hold on the activity before the view references are
    // released.
    rightTextClick.setOnClickListener(null);
    rightTextClick = null;
    leftImageClick.setOnClickListener(null);
    leftImageClick = null;
    lyAddressClick.setOnClickListener(null);
    lyAddressClick = null;

    this.target = null;
  }
}
