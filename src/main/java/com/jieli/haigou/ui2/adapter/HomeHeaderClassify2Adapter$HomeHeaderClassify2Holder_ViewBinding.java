/*
 * Wires the three views of one classify-2 header row into its holder's fields and later releases
 * them. The constructor looks up each view by id under source and casts it to the field's type,
 * failing when one is missing. unbind nulls every field and then the stored target.
 */
package com.jieli.haigou.ui2.adapter;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class HomeHeaderClassify2Adapter$HomeHeaderClassify2Holder_ViewBinding<T extends HomeHeaderClassify2Adapter.HomeHeaderClassify2Holder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeHeaderClassify2Adapter$HomeHeaderClassify2Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.homeActivityClassify2Header = Utils.findRequiredViewAsType(source, R.id.home_activity_classify2_header, "field 'homeActivityClassify2Header'", TextView.class);
    target.homeActivityClassify2Recycler = Utils.findRequiredViewAsType(source, R.id.home_activity_classify2_recycler, "field 'homeActivityClassify2Recycler'", RecyclerView.class);
    target.homeActivityClassify2 = Utils.findRequiredViewAsType(source, R.id.home_activity_classify2, "field 'homeActivityClassify2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a second unbind on the same binding throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeActivityClassify2Header = null;
    target.homeActivityClassify2Recycler = null;
    target.homeActivityClassify2 = null;

    this.target = null;
  }
}
