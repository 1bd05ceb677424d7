/*
 * Shows the shop tab: a banner, a list of goods categories and a pager holding one
 * GoodTypesFragment per category. initData reads the stored user's id, then asks the presenter for
 * the banner and the categories; pull-to-refresh repeats both requests. showBanner feeds the
 * banner data to the adapter and the banner view, and showGoodsTypes rebuilds the pager's
 * fragments and the category click listener. hideLoading ends both the progress dialog and the
 * refresh, and showError picks a message by network state and build type.
 */
package com.jieli.haigou.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseMvpFragment;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.components.view.NoScrollViewPager;
import com.jieli.haigou.components.view.banner.BannerViewPager;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.config.AppConstants;
import com.jieli.haigou.module.home.adapter.GoodsAdapter;
import com.jieli.haigou.module.home.adapter.GoodTypesPagerAdapter;
import com.jieli.haigou.module.home.contract.GoodsContract;
import com.jieli.haigou.module.home.presenter.GoodsPresenter;
import com.jieli.haigou.network.bean.BannerData;
import com.jieli.haigou.network.bean.GoodsTypeData;
import com.jieli.haigou.network.bean.UserBean;
import com.jieli.haigou.util.NetworkUtil;
import com.jieli.haigou.util.ToastUtil;
import com.jieli.haigou.util.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsFragment extends BaseMvpFragment<GoodsPresenter> implements GoodsContract.GoodsView {

    @BindView(R.id.left_image)
    ImageView mImageLeft;
    @BindView(R.id.layout_title)
    LinearLayout mLayoutTitle;
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.banner_normal)
    BannerViewPager mBannerNormal;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.id_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_goods_type)
    TextView mTextGoodType;
    /**
     * One GoodTypesFragment per category, in the same order as the category list; cleared before
     * each rebuild so a refresh does not add duplicates.
     */
    private List<GoodTypesFragment> fragments;
    private GoodsAdapter adapter;
    private int page = 1;
    /**
     * Null when no user is stored; it is passed to getGoodsTypes as is.
     */
    private String userId;
    public GoodsFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutTitle.getLayoutParams();
        layoutParams.topMargin = getStatusBarHeight();
        mLayoutTitle.setLayoutParams(layoutParams);
        mTextTitle.setText("商城");
        mImageLeft.setVisibility(View.GONE);
        // One column; the same layout manager instance is given to the adapter and to the
        // RecyclerView.
        GridLayoutManager layoutManager = new GridLayoutManager(getViewContext(), 1);
        adapter = new GoodsAdapter(getActivity(), layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        refresh.a(false);
        // Refresh reloads both banner and categories from page 1.
        refresh.setOnRefreshListener(layout -> {
            page = 1;
            presenter.getBanner();
            presenter.getGoodsTypes(userId);
        });
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        showLoading("");
        UserBean userBean = UserUtil.getUser(getViewContext());
        // Without a stored user, userId stays null.
        if (userBean != null) {
            userId = userBean.getId();
        }
        //首页banner图
        presenter.getBanner();
        //查询商品分类并展示
        presenter.getGoodsTypes(userId);

    }

    @Override
    protected void inject(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);
    }

    @Override
    public void showBanner(BannerData _data) {
        // A success code with null data changes nothing; any other code shows the server's
        // message.
        if (_data.getCode().equals(AppConstants.SUCCESS_CODE)) {
            if (_data.getData() != null) {
                adapter.setBannerData(_data);
                setupBanner(_data);
            }
        } else {
            ToastUtil.getInstance().showToast(getActivity(), _data.getMsg());
        }

    }

    @Override
    public void showGoodsTypes(GoodsTypeData _data) {
        if (_data.getCode().equals(AppConstants.SUCCESS_CODE)) {
            if (_data.getData() != null) {
                if (_data.getData().size() > 0) {
                    // The label starts with the first category's name, matching the pager's first
                    // page.
                    mTextGoodType.setText(_data.getData().get(0).getClassifyName());
                }
                if (page == 1) {
                    fragments.clear();
                    adapter.setTypeData(_data.getData());
                    // The listener holds this response's list, so position must be within it; a
                    // click sets the label and moves the pager to the same index.
                    adapter.setOnGoodsTypeClickListener(new GoodsAdapter.OnGoodsTypeClickListener() {
                        @Override
                        public void onTypeClick(int position) {
                            mTextGoodType.setText(_data.getData().get(position).getClassifyName());
                            mViewPager.setCurrentItem(position);
                        }
                    });

                    // Fragment i gets category i's ClassifyNo, so the fragment list and the
                    // category list stay index-aligned.
                    GoodTypesPagerAdapter mAdapter = new GoodTypesPagerAdapter(getChildFragmentManager(), _data.getData());
                    for (int i = 0; i < _data.getData().size(); i++) {
                        fragments.add(GoodTypesFragment.newInstance(_data.getData().get(i).getClassifyNo()));
                    }
                    mAdapter.setFragments(fragments);
                    mViewPager.setAdapter(mAdapter);
                } else {
                    if (_data.getData().size() > 0) {
                        adapter.addTypeData(_data.getData());
                    }
                }
            }
        } else {
            ToastUtil.getInstance().showToast(getActivity(), _data.getMsg());
        }


    }

    /**
     * Only the progress dialog is dismissed here; the refresh is finished in hideLoading.
     */
    @Override
    public void showError(String error) {
        dismissLoading();
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtil.getInstance().showToast(getActivity(), AppConstants.MSG_NO_NETWORK);
        } else {
            // Debug builds show the raw error in a dialog; other builds show a generic failure
            // toast.
            if (AppConstants.IS_DEBUG) {
                DebugErrorDialog dialog = new DebugErrorDialog(getActivity(), "失败原因", error);
                dialog.show();
            } else {
                ToastUtil.getInstance().showToast(getActivity(), AppConstants.MSG_REQUEST_FAILED);
            }
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
        refresh.m();
        refresh.p();
    }

    @Override
    public void showLoading() {
        showLoading("");
    }

    /**
     * 幻灯片
     *
     * @param _data
     */

    private void setupBanner(BannerData _data) {
        // The banner is detached before new banners are set and attached again at the end of the
        // chain, so each successful banner response sets it up again.
        mBannerNormal.detach();
        mBannerNormal.setBanners(_data.getData(), false)
                .setPageMargins(10, 0)
                .setIndicatorPosition()
                .createIndicators(6)
                .startAutoPlay(5)
                .setCurrentItem(12).attach();
    }
}
