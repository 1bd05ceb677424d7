/*
 * Binds BorrowConfirmActivity's title, Next text, bank-card list and amount text. Taps on Next,
 * the add-card layout and the back image all go to the activity's onClick, which branches on view
 * id. Next is both a field and a click target, so it is found once and then cast. The other two
 * clickable views have no field and are kept here only so unbind can detach their listeners.
 * unbind nulls the fields, removes the three listeners and throws if it is called again.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class BorrowConfirmActivity_ViewBinding implements Unbinder {
  private BorrowConfirmActivity target;

  private View viewTextNext;

  private View viewLayoutAddBank;

  private View viewLeftImage;

  @UiThread
  public BorrowConfirmActivity_ViewBinding(BorrowConfirmActivity target) {
    // Binding from the decor view requires the layout to be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BorrowConfirmActivity_ViewBinding(final BorrowConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    // If the view is missing, binding fails here with a message that names both the field and the
    // method that need it.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycleView'", RecyclerView.class);
    target.mTextMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'mTextMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_add_bank, "method 'onClick'");
    viewLayoutAddBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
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
    BorrowConfirmActivity target = this.target;
    // Clearing target first makes any later call throw instead of running the teardown again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextNext = null;
    target.mRecycleView = null;
    target.mTextMoney = null;

    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLayoutAddBank.setOnClickListener(null);
    viewLayoutAddBank = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
