/*
 * Connects CompanyEditActivity's annotated fields and its onViewClicked handler to the views of
 * its layout. The one-argument constructor searches the window's decor view. The two-argument
 * constructor fills the fields and installs debouncing click listeners on the save text and the
 * back image, both routed to onViewClicked. unbind reverses all of this and may be called only
 * once.
 */
package com.jieli.haigou.module.mine.authen.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class CompanyEditActivity_ViewBinding implements Unbinder {
  private CompanyEditActivity target;

  /**
   * Kept so unbind can detach the listener.
   */
  private View rightTextView;

  /**
   * left_image has no field in the activity, so this reference is the only handle unbind has to
   * it.
   */
  private View leftImageView;

  @UiThread
  public CompanyEditActivity_ViewBinding(CompanyEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyEditActivity_ViewBinding(final CompanyEditActivity target, View source) {
    this.target = target;

    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    // The same view is both the rightText field and a click source, so it is found once and then
    // cast.
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    // DebouncingOnClickListener ignores further clicks until a posted reset runs, in addition to
    // the activity's own ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.lyCretifide1 = Utils.findRequiredViewAsType(source, R.id.ly_cretifide1, "field 'lyCretifide1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.rightText = null;
    target.etName = null;
    target.tvNum = null;
    target.lyCretifide1 = null;

    // Listeners are cleared before the references are dropped, so these views stop calling into
    // the released activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
  }
}
