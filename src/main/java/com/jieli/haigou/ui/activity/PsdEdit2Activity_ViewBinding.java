/*
 * Connects PsdEdit2Activity to its layout. It fills the activity's view fields from the given root
 * view and sends clicks on ly_showpsd, tv_next and left_image to the activity's onClick. The
 * constructor keeps each clickable view in its own field so that unbind can remove the listeners
 * and null the activity's fields.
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

public class PsdEdit2Activity_ViewBinding<T extends PsdEdit2Activity> implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, and that null is how a repeated unbind call
   * is detected.
   */
  protected T target;

  /**
   * Kept apart from the activity's lyShowpsd field so the listener can still be removed in unbind.
   */
  private View viewLyShowpsd;

  private View viewTvNext;

  private View viewLeftImage;

  @UiThread
  public PsdEdit2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.etPsd = Utils.findRequiredViewAsType(source, R.id.et_psd, "field 'etPsd'", ClearEditText.class);
    target.lyLoginpsd = Utils.findRequiredViewAsType(source, R.id.ly_loginpsd, "field 'lyLoginpsd'", LinearLayout.class);
    // ly_showpsd is found once, then cast for its field and given a listener that forwards to
    // onClick.
    view = Utils.findRequiredView(source, R.id.ly_showpsd, "field 'lyShowpsd' and method 'onClick'");
    target.lyShowpsd = Utils.castView(view, R.id.ly_showpsd, "field 'lyShowpsd'", LinearLayout.class);
    viewLyShowpsd = view;
    // The ButterKnife debouncing listener ignores rapid repeat taps on the toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // left_image is bound only for its click; the activity has no field for it.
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
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.centerText = null;
    target.etPsd = null;
    target.lyLoginpsd = null;
    target.lyShowpsd = null;
    target.tvNext = null;

    // Removing the listeners releases the anonymous listeners, and each of them holds a reference
    // to the activity.
    viewLyShowpsd.setOnClickListener(null);
    viewLyShowpsd = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;

    this.target = null;
  }
}
