/*
 * Connects RegisterActivity's annotated fields and click handler to the views under a root view,
 * and undoes this in unbind. Each lookup goes through Utils with the id and a description used in
 * error text. The four clickable views each get a DebouncingOnClickListener that forwards to
 * target.onClick. Their references are kept so that unbind can still detach the listeners after
 * the activity's fields are cleared.
 */
package com.jieli.haigou.module.login.activity;

import am.widget.multiactiontextview.MultiActionTextView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.components.view.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have already been
   * cleared.
   */
  private RegisterActivity target;

  private View tvMailView;

  private View lyShowpsdView;

  private View tvRegisterView;

  /**
   * left_image has no field on the activity, so this is the only reference kept to it.
   */
  private View leftImageView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the window's decor view, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", ClearEditText.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", ClearEditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", ClearEditText.class);
    // A view that both fills a field and takes a click is found once and then cast, so the same
    // View object receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_mail, "field 'tvMail' and method 'onClick'");
    target.tvMail = Utils.castView(view, R.id.tv_mail, "field 'tvMail'", TextView.class);
    tvMailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_showpsd, "field 'lyShowpsd' and method 'onClick'");
    target.lyShowpsd = Utils.castView(view, R.id.ly_showpsd, "field 'lyShowpsd'", LinearLayout.class);
    lyShowpsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyRegister = Utils.findRequiredViewAsType(source, R.id.ly_register, "field 'lyRegister'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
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
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageView = view;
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
    RegisterActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are removed through the kept views, since the activity's fields were just nulled.
    tvMailView.setOnClickListener(null);
    tvMailView = null;
    lyShowpsdView.setOnClickListener(null);
    lyShowpsdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
