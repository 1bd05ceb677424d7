/*
 * Wires the views of a YiTuShenfenzhengActivity layout into the target's fields and sends clicks
 * on five views to the target's single onClick(View), which has to tell them apart by view id. The
 * constructor finds each required view in source and casts it when the target has a field for it.
 * It keeps a private reference to every clickable view and attaches a DebouncingOnClickListener to
 * each one. unbind reverses all of this and can succeed only once per binding.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class YiTuShenfenzhengActivity_ViewBinding<T extends YiTuShenfenzhengActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as released.
   */
  protected T target;

  /**
   * These private view references exist so that unbind can detach the click listeners, including
   * the one on tv_change, which has no field on the target.
   */
  private View viewIvZheng;

  private View viewLeftImage;

  private View viewTvChange;

  private View viewTvLogin;

  private View viewIvFan;

  @UiThread
  public YiTuShenfenzhengActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names this description if left_image is missing
    // from source, so the layout must contain all five clickable ids.
    view = Utils.findRequiredView(source, R.id.left_image, "field 'leftImage' and method 'onClick'");
    target.leftImage = Utils.castView(view, R.id.left_image, "field 'leftImage'", ImageView.class);
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zheng, "field 'ivZheng' and method 'onClick'");
    target.ivZheng = Utils.castView(view, R.id.iv_zheng, "field 'ivZheng'", ImageView.class);
    viewIvZheng = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fan, "field 'ivFan' and method 'onClick'");
    target.ivFan = Utils.castView(view, R.id.iv_fan, "field 'ivFan'", ImageView.class);
    viewIvFan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    // tv_change gets only a click handler and is never cast or stored on the target, so unbind
    // clears no target field for it.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onClick'");
    viewTvChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, or an unbind after target was cleared, fails here before any view is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftImage = null;
    target.centerText = null;
    target.ivZheng = null;
    target.ivFan = null;
    target.tvLogin = null;

    // Each anonymous listener captures target, so it is detached before the reference is dropped;
    // otherwise the views would keep the activity reachable.
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewIvZheng.setOnClickListener(null);
    viewIvZheng = null;
    viewIvFan.setOnClickListener(null);
    viewIvFan = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvChange.setOnClickListener(null);
    viewTvChange = null;

    this.target = null;
  }
}
