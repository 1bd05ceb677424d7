/*
 * Shows the user's past orders in a pull-to-refresh list, reusing the order-center layout and
 * presenter but loading list type "2". initViews sets up the list and sends the first load.
 * initData hides the adapter footer and wires pull-to-refresh to the same request. showOrderList
 * then swaps between the list and the no-data view.
 */
package com.jieli.haigou.ui2.activity;

import android.content.Context;
import android.content.Intent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.helper.SpaceItemDecoration;
import com.jieli.haigou.ui2.adapter.OrderOldAdapter;
import com.jieli.haigou.ui2.bean.OrderList;
import com.jieli.haigou.ui2.bean.SoldForCash;
import com.jieli.haigou.ui2.contract.WithdrawContract;
import com.jieli.haigou.ui2.presenter.OrderCashPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;

/**
 * Of the WithdrawView callbacks, only showOrderList, showToast and hideLoading have bodies here.
 */
public class OrderOldActivity extends BaseRVActivity<OrderCashPresenter> implements WithdrawContract.WithdrawView {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.ly_nodata)
    LinearLayout lyNodata;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.recycle)
    SwipeRefreshLayout recycle;

    private LinearLayoutManager layoutManager;
    private OrderOldAdapter adapter;
    /**
     * Stays null when no user is stored, and is sent to the presenter as is.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity2_order_old;
    }

    @Override
    public void initViews() {
        // The status bar setup matches OrderCenterActivity: dark icons on white, with
        // fitsSystemWindows.
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("历史订单");

        recycle.setColorSchemeColors(0xFF0099CC, 0xFFFF4444, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(5);
        recyclerView.addItemDecoration(spaceItemDecoration);
        adapter = new OrderOldAdapter(this);
        recyclerView.setAdapter(adapter);


        // The user is read after the adapter is set, so the list is ready before the request is
        // sent.
        UserData userData = AppPrefs.getUser(this);
        if (userData != null) {
            userId = userData.getId();
        }
        // Type "2" selects the history list; the order center uses "1". Unlike there, no progress
        // is shown for this first load.
        presenter.loadOrderList(userId, "2");
    }


    @Override
    public void initData() {
        // The adapter footer is hidden before any items arrive.
        adapter.setFooterHidden(true);
        recycle.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadOrderList(userId, "2");

            }
        });
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent
                .builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }


    @Override
    public void showOrderList(OrderList bean) {
        // The spinner stops as soon as a reply arrives, whether or not the code is a success.
        recycle.setRefreshing(false);
        // A non-success code is dropped without a message, leaving the previous list and views as
        // they were.
        if (AppConfig.successCode.equals(bean.getCode())) {
            // For example, a success reply with zero items hides the refresh layout and shows
            // lyNodata.
            if (bean.getData() != null && bean.getData().size() > 0) {
                adapter.setItems(bean.getData());
                recycle.setVisibility(View.VISIBLE);
                lyNodata.setVisibility(View.GONE);
            } else {
                recycle.setVisibility(View.GONE);
                lyNodata.setVisibility(View.VISIBLE);
            }

        }

    }

    @Override
    public void showCashResult(SoldForCash bean, String orderId) {

    }

    @Override
    public void onOrderCancelled(BaseBean bean) {

    }

    @Override
    public void showBankCardTransfer(BankCard bean, String orderId) {

    }

    @Override
    public void showToast(String msg) {
        hideProgress();
        // When offline, AppConfig's fixed message is shown. When online, a JiekuanDialog with msg
        // appears only if AppPrefs.isChangeOnline is false.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConfig.networkUnavailableMsg);
        } else {
            if (!AppPrefs.isChangeOnline(OrderOldActivity.this)) {
                new JiekuanDialog(this, "失败原因", msg).show();
            }
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderOldActivity.class);
        context.startActivity(intent);
    }

    /**
     * Only the back image is wired; it closes the screen.
     */
    @OnClick(R.id.left_image)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
        }
    }
}
