/*
 * Connects MyBillActivity to its layout. The constructor finds the title, list, confirm and
 * total-amount views by id and stores them in the activity's fields. Clicks on text_confirm and
 * left_image are both wired to the same onClick method, which tells them apart by view id. unbind
 * clears the fields and both listeners, and throws if called a second time.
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

public class MyBillActivity_ViewBinding implements Unbinder {
  private MyBillActivity target;

  private View viewLeftImage;

  private View viewTextConfirm;

  @UiThread
  public MyBillActivity_ViewBinding(MyBillActivity target) {
    // Searches from the window's decor view, so the ids must be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBillActivity_ViewBinding(final MyBillActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
    // One lookup serves both the mTextConfirm field and its click listener; castView then checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.text_confirm, "field 'mTextConfirm' and method 'onClick'");
    target.mTextConfirm = Utils.castView(view, R.id.text_confirm, "field 'mTextConfirm'", TextView.class);
    // Kept so unbind can detach this listener later.
    viewTextConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextAllMoney = Utils.findRequiredViewAsType(source, R.id.text_all_money,
        "field 'mTextAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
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
    MyBillActivity target = this.target;
    // A repeated unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mRecyclerView = null;
    target.mTextConfirm = null;
    target.mTextAllMoney = null;

    // Removing the listeners stops the views from calling into the released activity.
    viewTextConfirm.setOnClickListener(null);
    viewTextConfirm = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
  }
}
