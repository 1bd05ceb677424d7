/*
 * Shows a paged list of activities in a RecyclerView inside a SmartRefreshLayout, fed by
 * ActiveListPresenter. initData and pull-to-refresh both request page 1, while load-more
 * increments page and sets loadingMore before requesting. The presenter answers through showData
 * or showError, and both read page and loadingMore to decide which gesture to finish and whether
 * to replace, append or roll back. The activity also exposes a JavaScript bridge method that hands
 * strings to JsCallManager on the UI thread.
 */
package com.jieli.haigou.module.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.view.MyClassicsFooter;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.module.home.adapter.ActiveFragmentAdapter;
import com.jieli.haigou.module.home.contract.ActiveContract;
import com.jieli.haigou.module.home.presenter.ActiveListPresenter;
import com.jieli.haigou.ui.helper.SpaceItemDecoration;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.ToastUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.bugly.crashreport.CrashReport;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.manager.JsCallManager;
import com.jieli.haigou.ui.bean.Xiaoxi;
import com.jieli.haigou.ui.bean.Msg;

/**
 * <br> ClassName:   ActiveActivity
 * <br> Description: 活动
 */

public class ActiveActivity extends BaseRVActivity<ActiveListPresenter> implements ActiveContract.ActiveView {

    /**
     * The four view fields are filled by ActiveActivity_ViewBinding from these layout ids and set
     * back to null by its unbind, so they must not be used after unbinding.
     */
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.active_refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.active_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.ly_nodata)
    LinearLayout lyNodata;
    private ActiveFragmentAdapter adapter;
    /**
     * One-based page number, sent to the presenter as a string; showData compares it with 1 to
     * tell a fresh first page from an appended one.
     */
    private int page = 1;
    /**
     * True only between a load-more request and its answer; showError uses it to undo the page
     * increment, and showData clears it.
     */
    private boolean loadingMore;

    public ActiveActivity() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active;
    }

    @Override
    public void initViews() {
        // Dark status bar icons on a white bar, with the content kept clear of the system bars.
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        mTextTitle.setText("活动");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        SpaceItemDecoration mSpaceItemDecoration = new SpaceItemDecoration(5);
        recyclerView.addItemDecoration(mSpaceItemDecoration);
        // The adapter receives the presenter as well as the context.
        adapter = new ActiveFragmentAdapter(this, presenter);
        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableHeaderTranslationContent(false);//是否启用越界回弹
        refreshLayout.setRefreshHeader(new MaterialHeader(this).setShowBezierWave(false));
        refreshLayout.setRefreshFooter(new MyClassicsFooter(this, "已经到底啦~").setSpinnerStyle(SpinnerStyle.Translate));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the answer replace the adapter's data in showData instead
                // of appending to it.
                page = 1;
                presenter.getActiveList("" + page);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; if it fails, showError steps back, e.g.
                // 2 becomes 3, fails, and returns to 2, so the next load-more asks for 3 again.
                page++;
                loadingMore = true;
//                马上加载更多
                presenter.getActiveList("" + page);
            }
        });

    }

    @OnClick(R.id.left_image)
    public void onClick(View v) {
        // Returns early when ClickUtils rejects the click for this view id, before finish can run.
        if (!ClickUtils.isValidClick(v.getId())) {
            return;
        }
        switch (v.getId()) {
            case R.id.left_image:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Android calls JavascriptInterface methods on a background thread, so the work is posted to
     * the UI thread. The catch only covers the posting; an exception thrown later inside run is
     * not caught here. Caught exceptions are reported through Bugly instead of being thrown back
     * to the page.
     */
    @JavascriptInterface
    public void JSCallExtention(String s) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    JsCallManager.handle(ActiveActivity.this, s);
                }
            });
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    @Override
    public void initData() {
        // Shows progress before the first request; showError and hideLoading are where it is
        // hidden.
        showProgress("");
        //        查询列表
        page = 1;
        presenter.getActiveList("" + page);
    }

    /**
     * Both overloads build the same explicit intent; a caller holding an Activity binds to the
     * more specific overload below.
     */
    public static void start(Context pContext) {
        Intent intent = new Intent(pContext, ActiveActivity.class);
        pContext.startActivity(intent);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ActiveActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void showError(String error) {
        // Finishes whichever gesture is active: with loadingMore set, it clears it, rolls page
        // back by one and finishes load-more; otherwise it finishes the refresh, which also covers
        // a failed initData load.
        hideProgress();
        if (loadingMore) {
            loadingMore = false;
            page--;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        // Message choice: no network gives the fixed network toast; with network, debug builds
        // show the raw error in a dialog and other builds show the generic failure toast.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(this, AppConstants.NETWORK_ERROR_MSG);
        } else {
            if (AppConstants.DEBUG) {
                DebugErrorDialog dialog = new DebugErrorDialog(this, "失败原因", error);
                dialog.show();
            } else {
                ToastUtils.getInstance().showToast(this, AppConstants.REQUEST_FAILED_MSG);
            }

        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds an injection component around this activity's ActivityModule and injects its
        // fields.
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * With data on page 1, a non-empty list replaces the adapter's data and an empty one swaps the
     * list for the no-data view. On later pages, a non-empty result is appended and an empty one
     * marks the end. With null data, the no-data view is shown on page 1 only.
     */
    @Override
    public void showData(Msg _data) {
        // Cleared first, so a later showError treats the next failure as a refresh unless another
        // load-more has started.
        loadingMore = false;
        if (_data.getData() != null) {
            if (page == 1) {
                if (_data.getData().size() > 0) {
                    lyNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    // Clears any earlier no-more-data state, so load-more works again after a
                    // refresh that reached the end before.
                    refreshLayout.resetNoMoreData();
                    adapter.setData(_data.getData());
                } else {
                    refreshLayout.finishRefresh();
                    // An empty first page hides the whole refresh layout and shows the no-data
                    // view.
                    lyNodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }

            } else {
                if (_data.getData().size() > 0) {
                    adapter.addData(_data.getData());
                    refreshLayout.finishLoadMore();
                } else {
                    // An empty later page, e.g. page 4 with zero items, marks the list as ended;
                    // the page number stays at 4.
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            if (page == 1) {
                // With null data on page 1 the no-data view is shown, but the refresh layout is
                // not hidden here.
                lyNodata.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * Required by ActiveContract.ActiveView; this screen ignores Xiaoxi data.
     */
    @Override
    public void showMessage(Xiaoxi _data) {

    }

}
