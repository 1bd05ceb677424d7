/*
 * ButterKnife binding for UpdataDialog. It assigns the content, title and both button-row fields,
 * then gives each of the three buttons its own debouncing listener that forwards to onClick. The
 * buttons are not dialog fields, so their views are kept here only so that unbind can detach the
 * listeners. All seven ids must exist in the layout, including both rows, even though only one row
 * is visible at a time.
 */
package com.jieli.haigou.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class UpdataDialog_ViewBinding<T extends UpdataDialog> implements Unbinder {
  protected T target;

  private View viewQuxiao;

  private View viewQueding;

  private View viewQueding1;

  @UiThread
  public UpdataDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.lyTwo = Utils.findRequiredViewAsType(source, R.id.ly_two, "field 'lyTwo'", LinearLayout.class);
    target.lyOne = Utils.findRequiredViewAsType(source, R.id.ly_one, "field 'lyOne'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // view is overwritten for each button, so each result is stored in its own field before the
    // next lookup.
    view = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'onClick'");
    viewQuxiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding, "method 'onClick'");
    viewQueding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding1, "method 'onClick'");
    viewQueding1 = view;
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
    // A repeated unbind throws here, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.lyTwo = null;
    target.lyOne = null;
    target.mTvTitle = null;

    viewQuxiao.setOnClickListener(null);
    viewQuxiao = null;
    viewQueding.setOnClickListener(null);
    viewQueding = null;
    viewQueding1.setOnClickListener(null);
    viewQueding1 = null;

    this.target = null;
  }
}
