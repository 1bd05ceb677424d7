/*
 * Drives a two-column home feed: the fragment asks an injected presenter for banner, special,
 * activity and paged guess-like data, and each result comes back through a view callback that
 * hands it to one HomeAdapter and closes the SmartRefreshLayout's refresh or load-more state. The
 * page field is shared by the load-more listener, pull-to-refresh, showGuessLike and
 * onGuessLikeFailed, so a guess-like response replaces or extends the list depending on page when
 * it arrives. The user and userId are re-read from AppPrefs on refresh, resume, visibility changes
 * and EventBus events. initViews registers with EventBus and onDestroy unregisters, so the two
 * must stay paired.
 */
package com.jieli.haigou.module.home.fragment;

import android.graphics.Color;
import android.os.Build;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.barlibrary.ImmersionBar;
import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.base.BaseRVFragment;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.ui.bean.support.GetuiNoticeEvent;
import com.jieli.haigou.components.event.LoginEvent;
import com.jieli.haigou.ui.bean.support.LoginOutEvent;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.ui2.adapter.HomeAdapter;
import com.jieli.haigou.module.home.contract.HomeGoodsContract;
import com.jieli.haigou.module.home.presenter.HomeGoodsPresenter;
import com.jieli.haigou.ui.helper.SpaceItemDecoration2;
import com.jieli.haigou.ui2.home.HomeHeaderHelper;
import com.jieli.haigou.network.bean.UserAmountData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ColorUtil;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.ui.bean.Banner;
import com.jieli.haigou.okhttp.bean.HomeActivityModel;
import com.jieli.haigou.okhttp.bean.HomeGuessLikeModel;
import com.jieli.haigou.okhttp.bean.HomeSpecialModel;

public class HomeGoodsFragment extends BaseRVFragment<HomeGoodsPresenter> implements HomeGoodsContract.HomeGoodsView {

    @BindView(R.id.id_recyclerview)
    RecyclerView idRecycleView;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private HomeAdapter adapter;

    /**
     * Guess-like page number, starting at 1; when a result arrives, page 1 replaces goodsList and
     * any higher page appends to it.
     */
    private int page = 1;

    private UserData user;

    /**
     * Stays null when no user is stored, and loginOut sets it to an empty string rather than null,
     * so requests can receive either.
     */
    private String userId;
    public ImmersionBar immersionBar;
    /**
     * Running sum of vertical scroll deltas, never reset, so it holds the total offset since the
     * listener was added.
     */
    private int scrollY = 0;

