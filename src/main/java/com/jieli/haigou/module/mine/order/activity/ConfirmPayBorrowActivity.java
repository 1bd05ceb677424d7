/*
 * Runs the screen that confirms repayment of one or two orders with a chosen bank card. start()
 * packs the order ids, order beans, selection flag and amount into extras, and initData reads them
 * back to fill the order rows. initViews loads the user's bank cards through the presenter, and
 * the next button sends borrowRepay, whose reply handleRepayResult routes either to the password
 * dialog or to the result page. A submitted password goes through presenter.confirmPay to
 * onRepayResult, and a processing reply starts a 5-second order-detail poll that stops after two
 * replies. The shared flags payPending and pollTimedOut decide what dismissing the dialog does,
 * and resultShown lets openResultPage act only once.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.ui.bean.support.BankCardAddEvent;
import com.jieli.haigou.components.view.dialog.CommonDialog;
import com.jieli.haigou.components.view.dialog.CommonTipDialog;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.bank.activity.BankCardAddActivity;
import com.jieli.haigou.module.mine.order.adapter.BorrowBankCardAdapter;
import com.jieli.haigou.module.mine.order.contract.OrderContract;
import com.jieli.haigou.module.mine.order.presenter.ConfirmPayPresenter;
import com.jieli.haigou.module.mine.order.view.OrderInfoDialog;
import com.jieli.haigou.network.api.ApiClient;
import com.jieli.haigou.network.bean.BankCardBean;
import com.jieli.haigou.network.bean.BankCardListData;
import com.jieli.haigou.network.bean.OrderDetailBean;
import com.jieli.haigou.network.bean.OrderDetailData;
import com.jieli.haigou.network.bean.PayResultData;
import com.jieli.haigou.network.bean.ProtocolBean;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.activity.PayResultActivity;
import com.jieli.haigou.util.ActivityStack;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.MoneyUtils;
import com.jieli.haigou.util.NetworkUtil;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.pay.PayPasswordDialog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.util.AppPrefs;

public class ConfirmPayBorrowActivity extends BaseRVActivity<ConfirmPayPresenter> implements OrderContract.ConfirmPayView, BorrowBankCardAdapter.OnBankCardSelectListener {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.tv_payMoney)
    TextView tvPayMoney;
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.recycle)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_first)
    LinearLayout mLayoutFirst;
    @BindView(R.id.text_name_first)
    TextView mTextNameFirst;
    @BindView(R.id.text_number_first)
    TextView mTextNumberFirst;
    @BindView(R.id.layout_second)
    LinearLayout mLayoutSecond;
    @BindView(R.id.text_name_second)
    TextView mTextNameSecond;
    @BindView(R.id.text_number_second)
    TextView mTextNumberSecond;


    private Context context;
    private String orderId;  //第一个白条单号
    private String orderIdSecond;//第二个白条单号


    private String userId;
    /**
     * Set from the default card in onBankCardsLoaded and replaced by onBankCardSelected. It stays
     * null until one of them runs, and it is sent as is to borrowRepay.
     */
    private String bankCardId;
    /**
     * Raw amount string from the intent. It is formatted only for display and passed unchanged to
     * borrowRepay.
     */
    private String payMoney;
    UserData user;
    private BorrowBankCardAdapter bankCardAdapter;
    /**
     * Set once a poll sees the paid status, so poll replies that arrive later return early.
     */
    private boolean payFinished = false;
    /**
     * Created in startPolling and cancelled in cancelPoll, which nulls the timer. A non-null
     * pollTimer means polling is still running.
     */
    private Timer pollTimer;
    private TimerTask pollTask;
    /**
     * Counts the poll replies that reach handleOrderDetail. It is never reset, so polling ends on
     * the second reply.
     */
    private int pollCount = 0;
    /**
     * True once polling has given up. A later dialog dismiss then shows the processing tip and
     * closes the page.
     */
    private boolean pollTimedOut = false;
    /**
     * While false, dismissing the password dialog cancels the pending reimbursements. It is set
     * true on success or timeout so that a dismiss skips the cancel.
     */
    boolean payPending = false;
    PayPasswordDialog payDialog;
    private boolean allSelected = true; //是否全选
    /**
     * These default instances are replaced in initData by the intent extras, which are null when
     * an extra is absent.
     */
    private ProtocolBean firstBean = new ProtocolBean();
    private ProtocolBean secondBean = new ProtocolBean();
    /**
     * True means no result page has been opened yet. openResultPage clears it so that it acts only
     * once.
     */
    boolean resultShown = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_pay_borrow;
    }

    @Override
    public void initViews() {
        // Needed for bankCardAddEvent to receive events. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText(R.string.title_borrow_pay);

        mTextNext.setText("立即还款");

        // If no user is stored, userId stays null and is still passed to getBankCardList.
        user = AppPrefs.getUser(this);
        if (user != null) {
            userId = user.getId();
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        bankCardAdapter = new BorrowBankCardAdapter(this);
        bankCardAdapter.setOnBankCardSelectListener(this);
        mRecyclerView.setAdapter(bankCardAdapter);

        // Kept for the toasts, dialogs and AppPrefs writes made from anonymous callbacks.
        context = this;
        payPending = false;
        resultShown = true;

        // The reply arrives in onBankCardsLoaded.
        presenter.getBankCardList(userId);
    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        orderIdSecond = getIntent().getStringExtra("orderId2");
        payMoney = getIntent().getStringExtra("payMoney");
        // Defaults to false when the extra is missing. The value is only forwarded to
        // PayResultBorrowActivity.
        allSelected = getIntent().getBooleanExtra("isAllSelect", false);
        firstBean = (ProtocolBean) getIntent().getSerializableExtra("bean");
        secondBean = (ProtocolBean) getIntent().getSerializableExtra("bean2");

        tvPayMoney.setText(MoneyUtils.formatMoney(payMoney));
        // Both beans present means two rows; otherwise the second row is hidden. In each row, type
        // 0 gives the "白条订单" label and any other type gives "借款订单".
        if (StringUtils.isNotNull(firstBean) && StringUtils.isNotNull(secondBean)) {
            //两个
            if (firstBean.getType() == 0) {
                mTextNameFirst.setText("白条订单");
            } else {
                mTextNameFirst.setText("借款订单");
            }
            mTextNumberFirst.setText(firstBean.getId());
            if (secondBean.getType() == 0) {
                mTextNameSecond.setText("白条订单");
            } else {
                mTextNameSecond.setText("借款订单");
            }
            mTextNumberSecond.setText(secondBean.getId());
        } else {
            //一个
            mLayoutSecond.setVisibility(View.GONE);
            // The type is checked before it is compared with 0, so a missing type also falls
            // through to the "借款订单" label.
            if (StringUtils.isNotNull(firstBean.getType()) && firstBean.getType() == 0) {
                mTextNameFirst.setText("白条订单");
            } else {
                mTextNameFirst.setText("借款订单");
            }

            mTextNumberFirst.setText(firstBean.getId());
        }

    }

    /**
     * The extra keys here must match the ones initData reads. For a single order, orderIdSecond
     * and bean2 may be null.
     */
    public static void start(Context context, String orderId, String orderIdSecond, ProtocolBean bean1, ProtocolBean bean2, boolean isAllSelect, String payMoney) {
        Intent intent = new Intent(context, ConfirmPayBorrowActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderId2", orderIdSecond);
        intent.putExtra("bean", bean1);
        intent.putExtra("bean2", bean2);
        intent.putExtra("isAllSelect", isAllSelect);
        intent.putExtra("payMoney", payMoney);
        context.startActivity(intent);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder()
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    public void onBankCardsLoaded(BankCardListData data) {

        // Only a success code is processed; any other code shows the server message. If several
        // cards are flagged default, the last one in the list wins: for cards [A default, B
        // default], bankCardId ends as B.
        if (AppConstants.SUCCESS_CODE.equals(data.getCode())) {
            if (data.getData() != null) {
                List<BankCardBean> list = data.getData();
                if (StringUtils.isNotNull(list) && list.size() > 0) {
                    for (BankCardBean bean : list) {
                        if (bean.getIsDefault() == 1) {
                            bankCardId = bean.getId();
                        }
                    }
                    // The adapter gets the whole list even when no card is flagged default.
                    bankCardAdapter.setBankCards(data.getData());
                }
            }
        } else {
            ToastUtils.getInstance().showToast(this, data.getMsg());
        }
    }

    @Override
    public void onPayError(String message) {
        // Hides progress first. When offline it shows the network message, a debug build shows the
        // raw message in a dialog, and otherwise a generic failure message is shown.
        hideProgress();
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(this, AppConstants.NETWORK_ERROR_MSG);
        } else {
            if (AppConstants.DEBUG) {
                new DebugErrorDialog(this, "失败原因", message).show();
            } else {
                ToastUtils.getInstance().showToast(this, AppConstants.REQUEST_FAILED_MSG);
            }
        }
    }

    @Override
    public void onLoadingDone() {
        hideProgress();
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @OnClick(value = {R.id.layout_first, R.id.left_image1, R.id.layout_add_bank, R.id.text_next, R.id.layout_second, R.id.text_phone, R.id.left_image})
    public void onViewClicked(View view) {
        // ClickUtils rejects repeated clicks per view id before any action is taken.
        if (!ClickUtils.isValidClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_image1:
                finish();
                break;
            case R.id.text_next:
                requestRepayment();
                break;
            case R.id.layout_first:
                new OrderInfoDialog(context, firstBean).showDialog();
                break;
            case R.id.layout_second:
                new OrderInfoDialog(context, secondBean).showDialog();
                break;
            case R.id.layout_add_bank:
                // The newly added card reaches this screen through BankCardAddEvent, which reloads
                // the list.
                BankCardAddActivity.start(this, "1");
                break;
            case R.id.text_phone:
                NetworkUtil.callPhone("400-000-0000", this);
                break;
            case R.id.left_image:
                // Same dialog as showExitDialog. "离开" finishes the page and "继续支付" only closes the
                // dialog.
                CommonDialog.Builder builder = new CommonDialog.Builder(this);
                builder.setFirstContent("确认退出支付吗？")
                        .setLeftText("离开")
                        .setRightText("继续支付")
                        .setLeftListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        }).show();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // An exception from dismiss is only printed, so cancelPoll below still runs.
        if (null != payDialog) {
            try {
                payDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Stops the timer so no poll request starts after the page is destroyed.
        cancelPoll();
    }

    private void cancelPoll() {
        // The null check lets cancelPoll be called repeatedly. Only the timer is nulled; pollTask
        // keeps its cancelled instance.
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTask.cancel();
            pollTimer = null;
        }
    }

    //请求借款白条还款
    private void requestRepayment() {

        // Hidden again by handleRepayResult or onPayError.
        showProgress("");
        // Failures are sent to crash reporting and shown through onPayError. Responses go to
        // handleRepayResult.
        ApiClient.getInstance().borrowRepay(userId, bankCardId, payMoney, orderId, orderIdSecond, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        CrashReport.postCatchedException(e);
                        onPayError(e.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        handleRepayResult((PayResultData) o);

                    }
                });

    }

    /**
     * Only non-success codes act: a plain SUCCESS_CODE reply does nothing, and a null reply is
     * only logged. NEED_VERIFY_CODE with data opens the password dialog, and without data it
     * toasts and finishes. PAY_SUCCESS_CODE opens the success page, PAY_FAILED_CODE opens the
     * failure page with the server message, and any other code shows a toast.
     */
    public void handleRepayResult(PayResultData data) {
        hideProgress();
        if (null != data) {
            if (!AppConstants.SUCCESS_CODE.equals(data.getCode())) {
                if (AppConstants.NEED_VERIFY_CODE.equals(data.getCode())) {
                    if (data.getData() != null) {
                        PayResultData.DataBean dataBean = data.getData();
                        showPayDialog(dataBean);
                    } else {
                        ToastUtils.getInstance().showToast(context, "还款成功");
                        finish();
                    }
                } else if (AppConstants.PAY_SUCCESS_CODE.equals(data.getCode())) {
                    // Marks the payment settled, so a password dialog dismissed later skips
                    // cancellation.
                    payPending = true;
                    openResultPage(true, "");
                } else if (AppConstants.PAY_FAILED_CODE.equals(data.getCode())) {
                    String msg = data.getMsg();
                    openResultPage(false, msg);
                } else {
                    ToastUtils.getInstance().showToast(context, data.getMsg());
                }
            }

        } else {
            LogUtils.log("支付四要素返回null");
        }


    }


    //显示支付密码输入框
    private void showPayDialog(final PayResultData.DataBean dataBean) {
        // Both reimbursement ids are saved to AppPrefs first. They are cleared on dismiss, on
        // timeout, or in onRepayResult.
        final String payChannel = dataBean.getPayChannel();
        final String reimId = dataBean.getReimId();
        //保存单号，取消时使用
        AppPrefs.saveObject(context, reimId, "cancel_sell_reim_one_id");
        AppPrefs.saveObject(context, dataBean.getReimId2(), "cancel_sell_reim_two_id");

        payDialog = PayPasswordDialog.newInstance();
        payDialog.show(getFragmentManager(), "pay");
        payDialog.setListener(new PayPasswordDialog.OnPasswordDialogListener() {
            @Override
            public void onPasswordSubmitted(String password) {
                //仍然显示支付中
                showProgress("正在支付中");
                // On empty input the progress just shown is hidden and the dialog stays open for
                // another try.
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.getInstance().showToast(context, "请输入验证码");
                    hideProgress();
                    return;
                }
                // Reset before confirming, so a dismiss before the reply arrives still cancels.
                // The reply arrives in onRepayResult.
                payPending = false;
                presenter.confirmPay(reimId, payChannel, password);

            }

            @Override
            public void onDismissed() {
                // Not pending: clear the saved ids and cancel each non-empty reimbursement id.
                // With two ids, two onCancelOrderResult replies come back, but resultShown lets
                // only the first open a page.
                if (!payPending) {
                    AppPrefs.saveObject(context, "", "cancel_sell_reim_one_id");
                    AppPrefs.saveObject(context, "", "cancel_sell_reim_two_id");

                    //调用取消接口
                    if (StringUtils.isNotEmpty(reimId)) {
                        presenter.cancelPay(reimId);
                    }
                    if (StringUtils.isNotEmpty(dataBean.getReimId2())) {
                        presenter.cancelPay(dataBean.getReimId2());
                    }
                } else {
                    // Pending and timed out: clear the ids and show the tip, which closes the page
                    // when it is dismissed. Pending without a timeout does nothing, because the
                    // success path has already opened the result page.
                    if (pollTimedOut) {
                        AppPrefs.saveObject(context, "", "cancel_sell_reim_one_id");
                        AppPrefs.saveObject(context, "", "cancel_sell_reim_two_id");

                        new CommonTipDialog(context, "转卖交易正在处理中，请前往订单中心查询结果", "知道了") {
                            @Override
                            public void closeDialog() {
                                super.closeDialog();
                                //关闭当前页面
                                finish();
                            }
                        }.show();
                    }
                }
            }
        });
    }

    @Override
    public void onRepayResult(BaseBean data) {
        AppPrefs.saveObject(context, "", "cancel_sell_reim_one_id");
        AppPrefs.saveObject(context, "", "cancel_sell_reim_two_id");
        hideProgress();
        if (AppConstants.PAY_SUCCESS_CODE.equals(data.getCode())) {
            payPending = true;
            // payPending is set true first, so onDismissed skips the cancel calls.
            payDialog.dismiss();
            //跳转交易成功页面
            openResultPage(true, "");
        } else if (AppConstants.PAY_RETRY_CODE.equals(data.getCode())) {
            ToastUtils.getInstance().showToast(context, data.getMsg());
        } else if (AppConstants.PAY_PROCESSING_CODE.equals(data.getCode())) {
            //开始轮询
            startPolling();
        } else {
            openResultPage(false, data.getMsg());
        }
    }

    @Override
    public void onCancelOrderResult(BaseBean data) {
        // Success opens the failure page with empty content, which openResultPage shows as
        // "取消成功". A rejected cancel shows the server message instead.
        if (AppConstants.SUCCESS_CODE.equals(data.getCode())) {
            openResultPage(false, "");
        } else {
            // Falls back to the generic failure text when the server message is empty.
            openResultPage(false, TextUtils.isEmpty(data.getMsg()) ? AppConstants.REQUEST_FAILED_MSG : data.getMsg());
        }
    }

    //轮询订单状态
    private void startPolling() {
        // Stays visible until polling succeeds or gives up.
        showProgress("交易处理中");
        pollTimer = new Timer();
        pollTask = new TimerTask() {
            @Override
            public void run() {
                //请求接口
                ApiClient.getInstance().getOrderDetail(orderId, userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onNext(Object o) {
                                handleOrderDetail((OrderDetailData) o);
                            }

                            @Override
                            public void onError(Throwable e) {
                                CrashReport.postCatchedException(e);
                            }

                            @Override
                            public void onCompleted() {

                            }
                        });
            }
        };
        // The first run comes 5 s after scheduling and then every 5 s. The task runs on the Timer
        // thread, but its replies are observed on the main thread, so handleOrderDetail runs
        // there.
        pollTimer.schedule(pollTask, 5 * 1000, 5 * 1000);
    }

    public void handleOrderDetail(OrderDetailData data) {
        // Every reply counts, including a null one or one with a failure code. Requests that end
        // in onError are only reported and do not count.
        pollCount++;
        if (null != data) {
            if (AppConstants.SUCCESS_CODE.equals(data.getCode())) {
                OrderDetailBean bean = data.getData();
                if (null != bean) {
                    if (payFinished) {
                        return;
                    }
                    // Status 8 is the value treated as paid here. Polling is cancelled, payPending
                    // is set so the dismiss skips cancelling, and the success page opens.
                    if (bean.getStatus() == 8) {
                        cancelPoll();
                        payFinished = true;
                        ToastUtils.getInstance().showToast(context, "交易成功");
                        payPending = true;
                        payDialog.dismiss();
                        hideProgress();
                        openResultPage(true, "");
                    } else {
                        // A second reply with a success code and another status ends polling.
                        // cancelPoll nulls the timer, so the block below is skipped.
                        if (pollCount == 2) {
                            cancelPoll();
                            payPending = true;
                            pollTimedOut = true;
                            //关闭密码框后提示处理中
                            hideProgress();
                            payDialog.dismiss();
                        }
                    }
                }
            }
        }
        // Covers a second reply whose code is not success or whose data is null. Example: reply 1
        // is fine with pending status and does nothing; reply 2 has an error code, so pollCount is
        // 2 with a live timer, and this block times out. Dismissing the dialog then triggers the
        // processing tip in onDismissed.
        if (!payFinished && pollCount >= 2 && pollTimer != null) {
            cancelPoll();
            payPending = true;
            pollTimedOut = true;
            hideProgress();
            payDialog.dismiss();
        }
    }

    //跳转支付结果页面
    public void openResultPage(boolean jumpFlag, String content) {
        // A PayResultActivity found anywhere on the stack, searched from the top, blocks the
        // launch. resultShown is already cleared by then, so later calls do nothing and this page
        // stays open.
        if (resultShown) {
            resultShown = false;
            LinkedList<Activity> activityStack = ActivityStack.getActivityStack();
            boolean openFlag = false;
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                if (activity instanceof PayResultActivity) {
                    openFlag = true;
                    break;
                }
            }
            if (!openFlag) {
                if (jumpFlag) {
                    PayResultBorrowActivity.start(this, true, allSelected, content);
                    finish();
                } else {
                    // An empty failure content is shown as "取消成功", which is how a successful
                    // cancel is reported.
                    if (TextUtils.isEmpty(content)) {
                        PayResultBorrowActivity.start(this, false, allSelected, "取消成功");
                        finish();
                    } else {
                        PayResultBorrowActivity.start(this, false, allSelected, content);
                        finish();
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed and routed to the exit dialog instead of closing the
        // page.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showExitDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setFirstContent("确认退出支付吗？")
                .setLeftText("离开")
                .setRightText("继续支付")
                .setLeftListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                }).show();
    }

    @Override
    public void onBankCardSelected(BankCardBean bankCard) {
        // A card the user selects overrides the default picked in onBankCardsLoaded.
        bankCardId = bankCard.getId();
    }

    /**
     * This is registered in initViews and unregistered in onDestroy. A newly added card reloads the
     * list on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bankCardAddEvent(BankCardAddEvent event) {
        presenter.getBankCardList(userId);
    }
}
