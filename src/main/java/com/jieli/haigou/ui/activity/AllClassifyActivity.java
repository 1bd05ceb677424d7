/*
 * Shows product categories as swipeable pages under a tab strip. The category list comes in as a
 * JSON string extra, with a starting index as a second extra. initData builds one
 * GoodTypesFragment per category, in list order, and gives both lists to ClassifyPagerAdapter. The
 * adapter pairs fragment i with category i for the tab title. The pager is then linked to the tabs
 * and moved to the requested page.
 */
package com.jieli.haigou.ui.activity;

import android.content.Intent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.gxz.PagerSlidingTabStrip;
import com.jakewharton.rxbinding.view.RxView;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.contract.ClassifyView;
import com.jieli.haigou.ui.fragment.GoodTypesFragment;
import com.jieli.haigou.ui.presenter.CardPresenter;
import com.jieli.haigou.ui2.bean.GoodsTypeInfo;
import com.jieli.haigou.util.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class AllClassifyActivity extends BaseRVActivity<CardPresenter> implements ClassifyView {

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.center_text)
    TextView mTvCenterText;

    @BindView(R.id.left_image)
    View mLeftImage;

    /**
     * Index i must hold the fragment for goodsTypes index i, because the adapter reads both lists
     * at the same position.
     */
    private List<GoodTypesFragment> fragments;
    private List<GoodsTypeInfo> goodsTypes;
    /**
     * Read from the "position" extra and defaults to 0. It is applied only after the tabs are
     * linked.
     */
    private int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_allclassity;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String strTypes = intent.getStringExtra("goodTypes");
        // The "goodTypes" extra is parsed as a JSON array of GoodsTypeInfo. Its size decides how
        // many pages there are.
        goodsTypes =  GsonUtils.fromJsonToList(strTypes,GoodsTypeInfo.class);
        selectedPosition = intent.getIntExtra("position",0);
        ClassifyPagerAdapter classifyPagerAdapter = new ClassifyPagerAdapter(getSupportFragmentManager(),goodsTypes);
        fragments = new ArrayList<>();
        // For example, three categories give three fragments, each created from that category's
        // classifyNo.
        for (int i =0;i< goodsTypes.size();i++){
            fragments.add(GoodTypesFragment.newInstance(goodsTypes.get(i).getClassifyNo()));
        }
        // setFragments must come before setAdapter, because getCount reads the fragments list as
        // soon as the pager uses the adapter.
        classifyPagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(classifyPagerAdapter);
        mTvCenterText.setText("全部分类");
        // The back icon is wired here with RxView instead of ButterKnife, and each click finishes
        // the activity.
        RxView.clicks(mLeftImage).subscribe(aVoid -> finish());
        // The tab strip reads its pages and titles from the pager, so the adapter has to be set
        // first.
        tabs.setViewPager(mViewPager);
        mViewPager.setCurrentItem(selectedPosition);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showError(String error) {
    }

    @Override
    public void onEmptyData() {

    }

    /**
     * The page count comes from fragments, while titles come from goodsTypes at the same position.
     * goodsTypes therefore needs at least as many entries as fragments.
     */
    public static class ClassifyPagerAdapter extends FragmentPagerAdapter {
        private List<GoodTypesFragment> fragments;
        private List<GoodsTypeInfo> goodsTypes;
        public ClassifyPagerAdapter(FragmentManager fm, List<GoodsTypeInfo> goodsTypes) {
            super(fm);
            this.goodsTypes = goodsTypes;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return goodsTypes.get(position).getClassifyName();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void setFragments(List<GoodTypesFragment> fragments) {
            this.fragments = fragments;
        }
    }

}
