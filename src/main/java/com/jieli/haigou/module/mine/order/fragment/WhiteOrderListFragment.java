package com.jieli.haigou.module.mine.order.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jieli.haigou.R;
import com.jieli.haigou.config.AppConstants;
import com.jieli.haigou.base.BaseMvpFragment;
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
import com.jieli.haigou.network.bean.UserBean;
import com.jieli.haigou.util.MoneyUtils;
import com.jieli.haigou.util.NetworkUtil;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtil;
import com.jieli.haigou.util.UserUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 我的白条
 */
public class WhiteOrderListFragment extends BaseMvpFragment<OrderPresenter> implements OrderContract2.OrderView, BorrowOrderAdapter.OnOrderClickListener {

    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.layout_no_data)
    LinearLayout mLayoutNoData;

    private BorrowOrderAdapter adapter;

    private String userId;

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_white_order;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Type 0 is the white-note list. It matches the 0 passed to getOrderList.
        adapter = new BorrowOrderAdapter(getActivity(), 0);
        adapter.setOnOrderClickListener(this);
        mRecyclerView.setAdapter(adapter);
        refresh.a(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                showLoading();
                mPresenter.getOrderList(userId, 0);
            }
        });
    }

    @Override
    public void initData() {
        UserBean user = UserUtil.getUser(getActivity());
        // With no stored user, userId stays null and later requests send null.
        if (StringUtils.isNotNull(user)) {
            userId = user.getId();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog("");
    }

    /**
     * Without network a fixed message is shown. With network the raw error goes to a dialog in
     * debug mode, otherwise a generic toast.
     */
    @Override
    public void showError(String err) {
        dismissLoading();
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            ToastUtil.getInstance().showToast(mContext, AppConstants.NETWORK_ERROR_MESSAGE);
        } else {
            if (AppConstants.DEBUG_MODE) {
                new DebugErrorDialog(mContext, "失败原因", err).show();
            } else {
                ToastUtil.getInstance().showToast(mContext, AppConstants.ERROR_MESSAGE);
            }
        }
    }

    @Override
    public void showOrderList(OrderListBorrowData orderListWhiteData) {
        // Loading and refresh state are cleared first, so success, empty and failure replies all
        // end them.
        dismissLoading();
        refresh.m();
        refresh.p();
        if (StringUtils.isEqual(AppConstants.SUCCESS_CODE, orderListWhiteData.getCode())) {
            List<OrderListBorrowData.DataBean> orders = orderListWhiteData.getData();
            // A null or empty list shows the no-data view. Old adapter rows stay, only hidden.
            if (StringUtils.isNotNull((Object) orders) && orders.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mLayoutNoData.setVisibility(View.GONE);
                adapter.setOrders(orders);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                mLayoutNoData.setVisibility(View.VISIBLE);
            }
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mLayoutNoData.setVisibility(View.VISIBLE);
            // A non-success reply shows its code as the toast text.
            ToastUtil.getInstance().showToast(getActivity(), orderListWhiteData.getCode());
        }
    }

    @Override
    public void onRetry() {

    }

    /**
     * Reloads on every resume, so the list refreshes after returning from any screen opened by a
     * tap.
     */
    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        mPresenter.getOrderList(userId, 0);
    }

    @Override
    public void onOrderClick(OrderListBorrowData.DataBean data) {
        // Statuses 1 and 2 reopen the review screen with the converted status. Status 3 reopens
        // the order screen. Statuses 6 to 9 open the detail screen. Any other status does nothing.
        switch (data.getStatus()){
            case 1:
            case 2:
                WhiteExamineActivity.start(mContext, data.getSpecId(), data.getGoodsId(), "0", data.getId(),
                        MoneyUtils.convertStatus(data.getStatus()));
                break;
            case 3:
                OrderActivity.start(mContext, data.getSpecId(), data.getGoodsId(), "0");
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
