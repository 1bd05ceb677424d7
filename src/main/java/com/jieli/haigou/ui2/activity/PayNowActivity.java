/*
 * Runs the payment step for one order: it loads the user's bank cards, the default card, the
 * company shown on the page and the user's identity check, then submits the payment with the
 * selected card. The submit response picks one of several paths: an external SecurePayer flow that
 * reports back through resultHandler, a password dialog that confirms or cancels the payment, or a
 * direct success or failure page. When confirmation reports the payment as still processing, a
 * Timer polls the order status every five seconds and gives up after three responses. Shared flags
 * such as paySucceeded, resultPending and orderFinished keep the result page from opening more
 * than once and stop the dialog's dismissal from cancelling a finished payment.
 */
package com.jieli.haigou.ui2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jieli.haigou.R;
import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.base.AppLogger;
import com.jieli.haigou.okhttp.base.JsonParser;
import com.jieli.haigou.okhttp.bean.ShopOrderModel;
import com.jieli.haigou.okhttp.callback.DefaultCallback;
import com.jieli.haigou.okhttp.callback.StringCallback;
import com.jieli.haigou.ui.activity.BankCardAddActivity;
import com.jieli.haigou.ui.activity.PayResultActivity;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui.bean.BankCardData;
import com.jieli.haigou.ui.bean.BankCardList;
import com.jieli.haigou.ui.bean.LianlianPay;
import com.jieli.haigou.ui.bean.LianlianPayData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.support.BankCardAddEvent;
import com.jieli.haigou.ui.bean.support.JiekuanEvent;
import com.jieli.haigou.ui.bean.support.NetWorkEvent;
import com.jieli.haigou.ui.dialog.BankCardSelectPopup;
import com.jieli.haigou.ui.dialog.ExitDialog;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui2.bean.Company;
import com.jieli.haigou.ui2.bean.OrderDetail;
import com.jieli.haigou.ui2.bean.OrderDetailData;
import com.jieli.haigou.ui2.bean.ThreeElement;
import com.jieli.haigou.ui2.bean.support.SellToMonetEvent;
import com.jieli.haigou.ui2.contract.BankCardContract;
import com.jieli.haigou.ui2.presenter.ResellPresenter;
import com.jieli.haigou.util.ActivityStack;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.JsonUtils;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.util.SecurePayer;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.pay.PayPasswordDialog;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the BankCardView for ResellPresenter, whose loads report back through the show methods,
 * and as the listener for card choices made in BankCardSelectPopup.
 */
