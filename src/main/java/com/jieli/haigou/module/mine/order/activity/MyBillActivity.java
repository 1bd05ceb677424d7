/*
 * Lists the signed-in user's outstanding bills and lets them pay one or two of them. initData
 * reads the user id from AppPrefs and asks MyBillPresenter for the bills. showBillData marks every
 * order selected, sums their amounts and keeps the id, due date and agreement data of the first
 * two orders. The adapter reports checkbox changes through onBillSelected and onBillDeselected,
 * which move the selected total up or down. Confirm opens ConfirmPayBorrowActivity with one or
 * both orders, and asks through a dialog first when only one of two is selected.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.components.view.dialog.CommonDialog;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.order.adapter.MyBillAdapter;
import com.jieli.haigou.module.mine.order.contract.MyBillContract;
import com.jieli.haigou.module.mine.order.presenter.MyBillPresenter;
import com.jieli.haigou.network.bean.MyBillData;
import com.jieli.haigou.network.bean.ProtocolBean;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.DateUtils;
import com.jieli.haigou.util.MoneyUtils;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;

import java.util.List;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.AppPrefs;

/**
 * 我的账单
 */
public class MyBillActivity extends BaseRVActivity<MyBillPresenter> implements MyBillContract.MyBillView,
        MyBillAdapter.BillActionListener {

    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_confirm)
    TextView mTextConfirm;
    @BindView(R.id.text_all_money)
    TextView mTextAllMoney;

    private MyBillAdapter adapter;

    /**
     * Selection state of the first and second order. onBillSelected updates the first,
     * onBillDeselected the second, and the confirm handler reads both.
     */
    private boolean firstSelected;
    private boolean secondSelected;
    /**
     * Sum of every order's amount, built in showBillData; selectedAmount starts equal to it and is
     * then moved by updateTotal.
     */
    private double totalAmount = 0.00;
    private double selectedAmount = 0.00;
    private String userId;
    private String firstOrderId, secondOrderId;
    /**
     * Filled in place by showBillData from orders 0 and 1 and passed on to
     * ConfirmPayBorrowActivity.
     */
    private ProtocolBean firstProtocol = new ProtocolBean();
    private ProtocolBean secondProtocol = new ProtocolBean();
    private String firstDueDate, secondDueDate;

    /**
     * Order count from the last successful response; a value of 1 makes confirm skip the selection
     * checks.
     */
    private int orderCount;

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        mTextTitle.setText(R.string.title_my_bill);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new MyBillAdapter(this);
        adapter.setListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        UserData userBean = AppPrefs.getUser(this);
        // With no stored user, userId stays null and the bill request is still made with it.
        if (StringUtils.isNotNull(userBean)) {
            userId = userBean.getId();
        }
        presenter.loadBill(userId);
    }

    @OnClick({R.id.left_image, R.id.text_confirm})
    public void onClick(View view) {
        if (!ClickUtils.isValidClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.text_confirm:
                //仅有一笔账单时，直接跳转
                if (orderCount == 1) {
                    ConfirmPayBorrowActivity.start(this,
                            firstOrderId,
                            "", firstProtocol, null,
                            true, MoneyUtils.formatMoney(totalAmount));
                    return;
                }

                //存在多笔账单时，则判断存在几笔账单被选中。
                if (firstSelected && secondSelected) {
                    //支付两笔借款
                    ConfirmPayBorrowActivity.start(this,
                            firstOrderId, secondOrderId,
                            firstProtocol, secondProtocol,
                            true, MoneyUtils.formatMoney(totalAmount));
                } else {
                    //支付一笔借款 需要判断剩余一笔未还借款日期，作为弹窗的提示
                    String dateToPay = firstSelected ? secondDueDate : firstDueDate;
                    new CommonDialog.Builder(this).setFirstContent("剩余1笔借款将于" + dateToPay + "到" +
                            "期， 逾期未还将影响您的个人信用，请确认是否两笔借款一起还款")
                            .setLeftText("先还一笔").setLeftTextColor(R.color.cc_222222)
                            .setLeftListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // "先还一笔" pays only the selected order for selectedAmount with
                                    // false as the flag, while "一起还" pays both for totalAmount.
                                    // Example: bills of 100.00 and 50.50 with the second cleared
                                    // give selectedAmount 100.00, so this button sends
                                    // firstOrderId, firstProtocol and 100.00, and the other sends
                                    // both ids and 150.50.
                                    ConfirmPayBorrowActivity.start(MyBillActivity.this,
                                            firstSelected ? firstOrderId : secondOrderId, "",
                                            firstSelected ? firstProtocol : secondProtocol,
                                            null, false,
                                            MoneyUtils.formatMoney(selectedAmount));
                                }
                            }).setRightText("一起还").setPositiveListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ConfirmPayBorrowActivity.start(MyBillActivity.this,
                                    firstOrderId, secondOrderId,
                                    firstProtocol, secondProtocol,
                                    true, MoneyUtils.formatMoney(totalAmount));
                        }
                    }).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showBillData(MyBillData myBillData) {
        // A non-success code or a missing order list returns early, leaving amounts, flags and
        // orderCount as they were. An empty list sets orderCount to 0 and disables the confirm
        // button.
        if (!StringUtils.isEquals(AppConstants.SUCCESS_CODE, myBillData.getCode())) return;
        MyBillData.DataBean dataBean = myBillData.getData();
        if (!StringUtils.isNotNull(dataBean) || !StringUtils.isNotNull(dataBean.getOrders())) {
            return;
        }
        List<MyBillData.Order> orders = dataBean.getOrders();
        // The adapter gets the same order objects whose select flag is set below.
        adapter.setBills(orders);
        orderCount = orders.size();
        if (orderCount == 0) {
            mTextConfirm.setBackgroundResource(R.color.F7897C);
            mTextConfirm.setClickable(false);
            return;
        }
        // Orders at index 2 or later are marked selected and added to totalAmount, but they fill
        // no id, due date or protocol.
        for (int i = 0; i < orderCount; i++) {
            orders.get(i).setSelect(true);
            totalAmount = MoneyUtils.add(totalAmount, orders.get(i).getBorAmo());
            switch (i) {
                case 0:
                    firstSelected = true;
                    firstOrderId = orders.get(i).getId();
                    // reimDate is parsed as a long before formatting, so a value that is not a
                    // whole number throws NumberFormatException here.
                    firstDueDate = DateUtils.formatDate(Long.valueOf(orders.get(i).getReimDate()));
                    firstProtocol.setLendAgreement(orders.get(i).getLeAgreement());
                    firstProtocol.setWithholdingAgreement(orders.get(i).getWithhAgreement());
                    firstProtocol.setType(orders.get(i).getLeType());
                    firstProtocol.setId(orders.get(i).getId());
                    break;
                case 1:
                    secondSelected = true;
                    secondOrderId = orders.get(i).getId();
                    secondDueDate = DateUtils.formatDate(Long.valueOf(orders.get(i).getReimDate()));
                    secondProtocol.setLendAgreement(orders.get(i).getLeAgreement());
                    secondProtocol.setWithholdingAgreement(orders.get(i).getWithhAgreement());
                    secondProtocol.setType(orders.get(i).getLeType());
                    secondProtocol.setId(orders.get(i).getId());
                    break;
                default:
                    break;
            }
        }
        // Everything starts selected, so the selected sum equals the total; for example, 100.00 +
        // 50.50 gives 150.50 for both.
        selectedAmount = totalAmount;
        mTextAllMoney.setText(MoneyUtils.formatMoney(selectedAmount));
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError(String message) {
        hideProgress();
        // Without a network the fixed network message is shown. Otherwise debug builds show the
        // raw message in a dialog and other builds show a generic toast.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConstants.NETWORK_ERROR_MSG);
        } else {
            if (AppConstants.DEBUG) {
                new DebugErrorDialog(this, "失败原因", message).show();
            } else {
                ToastUtils.getInstance().show(this, AppConstants.REQUEST_FAILED_MSG);
            }
        }
    }

    @Override
    public void onBillSelected(boolean selected, String amount) {
        // Called by the adapter with the new state and that order's amount; this one updates the
        // first order's flag, and onBillDeselected below updates the second order's.
        firstSelected = selected;
        updateTotal(selected, amount);
    }

    @Override
    public void onBillDeselected(boolean selected, String amount) {
        this.secondSelected = selected;
        updateTotal(selected, amount);
    }

    /**
     * Adds amount when selected and subtracts it otherwise, then refreshes the label. Example:
     * 150.50 with the 50.50 bill cleared becomes 100.00. Clearing the 100.00 bill too reaches 0,
     * which greys the confirm button and makes it unclickable until a bill is selected again.
     */
    private void updateTotal(boolean selected, String amount) {
        if (selected) {
            selectedAmount = MoneyUtils.add(selectedAmount, amount);
            mTextAllMoney.setText(MoneyUtils.formatMoney(selectedAmount));
        } else {
            selectedAmount = MoneyUtils.subtract(selectedAmount, amount);
            mTextAllMoney.setText(MoneyUtils.formatMoney(selectedAmount));
        }

        if (selectedAmount == 0) {
            mTextConfirm.setBackgroundResource(R.color.F7897C);
            mTextConfirm.setClickable(false);
        } else {
            mTextConfirm.setBackgroundResource(R.color.bg_color);
            mTextConfirm.setClickable(true);

        }
    }

    /**
     * Passes no extras; the bills are loaded in initData.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MyBillActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_bill;
    }
}
