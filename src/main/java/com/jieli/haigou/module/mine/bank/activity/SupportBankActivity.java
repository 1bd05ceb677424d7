/*
 * Lists the banks that cards can be bound with, each shown with an icon and a name, fetched once
 * through the injected BankCardAddPresenter. initViews styles the status bar and the title.
 * initData wires the list to a SupportBankAdapter and sends the request. The presenter answers
 * through showSupportBanks, showError, or the loading hooks. The activity implements the
 * card-adding view contract, but the supported-bank request is the only one it sends.
 */
package com.jieli.haigou.module.mine.bank.activity;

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
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.bank.adapter.SupportBankAdapter;
import com.jieli.haigou.module.mine.bank.contract.BankCardAddContract;
import com.jieli.haigou.module.mine.bank.presenter.BankCardAddPresenter;
import com.jieli.haigou.network.bean.BindBankData;
import com.jieli.haigou.ui.bean.ChannelSelect;
import com.jieli.haigou.network.bean.SupportBankData;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.ToastUtils;

import java.util.List;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.base.bean.BaseModel;

/**
 * 类描述：支持银行
 */
public class SupportBankActivity extends BaseRVActivity<BankCardAddPresenter> implements BankCardAddContract.BankCardAddView {
    @BindView(R.id.center_text)
    TextView mTextTitle;

    @BindView(R.id.recycle_view_bank)
    RecyclerView recyclerView;

    private SupportBankAdapter adapter;

    /**
     * The page is opened with no extras, and it needs an Activity to launch from.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SupportBankActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain the center_text, recycle_view_bank and left_image ids that the
        // view binding requires.
        return R.layout.activity_support_bank;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Injection provides the presenter that initData calls.
        ComponentBuilder.builder()
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.white).fitsSystemWindows(true).init();

        mTextTitle.setText("支持银行");
    }

    @Override
    public void initData() {
        // The list and its adapter are set up here, before the request, so showSupportBanks always
        // finds the adapter field set.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new SupportBankAdapter(this);
        recyclerView.setAdapter(adapter);

        // The loading dialog opened here is closed in hideLoading or showError, never in
        // showSupportBanks.
        showLoading();
        presenter.getSupportBanks();
    }

    @OnClick(R.id.left_image)
    public void onClick(View v) {
        // The back arrow closes the page only when ClickUtils.isValidClick accepts the view id.
        if (ClickUtils.isValidClick(v.getId())) {
            switch (v.getId()) {
                case R.id.left_image:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @Override
    public void showError(String error) {
        // The dialog is closed first. Then the network check chooses the message: a debug dialog
        // with the raw error, or a generic failure text when connected, and the network error text
        // when offline.
        hideProgress();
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
    public void showSupportBanks(SupportBankData supportBankData) {
        // No response code is checked here, so whatever data arrives is shown. A null list leaves
        // the adapter's current rows in place.
        List<SupportBankData.DataBean> bankList = supportBankData.getData();
        adapter.setBankList(bankList);
    }

    /**
     * 绑定银行卡回调
     */
    @Override
    public void onBindResult(BindBankData addBankCardData) {

    }

    /**
     * 识别卡片回调
     */
    @Override
    public void showBankCardByImage(BaseModel<String> data) {

    }

    @Override
    public void showChannel(ChannelSelect channelSelect) {

    }

    @Override
    public void showBankName(BaseModel<String> bankNameData) {

    }

    @Override
    public void onBindCodeSent(BaseBean baseBean) {

    }
}
