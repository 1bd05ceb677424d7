/*
 * Connects PsdEdit1Activity to its layout. It fills the activity's view fields from the given root
 * view and routes clicks on tv_mail, tv_next and left_image to the activity's onClick. The
 * constructor keeps each clickable view in its own field so that unbind can detach the listeners
 * and clear the activity's fields.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.ClearEditText;

public class PsdEdit1Activity_ViewBinding<T extends PsdEdit1Activity> implements Unbinder {
  /**
   * The bound activity. It is set to null at the end of unbind, and that null is how a second
   * unbind call is detected.
   */
  protected T target;

  /**
   * Holds the clickable view separately from the activity's field so that unbind can still reach
   * it.
   */
  private View viewTvMail;

  private View viewTvNext;

  private View viewLeftImage;

  @UiThread
  public PsdEdit1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup throw, and the error names the field or method given in the
    // description string.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
    target.etYanzhengma = Utils.findRequiredViewAsType(source, R.id.et_yanzhengma, "field 'etYanzhengma'", ClearEditText.class);
    // tv_mail is looked up once as a plain View, then cast for the tvMail field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_mail, "field 'tvMail' and method 'onClick'");
    target.tvMail = Utils.castView(view, R.id.tv_mail, "field 'tvMail'", TextView.class);
    viewTvMail = view;
    // The ButterKnife debouncing listener drops rapid repeat taps before onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyLoginfast = Utils.findRequiredViewAsType(source, R.id.ly_loginfast, "field 'lyLoginfast'", LinearLayout.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_image has no field in the activity, so it only gets a listener.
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
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etName = null;
    target.etYanzhengma = null;
    target.tvMail = null;
    target.lyLoginfast = null;
    target.centerText = null;
    target.tvNext = null;

    // Removing each listener releases the anonymous listener, and that listener holds a reference
    // to the activity.
    viewTvMail.setOnClickListener(null);
    viewTvMail = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;

    this.target = null;
  }
}
