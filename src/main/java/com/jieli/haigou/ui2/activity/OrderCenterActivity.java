/*
 * Shows the current user's active orders in a pull-to-refresh list and drives the actions started
 * from it: cancelling, paying, confirming receipt and selling an order for cash. Each load calls
 * presenter.loadOrderList with the stored user id and list type "1". The results come back through
 * the WithdrawView callbacks, which swap between the list and the no-data view or show the server
 * message. Selling for cash is a chain: handleOrderAction asks for the default bank card,
 * showBankCardTransfer either sends the user to add a card or continues with loadSoldForCash, and
 * showCashResult opens SellToMoneyActivity. The list reloads on pull, after a successful cancel,
 * and whenever a SellToMonetEvent or GetuiNoticeEvent is posted while the activity is registered
 * on the EventBus (from initViews until onDestroy).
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
import com.jieli.haigou.ui.activity.BankCardAddActivity;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.support.GetuiNoticeEvent;
import com.jieli.haigou.ui.dialog.ExitDialog;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.helper.SpaceItemDecoration;
import com.jieli.haigou.ui2.adapter.OrderCenterAdapter;
import com.jieli.haigou.ui2.bean.OrderDetailData;
import com.jieli.haigou.ui2.bean.OrderList;
import com.jieli.haigou.ui2.bean.SoldForCash;
import com.jieli.haigou.ui2.bean.support.SellToMonetEvent;
import com.jieli.haigou.ui2.contract.WithdrawContract;
import com.jieli.haigou.ui2.presenter.OrderCashPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单中心页
 */

