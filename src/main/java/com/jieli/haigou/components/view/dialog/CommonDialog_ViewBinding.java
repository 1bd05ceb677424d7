/*
 * Binds CommonDialog's six annotated view fields to views found under a given root; the
 * single-argument constructor uses the dialog window's decor view as that root. Each
 * findRequiredViewAsType lookup throws if the id is absent or the view has a different type.
 * unbind clears the target reference and every field, and a second unbind throws
 * IllegalStateException.
 */
package com.jieli.haigou.components.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target) {
    // Binding from the decor view needs the content to be set already, as CommonDialog.onCreate
    // does with setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target, View source) {
    this.target = target;

    target.mTextContentFirst = Utils.findRequiredViewAsType(source, R.id.text_content_first, "field 'mTextContentFirst'", TextView.class);
    target.mTextContentSecond = Utils.findRequiredViewAsType(source, R.id.text_content_second, "field 'mTextContentSecond'", TextView.class);
    target.mTextSingle = Utils.findRequiredViewAsType(source, R.id.text_single, "field 'mTextSingle'", TextView.class);
    target.mLayoutDouble = Utils.findRequiredViewAsType(source, R.id.layout_double, "field 'mLayoutDouble'", LinearLayout.class);
    target.mTextLeft = Utils.findRequiredViewAsType(source, R.id.text_left, "field 'mTextLeft'", TextView.class);
    target.mTextRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'mTextRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextContentFirst = null;
    target.mTextContentSecond = null;
    target.mTextSingle = null;
    target.mLayoutDouble = null;
    target.mTextLeft = null;
    target.mTextRight = null;
  }
}
