/*
 * Last step of borrowing: shows the amount, lists the user's bank cards and submits the loan order
 * to the chosen card, then opens BorrowSuccessActivity. initData reads the amount passed by start
 * and requests the card list. onBankCardListLoaded preselects the default card, the adapter's
 * selection callback can replace that choice, and Next calls presenter.submitOrder only once
 * bankCardId is set. The screen registers with EventBus in initViews and unregisters in onDestroy,
 * so a BankCardAddEvent reloads the list while the screen exists.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.app.Activity;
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
import com.jieli.haigou.ui.bean.support.BankCardAddEvent;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.bank.activity.BankCardAddActivity;
import com.jieli.haigou.module.mine.order.adapter.BorrowBankCardAdapter;
import com.jieli.haigou.module.mine.order.contract.BorrowContract;
import com.jieli.haigou.module.mine.order.presenter.BorrowPresenter;
import com.jieli.haigou.network.bean.AddBorrowOrderData;
import com.jieli.haigou.network.bean.BankCardBean;
import com.jieli.haigou.network.bean.BankCardListData;
import com.jieli.haigou.network.bean.BorrowData;
import com.jieli.haigou.network.bean.SubmitOrderData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.MoneyUtils;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.AppPrefs;

/**
 * 描述: 确认借款
 */
public class BorrowConfirmActivity extends BaseRVActivity<BorrowPresenter> implements BorrowBankCardAdapter.OnBankCardSelectListener, BorrowContract.View {

    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.text_money)
    TextView mTextMoney;

    /**
     * The chosen card id. It stays empty until a default card arrives or the user picks one, and
     * Next will not submit while it is empty.
     */
    private String bankCardId;
    /**
     * Stays null when AppPrefs holds no user, and is sent as is to both presenter calls.
     */
    private String userId;
    private BorrowBankCardAdapter bankCardAdapter;
    /**
     * Holds the formatted string from the intent, not a number.
     */
    private String amount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_borrow_confirm;
    }

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy, so bankCardAddEvent is delivered only while
        // this screen exists.
        EventBus.getDefault().register(this);
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        mTextTitle.setText("借款");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        bankCardAdapter = new BorrowBankCardAdapter(this);
        // The adapter reports taps through onBankCardSelected, which overwrites any default picked
        // from the list.
        bankCardAdapter.setOnBankCardSelectListener(this);
        mRecycleView.setAdapter(bankCardAdapter);
    }

    @Override
    public void initData() {
        UserData userBean = AppPrefs.getUser(this);
        if (StringUtils.isNotNull(userBean)) {
            userId = userBean.getId();
        }
        // This progress is closed by hideProgress in onBankCardListLoaded or onError.
        showLoading();
        // The amount travels as the string made by MoneyUtils.formatMoney in start(). It is
        // formatted for display and parsed back for submitOrder. It is null if the extra is
        // missing.
        amount = getIntent().getStringExtra("bAmount");
        mTextMoney.setText(MoneyUtils.formatMoney(amount));
        presenter.getBankCardList(userId);
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @Override
    public void hideLoading() {
    }

    @OnClick({R.id.left_image, R.id.text_next, R.id.layout_add_bank})
    public void onClick(View v) {
        if (ClickUtils.isValidClick(v.getId())) {
            switch (v.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                case R.id.text_next:
                    // Without a card id no order is sent; the user sees a toast instead.
                    if (StringUtils.isEmpty(bankCardId)) {
                        ToastUtils.getInstance().show(this, "银行卡异常");
                    } else {
                        showLoading();
                        // parseAmount turns the display string back into the numeric amount the
                        // order needs.
                        presenter.submitOrder(userId, MoneyUtils.parseAmount(amount), bankCardId);
                    }
                    break;
                case R.id.layout_add_bank:// 添加银行卡
                    // No activity result is awaited; the list refreshes when a BankCardAddEvent
                    // arrives.
                    BankCardAddActivity.start(this, "1");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBankCardSelected(BankCardBean bankCard) {
        bankCardId = bankCard.getId();
    }

    @Override
    public void onBankCardListLoaded(BankCardListData bankCardListData) {
        hideProgress();
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, bankCardListData.getCode())) {
            List<BankCardBean> list = bankCardListData.getData();
            // A missing or empty list leaves the adapter and bankCardId as they were.
            if (StringUtils.isNotNull(list) && list.size() > 0) {
                // Walks the whole list, so if several cards have isDefault 1 the last one wins; if
                // none is marked, bankCardId keeps any earlier value.
                for (BankCardBean cardBean : list) {
                    if (cardBean.getIsDefault() == 1) {
                        bankCardId = cardBean.getId();
                    }
                }
                bankCardAdapter.setBankCards(bankCardListData.getData());
            }
        } else {
            ToastUtils.getInstance().show(this, bankCardListData.getMsg());
        }
    }

    @Override
    public void onOrderSubmitted(SubmitOrderData submitOrderData) {
        hideProgress();
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, submitOrderData.getCode())) {
            // Passes on the same formatted amount string, and finish removes this screen so Back
            // cannot return to an order that was already submitted.
            BorrowSuccessActivity.start(this, amount);
            finish();
        } else {
            ToastUtils.getInstance().show(this, submitOrderData.getMsg());
        }
    }

    @Override
    public void onError(String errorMessage) {
        hideProgress();
        // Network status is checked first, so an offline device always gets the network message.
        // DEBUG builds show the raw error in a dialog; other builds show a generic toast.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConstants.NETWORK_ERROR_MSG);
        } else {
            if (AppConstants.DEBUG) {
                new DebugErrorDialog(this, "失败原因", errorMessage).show();
            } else {
                ToastUtils.getInstance().show(this, AppConstants.REQUEST_FAILED_MSG);
            }
        }
    }

    public static void start(Activity activity, double money) {
        Intent it = new Intent(activity, BorrowConfirmActivity.class);
        // The double is formatted before it is stored, which is why initData reads a string and
        // submitOrder parses it back.
        it.putExtra("bAmount", MoneyUtils.formatMoney(money));
        activity.startActivity(it);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bankCardAddEvent(BankCardAddEvent bankCardAddEvent) {
        showLoading();
        // Reloads the whole list so the new card appears; the default card is then picked again.
        presenter.getBankCardList(userId);
    }

    /**
     * This BorrowContract callback and the next are not used on this screen and ignore their data.
     */
    @Override
    public void onAddBorrowOrderLoaded(AddBorrowOrderData addBorrowOrderData) {
    }

    @Override
    public void onBorrowLoaded(BorrowData borrowData) {
    }
}
