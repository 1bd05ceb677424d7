/*
 * Binds GoodsFragment's view fields from an inflated layout and clears them again. The constructor
 * looks up each of the eight ids in source and assigns it to the matching field through
 * Utils.findRequiredViewAsType, which throws when a view is missing or of another type. unbind
 * nulls those same fields and then the target.
 */
package com.jieli.haigou.ui2.fragment;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.feteing.commonutils.bannner.BGABanner;

/**
 * 商品
 */
public class GoodsFragment_ViewBinding<T extends GoodsFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  protected T target;

  @UiThread
  public GoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mBannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'mBannerNormal'", BGABanner.class);
    target.mLlPoint = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'mLlPoint'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
    target.llHomeSearch = Utils.findRequiredViewAsType(source, R.id.ll_home_search, "field 'llHomeSearch'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mTvtitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvtitle'", RelativeLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.mTextGoodType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'mTextGoodType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBannerNormal = null;
    target.mLlPoint = null;
    target.mViewPager = null;
    target.llHomeSearch = null;
    target.recyclerView = null;
    target.mTvtitle = null;
    target.refresh = null;
    target.mTextGoodType = null;

    // Releases the fragment reference once all of its fields are cleared.
    this.target = null;
  }
}
