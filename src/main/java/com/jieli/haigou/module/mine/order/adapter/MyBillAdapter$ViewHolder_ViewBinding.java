/*
 * Connects a bill-list row's ViewHolder fields to the views in its inflated layout and later
 * detaches them. The constructor looks up each view by id and stores it in the holder. unbind
 * drops its own reference to the holder and nulls every field, so the holder stops keeping the
 * row's views alive; a second unbind is rejected.
 */
package com.jieli.haigou.module.mine.order.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class MyBillAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyBillAdapter.ViewHolder target;

  @UiThread
  public MyBillAdapter$ViewHolder_ViewBinding(MyBillAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the row layout, and the error names the
    // quoted field. The typed form also checks the view's class.
    target.mLayoutItem = Utils.findRequiredViewAsType(source, R.id.layout_item, "field 'mLayoutItem'", LinearLayout.class);
    target.mViewTop = Utils.findRequiredView(source, R.id.view_top, "field 'mViewTop'");
    target.mViewStart = Utils.findRequiredView(source, R.id.view_start, "field 'mViewStart'");
    target.mTextDescribe = Utils.findRequiredViewAsType(source, R.id.text_describe, "field 'mTextDescribe'", TextView.class);
    target.mImageSelect = Utils.findRequiredViewAsType(source, R.id.image_select, "field 'mImageSelect'", ImageView.class);
    target.mTextAmount = Utils.findRequiredViewAsType(source, R.id.text_amount, "field 'mTextAmount'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'mTextTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBillAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind throws rather than silently
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutItem = null;
    target.mViewTop = null;
    target.mViewStart = null;
    target.mTextDescribe = null;
    target.mImageSelect = null;
    target.mTextAmount = null;
    target.mTextTime = null;
  }
}
