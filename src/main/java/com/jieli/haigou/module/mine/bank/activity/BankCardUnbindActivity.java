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
import com.jieli.haigou.base.component.ActivityModule;
import com.jieli.haigou.base.component.ComponentBuilder;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.module.mine.bank.adapter.BankCardUnbindAdapter;
import com.jieli.haigou.module.mine.bank.contract.BankCardUnbindContract;
import com.jieli.haigou.module.mine.bank.presenter.BankCardUnbindPresenter;
import com.jieli.haigou.network.bean.BankCardListData;
import com.jieli.haigou.network.bean.UserBean;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.NetworkUtil;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtil;
import com.jieli.haigou.util.UserUtil;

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
     * The context should be an Activity, because the intent is started without
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BankCardUnbindActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard_unbind;
    }

    @Override
    protected void setupComponent(ActivityModule activityModule) {
        ComponentBuilder.builder()
                .activityModule(activityModule)
                .build()
                .inject(this);
    }

    @Override
    public void initView() {
        statusBar.c(true)
                .a(R.color.white).b(true).f();
        centerText.setText("解绑银行卡");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The activity listens to the rows itself and passes each unbind tap on to the presenter.
        bankAdapter = new BankCardUnbindAdapter(this);
        bankAdapter.setOnUnbindListener(this);
        recyclerView.setAdapter(bankAdapter);
    }

    @Override
    public void initData() {
        UserBean userBean = UserUtil.getUserInfo(this);
        // The request is sent only when StringUtils.isNotNull accepts the user bean. Otherwise no
        // loading is shown and the list stays empty.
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
        dismissProgress();
        // Any code other than SUCCESS_CODE keeps the current list and shows the server message
        // instead.
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, bankCardListData.getCode())) {
            bankAdapter.setBankCards(bankCardListData.getData());
        } else {
            ToastUtil.getInstance().showToast(this, bankCardListData.getMsg());
        }
    }

    @Override
    public void onUnbindResult(BaseBean bankCardUnbindData) {
        dismissProgress();
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, bankCardUnbindData.getCode())) {
            ToastUtil.getInstance().showToast(this, "解绑成功");
        } else {
            ToastUtil.getInstance().showToast(this, bankCardUnbindData.getMsg());
        }
    }

    @Override
    public void onFinishLoading() {

    }

    @Override
    public void showError(String error) {
        // With no connection the no-network tip is shown. With a connection, debug builds show the
        // raw error in a dialog and other builds show a generic tip.
        if (NetworkUtil.isNetworkConnected((Context) this)) {
            if (AppConstants.DEBUG) {
                new DebugErrorDialog(this, "失败原因", error).show();
            } else {
                ToastUtil.getInstance().showToast(this, AppConstants.REQUEST_ERROR_TIP);
            }
        } else {
            ToastUtil.getInstance().showToast(this, AppConstants.NO_NETWORK_TIP);
        }
    }

    @Override
    public void showLoading() {
        showProgress("");
    }


    /**
     * Back arrow. The ClickUtils check by view id comes on top of ButterKnife's own click
     * debouncing.
     */
    @OnClick(R.id.left_image)
    public void onClick(View v) {
        if (ClickUtils.isNotFastClick(v.getId())) {
            switch (v.getId()) {
                case R.id.left_image:
                    finish();
                    break;
            }
        }
    }
}
