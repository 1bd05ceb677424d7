/*
 * Binds the activity's views and routes its clicks. The constructor finds each required view by id
 * and stores it in the target's fields. It also gives the five clickable views a
 * DebouncingOnClickListener that calls target.onClick. Those views are kept in this object's
 * fields so that unbind can remove their listeners. unbind clears the target's fields, removes the
 * listeners and drops the target, so a second call throws.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.ClearEditText;

public class BankCardAddActivity_ViewBinding<T extends BankCardAddActivity> implements Unbinder {
  protected T target;

  private View viewIvTishi;

  private View viewTvNext;

  private View viewRightText;

  private View viewLeftImage;

  private View viewLyBank;

  @UiThread
  public BankCardAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the layout lacks the id or the view has another
    // type.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.etBankcard = Utils.findRequiredViewAsType(source, R.id.et_bankcard, "field 'etBankcard'", ClearEditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    // tv_next is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    // The debouncing listener ignores a rapid repeat click before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivBankicon = Utils.findRequiredViewAsType(source, R.id.iv_bankicon, "field 'ivBankicon'", ImageView.class);
    target.tvBankError = Utils.findRequiredViewAsType(source, R.id.tv_bank_error, "field 'tvBankError'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    viewRightText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // left_image, ly_bank and iv_tishi only take clicks and have no field on the target.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_bank, "method 'onClick'");
    viewLyBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tishi, "method 'onClick'");
    viewIvTishi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which is possible because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.centerText = null;
    target.etBankcard = null;
    target.tvBank = null;
    target.tvNext = null;
    target.ivBankicon = null;
    target.tvBankError = null;
    target.scrollview = null;
    target.rightText = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewRightText.setOnClickListener(null);
    viewRightText = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewLyBank.setOnClickListener(null);
    viewLyBank = null;
    viewIvTishi.setOnClickListener(null);
    viewIvTishi = null;

    this.target = null;
  }
}
