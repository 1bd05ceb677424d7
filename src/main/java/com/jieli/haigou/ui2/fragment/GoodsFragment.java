/*
 * Shows a goods screen made of a category list, a pager with one page per category, and an image
 * carousel with indicator dots. initData and pull-to-refresh both ask the presenter for categories
 * and banners, and the presenter answers through showGoodsTypes, showBanners, showToast and
 * hideLoading. When the first page of categories arrives, the list adapter and the pager are
 * rebuilt from the same data list, so list position i matches pager page i. Banner data goes both
 * to the list adapter and to the carousel built in setupBanner. The adapter is created in
 * initViews, so the show methods depend on initViews having run first.
 */
package com.jieli.haigou.ui2.fragment;

import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVFragment;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.activity.AllClassifyActivity;
import com.jieli.haigou.ui.activity.SearchGoodsActivity;
import com.jieli.haigou.ui.bean.Banner;
import com.jieli.haigou.ui.bean.BannerData;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.fragment.GoodTypesFragment;
import com.jieli.haigou.ui2.adapter.GoodsAdapter;
import com.jieli.haigou.ui2.bean.GoodsTypeInfo;
import com.jieli.haigou.ui2.contract.GoodsTypeContract;
import com.jieli.haigou.ui2.home.HomeHeaderHelper;
import com.jieli.haigou.ui2.presenter.GoodsTypePresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.NoScrollViewPager;
import com.jieli.haigou.view.RoundCornerTransform;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.feteing.commonutils.bannner.BGABanner;
import common.feteing.commonutils.bannner.listener.ViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品
 */
public class GoodsFragment extends BaseRVFragment<GoodsTypePresenter> implements GoodsTypeContract.GoodsTypeView {

