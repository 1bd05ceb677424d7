/*
 * Shows the stored user's type-0 orders in a pull-to-refresh list with an empty-state panel. It
 * works like the borrow-order fragment, with three differences. The adapter and every request use
 * type 0. The list loads in onResume rather than initData, so it reloads each time the fragment
 * returns to the foreground. Taps are routed by status to the examine, order or detail screens,
 * and some statuses open nothing.
 */
package com.jieli.haigou.module.mine.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jieli.haigou.R;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.base.BaseRVFragment;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.module.mine.order.contract.OrderContract2;
import com.jieli.haigou.module.mine.order.activity.OrderActivity;
import com.jieli.haigou.module.mine.order.activity.WhiteExamineActivity;
import com.jieli.haigou.module.mine.order.activity.WhiteOrderDetailActivity;
import com.jieli.haigou.module.mine.order.adapter.BorrowOrderAdapter;
import com.jieli.haigou.module.mine.order.presenter.OrderPresenter;
import com.jieli.haigou.network.bean.OrderListBorrowData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.MoneyUtils;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.AppPrefs;

/**
 * 我的白条
 */
public class WhiteOrderListFragment extends BaseRVFragment<OrderPresenter> implements OrderContract2.OrderView, BorrowOrderAdapter.OnOrderClickListener {

    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.layout_no_data)
    LinearLayout mLayoutNoData;

    private BorrowOrderAdapter adapter;

    /**
     * Read once in initData; it stays null when no user is stored.
     */
    private String userId;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder().activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_white_order;
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Type 0 matches the getOrderList calls in onRefresh and onResume.
        adapter = new BorrowOrderAdapter(getActivity(), 0);
        adapter.setOnOrderClickListener(this);
        mRecyclerView.setAdapter(adapter);
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showLoading();
                presenter.getOrderList(userId, 0);
            }
        });
    }

    @Override
    public void initData() {
        // Only reads the user here. Loading is left to onResume, which sends whatever userId holds
        // at that moment.
        UserData user = AppPrefs.getUser(getActivity());
        if (StringUtils.isNotNull(user)) {
            userId = user.getId();
        }
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @Override
    public void showError(String err) {
        hideProgress();
        refresh.finishRefresh();
        // With no network, the network message is shown. Otherwise debug builds show err in a
        // dialog, and other builds show a generic failure toast.
        if (!AppUtils.isNetworkAvailable(context)) {
            ToastUtils.getInstance().showToast(context, AppConstants.NETWORK_ERROR_MSG);
        } else {
            if (AppConstants.DEBUG) {
                new DebugErrorDialog(context, "失败原因", err).show();
            } else {
                ToastUtils.getInstance().showToast(context, AppConstants.REQUEST_FAILED_MSG);
            }
        }
    }

    @Override
    public void showOrderList(OrderListBorrowData orderListWhiteData) {
        hideProgress();
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // The list shows only for a SUCCESS_CODE response with non-empty data. Any other outcome
        // shows the empty panel.
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, orderListWhiteData.getCode())) {
            List<OrderListBorrowData.DataBean> orders = orderListWhiteData.getData();
            if (StringUtils.isNotNull(orders) && orders.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mLayoutNoData.setVisibility(View.GONE);
                // Replaced only on a non-empty success, so the empty panel may hide rows left from
                // an earlier load.
                adapter.setOrders(orders);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                mLayoutNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mLayoutNoData.setVisibility(View.VISIBLE);
            // The toast shows the response code itself.
            ToastUtils.getInstance().showToast(getActivity(), orderListWhiteData.getCode());
        }
    }

    @Override
    public void onRetry() {

    }

    /**
     * Fetches on every resume, so returning from an examine, order or detail screen shows the
     * current statuses. Each resume also brings up the progress dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        presenter.getOrderList(userId, 0);
    }

    @Override
    public void onOrderClick(OrderListBorrowData.DataBean data) {
        // Statuses 1 and 2 open WhiteExamineActivity with the status converted by
        // MoneyUtils.convertStatus. Status 3 opens OrderActivity, and 6 to 9 open
        // WhiteOrderDetailActivity. Any other status, such as 4 or 10, ignores the tap.
        switch (data.getStatus()){
            case 1:
            case 2:
                WhiteExamineActivity.start(context, data.getSpecId(), data.getGoodsId(), "0", data.getId(),
                        MoneyUtils.convertStatus(data.getStatus()));
                break;
            case 3:
                OrderActivity.start(context, data.getSpecId(), data.getGoodsId(), "0");
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                WhiteOrderDetailActivity.start(getActivity(), data.getId());
                break;
        }
    }
}
