/*
 * ButterKnife binding for SharePopup, a plain object rather than a view, so source is the inflated
 * popup view passed to ButterKnife.bind. It binds no fields. It only finds the four share rows,
 * each required, and gives each one a debouncing listener that forwards to onClick. It keeps the
 * views so that unbind can remove the listeners.
 */
package com.jieli.haigou.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class SharePopup_ViewBinding<T extends SharePopup> implements Unbinder {
  protected T target;

  private View viewWechat;

  private View viewFriend;

  private View viewQq;

  private View viewWeibo;

  @UiThread
  public SharePopup_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each row, so the per-row field keeps each reference after view moves on.
    View view;
    view = Utils.findRequiredView(source, R.id.ly_wechat, "method 'onClick'");
    viewWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_friend, "method 'onClick'");
    viewFriend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_qq, "method 'onClick'");
    viewQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_weibo, "method 'onClick'");
    viewWeibo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if unbind is repeated, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only listeners are removed because SharePopup has no bound fields to clear.
    viewWechat.setOnClickListener(null);
    viewWechat = null;
    viewFriend.setOnClickListener(null);
    viewFriend = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewWeibo.setOnClickListener(null);
    viewWeibo = null;

    this.target = null;
  }
}
