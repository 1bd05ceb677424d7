/*
 * Lists notices of one type for the stored user, with pull-to-refresh and load-more paging through
 * presenter.loadNotices(userId, page). initViews reads the type argument and the user, builds the
 * adapter for that type and registers this fragment as its item listener. Read and delete actions
 * therefore come back to onRead and onDelete, which turn them into status updates. Page replies
 * arrive in onXiaoxiLoaded and errors in showError, which steps the page back after a failed
 * load-more. Becoming visible again reloads page 1.
 */
package com.jieli.haigou.ui.fragment;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVFragment;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.adapter.MessageAdapter;
import com.jieli.haigou.ui.bean.Msg;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.Xiaoxi;
import com.jieli.haigou.ui.contract.MessageContract;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.MessagePresenter2;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.MyClassicsFooter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class Message2Fragment extends BaseRVFragment<MessagePresenter2> implements MessageContract.MsgView, MessageAdapter.OnItemActionListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ly_nodata)
    LinearLayout lyNodata;
    @BindView(R.id.recycle)
    SmartRefreshLayout recycle;

    /**
     * userId stays null when no user is stored, and is then passed as null to every request.
     */
    private String type,userId;
    private MessageAdapter adapter;

    public static Message2Fragment newInstance(String type){
        Message2Fragment fragment=new Message2Fragment();
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_activity;
    }

    @Override
    public void initViews() {
        // Needs the arguments set by newInstance; the same type is handed to the adapter.
        type=getArguments().getString("type");
        UserData user=AppPrefs.getUser(getActivity());
        if (user!=null){
            userId=user.getId();
        }
        LinearLayoutManager layoutManager1=new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager1);
        adapter=new MessageAdapter(getActivity(),type);
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);


        recycle.setEnableHeaderTranslationContent(false);
        recycle.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false));
        recycle.setRefreshFooter(new MyClassicsFooter(getActivity(),"已经到底啦~").setSpinnerStyle(com.scwang.smartrefresh.layout.constant.SpinnerStyle.Translate));
        recycle.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo =1 ;
                presenter.loadNotices(userId,pageNo +"");
            }
        });
        recycle.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Example: from page 1 this asks for "2"; if that fails, showError puts pageNo
                // back to 1.
                pageNo++;
                loadingMore = true;
                presenter.loadNotices(userId,pageNo +"");
            }
        });


    }
    private int pageNo = 1;
    /**
     * Set only by load-more; it tells showError to undo the page step.
     */
    private boolean loadingMore;

    @Override
    public void initData() {
        showProgress("");
        pageNo =1 ;
        presenter.loadNotices(userId,pageNo +"");
    }

    @Override
    public void onRead(String id, String pushType) {
        // Sends status "2" for this message id, user and push type.
        presenter.updateMessageStatus(id,userId,pushType,"2");
    }

    @Override
    public void onDelete(String id, String pushType) {
        // Sends status "0". The no-data view is then chosen from the adapter's current size and
        // shown only when the adapter holds no items.
        presenter.updateMessageStatus(id,userId,pushType,"0");
        if (adapter.getData().size()>0){
            lyNodata.setVisibility(View.GONE);
            recycle.setVisibility(View.VISIBLE);
        }else{
            lyNodata.setVisibility(View.VISIBLE);
            recycle.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty because notices arrive through onXiaoxiLoaded instead.
     */
    @Override
    public void onMsgLoaded(Msg msg) {

    }

    @Override
    public void onXiaoxiLoaded(Xiaoxi xiaoxi) {
        // Cleared first so that a later showError is not taken as a load-more failure.
        loadingMore = false;
        // Same page handling as the activity list. Page 1 replaces or shows the no-data view,
        // later pages append, and null data shows the no-data view on page 1 only.
        if (xiaoxi.getData() != null){
            if (pageNo ==1) {
                if (xiaoxi.getData().size() > 0) {
                    lyNodata.setVisibility(View.GONE);
                    recycle.setVisibility(View.VISIBLE);
                    recycle.finishRefresh();
                    // Re-enables the footer if an earlier page had run out.
                    recycle.resetNoMoreData();
                    adapter.setData(xiaoxi.getData());
                } else {
                    lyNodata.setVisibility(View.VISIBLE);
                    recycle.setVisibility(View.GONE);
                    recycle.finishRefresh();
                }
            }else{
                if (xiaoxi.getData().size()>0) {
                    adapter.addData(xiaoxi.getData());
                    recycle.finishLoadMore();
                }else{
                    // Marks the list as exhausted until a page-1 success resets it.
                    recycle.setNoMoreData(true);
                    recycle.finishLoadMoreWithNoMoreData();
                }
            }
        }else{
            // Null data on page 1 shows the no-data view but leaves recycle visible.
            if (pageNo ==1){
                lyNodata.setVisibility(View.VISIBLE);
                recycle.finishRefresh();
                recycle.resetNoMoreData();
            }else{
                recycle.finishLoadMore();
            }
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Injects this fragment from a Dagger component built on the app component.
        DaggerAppComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    public void showError(String msg) {
        // Example: a failed load-more for page 3 puts pageNo back to 2 and stops the footer.
        if (loadingMore) {
            loadingMore = false;
            pageNo--;
            recycle.finishLoadMore();
        }
        // Runs for every error, so any earlier no-more state is cleared as well.
        recycle.finishRefresh();
        recycle.resetNoMoreData();
        hideProgress();
        // No network or AppPrefs.isChangeOnline each give a toast; otherwise the server's msg
        // appears in a JiekuanDialog.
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
        if (!hidden){
            // Showing the fragment again requests page 1 without a progress indicator.
            pageNo =1 ;
            presenter.loadNotices(userId,pageNo +"");
        }
    }
}
