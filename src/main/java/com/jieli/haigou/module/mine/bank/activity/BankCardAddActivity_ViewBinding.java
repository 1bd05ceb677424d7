/*
 * Connects BankCardAddActivity's annotated fields and its click handler to views in the layout,
 * and undoes this in unbind. Nine fields are looked up by id, and each must exist with the
 * declared type. text_submit, left_image and text_support_bank forward their clicks to the single
 * target.onClick, which branches on the id. Those clickable views are also held here so unbind can
 * detach their listeners after nulling the target's fields.
 */
package com.jieli.haigou.module.mine.bank.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.ClearEditText;

public class BankCardAddActivity_ViewBinding implements Unbinder {
  private BankCardAddActivity target;

  private View viewSupportBank;

  private View viewLeftImage;

  private View viewTextSubmit;

  @UiThread
  public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
    // Searches from the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.text_bank_add_name, "field 'mTextUserName'", TextView.class);
    target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_bank_add_phone, "field 'mTextPhone'", TextView.class);
    // The view with this id must be a ClearEditText, or the typed lookup fails.
    target.mEditBank = Utils.findRequiredViewAsType(source, R.id.edit_bank_add_number, "field 'mEditBank'", ClearEditText.class);
    target.mTextBankName = Utils.findRequiredViewAsType(source, R.id.text_bank_name, "field 'mTextBankName'", TextView.class);
    // text_submit is both a field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.text_submit, "field 'mTextSubmit' and method 'onClick'");
    target.mTextSubmit = Utils.castView(view, R.id.text_submit, "field 'mTextSubmit'", TextView.class);
    viewTextSubmit = view;
    // Debounced: a click that arrives before ButterKnife's listener re-enables itself on the main
    // thread is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextScan = Utils.findRequiredViewAsType(source, R.id.text_scan, "field 'mTextScan'", TextView.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", LinearLayout.class);
    target.mLayoutBankName = Utils.findRequiredViewAsType(source, R.id.layout_bank_name, "field 'mLayoutBankName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_support_bank, "method 'onClick'");
    viewSupportBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAddActivity target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextUserName = null;
    target.mTextPhone = null;
    target.mEditBank = null;
    target.mTextBankName = null;
    target.mTextSubmit = null;
    target.mTextScan = null;
    target.mLayoutTop = null;
    target.mLayoutBankName = null;

    // Removing the listeners means the views no longer reach the activity through target.onClick.
    viewTextSubmit.setOnClickListener(null);
    viewTextSubmit = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewSupportBank.setOnClickListener(null);
    viewSupportBank = null;
  }
}