    @BindView(R.id.ll_home_search)
    LinearLayout llHomeSearch;
    @BindView(R.id.banner_normal)
    BGABanner mBannerNormal;
    @BindView(R.id.ll_point)
    LinearLayout mLlPoint;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.id_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    RelativeLayout mTvtitle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_goods_type)
    TextView mTextGoodType;

    /**
     * Created in initViews and used by both showGoodsTypes and showBanners, so responses must not
     * arrive before initViews has run.
     */
    private GoodsAdapter adapter;
    /**
     * One GoodTypesFragment per category, in the order of the server data, replaced on every
     * first-page load.
     */
    private List<GoodTypesFragment> typeFragments;

    /**
     * Page being loaded. Pull-to-refresh sets it back to 1, and showGoodsTypes rebuilds the whole
     * screen only when it is 1; any other value appends to the list instead.
     */
    int pageNo = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment2_goods;
    }

    @Override
    public void initViews() {
        // A span count of 1 makes the grid a single column, and the same manager is handed to the
        // adapter.
        GridLayoutManager manager = new GridLayoutManager(getAppContext(), 1);
        this.adapter = new GoodsAdapter(getActivity(), manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(manager);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) mTvtitle.getLayoutParams();
        // Moves the title bar down by getStatusBarHeight so it sits below the status bar instead
        // of under it.
        titleParams.topMargin = getStatusBarHeight();
        mTvtitle.setLayoutParams(titleParams);
        // Only pull-down refresh is active, and nothing loads more from the bottom.
        refresh.setEnableLoadMore(false);
        // Pull to refresh reloads from the first page
        refresh.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            // Both requests are sent again, and hideLoading ends the refresh animation.
            presenter.loadGoodsTypes();
            presenter.loadBanner();
        });
        llHomeSearch.setOnClickListener(new ViewClickListener() {
            @Override
            protected void onViewClick(View view) {
                SearchGoodsActivity.start(getActivity());
            }
        });
    }

    @Override
    public void initData() {
        // The progress shown here is hidden again by hideLoading or showToast.
        showProgress("");
        presenter.loadGoodsTypes();
        this.presenter.loadBanner();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    public void showGoodsTypes(final BaseModel<List<GoodsTypeInfo>> model) {
        // Data is used only when the code equals AppConfig.successCode. Otherwise the server
        // message is toasted. Null data is ignored without any message.
        if (model.getCode().equals(AppConfig.successCode)) {
            if (model.getData() != null) {
                // First page: the adapter contents are replaced and the pager is rebuilt. For
                // example, 5 categories give 5 list rows and 5 GoodTypesFragment pages.
                if (pageNo == 1) {
                    this.adapter.setGoods(model.getData());
                    // The listener captures this model, so a click at position i shows category
                    // i's name in the title and turns the pager to page i. The position must lie
                    // inside this same data list.
                    this.adapter.setListener(new GoodsAdapter.OnGoodsSelectListener() {
                        @Override
                        public void onItemSelected(int position) {
                            mTextGoodType.setText((model.getData().get(position)).getClassifyName());
                            mViewPager.setCurrentItem(position);
                        }
                    });
                    // The pager adapter is built from the same list as the row adapter, which
                    // keeps pages and rows aligned by index.
                    AllClassifyActivity.ClassifyPagerAdapter pagerAdapter = new AllClassifyActivity.ClassifyPagerAdapter(getChildFragmentManager(), model.getData());
                    typeFragments = new ArrayList<>();
                    for (int i = 0; i < model.getData().size(); i++) {
                        // Each page is created from the category's classify number, taken in data
                        // order.
                        typeFragments.add(GoodTypesFragment.newInstance((model.getData().get(i)).getClassifyNo()));
                    }
                    pagerAdapter.setFragments(typeFragments);
                    mViewPager.setAdapter(pagerAdapter);
                } else {
                    // On later pages, an empty result leaves the list unchanged and any other
                    // result is appended.
                    if (model.getData().size() > 0) {
                        this.adapter.refreshGoods(model.getData());
                    }
                }
            }
        } else {
            ToastUtils.getInstance().showToast(
                    getActivity(),
                    model.getMsg());
        }
    }

    @Override
    public void showBanners(Banner banner) {
        // A null banner is ignored with no message, while a non-success code toasts the server
        // message.
        if (banner == null) {
            return;
        }
        if (banner.getCode().equals(AppConfig.successCode)) {
            if (banner.getData() != null) {
                // The adapter is told about the banner first, and then the carousel and its dots
                // are built.
                this.adapter.onBannerChanged(banner);
                setupBanner(banner);
            }
        } else {
            ToastUtils.getInstance().showToast(
                    getActivity(),
                    banner.getMsg());
        }
    }

    @Override
    public void showToast(String message) {
        // Progress is always hidden first. With no network the fixed network message is toasted;
        // otherwise a dialog shows the message, unless AppPrefs.isChangeOnline is true, in which
        // case nothing is shown.
        hideProgress();
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.getInstance().showToast(getActivity(), AppConfig.networkUnavailableMsg);
        } else {
            if (!AppPrefs.isChangeOnline(getActivity())) {
                new JiekuanDialog(getActivity(), "失败原因", message).show();
            }
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
        // Stops the pull-to-refresh animation and clears any no-more-data state, so the next pull
        // works normally.
        refresh.finishRefresh();
        refresh.resetNoMoreData();
    }

    /**
     * 设置轮播数据
     */
    private void setupBanner(Banner banner) {
        // HomeHeaderHelper fills the carousel with the banner data and the stored user before
        // auto-play starts and the item adapter is set.
        HomeHeaderHelper.getInstance().showBanner(getActivity(), this.mBannerNormal, banner.getData(), AppPrefs.getUser(getAppContext()));
        this.mBannerNormal.startAutoPlay();
        this.mBannerNormal.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Each item's String model is loaded by Glide and stretched to fill the view. The
                // original data is cached on disk, a RoundCornerTransform built with 5 is applied,
                // and the crossfade is skipped.
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getAppContext())
                        .load(model)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .transform(new BitmapTransformation[]{new RoundCornerTransform(getAppContext(), 5)})
                        .dontAnimate()
                        .into(itemView);
            }
        });
        // The dots are rebuilt from scratch each time, so a repeated banner load never doubles
        // them.
        mLlPoint.removeAllViews();
        // With no banner items, the dots stay empty and no page listener is attached.
        if (banner != null && banner.getData() != null && banner.getData().size() > 0) {
            for (BannerData bannerData : banner.getData()) {
                ImageView imageView = new ImageView(getAppContext());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setImageResource(R.drawable.unselect_point);
                imageView.setPadding(6, 0, 6, 0);
                mLlPoint.addView(imageView);
            }
            ((ImageView) mLlPoint.getChildAt(0)).setImageResource(R.mipmap.select_point);
            this.mBannerNormal.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Only the dot at the new position is marked selected. For example, with 3
                    // banners and page 2, dots 0 and 1 show unselect_point and dot 2 shows
                    // select_point.
                    int count = mLlPoint.getChildCount();
                    for (int i = 0; i < count; i++) {
                        ImageView icon = (ImageView) mLlPoint.getChildAt(i);
                        if (i == position) {
                            icon.setImageResource(R.mipmap.select_point);
                        } else {
                            icon.setImageResource(R.drawable.unselect_point);
                        }
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }
}
