/*
 * Shows one order's detail and, while the order awaits payment, runs paying it with a chosen bank
 * card through SecurePayer. Each onResume asks the presenter for the order and the card list.
 * showOrderDetailData redraws the screen by status, and showBankCardList fills the card row. The
 * pay button calls loadUserStatus; showUserStatic then runs the identity checks and calls
 * requestLianlianPay, and showLianlianPay hands the server's data to SecurePayer. SecurePayer's
 * answer arrives on payHandler, which opens PayResultActivity, and that result comes back through
 * onActivityResult. The fields orderId, userId, bankCards, selectedBankIndex and noOrder carry
 * state across these callbacks, and the countdown reloads the order when it ends.
 */
package com.jieli.haigou.ui2.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.model.OrderStatus;
import com.jieli.haigou.ui.activity.BankCardAddActivity;
import com.jieli.haigou.ui.activity.CertifiedActivity;
import com.jieli.haigou.ui.activity.PayResultActivity;
import com.jieli.haigou.ui.bean.BankCardData;
import com.jieli.haigou.ui.bean.BankCardList;
import com.jieli.haigou.ui.bean.LianlianPay;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui.bean.support.JiekuanEvent;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.ui.dialog.BankCardSelectPopup;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.dialog.UpdataDialog;
import com.jieli.haigou.ui2.bean.OrderDetailData;
import com.jieli.haigou.ui2.bean.support.SellToMonetEvent;
import com.jieli.haigou.ui2.contract.PaymentContract;
import com.jieli.haigou.ui2.presenter.OrderPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.DateUtil;
import com.jieli.haigou.util.JsonParser;
import com.jieli.haigou.util.SecurePayer;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.SnapUpCountDownTimerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 待支付/待收货  详情
 */
public class ZhiShowOrderActivity extends BaseRVActivity<OrderPresenter> implements PaymentContract.PaymentView,SnapUpCountDownTimerView.CountDownEndListener {

    /**
     * Static handle to the screen. It is set in initViews and cleared in onDestroy while it still
     * points at this screen.
     */
    public static ZhiShowOrderActivity instance;
    /**
     * Read from the "orderId" extra in initData and sent with every detail load, receipt
     * confirmation and payment request.
     */
    private String orderId;
    /**
     * Taken from the "returnType" extra with 1 as the default; startActivity fills it from its
     * type argument.
     */
    private int returnType=1;
    //头部title右边显示的
    @BindView(R.id.right_text)
    TextView mTvRight;
    //订单状态
    @BindView(R.id.tv_status)
    TextView tvStatus;

    //最后付款时间
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    //商品规格
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    //商品名称
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    //售价
    @BindView(R.id.tv_shoujia)
    TextView tvShoujia;
    //商品的钱
    @BindView(R.id.tv_money_goods)
    TextView tvMoneyGoods;
    //名字
    @BindView(R.id.tv_name)
    TextView tvName;
    //电话号码
    @BindView(R.id.tv_tel)
    TextView tvTel;
    //地址
    @BindView(R.id.tv_address)
    TextView tvAddress;
    //订单编号
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    //下单时间
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    //支付时间
    @BindView(R.id.time_view)
    SnapUpCountDownTimerView timeView;
    //优惠券
    @BindView(R.id.tv_youhuiquan)
    TextView tvYouhuiquan;
    //优惠券布局
    @BindView(R.id.ly_youhuiquan)
    LinearLayout lyYouhuiquan;
    //地址布局
    @BindView(R.id.ly_address)
    LinearLayout lyAddress;
    //支付或者操作银行卡
    @BindView(R.id.ly_bank)
    View mLyBank;

    //支付时间布局
    @BindView(R.id.ly_time)
    LinearLayout lyTime;
    //物流
    @BindView(R.id.ll_logistics)
    LinearLayout mLlLogistics;
    @BindView(R.id.tv_logistics)
    TextView mTvLogistics;
    //确定按钮
    @BindView(R.id.ll_ok)
    View mLlOk;
    //阴影
    @BindView(R.id.v_shadow)
    View mVshadow;
    //按钮的标示
    @BindView(R.id.btn_ok)
    TextView mBtnOk;

