/*
 * Connects BorrowBeginActivity's fields to its title bar, back image, arc progress bar, amount and
 * term texts. Taps on the back image and on the Next text both go to the activity's single
 * onClick, which tells them apart by view id. The back image is both a field and a click target,
 * so it is looked up once and then cast. unbind clears every field and both listeners, and it can
 * run only once.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.module.mine.order.view.ArcProgressBar;

public class BorrowBeginActivity_ViewBinding implements Unbinder {
  private BorrowBeginActivity target;

  private View viewLeftImage;

  private View viewTextNext;

  @UiThread
  public BorrowBeginActivity_ViewBinding(BorrowBeginActivity target) {
    // Searches from the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BorrowBeginActivity_ViewBinding(final BorrowBeginActivity target, View source) {
    this.target = target;

    View view;
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    // One lookup serves both the mImageLeft field and the click listener; castView then checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.left_image, "field 'mImageLeft' and method 'onClick'");
    target.mImageLeft = Utils.castView(view, R.id.left_image, "field 'mImageLeft'", ImageView.class);
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ArcProgressBar.class);
    target.mTextAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'mTextAmount'", TextView.class);
    target.mTextDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'mTextDay'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view_title, "field 'view'");
    // text_next has no field in the activity; its view is kept here only so that unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.text_next, "method 'onClick'");
    viewTextNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    BorrowBeginActivity target = this.target;
    // A repeat call throws here instead of touching listener views that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutTitle = null;
    target.mTextTitle = null;
    target.mImageLeft = null;
    target.progressBar = null;
    target.mTextAmount = null;
    target.mTextDay = null;
    target.view = null;

    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
  }
}
