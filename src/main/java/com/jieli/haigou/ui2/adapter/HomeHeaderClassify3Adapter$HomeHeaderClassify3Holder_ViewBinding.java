/*
 * Wires the three views of one classify-3 header row into its holder's fields and later releases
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

public class HomeHeaderClassify3Adapter$HomeHeaderClassify3Holder_ViewBinding<T extends HomeHeaderClassify3Adapter.HomeHeaderClassify3Holder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeHeaderClassify3Adapter$HomeHeaderClassify3Holder_ViewBinding(T target, View source) {
    this.target = target;

    target.homeActivityClassify3Header = Utils.findRequiredViewAsType(source, R.id.home_activity_classify3_header, "field 'homeActivityClassify3Header'", TextView.class);
    target.homeActivityClassify3Recycler = Utils.findRequiredViewAsType(source, R.id.home_activity_classify3_recycler, "field 'homeActivityClassify3Recycler'", RecyclerView.class);
    target.homeActivityClassify3 = Utils.findRequiredViewAsType(source, R.id.home_activity_classify3, "field 'homeActivityClassify3'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a second unbind on the same binding throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.homeActivityClassify3Header = null;
    target.homeActivityClassify3Recycler = null;
    target.homeActivityClassify3 = null;

    this.target = null;
  }
}
