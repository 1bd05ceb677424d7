/*
 * Lists activity messages for the current user in a pull-to-refresh list. initViews builds the
 * list and registers the refresh and load-more listeners. initData shows a progress indicator and
 * asks the presenter for page 1, and results come back through onMsgLoaded or showError. The
 * loadingMore flag is set only by load-more and tells showError whether to undo the page step.
 * Returning from hidden reloads page 1, and JSCallExtention lets JavaScript in a WebView pass an
 * action string to ActionRouter on the UI thread.
 */
package com.jieli.haigou.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVFragment;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.ui.adapter.ActiveFragmentAdapter;
import com.jieli.haigou.ui.bean.Msg;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.Xiaoxi;
import com.jieli.haigou.ui.contract.MessageContract;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.helper.SpaceItemDecoration;
import com.jieli.haigou.ui.presenter.MessagePresenter2;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.MyClassicsFooter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Paged list of activity messages with pull-to-refresh. pageNo holds the last requested page
 * (stepped back when a load-more fails), and onMsgLoaded uses it to choose between replacing and
 * appending.
 */
public class ActiveFragment extends BaseRVFragment<MessagePresenter2> implements MessageContract.MsgView {

    @BindView(R.id.active_recyclerview)
    RecyclerView recyclerView;
    UserData user;
    private LinearLayoutManager layoutManager;
    private ActiveFragmentAdapter adapter;
    Context context2;
    String keyword = "";
    @BindView(R.id.active_refresh)
    SmartRefreshLayout refreshLayout;
    private String userId = "";
    @BindView(R.id.ly_nodata)
    LinearLayout lyNodata;
    private int pageNo = 1;
    /**
     * True from a load-more request until onMsgLoaded or showError clears it.
     */
    private boolean loadingMore;

    public static ActiveFragment newInstance() {
        ActiveFragment fragment=new ActiveFragment();

        Bundle bundle=new Bundle();

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_active;
    }

    @Override
    public void initViews() {
        // userId stays empty when no user is stored.
        user= AppPrefs.getUser(getActivity());
        if (user!=null){
            userId=user.getId();
        }
        context2=getActivity();
        layoutManager=new LinearLayoutManager(context2);
        recyclerView.setLayoutManager(layoutManager);
        SpaceItemDecoration decoration = new SpaceItemDecoration(5);
        // Guarded because reload calls initViews again, and each call would otherwise add another
        // 5-spacing decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(decoration);
        }
        // A new adapter is created on every initViews call, so after reload the list is empty
        // until data arrives.
        adapter=new ActiveFragmentAdapter(context2,presenter);
        recyclerView.setAdapter(adapter);

        // The refresh header is drawn over the list instead of pushing it down.
        refreshLayout.setEnableHeaderTranslationContent(false);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false));
        refreshLayout.setRefreshFooter(new MyClassicsFooter(getActivity(),"已经到底啦~").setSpinnerStyle(com.scwang.smartrefresh.layout.constant.SpinnerStyle.Translate));
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh leaves loadingMore alone, so a failure here is handled as a refresh
                // failure.
                pageNo =1 ;
                presenter.loadActivityMessages(pageNo +"");
            }
        });
        refreshLayout.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advanced before the request. From page 2 this asks for "3", and if that fails
                // showError steps back to 2.
                pageNo++;
                loadingMore = true;
                presenter.loadActivityMessages(pageNo +"");
            }
        });
    }

    /**
     * Rebuilds the adapter, the decoration guard and the listeners; it issues no request itself.
     */
    public void reload(){
        initViews();
    }

    @JavascriptInterface
    public void JSCallExtention(final String data2) {
        // WebView calls this from JavaScript off the main thread, so the routing is posted to the
        // UI thread. An exception, such as getActivity returning null after detach, is caught and
        // printed.
        try{
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ActionRouter.handleAction(context2,data2);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // The loading indicator is closed in hideLoading or showError.
        showProgress("");
        pageNo =1 ;
        presenter.loadActivityMessages(pageNo +"");
    }

    public boolean isLoadEnabled() {
        return false;
    }

    @Override
    public void onMsgLoaded(Msg msg) {
        // Cleared first so that a later showError is not mistaken for a load-more failure.
        loadingMore = false;
        // Null data shows the no-data view on page 1 only. On page 1, a non-empty list replaces the
        // adapter contents. An empty page 1 hides the refresh layout and shows the no-data view.
        // On later pages, items are appended or, if none came back, the else branch runs.
        if (msg.getData() != null){
            if (pageNo ==1) {
                if (msg.getData().size() > 0) {
                    lyNodata.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    refreshLayout.finishRefresh();
                    // Re-enables the footer after an earlier page ran out.
                    refreshLayout.resetNoMoreData();
                    adapter.setData(msg.getData());
                } else {
                    refreshLayout.finishRefresh();
                    lyNodata.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                }
            }else{
                if (msg.getData().size()>0) {
                    adapter.addData(msg.getData());
                    refreshLayout.finishLoadMore();
                }else{
                    // Marks the list as exhausted; only a page-1 success calls resetNoMoreData to
                    // undo this.
                    refreshLayout.setNoMoreData(true);
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }else{
            // Here the refresh layout keeps its visibility, unlike the empty-list case above.
            if (pageNo ==1){
                lyNodata.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                refreshLayout.resetNoMoreData();
            }else{
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onXiaoxiLoaded(Xiaoxi xiaoxi) {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds a Dagger component around the app component and injects this fragment.
        DaggerAppComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    public void showError(String msg) {
        // Closes the indicator opened by initData. Example: if a load-more for page 3 fails,
        // pageNo goes back to 2 and only the footer stops; on any other failure the header stops.
        hideProgress();
        if (loadingMore) {
            loadingMore = false;
            pageNo--;
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
        // No network gives a toast, and otherwise AppPrefs.isChangeOnline gives the server-busy
        // toast. Any other case shows the server's msg in a JiekuanDialog.
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.getInstance().show(getActivity(), AppConfig.networkUnavailableMsg);
        }else if(AppPrefs.isChangeOnline(getActivity())){
            ToastUtils.getInstance().show(getActivity(), AppConfig.serverBusyMsg);
        }else{
            new JiekuanDialog(getActivity(),"失败原因",msg).show();
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again, page 1 is requested without the progress
        // indicator that initData uses.
        if (!hidden){
            pageNo =1 ;
            presenter.loadActivityMessages(pageNo +"");
        }
    }
}
