/*
 * Shows the screen titled 卖了换钱 for one order. Goods data and amounts come in the launching Intent,
 * while bank cards, company info and the user's name and ID card come back from ResellPresenter
 * through the BankCardView callbacks. Clicks and callbacks share state through fields: bankCardId
 * is set whenever a card is displayed and is what the submit sends, while pendingCardPicker and
 * pendingProtocol remember a tap that had to wait for data so that the matching callback can
 * finish it. A successful submit posts SellToMonetEvent and closes the screen.
 */
package com.jieli.haigou.ui2.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.activity.BankCardAddActivity;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui.bean.BankCardData;
import com.jieli.haigou.ui.bean.BankCardList;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.support.BankCardAddEvent;
import com.jieli.haigou.ui.bean.support.NetWorkEvent;
import com.jieli.haigou.ui.dialog.BankCardSelectPopup;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui2.bean.Company;
import com.jieli.haigou.ui2.bean.SoldForCashData;
import com.jieli.haigou.ui2.bean.ThreeElement;
import com.jieli.haigou.ui2.bean.support.SellToMonetEvent;
import com.jieli.haigou.ui2.contract.BankCardContract;
import com.jieli.haigou.ui2.presenter.ResellPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 卖了换钱页
 */
public class SellToMoneyActivity extends BaseRVActivity<ResellPresenter>
        implements BankCardSelectPopup.OnBankCardSelectListener, BankCardContract.BankCardView {
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.tv_money_goods)
    TextView tvMoneyGoods;
    @BindView(R.id.ly_goods)
    LinearLayout lyGoods;
    @BindView(R.id.tv_money_zhuanmai)
    TextView tvMoneyZhuanmai;
    @BindView(R.id.iv_bankicon)
    ImageView ivBankicon;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_bank_info)
    TextView tvBankInfo;
    @BindView(R.id.tv_bank_weihao)
    TextView tvBankWeihao;
    @BindView(R.id.ly_bank)
    LinearLayout lyBank;
    @BindView(R.id.iv_company)
    ImageView ivCompany;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_hetong)
    TextView tvHetong;
    @BindView(R.id.tv_zhuanmai)
    TextView tvZhuanmai;
    @BindView(R.id.left_image1)
    ImageView leftImage1;
    @BindView(R.id.v_shadow)
    View mVshadow;
    @BindView(R.id.ly_no_network)
    LinearLayout lyNoNetwork;
    @BindView(R.id.rl_ksjq)
    View mRlKsjq;
    @BindView(R.id.iv_dianji)
    View mIvKsjq;
    private SoldForCashData soldForCash;
    private BankCardData selectedBankCard;
    private String bankCardNumber;
    private List<BankCardData> bankCardList;
    private String userId;
    private String orderId;
    /**
     * Starts true; each iv_check tap flips it and with it whether tvZhuanmai takes taps.
     */
    private boolean agreed = true;
    private String realName;
    private String bankCardId;
    private String idCard;
    private BankCardSelectPopup bankCardPopup;
    /**
     * Set when ly_bank is tapped before any card list is held; showBankCardList opens the picker
     * and clears it.
     */
    private boolean pendingCardPicker = false;
    /**
     * Last position chosen in the picker, passed to every new popup so it preselects it; stays 0
     * until a choice is made.
     */
    private int selectedCardIndex = 0;
    /**
     * Set when the agreement is tapped before the ID card is known; showThreeElement opens the
     * protocol on its next successful response.
     */
    private boolean pendingProtocol = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity2_cell_to_money;
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy; the two @Subscribe methods receive events only
        // between these calls.
        EventBus.getDefault().register(this);
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("卖了换钱");
        // With no stored user, userId stays null and the four requests below are still made with
        // it.
        UserData user = AppPrefs.getUser(this);
        if (user != null) {
            userId = user.getId();
        }
        presenter.loadBankCards(userId);
        presenter.loadDefaultBankCard(userId);
        presenter.loadCompanyConfig();
        presenter.verifyThreeElements(userId);
    }

    @Override
    public void initData() {
        // The keys match those written by start().
        orderId = getIntent().getStringExtra("orderId");
        boolean isKsjq = getIntent().getBooleanExtra("isKsjq", false);
        soldForCash = (SoldForCashData) getIntent().getSerializableExtra("soldForCash");
        if (isKsjq) {
            mRlKsjq.setVisibility(View.VISIBLE);
        } else {
            mRlKsjq.setVisibility(View.GONE);
        }
        if (isKsjq){
            // 拦截触摸，不让点击穿透到下层
            mRlKsjq.setOnTouchListener((v, event) -> true);
            Animation startAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_y);
            startAnimation.setRepeatCount(Animation.INFINITE);// 重复播放
            startAnimation.setRepeatMode(Animation.RESTART);// 重新开始播放
            mIvKsjq.startAnimation(startAnimation);
        }
        // With no soldForCash the goods views keep their layout text and the submit tap sends
        // nothing.
        if (soldForCash != null) {
            Glide.with(this).load(soldForCash.getImage()).into(ivGoods);
            tvGoodsName.setText(soldForCash.getGoodsTitle());
            // The 规格： prefix stays in this text, and openResellProtocol reads it back, so the
            // protocol's goodsSpec includes it.
            tvGuige.setText("规格：" + soldForCash.getGoodsSpec());
            tvMoneyGoods.setText(soldForCash.getBorrowingAmount());
            tvMoneyZhuanmai.setText(soldForCash.getActualAccountAmount());
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder().initialize(appComponent).build().inject(this);
    }

    /**
     * Keeps the index and the card so the next popup preselects them. The private showBankCard
     * updates bankCardId, which is the card submitResellInfo sends.
     */
    @Override
    public void onSelect(int position, BankCardData item) {
        selectedCardIndex = position;
        selectedBankCard = item;
        showBankCard(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bankCardAddEvent(BankCardAddEvent event) {
//添加银行卡成功
        presenter.loadBankCards(userId);
        presenter.loadDefaultBankCard(userId);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netWorkEvent(NetWorkEvent event) {
        // This only shows the no-network layer; the tv_no_network tap is what hides it again.
        if (lyNoNetwork.getVisibility() == View.GONE) {
            lyNoNetwork.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Name and ID card are stored only when the code equals AppConfig.successCode. On any other
     * code pendingProtocol stays set until a later successful response.
     */
    @Override
    public void showThreeElement(ThreeElement event) {
        if (AppConfig.successCode.equals(event.getCode()) && event.getData() != null) {
            realName = event.getData().getUserName();
            idCard = event.getData().getIdCard();

            if (pendingProtocol) {
                pendingProtocol = false;
                openResellProtocol();
            }
        }
    }

    @Override
    public void showCompany(Company event) {
        // On any other code the company icon and text keep their layout contents.
        if (AppConfig.successCode.equals(event.getCode()) && event.getData() != null) {
            Glide.with(this)
                    .load(event.getData().getCompanyIcon())
                    .dontAnimate()
                    .into(ivCompany);
            tvCompany.setText("转卖服务由" + event.getData().getCompanyName() + "提供");
        }
    }

    @Override
    public void onBankCardBound(BaseBean event) {
        // This is the submit result; only the success code is acted on, and any other code leaves
        // the screen open with nothing shown from here.
        if (AppConfig.successCode.equals(event.getCode())) {
//成功

            ToastUtils.getInstance().show(this, "确认转卖成功");
            EventBus.getDefault().post(new SellToMonetEvent());
            finish();
        }


    }

    @Override
    public void showBankCardList(BankCardList data) {
        // On a failed code or null data, bankCardList keeps its previous value, which may still be
        // null.
        if (AppConfig.successCode.equals(data.getCode())) {
            if (data.getData() != null) {

                bankCardList = data.getData();
            }
        }
//选择
        if (!pendingCardPicker) {
            return;
        }

        // If the list is still null nothing opens, yet the flag below is cleared anyway, so the
        // user has to tap ly_bank again.
        if (bankCardList != null) {
            // Built as in the ly_bank tap, preselecting the current card and index.
            bankCardPopup = new BankCardSelectPopup(this, bankCardList, selectedBankCard, selectedCardIndex);
            bankCardPopup.showAt(mVshadow, tvBank.getText().toString());
            bankCardPopup.setOnBankCardSelectListener(this);
            bankCardPopup.showAtLocation((View) findViewById(R.id.content_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }

        pendingCardPicker = false;
    }

    @Override
    public void showBankCard(BankCard data) {
//显示默认卡
        if (AppConfig.successCode.equals(data.getCode())) {
            // Each successful response overwrites selectedBankCard, so a card picked earlier is
            // replaced by the default.
            selectedBankCard = data.getData();
            if (selectedBankCard != null) {
                showBankCard(selectedBankCard);
            } else {
                ToastUtils.getInstance().show(this, "暂未绑定银行卡，请先进行绑定");
                BankCardAddActivity.start(SellToMoneyActivity.this);
            }
        } else {
            ToastUtils.getInstance().show(this, data.getMsg());
        }

    }

    @Override
    public void showToast(String msg) {
        // Hides progress first. Offline gives the fixed network text; online shows msg in a dialog
        // unless AppPrefs.isChangeOnline is true, and in that case nothing is shown.
        this.hideProgress();
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConfig.networkUnavailableMsg);
        } else {
            if (!AppPrefs.isChangeOnline(this)) {
                new JiekuanDialog(this, "失败原因", msg).show();
            }
        }
    }

    @Override
    public void hideLoading() {
        this.hideProgress();
    }

    private void showBankCard(BankCardData item) {
        // Every card shown here becomes the one the submit sends, whether it came from the default
        // lookup or the picker.
        bankCardId = item.getId();//银行卡id
        Glide.with(this).load(item.getLogoUrl()).into(ivBankicon);
        tvBank.setText("收款银行卡");
        bankCardNumber = item.getCardNumber();
        // A null or unknown card type falls back to 储蓄卡; only CC gives 信用卡.
        String type = "储蓄卡";
        if (item.getCardType() != null) {
            if ("DC".equals(item.getCardType())) {
                type = "储蓄卡";
            } else if ("CC".equals(item.getCardType())) {
                type = "信用卡";
            }
        }
        tvBankInfo.setText(item.getBankName() + " " + type);
        // Numbers longer than five characters show their last four, e.g. 6222021234 gives 尾号1234;
        // five or fewer are shown whole, e.g. 12345 gives 尾号12345.
        if (bankCardNumber.length() > 5) {
            tvBankWeihao.setText("尾号" + bankCardNumber.substring(bankCardNumber.length() - 4, bankCardNumber.length()));
        } else {
            tvBankWeihao.setText("尾号" + bankCardNumber);
        }
    }

    /**
     * These extras are the ones initData reads; isKsjq turns on the overlay that swallows touches
     * and the shaking icon.
     */
    public static void start(Context context, SoldForCashData item, String orderId, boolean isKsjq) {
        Intent intent = new Intent(context, SellToMoneyActivity.class);
        intent.putExtra("soldForCash", item);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isKsjq", isKsjq);
        context.startActivity(intent);
    }

    @OnClick({R.id.ly_bank, R.id.iv_check, R.id.tv_hetong, R.id.tv_zhuanmai, R.id.left_image, R.id.tv_no_network, R.id.left_image1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_bank:
                // With a list already held the picker opens at once; otherwise the list is
                // requested and pendingCardPicker leaves the opening to showBankCardList.
                if (bankCardList != null) {
                    bankCardPopup = new BankCardSelectPopup(this, bankCardList, selectedBankCard, selectedCardIndex);
                    bankCardPopup.showAt(mVshadow, tvBank.getText().toString());
                    bankCardPopup.setOnBankCardSelectListener(this);
                    bankCardPopup.showAtLocation((View) findViewById(R.id.content_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    presenter.loadBankCards(userId);
                    pendingCardPicker = true;
                }
                break;
            case R.id.iv_check:
                // Flips agreed, then redraws the submit button and check icon from the new value;
                // tvZhuanmai stops taking taps while agreed is false.
                if (agreed) {
                    agreed = false;
                } else {
                    agreed = true;
                }
                if (agreed) {
                    tvZhuanmai.setClickable(true);
                    tvZhuanmai.setBackgroundResource(R.drawable.round_red_0_select);
                    ivCheck.setImageResource(R.mipmap.btn_select_press);
                } else {
                    tvZhuanmai.setClickable(false);
                    tvZhuanmai.setBackgroundResource(R.drawable.round_grey_0_dark);
                    ivCheck.setImageResource(R.mipmap.btn_select_normal);
                }
                break;
            case R.id.tv_hetong:
//尚未取得身份证信息时先请求，返回后再打开协议
                if (TextUtils.isEmpty(idCard)) {
                    pendingProtocol = true;
                    presenter.verifyThreeElements(userId);
                    return;
                }
                openResellProtocol();
                break;
            case R.id.tv_zhuanmai:
                // Without soldForCash nothing is sent and no progress appears; bankCardId is
                // whichever card showBankCard last displayed, or null if none has been shown yet.
                if (soldForCash != null) {
                    showProgress("");
                    presenter.submitResellInfo(
                            userId,
                            orderId,
                            soldForCash.getPoundageAmount(),
                            soldForCash.getActualAccountAmount(),
                            bankCardId);
                }

                break;
            case R.id.left_image:
                finish();
                break;
            case R.id.left_image1:
                finish();
                break;
            case R.id.tv_no_network:
                // While still offline the layer stays visible and nothing is requested. Once
                // online, this repeats the four loads from initViews.
                if (AppUtils.isNetworkAvailable(this)) {
                    lyNoNetwork.setVisibility(View.GONE);
                    showProgress("");
                    presenter.loadBankCards(userId);
                    presenter.loadDefaultBankCard(userId);//默认卡
                    presenter.loadCompanyConfig();
                    presenter.verifyThreeElements(userId);

                }
                break;
        }
    }

    private void openResellProtocol() {
        // Values are read from the on-screen text, not from soldForCash, so they match what the
        // user sees; each is passed through Uri.encode before being appended, so a space becomes
        // %20.
        String type = tvMoneyGoods.getText().toString();//借款金额
        String actualAccountAmount = tvMoneyZhuanmai.getText().toString();//实际到账
        String goodsTitle = tvGoodsName.getText().toString();//商品名称
        String goodsSpec = tvGuige.getText().toString();//商品规格
        String url = AppConfig.s4BaseUrl + "/protocol/resell" + "?appName=" + Uri.encode(getResources().getString(R.string.app_name))
                + "&borrowingAmount=" + Uri.encode(type)
                + "&actualAccountAmount=" + Uri.encode(actualAccountAmount)
                + "&goodsTitle=" + Uri.encode(goodsTitle)
                + "&goodsSpec=" + Uri.encode(goodsSpec)
                + "&realName=" + Uri.encode(realName)
                + "&idCard=" + Uri.encode(idCard);
        MyWebView.start(this, url, "商品转卖协议");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in initViews, so no further EventBus event
        // reaches this instance.
        EventBus.getDefault().unregister(this);

    }
}