public class PayNowActivity extends BaseRVActivity<ResellPresenter> implements BankCardSelectPopup.OnBankCardSelectListener,BankCardContract.BankCardView {
    @BindView(R.id.ly_bank)
    LinearLayout lyBank;
    @BindView(R.id.iv_bank)
    ImageView ivBankicon;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_info)
    TextView tvBankInfo;
    @BindView(R.id.tv_info_type)
    TextView tvBankInfoType;
    @BindView(R.id.tv_weihao)
    TextView tvBankWeihao;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_hetong)
    TextView tvHetong;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Null until the first successful list load; the card row and showBankCardList check it before
     * building the selection popup.
     */
    private List<BankCardData> bankCardList;
    /**
     * Passed to the popup with selectedCardIndex so the popup opens with the current card marked.
     */
    private BankCardData selectedBankCard;
    private BankCardSelectPopup bankCardDialog;
    private String userId;
    /**
     * Id of the displayed card; submitPayment sends it with the order, so it changes whenever
     * showBankCard(BankCardData) runs.
     */
    private String bankCardId;
    private String cardNumber;
    private String orderId;
    private String payMoney;
    private String payType;
    private String userName,idCard;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.iv_company)
    ImageView ivCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_paymoney)
    TextView tvPayMoney;
    /**
     * Read from the launch intent; controls the animated overlay and is passed on to
     * OrderDetailActivity whenever that screen is started from here.
     */
    private boolean shakeEnabled;
    /**
     * Starts true to match the initial state of the agreement checkbox; the iv_check click flips
     * it and enables or disables the pay button to match.
     */
    private boolean agreementChecked = true;
    /**
     * Set when the user taps the card row before the list has loaded, so that showBankCardList
     * opens the popup as soon as the list arrives and then clears the flag.
     */
    private boolean bankCardRequested = false;
    /**
     * Position of the chosen card in bankCardList, updated by onSelect; stays 0 until the user
     * picks a card.
     */
    private int selectedCardIndex = 0;
    /**
     * Set when the contract is requested before the identity data is known; showThreeElement opens
     * the contract and clears it once the data arrives.
     */
    private boolean waitingForIdCheck = false;
    /**
     * Set once polling sees a completed order status, so later poll responses neither repeat the
     * success handling nor run the three-attempt timeout.
     */
    private boolean orderFinished = false;
    /**
     * Counts poll responses, failed ones included; polling stops when it reaches exactly 3 without
     * a finished order.
     */
    private int pollCount = 0;
    /**
     * Created by startPolling and nulled in onDestroy; poll callbacks test it for null to stop
     * working after the screen is gone.
     */
    private Timer pollTimer;
    private TimerTask pollTask;
    @BindView(R.id.v_shadow)
    View mVshadow;
    @BindView(R.id.iv_ksjq)
    View mIvKsjq;
    @BindView(R.id.rl_ksjq)
    View mRlKsjq;
    /**
     * Set true when a payment is submitted and cleared when the SecurePayer result arrives or the
     * submit returns an unrecognised code.
     */
    private boolean requesting = false;
    /**
     * Order number from the SecurePayer branch of the submit response; onActivityResult sends it
     * to cancelReimbursement when the password flow never ran.
     */
    private String reimOrderNo;
    Context payContext;
    UserData userData;
    private int orderType;
    private int orderStatus;
    PayPasswordDialog payDialog;
    /**
     * True once the password dialog has been opened for this payment; onActivityResult skips the
     * reimbursement cancel when it is set.
     */
    boolean payStarted = false;
    /**
     * Marks a confirmed payment; the password dialog's dismiss handler only cancels the payment
     * while this is false.
     */
    boolean paySucceeded = false;
    /**
     * Lets showPayResult act only on its first call, since the submit response, password
     * confirmation, polling and dialog dismissal can each report a result.
     */
    boolean resultPending = true;
    /**
     * Built during field initialisation, so the no-argument Handler is bound to the Looper of the
     * thread creating the activity, normally the main thread; SecurePayer delivers its result to
     * it with what = 1.
     */
    private Handler resultHandler = createResultHandler();
    @BindView(R.id.ly_no_network)
    LinearLayout lyNoNetwork;
    @Override
    public int getLayoutId() {
        return R.layout.activity2_pay_now;
    }


    @Override
    public void initViews() {
        // Registers for BankCardAddEvent and NetWorkEvent; onDestroy unregisters, so the two calls
        // stay paired.
        EventBus.getDefault().register(this);
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("");
        // userId stays null when no user is stored, and the loads below are still issued with that
        // value.
        userData = AppPrefs.getUser(this);
        if (userData!=null) {
            userId = userData.getId();
        }
        payContext=this;
        payStarted = false;
        paySucceeded = false;
        resultPending = true;
        // Starts four independent requests; their results arrive through showBankCardList,
        // showBankCard, showCompany and showThreeElement in whatever order they complete.
        presenter.loadBankCards(userId);
        presenter.loadDefaultBankCard(userId);
        presenter.loadCompanyConfig();
        presenter.verifyThreeElements(userId);

    }

    @Override
    public void initData() {
        // Reads the extras written by start(); orderType defaults to 1 and orderStatus to 0 when
        // they are missing.
        orderId = getIntent().getStringExtra("orderId");
        payMoney = getIntent().getStringExtra("payMoney");
        payType = getIntent().getStringExtra("type");
        // Uses the same extra key that start() writes the shake flag under, so the two must change
        // together.
        shakeEnabled = getIntent().getBooleanExtra("",false);
        orderType = getIntent().getIntExtra("orderType",1);
        // orderStatus decides which endpoint startPolling queries: 0 uses queryOrderDetail,
        // anything else uses getOrderInfo.
        orderStatus = getIntent().getIntExtra("orderStatus",0);
        mRlKsjq.setVisibility(shakeEnabled ? View.VISIBLE : View.GONE);
        if (shakeEnabled) {
            // swallow all touches on this area
            mRlKsjq.setOnTouchListener((v, event) -> true);
            Animation translate = AnimationUtils.loadAnimation(this, R.anim.shake_y);
            // A repeat count of -1 is Animation.INFINITE, so the shake restarts forever while the
            // view is attached.
            translate.setRepeatCount(-1);
            translate.setRepeatMode(Animation.RESTART);
            mIvKsjq.startAnimation(translate);
        }
        tvPayMoney.setText(payMoney);
    }


    /**
     * Writes every extra that initData reads back; the last argument ends up as orderStatus and so
     * chooses the polling endpoint.
     */
    public static void start(Context context, String orderId, boolean shakeEnabled, String payMoney, String payType, int orderType, int stauts) {
        Intent intent = new Intent(context, PayNowActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("", shakeEnabled);
        intent.putExtra("payMoney", payMoney);
        intent.putExtra("type", payType);
        intent.putExtra("orderType",orderType);
        intent.putExtra("orderStatus",stauts);
        context.startActivity(intent);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder().initialize(appComponent).build().inject(this);
    }


    @Override
    public void onSelect(int position, BankCardData bankCard) {
        selectedCardIndex = position;
        selectedBankCard = bankCard;
        showBankCard(bankCard);
    }

    /**
     * Reloads both the list and the default card after a card is added elsewhere, so the new card
     * appears here without reopening the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bankCardAddEvent(BankCardAddEvent event) {
        presenter.loadBankCards(userId);
        presenter.loadDefaultBankCard(userId);
    }
    /**
     * Only shows the no-network layout; hiding it again is left to the tv_no_network click once a
     * connection is back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netWorkEvent(NetWorkEvent event) {
           if (lyNoNetwork.getVisibility()==View.GONE) {
               lyNoNetwork.setVisibility(View.VISIBLE);
           }
    }
    @Override
    public void showThreeElement(ThreeElement threeElement) {
        // Fields are stored only when the code matches successCode and data is present; any other
        // response leaves userName and idCard as they were.
        if (AppConfig.successCode.equals(threeElement.getCode())) {
            if (threeElement.getData()!=null) {
                userName = threeElement.getData().getUserName();
                idCard = threeElement.getData().getIdCard();
                // Finishes a contract request made by tv_hetong while idCard was still empty.
                if (waitingForIdCheck) {
                    waitingForIdCheck = false;
                    openContract();
                }
            }
        }
    }

    private void openContract() {
    }

    @Override
    public void showCompany(Company company) {
        // Sets the company icon with Glide without a fade and shows the company name; a
        // non-success response changes nothing.
        if (AppConfig.successCode.equals(company.getCode())) {
            if (company.getData()!=null) {
                Glide.with(this).load(company.getData().getCompanyIcon()).dontAnimate().into(ivCompany);
                tvCompany.setText(""+company.getData().getCompanyName()+"");
            }
        }
    }

    @Override
    public void showBankCardList(BankCardList bankCardList) {
        // A failed or empty load keeps any list loaded earlier instead of clearing it.
        if (AppConfig.successCode.equals(bankCardList.getCode())) {
            if (bankCardList.getData() != null) {
                this.bankCardList = bankCardList.getData();
            }
        }
        // Only a pending tap on the card row opens the popup here; if the list is still null the
        // flag is cleared anyway, and the user has to tap again.
        if (bankCardRequested) {
            if (this.bankCardList != null) {
                this.bankCardDialog= new BankCardSelectPopup(this, this.bankCardList, this.selectedBankCard, this.selectedCardIndex);
                this.bankCardDialog.showAt(this.mVshadow, this.tvBank.getText().toString());
                this.bankCardDialog.setOnBankCardSelectListener(this);
                this.bankCardDialog.showAtLocation((View) findViewById(R.id.content_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

            }
            bankCardRequested = false;
            return;
        }


    }

    @Override
    public void showBankCard(BankCard bankCard) {
        // A success code with no card data means nothing is bound, so the user is told to bind a
        // card and sent to BankCardAddActivity.
        if (AppConfig.successCode.equals(bankCard.getCode())) {
            selectedBankCard = bankCard.getData();
            if (selectedBankCard != null) {
                showBankCard(selectedBankCard);
            } else {
                ToastUtils.getInstance().show(this, "暂未绑定银行卡，请先进行绑定");
                BankCardAddActivity.start(this);
            }
        } else {
            ToastUtils.getInstance().show(this, bankCard.getMsg());
        }
    }

    @Override
    public void showToast(String message) {
        // Progress is hidden first so a failed request doesn't leave the spinner up; with a
        // connection the dialog appears only while AppPrefs.isChangeOnline is false, and otherwise
        // nothing is shown.
        hideProgress();
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConfig.networkUnavailableMsg);
        }else if (!AppPrefs.isChangeOnline(this)) {
            new JiekuanDialog(this, "", message).show();
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Overload for a single card; the BankCard overload unwraps the response and calls this one.
     */
    private void showBankCard(BankCardData bankCard) {
        bankCardId = bankCard.getId();
        Glide.with(this).load(bankCard.getLogoUrl()).into(ivBankicon);
        tvBank.setText("");
        cardNumber = bankCard.getCardNumber();
        String cardType = "";
        // A null card type skips both comparisons, so cardType keeps its initial value.
        if (bankCard.getCardType() != null) {
            if ("".equals(bankCard.getCardType())) {
                cardType = "";
            } else if ("CC".equals(bankCard.getCardType())) {
                cardType = "";
            }
        }
        tvBankInfo.setText(bankCard.getBankName() + " ");
        tvBankInfoType.setText(cardType);
        // Cards longer than five digits show only the last four: a 16-digit number ending in 7890
        // shows 7890, while a five-digit number is shown whole.
        if (cardNumber.length() > 5) {
            tvBankWeihao.setText("" + cardNumber.substring(cardNumber.length() - 4, cardNumber.length()));
        } else {
            tvBankWeihao.setText("" + cardNumber);
        }
    }

    /**
     * One ButterKnife handler for every clickable view; the view id picks the branch.
     */
    @OnClick({R.id.ly_bank, R.id.iv_check, R.id.tv_hetong, R.id.tv_pay,R.id.left_image,R.id.left_image1,R.id.tv_no_network})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_bank:
                // With the list loaded, the popup opens at once; otherwise the list is reloaded
                // and showBankCardList opens the popup when it arrives.
                if (bankCardList != null) {
                    this.bankCardDialog = new BankCardSelectPopup(this, this.bankCardList, this.selectedBankCard, this.selectedCardIndex);
                    this.bankCardDialog.showAt(this.mVshadow, this.tvBank.getText().toString());
                    this.bankCardDialog.setOnBankCardSelectListener(this);
                    this.bankCardDialog.showAtLocation((View) findViewById(R.id.content_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    break;
                } else {
                    presenter.loadBankCards(userId);
                    bankCardRequested = true;
                }
                break;

            case R.id.iv_check:
                if (agreementChecked) {
                    agreementChecked = false;
                } else {
                    agreementChecked = true;
                }
                // The pay button's clickable state follows the checkbox, so tv_pay cannot submit
                // while the agreement is unchecked.
                if (agreementChecked) {
                    tvPay.setClickable(true);
                    tvPay.setBackgroundResource(R.drawable.round_red_0_select);
                    ivCheck.setImageResource(R.mipmap.btn_select_press);
                } else {
                    tvPay.setClickable(false);
                    tvPay.setBackgroundResource(R.drawable.round_grey_0_dark);
                    ivCheck.setImageResource(R.mipmap.btn_select_normal);
                }
                break;
            case R.id.tv_hetong:
                // An empty idCard means the identity data hasn't loaded yet, so it is requested
                // and the contract opens later from showThreeElement.
                if (TextUtils.isEmpty(idCard)) {
                    waitingForIdCheck = true;
                    presenter.verifyThreeElements(userId);
                }else{
                    openContract();

                }
                break;
            case R.id.left_image:
            // On confirm the activity stack is searched from the top for an OrderDetailActivity,
            // one is started only if none exists, and then this screen finishes, so the user
            // always lands on the order's details.
            ExitDialog exitDialog= new ExitDialog(payContext, "确认退出支付吗？", "", "") {
                    @Override
                    public void onConfirm() {
                        super.onConfirm();
                        LinkedList<Activity> activityStack = ActivityStack.getActivityStack();
                        boolean hasOrderDetailActivity = false;
                        for (int i = activityStack.size() - 1; i >= 0; i--) {
                            Activity actTemp = activityStack.get(i);
                            if (actTemp instanceof OrderDetailActivity) {
                                hasOrderDetailActivity = true;
                                break;
                            }
                        }
                        if (hasOrderDetailActivity == false) {
                            OrderDetailActivity.start(payContext, orderId, 1, shakeEnabled,orderType);
                        }
                        PayNowActivity.this.finish();
                    }
                };
            exitDialog.show();
            break;
            // Unlike left_image, this button finishes at once without a confirm dialog or an
            // order-details screen.
            case R.id.left_image1:
                finish();
                break;
            case R.id.tv_pay:
                submitPayment();
                break;
            case R.id.tv_no_network:
                // The retry repeats all four loads from initViews, and only when a connection is
                // available; otherwise the no-network layout stays.
                if (AppUtils.isNetworkAvailable(this)) {
                    lyNoNetwork.setVisibility(View.GONE);
                    showProgress("");
                    presenter.loadBankCards(userId);
                    presenter.loadDefaultBankCard(userId);
                    presenter.loadCompanyConfig();
                    presenter.verifyThreeElements(userId);
                }
                break;
        }
    }

    @Override
    public void onBankCardBound(BaseBean baseBean) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (payDialog!=null) {
            try {
                payDialog.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Nulling pollTimer is what tells any poll response still in flight to return without
        // acting.
        if (pollTimer!=null) {
            pollTimer.cancel();
            pollTask.cancel();
            pollTimer = null;
        }
    }



    /**
     * Submits the payment with the displayed card and dispatches on the response code; each branch
     * ends in a result page, the password dialog, the SecurePayer flow or a toast.
     */
    private void submitPayment() {
        requesting = true;
        showProgress("");
        ApiRequests.requestReimbursement(userData, bankCardId, orderId, payMoney, payType, new StringCallback() {
            @Override
            public void onSuccess(String response, int id) {
                // A response that doesn't parse gives null, which only logs a message and leaves
                // the progress hidden.
                LianlianPay lianlianPay = JsonParser.fromJson(response, LianlianPay.class);
                hideProgress();
                if (lianlianPay!=null) {
                    if (AppConfig.successCode.equals(lianlianPay.getCode())) {
                        if (lianlianPay.getData()!=null) {
                            LianlianPayData payData = lianlianPay.getData();
                            // Saves the order id under cancel_order_id before the external payment
                            // starts; the SecurePayer success handler clears that entry again.
                            AppPrefs.saveObject(payContext,orderId,"cancel_order_id");
                            Gson gson = new Gson();
                            if (payData != null) {
                                String payInfo = gson.toJson(payData);
                                // Kept for onActivityResult, which cancels this reimbursement if
                                // the user leaves the failure page before any password step.
                                reimOrderNo = payData.getNo_order();
                                SecurePayer securePayer = new SecurePayer();
                                // The what value 1 passed here is the case handleMessage in
                                // resultHandler handles; any other value only hides the progress.
                                securePayer.setHandler(resultHandler, 1);
                                securePayer.setTestMode(false);
                                try {
                                    // The payment data is serialised back to JSON and handed to
                                    // SecurePayer with this activity; a JSONException is ignored
                                    // and no result page opens.
                                    System.out.println("" + securePayer
                                            .payWithoutSign(new JSONObject(payInfo),
                                                    PayNowActivity.this));
                                } catch (JSONException e) {
                                }
                            }
                        }else{

                            // A success code without payment data is handled as complete: events
                            // are posted and the screen closes without a result page.
                            hideProgress();
                            ToastUtils.getInstance().show(payContext, "");
                            EventBus.getDefault().post(new JiekuanEvent(2));
                            EventBus.getDefault().post(new SellToMonetEvent());
                            finish();
                        }

                    } else if (AppConfig.needVerifyCode.equals(lianlianPay.getCode())) {
                        if (lianlianPay.getData()!=null) {
                            LianlianPayData payChannel = lianlianPay.getData();
                            startLianlianPay(payChannel);
                        }else{

                            ToastUtils.getInstance().show(payContext, "");
                            EventBus.getDefault().post(new JiekuanEvent(2));
                            EventBus.getDefault().post(new SellToMonetEvent());
                            finish();
                        }
                    } else if (AppConfig.paySuccessCode.equals(lianlianPay.getCode())) {
                        paySucceeded = true;
                        EventBus.getDefault().post(new JiekuanEvent(2));
                        EventBus.getDefault().post(new SellToMonetEvent());
                        showPayResult(true, "");
                    } else if (AppConfig.payFailedCode.equals(lianlianPay.getCode())) {
                        String msg = lianlianPay.getMsg();
                        showPayResult(false, msg);
                    } else {
                        requesting = false;
                        ToastUtils.getInstance().show(payContext,lianlianPay.getMsg());
                    }
                }else{
                    AppLogger.formatMessage("支付四要素返回null");
                }
            }
        });
    }
    /**
     * Opens the password dialog for one reimbursement; the id and channel are captured by the
     * listener, so each confirm or cancel refers to this payment.
     */
    private void startLianlianPay(LianlianPayData payChannel) {
        payStarted = true;
        String thisChannel = payChannel.getPayChannel();
        final String reimId = payChannel.getReimId();
        payDialog = PayPasswordDialog.newInstance();
        payDialog.show(getFragmentManager(), "pay");
        payDialog.setListener(new PayPasswordDialog.OnPasswordDialogListener() {
            @Override
            public void onPasswordSubmitted(String password) {
                showProgress("");
                // An empty password is rejected locally without a request, and the dialog stays
                // open.
                if (TextUtils.isEmpty(password)) {
                    ToastUtils.getInstance().show(payContext, "");
                    hideProgress();
                } else {
                    // Reset before each attempt so dismissing the dialog after a failed attempt
                    // still cancels the payment.
                    paySucceeded = false;
                    ApiRequests.confirmPay(reimId, thisChannel, password, new DefaultCallback() {
                        @Override
                        public void onError(Exception e, int id) {
                            AppLogger.formatMessage("paynowactivity_error:"+e.toString());
                            hideProgress();
                        }

                        @Override
                        public void onSuccess(String response, int id) {
                            hideProgress();
                            BaseBean baseBean = JsonParser.fromJson(response, BaseBean.class);
                            if (baseBean!=null) {
                                // On success paySucceeded is set before dismissing, so onDismissed
                                // doesn't cancel the payment it just confirmed.
                                if (AppConfig.paySuccessCode.equals(baseBean.getCode())) {
                                    paySucceeded = true;
                                    payDialog.dismiss();
                                        EventBus.getDefault().post(new JiekuanEvent(2));
                                        EventBus.getDefault().post(new SellToMonetEvent());
                                    showPayResult(true, "");
                                } else if (AppConfig.payRetryCode.equals(baseBean.getCode())){
                                    ToastUtils.getInstance().show(payContext, baseBean.getMsg());
                                    AppLogger.formatMessage("paynowactivity_confirm_error_msg:"+baseBean.getMsg());
                                } else if (AppConfig.payProcessingCode.equals(baseBean.getCode())) {
                                    startPolling();
                                } else {
                                    String msg = baseBean.getMsg();
                                    showPayResult(false, msg);
                                }
                            }

                        }
                    });
                }
            }

            @Override
            public void onDismissed() {
                // Dismissing without a confirmed payment cancels it, and the failure page opens
                // whether or not the cancel succeeds; resultPending stops a second page if one has
                // already opened.
                if (!paySucceeded) {
                    ApiRequests.cancelPay(reimId, new StringCallback() {
                        @Override
                        public void onSuccess(String response, int id) {
                            BaseBean baseBean = JsonParser.fromJson(response, BaseBean.class);
                            if (baseBean!=null && AppConfig.successCode.equals(baseBean.getCode())) {
                                showPayResult(false, "");
                            } else {
                                AppLogger.formatMessage("paynowactivity_cancle_error_msg:"+(baseBean != null ? baseBean.getMsg() : null));
                                showPayResult(false, "");
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Checks the order status every 5 seconds after a 5-second delay, on the Timer's thread, until
     * a completed status is seen or three responses have arrived.
     */
    private void startPolling() {
        showProgress("");
        pollTimer = new Timer();
        pollTask = new TimerTask() {
            @Override
            public void run() {
            LogUtils.logInfo(""+shakeEnabled);
                // A non-zero orderStatus uses the Rx getOrderInfo endpoint, subscribed on the io
                // scheduler and observed on the Android main thread; zero uses queryOrderDetail.
                if (orderStatus != 0) {
                    //创建观察者
                    HaigouApi.getInstance().getOrderInfo(orderId,userId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
                        @Override
                        public void onNext(Object o) {
                            handleOrderDetail((OrderDetail) o);
                        }


                        public void handleOrderDetail(OrderDetail response) {
                            // Returns without counting when onDestroy has already nulled the
                            // timer.
                            if (pollTimer == null) {//页面已关闭
                                return;
                            }
                            // Counted before the status check, so failed and unfinished responses
                            // both use up one of the three attempts.
                            pollCount += 1;
                            if (response!=null && AppConfig.successCode.equals(response.getCode())) {
                                OrderDetailData orderDetail = response.getData();
                                if (orderDetail != null && !orderFinished) {
                                    // On this endpoint status 8 is the value handled as
                                    // completion; it stops the timer, marks the order finished and
                                    // runs the same success steps as a confirmed password.
                                    if ((orderDetail.getStatus() == 8)) {
                                        //已支付
                                        hideProgress();
                                        pollTimer.cancel();
                                        orderFinished=true;
                                            ToastUtils.getInstance().show(payContext,"");
                                        paySucceeded = true;
                                        payDialog.dismiss();
                                        EventBus.getDefault().post(new JiekuanEvent(2));
                                        EventBus.getDefault().post(new SellToMonetEvent());
                                        showPayResult(true, "");
                                    }
                                }
                            }
                            // Compared with == 3, so only the third response stops polling; with
                            // responses at about 5, 10 and 15 seconds, an unfinished order stops
                            // at the third, leaving no result page and paySucceeded false.
                            if (pollCount == 3 && !orderFinished) {
                                //未支付或者支付失败
                                pollTimer.cancel();
                                hideProgress();
                                payDialog.dismiss();
                            }
                        }


                        @Override
                        public void onError(Throwable e) {
                            // A failed request goes through the same handling with a null
                            // response, so it still counts as an attempt.
                            handleOrderDetail(null);
                        }

                        @Override
                        public void onCompleted() {
                            hideLoading();

                        }
                    });
                } else {
                    // Queries the shop order, where status 13 or 14 is handled as completion
                    // instead of 8.
                    ApiRequests.queryOrderDetail(userData, orderId, new DefaultCallback() {
                        @Override
                        public void onError(Exception e, int id) {
                            hideProgress();
                            // A failed request is handled as an empty success so it counts toward
                            // the three attempts.
                            onSuccess(null, id);
                        }

                        @Override
                        public void onSuccess(String response, int id) {
                            if (pollTimer == null) {//页面已关闭
                                return;
                            }
                            pollCount += 1;
                            ShopOrderModel model = JsonParser.fromJson(response,ShopOrderModel.class);
                            if (model!=null && AppConfig.successCode.equals(model.getCode())) {
                                ShopOrderModel.DataBean order = model.getData();
                                if (order != null && !orderFinished) {
                                    if ((order.getStatus() == 13)||(order.getStatus() == 14)) {
                                        //已支付
                                        hideProgress();
                                        pollTimer.cancel();
                                        orderFinished=true;
                                        ToastUtils.getInstance().show(payContext,"");
                                        paySucceeded = true;
                                        payDialog.dismiss();
                                        EventBus.getDefault().post(new JiekuanEvent(2));
                                        EventBus.getDefault().post(new SellToMonetEvent());
                                        showPayResult(true, "");
                                    }
                                }
                            }
                            // Same three-response limit as the other endpoint.
                            if (pollCount == 3 && !orderFinished) {
                                //未支付或者支付失败
                                pollTimer.cancel();
                                hideProgress();
                                payDialog.dismiss();
                            }
                        }
                    });
                }
            }
        };
        // Delay and period are both 5000 ms, so the first check comes five seconds after the
        // processing response.
        pollTimer.schedule(pollTask, 5000, 5000);
    }

    /**
     * Opens the result page at most once per screen; success uses the value 11, failure uses 12
     * with either the given message or none, and onActivityResult branches on those same values.
     */
    public void showPayResult(boolean paySuccess, String errorMessage) {
        if (resultPending) {
            resultPending = false;
            LinkedList<Activity> activityStack = ActivityStack.getActivityStack();
            boolean hasPayResultActivity = false;
            // The stack is searched from the top for a PayResultActivity; if one is already open
            // nothing is started and this screen stays.
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity actTemp = activityStack.get(i);
                if (actTemp instanceof PayResultActivity) {
                    hasPayResultActivity = true;
                    break;
                }
            }
            if (hasPayResultActivity == false) {
                if (paySuccess) {
                    PayResultActivity.startWithOrder(this,true,"",orderType==0,11,orderId,orderType,payMoney,payType);
                    finish();
                } else if (TextUtils.isEmpty(errorMessage)) {
                    PayResultActivity.startWithOrder(this,false,"",orderType==0,12,orderId,orderType,payMoney,payType);
                    finish();
                } else {
                    PayResultActivity.startWithOrder(this,false,errorMessage,orderType==0,12,orderId,orderType,payMoney,payType);
                    finish();
                }
            }

        }
    }

    /**
     * Handles the result SecurePayer posts for the payment it started in submitPayment; msg.obj
     * carries the result as a JSON string.
     */
    private Handler createResultHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Cleared on every message, so a result of any kind ends the request started by
                // submitPayment.
                requesting = false;
                String response = (String) msg.obj;
                switch (msg.what) {
                    case 1:
                        JSONObject payResult = JsonUtils.toJSONObject(response);
                        String retCode = payResult.optString("ret_code");
                        String retMsg = payResult.optString("ret_msg");
                        System.out.println(""+retCode);
                        System.out.println(""+retMsg);
                        // 先判断retCode，后用retMsg组织内容
                        if ("0000".equals(retCode)) {
                            AppPrefs.saveObject(payContext,"","cancel_order_id");
                            // The success page opens after a 1500 ms delay, and the progress stays
                            // visible until then.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    hideProgress();
                                    EventBus.getDefault().post(new JiekuanEvent(2));
                                    EventBus.getDefault().post(new SellToMonetEvent());
                                    PayResultActivity.startWithOrder(PayNowActivity.this, true, "", orderType == 0, 11, orderId, orderType, payMoney, payType);
                                }
                            }, 1500);
                        } else {
                            hideProgress();
                            PayResultActivity.startWithOrder(PayNowActivity.this, false, retMsg, orderType==0, 12, orderId, orderType, payMoney, payType);
                        }
                        break;
                    default:
                        hideProgress();
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; first an OrderDetailActivity is started if none is in the
        // stack, so leaving the result page lands on the order.
        if (resultCode == RESULT_OK) {
            LinkedList<Activity> activityStack = ActivityStack.getActivityStack();
            boolean hasOrderDetailActivity = false;
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity actTemp = activityStack.get(i);
                if (actTemp instanceof OrderDetailActivity) {
                    hasOrderDetailActivity = true;
                    break;
                }
            }
            if (hasOrderDetailActivity == false) {
                OrderDetailActivity.start(this, orderId, 1, shakeEnabled,orderType);
            }
            // 11 matches the success result from showPayResult and the SecurePayer handler and
            // only closes this screen.
            if (requestCode == 11) {
                finish();
            } else if (requestCode == 12) {
                // For a failure that never reached the password dialog, the reimbursement from the
                // SecurePayer path is cancelled using reimOrderNo; its result is only logged.
                if (!payStarted) {
                    ApiRequests.cancelReimbursement(userData, reimOrderNo, new StringCallback() {
                        @Override
                        public void onSuccess(String response, int id) {
                            AppLogger.formatMessage("取消支付成功");
                        }
                    });
                }
                finish();
            }
        }
    }

    /**
     * Back shows the same exit confirmation as the left_image button; returning true consumes the
     * key, so the screen closes only when the user confirms.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ExitDialog exitDialog= new ExitDialog(payContext, "确认退出支付吗？", "", "") {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    LinkedList<Activity> activityStack = ActivityStack.getActivityStack();
                    boolean hasOrderDetailActivity = false;
                    for (int i = activityStack.size() - 1; i >= 0; i--) {
                        Activity actTemp = activityStack.get(i);
                        if (actTemp instanceof OrderDetailActivity) {
                            hasOrderDetailActivity = true;
                            break;
                        }
                    }
                    if (hasOrderDetailActivity == false) {
                        OrderDetailActivity.start(payContext, orderId, 1, shakeEnabled,orderType);
                    }
                    PayNowActivity.this.finish();
                }
            };
            exitDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
