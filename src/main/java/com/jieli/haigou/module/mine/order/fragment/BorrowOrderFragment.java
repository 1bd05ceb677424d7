/*
 * Shows the stored user's type-1 orders in a pull-to-refresh list with an empty-state panel.
 * initViews wires a vertical list, a BorrowOrderAdapter and a refresh handler. initData reads the
 * user and asks the injected presenter for orders. The presenter answers through showOrderList or
 * showError. Both close the progress dialog and the refresh spinner, then show the list, the empty
 * panel or a message. Tapping an order opens a screen chosen by its status.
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
import com.jieli.haigou.module.mine.order.activity.BorrowSuccessActivity;
import com.jieli.haigou.module.mine.order.activity.OrderDetailBorrowActivity;
import com.jieli.haigou.module.mine.order.adapter.BorrowOrderAdapter;
import com.jieli.haigou.module.mine.order.presenter.OrderPresenter;
import com.jieli.haigou.network.bean.OrderListBorrowData;
import com.jieli.haigou.ui.bean.UserData;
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
 * 借款订单
 */
public class BorrowOrderFragment extends BaseRVFragment<OrderPresenter> implements OrderContract2.OrderView, BorrowOrderAdapter.OnOrderClickListener {

    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.layout_no_data)
    LinearLayout mLayoutNoData;

    private BorrowOrderAdapter adapter;

    /**
     * Set in initData from the stored user. It stays null when no user is stored, and null is then
     * sent with every list request.
     */
    private String userId;

    /**
     * Builds the injection component for the host activity, which supplies the presenter used
     * below.
     */
    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder().activityModule(new ActivityModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_borrow_order;
    }

    @Override
    public void initViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Type 1 here matches the type sent with every getOrderList call in this fragment.
        adapter = new BorrowOrderAdapter(getActivity(), 1);
        adapter.setOnOrderClickListener(this);
        mRecyclerView.setAdapter(adapter);
        // Only pull-down refresh is enabled, and each refresh fetches the whole list again.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showLoading();
                // Refresh reuses the userId read in initData rather than reading preferences
                // again.
                presenter.getOrderList(userId, 1);
            }
        });
    }

    @Override
    public void initData() {
        UserData user = AppPrefs.getUser(getActivity());
        if (StringUtils.isNotNull(user)) {
            userId = user.getId();
        }
        showLoading();
        presenter.getOrderList(userId, 1);
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @Override
    public void showError(String err) {
        hideProgress();
        refresh.finishRefresh();
        // With no network, the generic network message is shown whatever err says. Otherwise debug
        // builds show err itself in a dialog, and other builds show a generic failure toast.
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
    public void showOrderList(OrderListBorrowData data) {
        hideProgress();
        refresh.finishRefresh();
        refresh.finishLoadMore();
        // Only a SUCCESS_CODE response with a non-empty data list shows the list. Null or empty
        // data, or any other code, shows the empty panel.
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, data.getCode())) {
            List<OrderListBorrowData.DataBean> orders = data.getData();
            if (StringUtils.isNotNull(orders) && orders.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mLayoutNoData.setVisibility(View.GONE);
                // The adapter's list is replaced only here. When the empty panel shows, the
                // adapter keeps its earlier orders hidden behind it.
                adapter.setOrders(orders);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                mLayoutNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mLayoutNoData.setVisibility(View.VISIBLE);
            // On a non-success code, the toast text is the code string itself.
            ToastUtils.getInstance().showToast(getActivity(), data.getCode());
        }
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void onOrderClick(OrderListBorrowData.DataBean data) {
        // Status 10 opens BorrowSuccessActivity with the order's bamount. Any other status opens
        // the order detail with the order id and "2".
        if (data.getStatus() != 10) {
            OrderDetailBorrowActivity.start(getActivity(), data.getId(), "2");
        } else {
            BorrowSuccessActivity.start(context, data.getBamount());
        }
    }
}
