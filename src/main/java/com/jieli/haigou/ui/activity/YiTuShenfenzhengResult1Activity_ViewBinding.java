/*
 * Connects a YiTuShenfenzhengResult1Activity to its layout: the constructor looks up five
 * TextViews and stores them in the activity's fields, and it attaches debounced click listeners to
 * three views that all forward to the activity's onClick. It keeps its own references to those
 * clickable views so unbind can detach their listeners, clear the activity's fields and drop the
 * target.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class YiTuShenfenzhengResult1Activity_ViewBinding<T extends YiTuShenfenzhengResult1Activity> implements Unbinder {
  protected T target;

  private View leftImageView;

  private View loginView;

  private View jiucuoView;

  @UiThread
  public YiTuShenfenzhengResult1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not a
    // TextView; the quoted field name is used in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvXingbie = Utils.findRequiredViewAsType(source, R.id.tv_xingbie, "field 'tvXingbie'", TextView.class);
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSfz = Utils.findRequiredViewAsType(source, R.id.tv_sfz, "field 'tvSfz'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks, so one tap reaches target.onClick
    // once even when several events arrive within the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jiucuo, "method 'onClick'");
    jiucuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means unbind has already run, so a second call returns without touching the
    // views again.
    if (target == null) {
      return;
    }
    target.tvName = null;
    target.tvXingbie = null;
    target.tvBirthday = null;
    target.tvAddress = null;
    target.tvSfz = null;

    // Clearing the listeners removes the anonymous classes that capture target, so the views no
    // longer hold a reference to the activity.
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    jiucuoView.setOnClickListener(null);
    jiucuoView = null;

    target = null;
  }

}