    @BindView(R.id.left_image)
    View mLeftImage;
    @BindView(R.id.center_text)
    TextView centerText;
    //配图
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bank_info)
    TextView tvBankInfo;
    @BindView(R.id.tv_bank_weihao)
    TextView tvBankWeihao;
    @BindView(R.id.tv_money_detail)
    TextView tvMoneyDetail;
    @BindView(R.id.iv_bankicon)
    ImageView ivBankicon;
    @BindView(R.id.tv_add_bankcard)
    TextView mTvAddBankCard;
    /**
     * Stays null when AppPrefs holds no user, yet it is still passed to each presenter call.
     */
    String userId;
    UserStaticData userStaticData;
    /**
     * Last non-empty card list from the server, null until one arrives. The bank row click and
     * showUserStatic treat null or empty as no card, while myCertified checks only for null.
     */
    List<BankCardData> bankCards;
    /**
     * The no_order value of the latest payment request, kept for cancelRepayment when a result
     * with request code 12 comes back.
     */
    private String noOrder;
    /**
     * Set by showBankCard to the card on display, then overwritten in showUserStatic from
     * bankCards at selectedBankIndex just before paying.
     */
    private String bankCardId;

    /**
     * Index into bankCards of the card to pay with. showUserStatic reads the card at this index,
     * so it must stay inside the current list. It resets to 0 on each new list.
     */
    int selectedBankIndex=0;


    /**
     * Card picked in the popup, passed back to the popup as the current choice; null after each
     * list load until the user picks again.
     */
    BankCardData selectedBankCard;

    @Override
    public int getLayoutId() {
        return R.layout.activity2_zhishou_order;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        instance=this;
        EventBus.getDefault().register(this);
        centerText.setText("订单详情");
        timeView.setTimeEndListener(this);
        returnType=getIntent().getIntExtra("returnType",1);
        mTvRight.setText("协议");
        // A tap on the bank row opens the card picker when cards are loaded. Otherwise it goes to
        // add a card, but only once checkRealNameAuth passes on the cached identity status.
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(mLyBank).subscribe(v -> {
            if (bankCards!=null&&bankCards.size()>0){
                //选择付款银行卡
                BankCardSelectPopup popup=new BankCardSelectPopup(this,bankCards,selectedBankCard,selectedBankIndex);
                // Picking a card updates both the index used for paying and the card shown in the
                // row.
                popup.setOnBankCardSelectListener((index, card) -> {
                    selectedBankIndex=index;
                    selectedBankCard=card;
                    showBankCard(card);
                });
                popup.showAt(mVshadow,tvBank.getText().toString());
                popup.showAtLocation((View) findViewById(R.id.content_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            }else {
                // Uses the copy that showUserStatic last stored in AppPrefs, without asking the
                // server.
                userStaticData=AppPrefs.getUserStaticData(this);
                if (checkRealNameAuth(userStaticData)){
                    BankCardAddActivity.start(this);
                }
            }

        }));
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(mLeftImage).subscribe(v -> {
            finish();

        }));

    }

    @Override
    public void initData() {
        orderId = getIntent().getStringExtra("orderId");
        returnType=getIntent().getIntExtra("returnType",1);
        UserData user=AppPrefs.getUser(this);
        if (user!=null){
            userId=user.getId();
        }
    }

    @Override
    protected void onResume() {
        // Runs each time the screen comes back, so a card added in BankCardAddActivity or a
        // finished payment appears without a manual refresh. The progress shown here is cleared
        // through hideLoading or showToast.
        super.onResume();
        showProgress("");
        presenter.loadOrderDetail(orderId,userId);
        presenter.loadBankCards(userId);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cleared only when it still points here, so a newer copy of this screen that has since
        // set instance keeps its handle.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Opens the screen with the two extras that initData and initViews read back; type becomes
     * returnType.
     */
    public static void startActivity(Context context, String orderId, int type) {
        Intent intent = new Intent(context, ZhiShowOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("returnType", type);
        context.startActivity(intent);
    }

    @Override
    public void onTimeEnd() {
        // Called when the countdown ends, so the status the server reports after the deadline
        // redraws the screen.
        presenter.loadOrderDetail(orderId,userId);

    }

    /**
     * Nothing is drawn unless the code equals AppConfig.successCode and data is present. The bank
     * row, time row and logistics are hidden first; each status case then re-shows what it needs.
     */
    @Override
    public void showOrderDetailData(BaseModel<OrderDetailData> model) {
        if (AppConfig.successCode.equals(model.getCode())&&model.getData()!=null) {
            mLlOk.setVisibility(View.GONE);
            tvMoneyDetail.setVisibility(View.VISIBLE);
            tvMoney.setText(model.getData().getActualReimAmount());

            lyTime.setVisibility(View.GONE);
            mLlLogistics.setVisibility(View.GONE);
            mLyBank.setVisibility(View.GONE);
            OrderDetailData data=model.getData();
            tvTime.setText("最后付款时间"+DateUtil.formatIsoDate(data.getReimDate()));
            // Any status other than 0, 13, 14 and 15 leaves the button, bank row and logistics
            // hidden, and tvMoneyDetail keeps whatever text it already had.
            switch (data.getStatus()){
                    /*订单的状态 0：发起还款 13:成功支付 14:待收货 15:已收货*/
                case 0:
                    mLyBank.setVisibility(View.VISIBLE);
                    tvMoneyDetail.setText("应付总额(元)");
                    //如果为发起还款状态
                    if (data.getCountDown()!=null){
                        // The countdown arrives as a numeric string. A value such as "90" shows
                        // and starts the timer, while "0", a negative value or null hides it.
                        if (Double.valueOf(data.getCountDown())>0){
                            timeView.setVisibility(View.VISIBLE);
                            timeView.setTimeMiao(data.getCountDown());
                            timeView.start();
                        }else {
                            timeView.setVisibility(View.GONE);
                        }
                    }else {
                        timeView.setVisibility(View.GONE);
                    }
                    mLlOk.setVisibility(View.VISIBLE);
                    mBtnOk.setText("立即支付");
                    // The listener is replaced on each redraw. Paying starts from a fresh identity
                    // status load rather than the cached one, and showUserStatic carries the flow
                    // on.
                    mLlOk.setOnClickListener(v -> {
                        tvMoney.getText().toString();
                        presenter.loadUserStatus(userId);
                    });

                    break;
                case 13:
                    tvMoneyDetail.setText("成功支付(元)");
                    break;
                case 14:
                    mLlOk.setVisibility(View.VISIBLE);
                    mLlLogistics.setVisibility(View.VISIBLE);
                    mTvLogistics.setText(model.getData().getExpressName()+" "+model.getData().getExpressId());
                    mBtnOk.setText("确认收货");
                    if (data.getRecevCountDown()!=null){
                        if (Double.valueOf(data.getRecevCountDown())>0){
                            timeView.setVisibility(View.VISIBLE);
                            timeView.setTimeMiao(data.getRecevCountDown());
                            timeView.start();
                        }else {
                            timeView.setVisibility(View.GONE);
                        }
                    }else {
                        timeView.setVisibility(View.GONE);
                    }

                    // confirmReceipt runs only from the dialog's confirm button.
                    mLlOk.setOnClickListener(v -> {//确认收货
                        new UpdataDialog(ZhiShowOrderActivity.this, "确认收货吗?", "提示", false) {
                            @Override
                            public void confirmDialog() {
                                super.confirmDialog();
                                // The answer comes back in onReceiptConfirmed.
                                presenter.confirmReceipt(userId, orderId);
                            }
                        }.show();
                    });
                // Status 14 also runs this case because it has no break, so the logistics line is
                // set a second time with the same values.
                case 15:
                    mLlLogistics.setVisibility(View.VISIBLE);
                    mTvLogistics.setText(model.getData().getExpressName()+" "+model.getData().getExpressId());
                    break;
            }
            // A null or empty amount hides the coupon row; an amount of "5" shows as "-5元".
            if (data.getPreferentialAmount()!=null&&!TextUtils.isEmpty(data.getPreferentialAmount())){
                lyYouhuiquan.setVisibility(View.VISIBLE);
                tvYouhuiquan.setText("-"+data.getPreferentialAmount()+"元");
            }else {
                lyYouhuiquan.setVisibility(View.GONE);
            }

            tvStatus.setText(OrderStatus.fromCode(data.getStatus()).getDescription());
            tvShoujia.setText(data.getBorrowingAmount()+"元");
            Glide.with(this).load(data.getImage()).into(ivGoods);
            tvGoodsName.setText(data.getGoodsTitle());
            //商品规格
            tvGuige.setText("规格："+data.getGoodsSpec());
            //钱：商品的
            tvMoneyGoods.setText(data.getBorrowingAmount());
            //名字
            tvName.setText(data.getReceiveUserName());
            //电话
            tvTel.setText(data.getReceivePhone());
            //地址
            tvAddress.setText(data.getReceiveAddress());
            //订单编号
            tvOrderNo.setText(data.getId());
            //下单时间
            tvOrderTime.setText(DateUtil.formatDateTime(data.getGmtCreate()));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//eventBus
    public void myCertified(RenzhengEvent model) {
        // Reacts only to channelType "5", the same value this class passes to CertifiedActivity
        // and startFaceVerify. With no card list yet it goes to add a card; otherwise it repeats
        // the status load that continues payment.
        if (model.channelType.equals("5")) {
            if (bankCards==null){
                BankCardAddActivity.start(ZhiShowOrderActivity.this);
            }else {
                presenter.loadUserStatus(userId);
            }
        }
    }


    /**
     * 检测用户实名认证状态
     */
    private boolean checkRealNameAuth(UserStaticData data) {
        // Returns true only when autonymStatus and ocrStatus are both 1. A value of 2 on either
        // only shows a wait toast; other values open the matching verification screen. For
        // example, autonymStatus 1 with ocrStatus 3 starts face verification and returns false.
        if (data.getAutonymStatus() == 2) {
            ToastUtils.getInstance().show(this, "实名正在认证中，请稍后");

        } else if (data.getAutonymStatus() != 1) {
            CertifiedActivity.start(this, "5");
            return false;

        } else {
            if (data.getOcrStatus() == 2) {
                ToastUtils.getInstance().show(this, "活体正在认证中，请稍后");

            } else if (data.getOcrStatus() == 3) {
                ActionRouter.startFaceVerify(this, BaseApplication.getInstance().getAppComponent().getApiService(), "5", null);
                return false;

            } else if (data.getOcrStatus() != 1) {          //OCR认证未通过
                ActionRouter.startFaceVerify(this, BaseApplication.getInstance().getAppComponent().getApiService(), "5", null);
                return false;

            } else {
                return true;
            }
        }
        // Reached only after one of the two wait toasts, so the caller stops there.
        return false;
    }

    @Override
    public void onReceiptConfirmed(BaseModel<String> model) {
        // On success the detail is reloaded so the status reflects the receipt. Any other code
        // shows the server message.
        if (AppConfig.successCode.equals(model.getCode())){
            presenter.loadOrderDetail(orderId,userId);

        }else {
            ToastUtils.getInstance().show(this,model.getMsg());
        }
    }


    @Override
    public void showUserStatic(UserStatic data) {
        if (data!=null){
            // The fresh status is cached in AppPrefs so that the bank row click can check it
            // without a request.
            userStaticData=data.getData();
            AppPrefs.setUserStaticData(this,userStaticData);
            if (checkRealNameAuth(userStaticData)){
                // The amount sent is the text showOrderDetailData wrote into tvMoney from
                // getActualReimAmount, so the detail must have loaded before paying.
                String money=tvMoney.getText().toString();
                showProgress("");
                if (bankCards!=null&&bankCards.size()>0) {
                    // Pays with the first card of the latest list unless the user has picked
                    // another since that list loaded.
                    bankCardId=bankCards.get(selectedBankIndex).getId();
                    presenter.requestLianlianPay(userId,bankCardId,money,orderId,1);
                }else {
                    BankCardAddActivity.start(ZhiShowOrderActivity.this);
                }

            }


        }
    }

    @Override
    public void showLianlianPay(LianlianPay data) {
        // A success code with pay data starts SecurePayer. A success code without data is treated
        // as paid: the screen toasts, posts JiekuanEvent(2) and SellToMonetEvent, and closes. Code
        // 1000034 hides progress and reloads the detail; any other code toasts the server message.
        if (AppConfig.successCode.equals(data.getCode())) {
            if (data.getData()!=null) {
                // The order id is saved under "cancel_order_id" before paying; payHandler writes
                // an empty string there once ret_code is "0000".
                AppPrefs.saveObject(this, orderId, "cancel_order_id");
                Gson gson = new Gson();
                if (data.getData() != null) {
                    String jsonContext = gson.toJson(data.getData());
                    noOrder = data.getData().getNo_order();
                    SecurePayer securePayer = new SecurePayer();
                    // Registered with 1, the what value that payHandler's case 1 handles.
                    securePayer.setHandler(payHandler, 1);
                    securePayer.setTestMode(false);
                    try {
                        JSONObject jsonObject = new JSONObject(jsonContext);
                        System.out.println("**********连连*************" + securePayer.payWithoutSign(jsonObject, this));
                    } catch (JSONException e) {

                    }

                }
            }else {
                hideProgress();
                ToastUtils.getInstance().show(this,"还款成功");
                EventBus.getDefault().post(new JiekuanEvent(2));
                EventBus.getDefault().post(new SellToMonetEvent());
                finish();
            }
        } else if("1000034".equals(data.getCode())) {//还款状态异常
            hideProgress();
            presenter.loadOrderDetail(orderId,userId);
        }else {
            ToastUtils.getInstance().show(this, data.getMsg());
        }

    }

    @Override
    public void showBankCardList(BankCardList data) {
        // Cards are stored only when the list is non-empty, so otherwise bankCards stays null or
        // keeps an earlier list. A new list starts again from its first card, which is shown and
        // paid with until another is picked.
        if (AppConfig.successCode.equals(data.getCode())) {
            if (data.getData() != null&&data.getData().size()>0) {
                bankCards = data.getData();
                selectedBankIndex=0;
                selectedBankCard=null;
                showBankCard(bankCards.get(0));
            }else {
                // An empty or missing list only reveals the add-card prompt; the bank row itself
                // is shown by status 0 in showOrderDetailData.
                mTvAddBankCard.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Shows a card in the bank row and records its id; showUserStatic still takes the id from the
     * list again before paying.
     */
    private void showBankCard( BankCardData data){
        bankCardId=data.getId();
        mTvAddBankCard.setVisibility(View.GONE);
        Glide.with(this).load(data.getLogoUrl()).into(ivBankicon);
        //银行名称
        tvBank.setText("付款银行卡");
        String cardNumber=data.getCardNumber();
        //卡类型
        String cardType="储蓄卡";
        // A null or unknown card type keeps the 储蓄卡 label; only "CC" switches it.
        if (data.getCardType()!=null){
            if ("DC".equals(data.getCardType())){
                cardType="储蓄卡";
            }else if ("CC".equals(data.getCardType())){
                cardType="信用卡";
            }
        }
        tvBankInfo.setText(data.getBankName()+" "+cardType);
        // Numbers longer than five characters show only their last four, so "1234567890" gives
        // "尾号7890"; numbers of five or fewer characters show in full.
        if (cardNumber.length()>5){
            tvBankWeihao.setText("尾号"+cardNumber.substring(cardNumber.length()-4,cardNumber.length()));
        }else {
            tvBankWeihao.setText("尾号"+cardNumber);
        }
    }


    @Override
    public void showToast(String msg) {
        hideProgress();
        // Clears progress, then shows the fixed offline message when there is no network. With a
        // network, the failure reason dialog appears only while AppPrefs.isChangeOnline is false;
        // otherwise nothing is shown.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConfig.networkUnavailableMsg);
        } else {
            if (!AppPrefs.isChangeOnline(this)) {
                new JiekuanDialog(this,"失败原因",msg).show();
            }

        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Built as the activity is constructed on the main thread, so the no-argument Handler uses the
     * main looper and SDK results are handled on the UI thread.
     */
    private Handler payHandler = createPayHandler();
    private Handler createPayHandler() {
        return new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // The cast expects msg.obj to be a String. JsonParser turns it into an object
                // whose ret_code and ret_msg choose the branch.
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    //连连支付的返回值
                    case 1: {

                        JSONObject objContent = JsonParser.toJsonObject(strRet);
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");
                        System.out.println("**********retCode**************" + retCode);
                        System.out.println("**********retMsg**************" + retMsg);


                        // ret_code "0000" clears the stored cancel id, then waits 1500 ms before
                        // hiding progress, posting the refresh events and opening the success
                        // result with request code 11.
                        if ("0000".equals(retCode)) {
                            AppPrefs.saveObject(ZhiShowOrderActivity.this, "", "cancel_order_id");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgress();
                                    EventBus.getDefault().post(new JiekuanEvent(2));
                                    EventBus.getDefault().post(new SellToMonetEvent());
                                    //跳转到显示支付成功界面
                                    PayResultActivity.start(ZhiShowOrderActivity.this,true,"",true,11);
                                }
                            },1500);

                        }
                        else {
                            // Any other code opens the failure result with ret_msg and request
                            // code 12, which onActivityResult turns into a cancelRepayment call
                            // with noOrder.
                            hideProgress();
                            //跳转到显示支付结果的界面
                            PayResultActivity.start(ZhiShowOrderActivity.this,false,retMsg,true,12);
                        }
                        break;
                    }

                    default:
                        hideProgress();

                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results act. 11 and 12 are the request codes passed to
        // PayResultActivity.start for the two outcomes, and every accepted result ends by
        // reloading the detail.
        if (resultCode==RESULT_OK){
            if (requestCode==11){
                presenter.loadOrderDetail(orderId,userId);

            }else if (requestCode==12){
                presenter.cancelRepayment(userId,noOrder);

            }
            //重新加载数据
            presenter.loadOrderDetail(orderId,userId);

        }
    }

}
