/*
 * Binds all eight of GoodsFragment's view fields, namely title bar, title, back image, banner,
 * pager, category list, refresh layout and category label, by id from the fragment's root view.
 * Each lookup is required and typed, so the source view must contain every id with a matching view
 * class. No click listeners are bound, so unbind only nulls the eight fields, and it throws if it
 * runs a second time.
 */
package com.jieli.haigou.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.components.view.NoScrollViewPager;
import com.jieli.haigou.components.view.banner.BannerViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsFragment_ViewBinding implements Unbinder {
    private GoodsFragment target;

    @UiThread
    public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
        this.target = target;

        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
        target.mImageLeft = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'mImageLeft'", ImageView.class);
        target.mBannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'mBannerNormal'", BannerViewPager.class);
        // The pager must be a NoScrollViewPager, since the field has that type.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.mTextGoodType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'mTextGoodType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsFragment target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutTitle = null;
        target.mTextTitle = null;
        target.mImageLeft = null;
        target.mBannerNormal = null;
        target.mViewPager = null;
        target.recyclerView = null;
        target.refresh = null;
        target.mTextGoodType = null;
    }
}
