/*
 * Binds the title, goods row and container views of a HomeHeaderClassify3Holder to its fields, and
 * releases them again in unbind. Each id is looked up in the given root view and cast to the
 * declared field type. The holder's constructor triggers this through ButterKnife.bind, so the
 * fields are ready before any bind.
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

public class HomeHeaderClassify3Adapter$HomeHeaderClassify3Holder_ViewBinding implements Unbinder {
  private HomeHeaderClassify3Adapter.HomeHeaderClassify3Holder target;

  @UiThread
  public HomeHeaderClassify3Adapter$HomeHeaderClassify3Holder_ViewBinding(HomeHeaderClassify3Adapter.HomeHeaderClassify3Holder target,
      View source) {
    this.target = target;

    // A missing or mistyped view throws here. The header_home_item_classify3 layout must provide
    // all three ids with exactly these view types.
    target.homeActivityClassify3Header = Utils.findRequiredViewAsType(source, R.id.home_activity_classify3_header, "field 'homeActivityClassify3Header'", TextView.class);
    target.homeActivityClassify3Recycler = Utils.findRequiredViewAsType(source, R.id.home_activity_classify3_recycler, "field 'homeActivityClassify3Recycler'", RecyclerView.class);
    target.homeActivityClassify3 = Utils.findRequiredViewAsType(source, R.id.home_activity_classify3, "field 'homeActivityClassify3'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHeaderClassify3Adapter.HomeHeaderClassify3Holder target = this.target;
    // Calling unbind twice throws. The reference is dropped before the fields, so the same target
    // cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeActivityClassify3Header = null;
    target.homeActivityClassify3Recycler = null;
    target.homeActivityClassify3 = null;
  }
}
