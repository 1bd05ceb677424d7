/*
 * Runs a two-step request flow for an application built from whiteAmount, price, goodsId and
 * specId. Pressing next fetches the user's status, and only a successful status that passes
 * checkUserStatic and has bankStatus 1 leads to addWhiteOrder. A returned order id then opens
 * WhiteExamineActivity and closes this screen. Launch values arrive through start as intent extras
 * and are copied into fields in initData, while userId comes from AppPrefs. EventBus callbacks
 * re-run the status check after a bank card is added or a "yys" channel event arrives.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.ui.bean.support.BankCardAddEvent;
import com.jieli.haigou.components.event.CloseActivityEvent;
import com.jieli.haigou.components.event.OrderDetailRefreshEvent;
import com.jieli.haigou.components.view.dialog.CommonDialog;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.module.mine.bank.activity.BankCardAddActivity;
import com.jieli.haigou.module.mine.order.contract.view.EligibilityView;
import com.jieli.haigou.module.mine.order.presenter.EligibilityPresenter;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.network.bean.UserStaticBean;
import com.jieli.haigou.network.bean.UserStaticData;
import com.jieli.haigou.network.bean.WhiteAddOrderData;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.RouteUtil;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.AppPrefs;

/**
 * 类描述：白条资格申请界面
 */
public class EligibilityApplicationActivity extends BaseRVActivity<EligibilityPresenter> implements EligibilityView {


    @BindView(R.id.center_text)
    TextView mTextTitle;
    /**
     * Read from the saved user in initData; it stays null when no user is stored, and is then sent
     * as-is to getUserStatic.
     */
    private String userId;
    /**
     * Launch values copied from the intent extras of the same names. whiteAmount, price, goodsId
     * and specId go to addWhiteOrder, while specId, goodsId and payType are forwarded to
     * WhiteExamineActivity.
     */
    private String whiteAmount;
    private String price;
    private String specId;
    private String goodsId;
    private String payType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_eligibility_applocation;
    }

    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy, so the three @Subscribe handlers receive
        // events only between these two points.
        EventBus.getDefault().register(this);

        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();

        mTextTitle.setText(R.string.title_white_application);
    }

    @Override
    public void initData() {
        UserData userInfo = AppPrefs.getUser(this);
        if (com.jieli.haigou.util.StringUtils.isNotNull(userInfo)) {
            userId = userInfo.getId();
        }
        // Keys must match the ones start writes; a missing extra yields null, which is passed
        // along unchanged.
        whiteAmount = getIntent().getStringExtra("whiteAmount");
        price = getIntent().getStringExtra("price");
        specId = getIntent().getStringExtra("specId");
        goodsId = getIntent().getStringExtra("goodsId");
        payType = getIntent().getStringExtra("payType");
    }

    public void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    public void onUserStaticResult(UserStaticData bean) {
        // Each status result first dismisses the progress shown before getUserStatic was called.
        hideLoading();
        String code = bean.getCode();
        if (com.jieli.haigou.util.StringUtils.isEquals(AppConstants.SUCCESS_CODE, code)) {
            UserStaticBean data = bean.getData();
            // A false result from checkUserStatic stops the flow here, with no further feedback
            // from this method.
            if (!RouteUtil.checkUserStatic(this, data, null)) {
                return;
            }
            // Any bankStatus other than 1, for example 0, opens a dialog whose button launches
            // BankCardAddActivity with "1". A later BankCardAddEvent re-runs this check.
            if (data.getBankStatus() != 1) {
                new CommonDialog.Builder(this)
                        .setFirstContent("您还没有绑定银行卡")
                        .setRightText("去绑定")
                        .setPositiveListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                BankCardAddActivity.start(EligibilityApplicationActivity.this, "1");
                            }
                        }).show();
            } else {
                // Loading is shown again because the order request is a second round trip;
                // onWhiteAddOrderResult hides it.
                showLoading();
                presenter.addWhiteOrder(whiteAmount, price, goodsId, specId);
            }
        } else {
            // A non-success code shows the server's message instead of continuing.
            ToastUtils.getInstance().show(this, bean.getMsg());
        }
    }

    @Override
    public void onWhiteAddOrderResult(WhiteAddOrderData bean) {
        hideLoading();
        String code = bean.getCode();
        if (com.jieli.haigou.util.StringUtils.isEquals(AppConstants.SUCCESS_CODE, code)) {
            WhiteAddOrderData.DataBean data = bean.getData();
            // An empty or null order id is treated as a failure even when the code is a success.
            if (com.jieli.haigou.util.StringUtils.isNotEmpty(data.getOrderId())) {
                // Passes the new order id and its status on; finish removes this screen, so going
                // back does not return here.
                WhiteExamineActivity.start(this, specId, goodsId, payType, data.getOrderId(), data.getStatus());
                finish();
            } else {
                ToastUtils.getInstance().show(this, "订单异常");
            }
        } else {
            ToastUtils.getInstance().show(this, bean.getMsg());
        }
    }

    @OnClick({R.id.text_next, R.id.left_image})
    public void onClick(View view) {
        // isValidClick is keyed on the view id; when it returns false, the click is ignored.
        if (ClickUtils.isValidClick(view.getId())) {
            switch (view.getId()) {
                // Next starts the chain: the status check runs first, and the order request may
                // follow in onUserStaticResult.
                case R.id.text_next:
                    showLoading();
                    presenter.getUserStatic(userId);
                    break;
                case R.id.left_image:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Injection goes through ComponentBuilder, with an ActivityModule wrapping this activity.
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void showLoading() {
        showProgress("");

    }

    /**
     * A missing network takes precedence and shows a fixed message. Otherwise DEBUG chooses
     * between a dialog with the raw error text and a generic toast.
     */
    @Override
    public void showError(String error) {
        hideLoading();
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConstants.NETWORK_ERROR_MSG);
        } else {
            if (AppConstants.DEBUG) {
                new DebugErrorDialog(this, "失败原因", error).show();
            } else {
                ToastUtils.getInstance().show(this, AppConstants.REQUEST_FAILED_MSG);
            }
        }
    }

    /**
     * An OrderDetailRefreshEvent makes this screen post CloseActivityEvent and then finish itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void riskError(OrderDetailRefreshEvent event) {
        EventBus.getDefault().post(new CloseActivityEvent());
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renzhengEvent(RenzhengEvent event) {
        // Only channelType "yys" triggers a recheck; events from other channels are ignored.
        if (com.jieli.haigou.util.StringUtils.isEquals(event.channelType, "yys")) {
            showLoading();
            presenter.getUserStatic(userId);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bankCardAddEvent(BankCardAddEvent event) {
        showLoading();
        presenter.getUserStatic(userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Writes the extras that initData reads back under the same keys; null arguments are stored as
     * null extras.
     */
    public static void start(Context context, String whiteAmount, String price, String specId, String goodsId, String payType) {
        Intent intent = new Intent(context, EligibilityApplicationActivity.class);
        intent.putExtra("whiteAmount", whiteAmount);
        intent.putExtra("price", price);
        intent.putExtra("specId", specId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("payType", payType);
        context.startActivity(intent);
    }
}
