/*
 * Shows the signed-in user's bank cards in a vertical list and lets them open the add-card screen.
 * initData reads the stored user's id and asks the presenter for the list, and the presenter
 * answers through showBankCards, or through showError on failure. The activity also subscribes on
 * EventBus to BankCardAddEvent, which BankCardAddActivity posts after a successful bind, and
 * reloads the list when it arrives. For that to work, the registration in initViews must be paired
 * with the unregistration in onDestroy.
 */
package com.jieli.haigou.module.mine.bank.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.ui.bean.support.BankCardAddEvent;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.bank.adapter.BankCardAdapter;
import com.jieli.haigou.module.mine.bank.contract.BankCardContract;
import com.jieli.haigou.module.mine.bank.presenter.BankCardPresenter;
import com.jieli.haigou.network.bean.BankCardBean;
import com.jieli.haigou.network.bean.BankCardListData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.AppPrefs;

/**
 * 银行卡管理
 */
public class BankCardActivity extends BaseRVActivity<BankCardPresenter> implements BankCardContract.BankCardView {
    @BindView(R.id.center_text)
    TextView centerText;

    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.ly_nodata)
    LinearLayout lyNodata;
    @BindView(R.id.right_text)
    TextView rightText;

    /**
     * Null when no user is stored in AppPrefs, and it is still passed to the presenter as is, both
     * on the first load and on each reload.
     */
    private String userId;
    private BankCardAdapter bankCardAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, BankCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews() {

        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        // Registered here and unregistered in onDestroy. Without this registration addBankEvent
        // never fires, and a newly bound card only appears after the screen is reopened.
        EventBus.getDefault().register(this);
        centerText.setText("银行卡");
        rightText.setVisibility(View.VISIBLE);
        Drawable drawable = ActivityCompat.getDrawable(BankCardActivity.this, R.mipmap.bankcard_add);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic size
        // is set first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
        rightText.setCompoundDrawables(null, null, drawable, null);
        rightText.setText(" ");
        LinearLayoutManager layoutManager = new LinearLayoutManager(BankCardActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setLayoutManager(layoutManager);
        bankCardAdapter = new BankCardAdapter(BankCardActivity.this);
        recyclerList.setAdapter(bankCardAdapter);
    }

    @Override
    public void initData() {
        UserData user = AppPrefs.getUser(BankCardActivity.this);
        if (user != null) {
            userId = user.getId();
        }
        presenter.getBankCardList(userId);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void showError(String message) {
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(BankCardActivity.this, AppConstants.NETWORK_ERROR_MSG);
        } else if (AppConstants.DEBUG) {
            new DebugErrorDialog(this, "失败原因", message).show();
        } else
            ToastUtils.getInstance().showToast(BankCardActivity.this, AppConstants.REQUEST_FAILED_MSG);
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @Override
    public void hideLoading() {

    }

    /**
     * Delivered on the main thread because it touches lyNodata. It hides the empty view at once,
     * before the reloaded list reaches showBankCards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addBankEvent(BankCardAddEvent messageEvent) {
        presenter.getBankCardList(userId);
        lyNodata.setVisibility(View.GONE);

    }

    @Override
    public void showBankCards(BankCardListData data) {

        // Only a success code updates the list; any other code toasts the server message and
        // leaves the current list alone. A success with null data changes neither the list nor the
        // empty view.
        if (data.getCode().equals(AppConstants.SUCCESS_CODE)) {
            if (data.getData() != null) {
                List<BankCardBean> lists = data.getData();
                // An empty list is still handed to the adapter so that cards shown earlier are
                // cleared, and then the empty view is shown.
                if (lists.size() == 0) {
                    bankCardAdapter.setBankCards(lists);
                    lyNodata.setVisibility(View.VISIBLE);
                } else {
                    lyNodata.setVisibility(View.GONE);
                    bankCardAdapter.setBankCards(lists);
                }

            }
        } else
            ToastUtils.getInstance().showToast(BankCardActivity.this, data.getMsg());
    }

    @OnClick({R.id.left_image, R.id.ly_addcard, R.id.right_text})
    public void onClick(View view) {
        // ClickUtils.isValidClick, keyed on the view id, filters out repeated clicks before any
        // branch runs.
        if (ClickUtils.isValidClick(view.getId())) {
            switch (view.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                // Both the title-bar icon and the in-page add row open BankCardAddActivity with
                // returnType "1". With that value, onBindResult there finishes the screen instead
                // of calling toLoanPage.
                case R.id.right_text:
                case R.id.ly_addcard:
                    BankCardAddActivity.start(BankCardActivity.this, "1");
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }
}
