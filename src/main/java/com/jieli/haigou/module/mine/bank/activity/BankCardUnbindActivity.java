/*
 * Shows the signed-in user's bank cards in a vertical list and lets the user unbind them one at a
 * time, sending each request through the injected presenter and reporting the outcome in toasts.
 * initViews builds the list and registers this activity as the adapter's unbind listener. initData
 * asks the presenter for the cards. The presenter answers through showBankCards, onUnbindResult or
 * showError. Each request opens the progress dialog through showLoading, and both result callbacks
 * close it with hideProgress.
 */
package com.jieli.haigou.module.mine.bank.activity;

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
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.bank.adapter.BankCardUnbindAdapter;
import com.jieli.haigou.module.mine.bank.contract.BankCardUnbindContract;
import com.jieli.haigou.module.mine.bank.presenter.BankCardUnbindPresenter;
import com.jieli.haigou.network.bean.BankCardListData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.AppPrefs;

/**
 * 类描述：解绑银行卡列表页面
 */
public class BankCardUnbindActivity extends BaseRVActivity<BankCardUnbindPresenter>
        implements BankCardUnbindContract.BankCardUnbindView, BankCardUnbindAdapter.OnUnbindListener {
    private BankCardUnbindAdapter bankAdapter;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.center_text)
    TextView centerText;

    /**
     * Starts the page without extras. Any Context is accepted, and the card list is loaded from
     * the stored user rather than from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BankCardUnbindActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the center_text, recycle and left_image ids, because the view
        // binding looks each of them up as a required view.
        return R.layout.activity_bankcard_unbind_other;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Injection fills the presenter field that initData and onUnbind call into.
        ComponentBuilder.builder()
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        // White status bar with dark icons, with the content fitted below the bar.
        immersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("解绑银行卡");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter owns the card list. Registering this activity as its listener is the only
        // way a row's delete button reaches the presenter.
        bankAdapter = new BankCardUnbindAdapter(this);
        bankAdapter.setOnUnbindListener(this);
        recyclerView.setAdapter(bankAdapter);
    }

    @Override
    public void initData() {
        UserData userBean = AppPrefs.getUser(this);
        // With no saved user, no request is made and no dialog is shown, so the list stays empty.
        if (StringUtils.isNotNull(userBean)) {
            showLoading();
            presenter.getBankCardList(userBean.getId());
        }
    }

    @Override
    public void onUnbind(String bankCardId) {
        showLoading();
        presenter.unbindBankCard(bankCardId);
    }

    @Override
    public void showBankCards(BankCardListData bankCardListData) {
        hideProgress();
        // Only a code equal to AppConstants.SUCCESS_CODE replaces the adapter's list. A null data
        // list keeps the current rows, but the adapter still refreshes them.
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, bankCardListData.getCode())) {
            bankAdapter.setBankCards(bankCardListData.getData());
        } else {
            // On any other code the server's message is shown and the list is left as it was.
            ToastUtils.getInstance().showToast(this, bankCardListData.getMsg());
        }
    }

    @Override
    public void onUnbindResult(BaseBean bankCardUnbindData) {
        hideProgress();
        // Neither branch touches the list, because the adapter updated it before the request was
        // sent.
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, bankCardUnbindData.getCode())) {
            ToastUtils.getInstance().showToast(this, "解绑成功");
        } else {
            ToastUtils.getInstance().showToast(this, bankCardUnbindData.getMsg());
        }
    }

    @Override
    public void onFinishLoading() {

    }

    @Override
    public void showError(String error) {
        // The network check chooses the message. With a connection, debug builds show the raw
        // error in a dialog and other builds show a generic failure text. Without a connection,
        // the network error text is shown.
        if (AppUtils.isNetworkAvailable(this)) {
            if (AppConstants.DEBUG) {
                new DebugErrorDialog(this, "失败原因", error).show();
            } else {
                ToastUtils.getInstance().showToast(this, AppConstants.REQUEST_FAILED_MSG);
            }
        } else {
            ToastUtils.getInstance().showToast(this, AppConstants.NETWORK_ERROR_MSG);
        }
    }

    @Override
    public void showLoading() {
        showProgress("");
    }


    @OnClick(R.id.left_image)
    public void onClick(View v) {
        // The click is acted on only when ClickUtils.isValidClick accepts the view id. The back
        // arrow then closes the page.
        if (ClickUtils.isValidClick(v.getId())) {
            switch (v.getId()) {
                case R.id.left_image:
                    finish();
                    break;
            }
        }
    }
}
