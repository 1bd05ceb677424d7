/*
 * Wires the coupon dialog's views and clicks. The constructor finds the two RecyclerViews and the
 * close icon by id and stores them in the dialog. It attaches click listeners to the close icon
 * and the OK button, and both listeners call onViewClicked. The views that got listeners are kept
 * in fields so unbind can detach them before clearing the dialog's fields and its own target.
 */
package com.jieli.haigou.ui2.dialog;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.jieli.haigou.R;

public class GoodCouponDialog_ViewBinding<T extends GoodCouponDialog> implements Unbinder {
  protected T target;

  private View ivCloseView;

  /**
   * The OK button has no matching field in the dialog; this reference exists only so unbind can
   * remove its listener.
   */
  private View btnOkView;

  @UiThread
  public GoodCouponDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvGoodCoupn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_good_coupn, "field 'rvGoodCoupn'", RecyclerView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = butterknife.internal.Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // ButterKnife's debouncing listener ignores a further click until a re-enable it posts to the
    // main thread has run, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvGoodUncoupn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_good_uncoupn, "field 'rvGoodUncoupn'", RecyclerView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvGoodCoupn = null;
    target.ivClose = null;
    target.rvGoodUncoupn = null;

    // Removing the listeners drops their hold on the dialog, which each anonymous listener keeps
    // through the captured final target.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;

    this.target = null;
  }
}
