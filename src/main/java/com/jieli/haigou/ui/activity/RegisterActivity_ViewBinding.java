/*
 * Connects RegisterActivity's view fields and click handler to a view tree. The constructor looks
 * up each view by id in source, stores it on the target, and routes clicks from four views to
 * target.onClick. unbind reverses this by clearing the target's fields and the four listeners, and
 * it may be called only once.
 */
package com.jieli.haigou.ui.activity;

import am.widget.multiactiontextview.MultiActionTextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.ClearEditText;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * Kept so unbind can detach this view's click listener; the same holds for the other three view
   * fields.
   */
  private View viewTvMail;

  private View viewTvRegister;

  private View viewLyShowpsd;

  /**
   * left_image has no field on the target, so this is the only reference the binding keeps to it.
   */
  private View viewLeftImage;

  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if source lacks the id or the view is of another class, so the
    // layout must contain every bound view.
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", ClearEditText.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", ClearEditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", ClearEditText.class);
    // tv_mail, ly_showpsd, tv_register and left_image all forward to the same target.onClick,
    // which must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_mail, "field 'tvMail' and method 'onClick'");
    target.tvMail = Utils.castView(view, R.id.tv_mail, "field 'tvMail'", TextView.class);
    viewTvMail = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // dispatched, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_showpsd, "field 'lyShowpsd' and method 'onClick'");
    target.lyShowpsd = Utils.castView(view, R.id.ly_showpsd, "field 'lyShowpsd'", LinearLayout.class);
    viewLyShowpsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyRegister = Utils.findRequiredViewAsType(source, R.id.ly_register, "field 'lyRegister'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ly_xieyi = Utils.findRequiredViewAsType(source, R.id.ly_xieyi, "field 'ly_xieyi'", LinearLayout.class);
    target.tv_hetong = Utils.findRequiredViewAsType(source, R.id.tv_hetong, "field 'tv_hetong'", MultiActionTextView.class);
    target.mIvEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'mIvEye'", ImageView.class);
    target.mTvRegisterTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_title, "field 'mTvRegisterTitle'", TextView.class);
    // left_image is bound only for its click, and no target field receives it.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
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
    T target = this.target;
    // A second unbind fails here rather than reaching the listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etTel = null;
    target.etYanzhengma = null;
    target.etPsd = null;
    target.tvMail = null;
    target.lyShowpsd = null;
    target.lyRegister = null;
    target.tvRegister = null;
    target.ly_xieyi = null;
    target.tv_hetong = null;
    target.mIvEye = null;
    target.mTvRegisterTitle = null;

    // Listeners are removed before the references are dropped, so the views stop holding the
    // target through the anonymous listeners.
    viewTvMail.setOnClickListener(null);
    viewTvMail = null;
    viewLyShowpsd.setOnClickListener(null);
    viewLyShowpsd = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;

    this.target = null;
  }
}