    /**
     * Holds the guess-like items of every loaded page; this same list instance is put into each
     * response's DataBean before it reaches the adapter.
     */
    List<HomeGuessLikeModel.DataBean.GoodsListBean> goodsList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder()
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {
        // EventBus rejects a second registration of the same subscriber, so this relies on
        // initViews running once per onDestroy.
        EventBus.getDefault().register(this);

        user = AppPrefs.getUser(getActivity());

        if (user != null) {
            userId = user.getId();
        }

        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException here.
        immersionBar = ((BaseActivity) getActivity()).immersionBar;

        BaseApplication.colorPer = Color.parseColor("#FFFFFFFF");

        GridLayoutManager layoutManager=new GridLayoutManager(context,2);
        int mHeaderHeight =AppUtils.dp2px(getActivity(),0);

        adapter = new HomeAdapter(getActivity(),layoutManager,mHeaderHeight);

        idRecycleView.setLayoutManager(layoutManager);
        adapter.setUserData(user);
        idRecycleView.addItemDecoration(new SpaceItemDecoration2(24));
        idRecycleView.setAdapter(adapter);

        // Pull-to-refresh goes to onRefresh, which restarts paging and re-requests every section.
        refresh.setOnRefreshListener(refreshLayout-> {
               onRefresh(refreshLayout);
        });

        refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Page is advanced before the request; onGuessLikeFailed steps it back on failure,
                // so the next pull-up asks for the same page again.
                page += 1;
                loadPage(page);
            }
        });

        // 200dp in pixels
        int headerHeight = (int) (getResources().getDisplayMetrics().density * 200.0F + 0.5F);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            idRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    scrollY += dy;

                    // Scrolled fraction of the 200dp header: at density 3, headerHeight is 600 px,
                    // so scrollY 300 gives 0.5 and scrollY 600 or more gives 1 or above.
                    float radio = (float) scrollY / headerHeight;

                    // Once past the header, the gradient is pinned at its end value 1f instead of
                    // using a ratio above 1.
                    if (radio >= 1){
                        if (!getActivity().isFinishing()){
                            String defaultTopColor = "#FFFFFFFF";
                            String defaultRefresh = "#FFFFFFFF";
                            String targetTopColor = ColorUtil.getGradientColor(defaultTopColor, defaultRefresh, 1f);
                            BaseApplication.colorPer = Color.parseColor(targetTopColor);

                            immersionBar.statusBarColorInt(BaseApplication.colorPer).init();
                        }
                    }else {
                        if (!getActivity().isFinishing()) {
                            //颜色变化渐变
                            try {
                                String defaultTopColor = "#FFFFFFFF";
                                String defaultRefresh = "#FFFFFFFF";
                                String changeColor = ColorUtil.getGradientColor(defaultTopColor, defaultRefresh, radio);
                                BaseApplication.colorPer = Color.parseColor(changeColor);
                            } catch (Exception e) {
                                // If the gradient or parse fails, the error goes to Bugly and the
                                // previous colorPer is still applied to the status bar below.
                                CrashReport.postCatchedException(e);
                            }
                            immersionBar.statusBarColorInt(BaseApplication.colorPer).init();
                        }
                    }
                }
            });
        }

        requestData();
    }

    /**
     * 下拉刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 before the request makes showGuessLike replace the list instead of
        // appending to it.
        page = 1;
        loadPage(page);

        user = AppPrefs.getUser(getActivity());
        if (user != null) {
            userId = user.getId();
        }

        // With no stored user the literal "nouserid" is sent in place of userId.
        presenter.getActivityData(user == null ? "nouserid" : userId);

        requestData();

    }

    public void loadPage(int page) {
        presenter.getGuessLike(page + "");
    }

    @Override
    public void stopRefreshing() {

        // Closes both the refresh and the load-more indicators and clears any no-more-data state,
        // whichever one was active.
        refresh.finishRefresh();
        refresh.resetNoMoreData();
        refresh.finishLoadMore();
    }

    @Override
    public void showBanner(Banner bannerData) {

        // A null banner is ignored; a non-success code shows the server's message as a toast and
        // leaves the current banners.
        if (bannerData != null && bannerData.getCode().equals(AppConstants.SUCCESS_CODE)) {
            adapter.setBanners(bannerData.getData());
        } else if (bannerData != null) {
            ToastUtils.getInstance().showToast(getActivity(), bannerData.getMsg());
        }
    }

    @Override
    public void showActivityData(HomeActivityModel homeActivityData) {

        // Only a success code updates the adapter, but the refresh indicator is closed in every
        // case.
        if (AppConstants.SUCCESS_CODE.equals(homeActivityData.getCode())) {
            HomeActivityModel.DataBean data = homeActivityData.getData();
            adapter.setActivityModel(data);
        }

        refresh.finishRefresh();
        refresh.resetNoMoreData();
    }

    @Override
    public void showGuessLike(HomeGuessLikeModel homeGuessLikeData) {

        // Three outcomes: items present (replace or append), success with an empty or missing list
        // (end of paging), or failure or no data (close indicators only).
        if (AppConstants.SUCCESS_CODE.equals(homeGuessLikeData.getCode()) && homeGuessLikeData.getData() != null) {

            HomeGuessLikeModel.DataBean data = homeGuessLikeData.getData();

            List<HomeGuessLikeModel.DataBean.GoodsListBean> goodsListBeans = data.getGoodsList();

            if (goodsListBeans != null && goodsListBeans.size() > 0) {
                if (page == 1) {
                    refresh.finishRefresh();
                    refresh.resetNoMoreData();

                    goodsList.clear();
                    goodsList.addAll(goodsListBeans);

                    // The response's own list is swapped for the accumulated one, so the adapter
                    // gets all loaded pages, not just this one.
                    data.setGoodsList(goodsList);
                } else {
                    refresh.finishLoadMore();
                    goodsList.addAll(goodsListBeans);

                    data.setGoodsList(goodsList);
                }

                adapter.setGuessLike(data);

            } else {
                // An empty page ends paging without decrementing page; on page 1 the list is also
                // cleared so the adapter shows no items.
                if (page == 1) {
                    refresh.finishRefresh();
                    goodsList.clear();
                    data.setGoodsList(goodsList);
                    adapter.setGuessLike(data);
                }
                refresh.setNoMoreData(true);
                refresh.finishLoadMoreWithNoMoreData();
            }

        } else {
            refresh.finishRefresh();
            refresh.resetNoMoreData();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void showSpecialData(HomeSpecialModel homeSpecialData) {
        // The refresh indicator is closed only on success; a failed special response leaves it to
        // the other callbacks.
        if (AppConstants.SUCCESS_CODE.equals(homeSpecialData.getCode())) {
            List<HomeSpecialModel.DataBean> data = homeSpecialData.getData();
            adapter.setSpecialList(data);

            refresh.finishRefresh();
            refresh.resetNoMoreData();
        }
    }

    @Override
    public void showUserAmount(UserAmountData useAmountBean) {
    }

    @Override
    public void reloadData() {

        // Unlike onRefresh, this keeps the current page, so it reloads the last requested
        // guess-like page rather than page 1.
        presenter.getActivityData(user == null ? "nouserid" : userId);

        loadPage(page);

        // userId may be null or empty here depending on login state.
        presenter.getUserAmount(userId);
    }

    private void requestData() {

        // Shared by initViews and onRefresh; the special-data request uses userId as it stands,
        // without the "nouserid" fallback.
        presenter.getSpecialData(userId);

        presenter.getBanner();

    }

    @Override
    public void onRefreshFinished() {
        refresh.finishRefresh();
        refresh.resetNoMoreData();
    }

    @Override
    public void onGuessLikeFailed() {
        // Undoes the load-more increment so the failed page is retried next time; page never drops
        // below 1.
        if (page > 1) {
            page--;
        }
        refresh.finishLoadMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginEvent event) {
        user = AppPrefs.getUser(getActivity());

        if (user != null) {
            userId = user.getId();
        }

        // Pushes the newly stored user to the adapter; userId is kept if no user is stored.
        adapter.setUserData(user);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LoginOutEvent event) {
        // Only userId is cleared; user and the adapter keep the old user until the next refresh,
        // resume or visibility change re-reads it.
        this.userId = "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getuiNoticeEvent(GetuiNoticeEvent event) {
        // Refreshes the adapter's user but leaves userId unchanged.
        user = AppPrefs.getUser(getActivity());
        adapter.setUserData(user);
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @Override
    public void hideLoading() {

        hideProgress();
    }

    @Override
    public void showError(String errorMsg) {

        hideProgress();
        refresh.finishRefresh();
        refresh.resetNoMoreData();

        // No network wins over debug mode; otherwise debug builds show the raw errorMsg in a
        // dialog and others a generic toast.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.getInstance().showToast(getActivity(), AppConstants.NETWORK_ERROR_MSG);
        } else if (AppConstants.DEBUG) {
            new DebugErrorDialog(getActivity(), "失败原因",errorMsg).show();
        } else {
            ToastUtils.getInstance().showToast(getActivity(), AppConstants.REQUEST_FAILED_MSG);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the user field is refreshed; userId and the adapter are left as they were.
        user = AppPrefs.getUser(getActivity());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // On becoming visible again, the amount request uses the existing userId, before user is
        // re-read.
        if (!hidden) {

            presenter.getUserAmount(userId);

            user = AppPrefs.getUser(getActivity());

            adapter.setUserData(user);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews so the destroyed fragment stops receiving login
        // and notice events.
        EventBus.getDefault().unregister(this);
        // Releases the shared HomeHeaderHelper instance along with this fragment.
        HomeHeaderHelper.getInstance().reset();
    }
}
