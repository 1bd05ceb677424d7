/*
 * Binds the three views of a HomeHeaderClassify2Holder to its fields and later releases them. The
 * constructor looks up each id in the inflated row and casts it to the field's type. unbind drops
 * the holder's view references. The holder's ButterKnife.bind call is what creates this binding,
 * so each field is set before the holder is first bound.
 */
package com.jieli.haigou.module.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class HomeHeaderClassify2Adapter$HomeHeaderClassify2Holder_ViewBinding implements Unbinder {
  private HomeHeaderClassify2Adapter.HomeHeaderClassify2Holder target;

  @UiThread
  public HomeHeaderClassify2Adapter$HomeHeaderClassify2Holder_ViewBinding(HomeHeaderClassify2Adapter.HomeHeaderClassify2Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the row or has another view type. The
    // header_home_item_classify2 layout must therefore contain all three ids with these types.
    target.homeActivityClassify2Header = Utils.findRequiredViewAsType(source, R.id.home_activity_classify2_header, "field 'homeActivityClassify2Header'", TextView.class);
    target.homeActivityClassify2Recycler = Utils.findRequiredViewAsType(source, R.id.home_activity_classify2_recycler, "field 'homeActivityClassify2Recycler'", RecyclerView.class);
    target.homeActivityClassify2 = Utils.findRequiredViewAsType(source, R.id.home_activity_classify2, "field 'homeActivityClassify2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHeaderClassify2Adapter.HomeHeaderClassify2Holder target = this.target;
    // A second unbind fails at once. The target is cleared before the fields, so the same binding
    // cannot clear them twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeActivityClassify2Header = null;
    target.homeActivityClassify2Recycler = null;
    target.homeActivityClassify2 = null;
  }
}
