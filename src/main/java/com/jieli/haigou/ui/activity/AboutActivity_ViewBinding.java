/*
 * Connects the About layout to AboutActivity. It looks up four display views by id and writes them
 * into the activity's fields. It also attaches debounced click listeners on five clickable ids,
 * and each listener sends the click to target.onClick. unbind clears the target and the view
 * fields, and it may be called only once.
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

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind call be detected.
   */
  protected T target;

  /**
   * This field and the four after it keep the clickable views the constructor attaches listeners
   * to.
   */
  private View leftImageView;

  private View ly1View;

  private View ly2View;

  private View ly3View;

  private View ly4View;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View view) {
    this.target = target;

    View view1;
    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted text names the field in that error.
    target.centerText = Utils.findRequiredViewAsType(view, R.id.center_text, "field 'centerText'", TextView.class);
    target.tvUpdata = Utils.findRequiredViewAsType(view, R.id.tv_updata, "field 'tvUpdata'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(view, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.ivAppicon = Utils.findRequiredViewAsType(view, R.id.iv_appicon, "field 'ivAppicon'", ImageView.class);
    view1 = Utils.findRequiredView(view, R.id.left_image, "method 'onClick'");
    leftImageView = view1;
    // DebouncingOnClickListener ignores clicks that come too quickly after the previous one, so a
    // double tap cannot start two actions.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.ly_1, "method 'onClick'");
    ly1View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.ly_2, "method 'onClick'");
    ly2View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.ly_3, "method 'onClick'");
    ly3View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.ly_4, "method 'onClick'");
    ly4View = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the four field references are cleared. The click listeners stay attached to their
    // views.
    target.centerText = null;
    target.tvUpdata = null;
    target.tvVersion = null;
    target.ivAppicon = null;
  }
}
