/*
 * Connects LoginActivity's annotated fields and its click handler to the views in a layout. The
 * constructor looks up each view by id in source, casts it to the field's type and stores it on
 * target. Eight of the views also get a DebouncingOnClickListener that forwards to
 * target.onViewClicked. The clickable views are kept in private fields so that unbind can later
 * detach their listeners and drop every reference, after which the binding cannot be used again.
 */
package com.jieli.haigou.ui.activity;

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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * The activity being bound; it is null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; left_image and ly_fast
   * have no field on the activity, so these fields are their only references.
   */
  private View viewTvMail;

  private View viewLyFast;

  private View viewLyShowpsd;

  private View viewTvLogin;

  private View viewTvForget;

  private View viewLyPwd;

  private View viewLeftImage;

  private View viewTvRegister;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source or
    // the view is of another type.
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", ClearEditText.class);
    target.etFast = Utils.findRequiredViewAsType(source, R.id.et_fast, "field 'etFast'", ClearEditText.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_mail, "field 'tvMail' and method 'onViewClicked'");
    target.tvMail = Utils.castView(view, R.id.tv_mail, "field 'tvMail'", TextView.class);
    viewTvMail = view;
    // The debouncing listener drops clicks until a re-enable posted to the main thread has run, so
    // a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lyEtPwd = Utils.findRequiredViewAsType(source, R.id.ly_et_pwd, "field 'lyEtPwd'", LinearLayout.class);
    target.lyEtFast = Utils.findRequiredViewAsType(source, R.id.ly_et_fast, "field 'lyEtFast'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ly_showpsd, "field 'lyShowpsd' and method 'onViewClicked'");
    target.lyShowpsd = Utils.castView(view, R.id.ly_showpsd, "field 'lyShowpsd'", LinearLayout.class);
    viewLyShowpsd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewTvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = Utils.castView(view, R.id.tv_forget, "field 'tvForget'", TextView.class);
    viewTvForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvEye = Utils.findRequiredViewAsType(source, R.id.iv_eye, "field 'mIvEye'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ly_pwd, "field 'mLyPwd' and method 'onViewClicked'");
    target.mLyPwd = Utils.castView(view, R.id.ly_pwd, "field 'mLyPwd'", TextView.class);
    viewLyPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'mIvTopBg'", TextView.class);
    // left_image is bound only for its click, since the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_fast, "method 'onViewClicked'");
    viewLyFast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields lets the views be released while the activity object lives on.
    target.etTel = null;
    target.etFast = null;
    target.etPsd = null;
    target.tvMail = null;
    target.lyEtPwd = null;
    target.lyEtFast = null;
    target.lyShowpsd = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvForget = null;
    target.mIvEye = null;
    target.mLyPwd = null;
    target.mIvTopBg = null;

    // Listeners are removed before the references are dropped, so a later click on a retained view
    // cannot reach the activity.
    viewTvMail.setOnClickListener(null);
    viewTvMail = null;
    viewLyShowpsd.setOnClickListener(null);
    viewLyShowpsd = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvRegister.setOnClickListener(null);
    viewTvRegister = null;
    viewTvForget.setOnClickListener(null);
    viewTvForget = null;
    viewLyPwd.setOnClickListener(null);
    viewLyPwd = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewLyFast.setOnClickListener(null);
    viewLyFast = null;

    this.target = null;
  }
}