public class OrderCenterActivity extends BaseRVActivity<OrderCashPresenter> implements WithdrawContract.WithdrawView {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.ly_nodata)
    LinearLayout lyNodata;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    /**
     * The SwipeRefreshLayout has the id recycle but is stored in switchview; the list itself is
     * recycleview.
     */
    @BindView(R.id.recycle)
    SwipeRefreshLayout switchview;

    private LinearLayoutManager layoutManager;
    private OrderCenterAdapter adapter;
    private UserData userData;
    /**
     * Stays null when no user is stored in AppPrefs, and every presenter call passes it on as is.
     */
    private String userId;

    /**
     * Static handle to the live screen, set in initViews. onDestroy clears it only if it still
     * points at the instance being destroyed.
     */
    public static OrderCenterActivity instance;


    @Override
    public int getLayoutId() {
        // The layout is shared with OrderOldActivity; the title and the "历史" right text are set in
        // initViews.
        return R.layout.activity2_order_old;
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so the two @Subscribe methods only
        // receive events in between.
        EventBus.getDefault().register(this);
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        instance = this;

        centerText.setText("订单中心");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("历史");

        userData = AppPrefs.getUser(this);
        if (userData != null) {
            userId = userData.getId();
        }
        // The refresh spinner cycles through these five ARGB colours.
        switchview.setColorSchemeColors(0xFF0099CC, 0xFFFF4444, 0xFF669900, 0xFFAA66CC, 0xFFFF8800);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(5);
        recyclerView.addItemDecoration(spaceItemDecoration);
        adapter = new OrderCenterAdapter(this);
        recyclerView.setAdapter(adapter);

        // The blocking progress shown before the first load is hidden again by hideLoading or
        // showToast.
        showProgress("");
        // The "1" argument selects this screen's list; OrderOldActivity asks for "2" with the same
        // call.
        presenter.loadOrderList(userId, "1");
    }


    @Override
    public void initData() {
        // A pull repeats the first load's request. The spinner the pull starts keeps turning until
        // hideLoading or showToast calls setRefreshing(false).
        switchview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadOrderList(userId, "1");
            }
        });
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds a Dagger component on top of the app-wide one and injects this activity. The
        // presenter is used from initViews on, so it has to be in place by then.
        DaggerAppComponent
                .builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so the reload starts there even if the event is
     * posted from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sellToMonetEvent(SellToMonetEvent event) {
        presenter.loadOrderList(userId, "1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getuiNoticeEvent(GetuiNoticeEvent event) {
        // Same reload for GetuiNoticeEvent; the event's contents are not read.
        presenter.loadOrderList(userId, "1");
    }


    @Override
    public void showOrderList(OrderList bean) {
        // Only a code equal to AppConfig.successCode counts as success. Any other code shows the
        // server message and leaves the current list on screen.
        if (AppConfig.successCode.equals(bean.getCode())) {
            // A null or empty data list hides the refresh layout and shows the no-data view. While
            // the layout is hidden it cannot be pulled, so a later reload comes from the EventBus
            // events.
            if (bean.getData() != null && bean.getData().size() > 0) {
                switchview.setVisibility(View.VISIBLE);
                adapter.setItems(bean.getData());
                lyNodata.setVisibility(View.GONE);
            } else {
                switchview.setVisibility(View.GONE);
                lyNodata.setVisibility(View.VISIBLE);
            }

        } else {
            ToastUtils.getInstance().show(this, bean.getMsg());
        }

    }

    @Override
    public void showCashResult(SoldForCash bean, String orderId) {
        if (AppConfig.successCode.equals(bean.getCode())) {
            // A success code with null data does nothing: no screen opens and no message is shown.
            if (bean.getData() != null) {
                SellToMoneyActivity.start(this, bean.getData(), orderId, false);
            }
        } else {
            ToastUtils.getInstance().show(this, bean.getMsg());
        }
    }

    @Override
    public void onOrderCancelled(BaseBean bean) {
        // Keeps the list (and pull-to-refresh) with the spinner on until the reload answers. Any
        // other code is ignored without a message.
        if (bean.getCode().equals(AppConfig.successCode)) {
            switchview.setRefreshing(true);
            ToastUtils.getInstance().show(this, "取消成功");
            presenter.loadOrderList(userId, "1");
        }
    }

    @Override
    public void showBankCardTransfer(BankCard bean, String orderId) {
        if (bean.getCode().equals(AppConfig.successCode)) {
            // A success code with null data means no bank card is bound. The user is told so and
            // sent to BankCardAddActivity instead of the sell-for-cash step.
            if (bean.getData() != null) {
                // A card is found, so the chain continues for the same orderId, with an empty
                // string as the third argument.
                presenter.loadSoldForCash(userId, orderId, "");
            } else {
                ToastUtils.getInstance().show(this, "暂未绑定银行卡，请先进行绑定");
                BankCardAddActivity.start(this);
            }
        } else {
            ToastUtils.getInstance().show(this, bean.getMsg());
        }
    }

    @Override
    public void showToast(String msg) {
        // Any refresh spinner and progress are ended first, so the screen does not stay busy after
        // a failed call.
        switchview.setRefreshing(false);
        hideProgress();
        // When offline, the fixed AppConfig message is shown. When online, msg goes into a
        // JiekuanDialog only if AppPrefs.isChangeOnline is false; otherwise nothing is shown.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConfig.networkUnavailableMsg);
        } else {
            if (!AppPrefs.isChangeOnline(OrderCenterActivity.this)) {
                new JiekuanDialog(this, "失败原因", msg).show();
            }
        }
    }

    @Override
    public void hideLoading() {
        switchview.setRefreshing(false);
        hideProgress();
    }

    /**
     * A plain launch with no extras; the screen reads the user from AppPrefs itself.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, OrderCenterActivity.class);
        context.startActivity(intent);
    }


    @OnClick({R.id.left_image, R.id.right_text})
    public void onViewClicked(View view) {
        // The back image closes the screen; the right text opens the history list in
        // OrderOldActivity.
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.right_text:
                OrderOldActivity.start(this);
                break;
        }
    }

    /**
     * With null data the dialog still appears, but confirming sends nothing. A delayPayStatus of 0
     * calls cancelDirectSellOrder; any other value calls cancelOrder.
     */
    public void showCancelDialog(final OrderDetailData data) {
        new ExitDialog(OrderCenterActivity.this, "是否取消该订单", "是", "否") {
            @Override
            public void onConfirm() {
                // Runs the dialog's own confirm handling before the cancel request is sent.
                super.onConfirm();
                if (data != null) {
                    if (data.getDelayPayStatus() == 0) {
                        presenter.cancelDirectSellOrder(userId, data.getId());
                    } else {
                        presenter.cancelOrder(userId, data.getId());
                    }
                }
            }
        }.show();
    }

    /**
     * Routes a tag from an order item to an action. Null data, and any tag other than the three
     * below, is ignored.
     */
    public void handleOrderAction(OrderDetailData data, String tag) {
        if (null == data) {
            return;
        }
        if ("卖了换钱".equals(tag)) {
            // The progress shown here covers the whole bank card and cash chain until hideLoading
            // or showToast hides it.
            showProgress("");
            presenter.loadDefaultBankCard(userId, data.getId());

        } else if ("立即支付".equals(tag)) {
            // "立即支付" and "确认收货" route the same way: delayPayStatus 0 opens ZhiShowOrderActivity
            // with 1, and any other value (for example 2) opens OrderDetailActivity with 1 and
            // false.
            if (data.getDelayPayStatus() == 0) {
                ZhiShowOrderActivity.startActivity(this, data.getId(), 1);
            } else {
                OrderDetailActivity.start(this, data.getId(), 1, false);
            }
        } else if ("确认收货".equals(tag)) {
            if (data.getDelayPayStatus() == 0) {
                ZhiShowOrderActivity.startActivity(this, data.getId(), 1);
            } else {
                OrderDetailActivity.start(this, data.getId(), 1, false);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The identity check keeps a newer instance's reference if an older instance is destroyed
        // after the newer one has started.
        if (instance == this) {
            instance = null;
        }

    }
}
