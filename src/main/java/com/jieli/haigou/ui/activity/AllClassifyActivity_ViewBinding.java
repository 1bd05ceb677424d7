/*
 * Connects the category layout to AllClassifyActivity. It finds the tab strip, pager, title text
 * and back icon by id and assigns them to the activity's fields. No click listeners are attached
 * here. unbind clears those four fields and can run only once.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gxz.PagerSlidingTabStrip;
import com.jieli.haigou.R;

public class AllClassifyActivity_ViewBinding<T extends AllClassifyActivity> implements Unbinder {
  /**
   * Set to null by unbind. A non-null value means the bindings are still active.
   */
  protected T target;

  @UiThread
  public AllClassifyActivity_ViewBinding(T target, View view) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(view, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTvCenterText = Utils.findRequiredViewAsType(view, R.id.center_text, "field 'mTvCenterText'", TextView.class);
    // The back icon is bound as a plain View, with no type cast, because the activity only needs
    // it as a click source.
    target.mLeftImage = Utils.findRequiredView(view, R.id.left_image, "field 'mLeftImage'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.mViewPager = null;
    target.mTvCenterText = null;
    target.mLeftImage = null;
  }
}
