/*
 * First step of taking a loan: shows the amount the user may borrow on an arc progress bar and, on
 * Next, checks the user's verification status before fetching loan terms and opening
 * BorrowDetailActivity. Data flows initData → presenter.getUserAmount → onUserAmountLoaded, which
 * stores loanAmount. Then the Next tap → getUserStatic → onUserStaticLoaded →
 * getBorrowInfo(userId, loanAmount) → onBorrowLoaded. userId and loanAmount are the shared state.
 * loanAmount stays 0 unless the amount response succeeded with the available state, so in that
 * case the terms request carries 0.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.order.contract.BorrowBeginContract;
import com.jieli.haigou.module.mine.order.presenter.BorrowBeginPresenter;
import com.jieli.haigou.module.mine.order.view.ArcProgressBar;
import com.jieli.haigou.network.bean.BorrowData;
import com.jieli.haigou.network.bean.UserAmountData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.network.bean.UserStaticBean;
import com.jieli.haigou.network.bean.UserStaticData;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.MoneyUtils;
import com.jieli.haigou.util.RouteUtil;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.UserUtil;
import com.jieli.haigou.util.AppPrefs;

/**
 * 描述: 开始借款
 */
public class BorrowBeginActivity extends BaseRVActivity<BorrowBeginPresenter> implements BorrowBeginContract.View {

    @BindView(R.id.layout_title)
    LinearLayout mLayoutTitle;
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.left_image)
    ImageView mImageLeft;
    @BindView(R.id.progress)
    ArcProgressBar progressBar;
    @BindView(R.id.text_amount)
    TextView mTextAmount;
    @BindView(R.id.view_title)
    View view;
    @BindView(R.id.text_day)
    TextView mTextDay;

    private String userId;
    /**
     * Set only by a successful amount response in the available state; it goes to getBorrowInfo
     * and then on to BorrowDetailActivity.
     */
    private double loanAmount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_borrow_begin;
    }

    @Override
    public void initViews() {
        // immersionBar comes from BaseRVActivity; the status bar is given the same colour that the
        // next line gives the title layout.
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.bg_color).statusBarDarkFont(true).init();
        mLayoutTitle.setBackgroundResource(R.color.bg_color);
        mTextTitle.setText(R.string.title_borrow_begin);
        mTextTitle.setTextColor(getResources().getColor(R.color.white));
        mImageLeft.setImageResource(R.drawable.icon_back_white);
        view.setVisibility(View.GONE);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void initData() {
        showLoading();
        // Placeholder id used when AppPrefs has no stored user, so every request below still gets
        // a non-null id.
        userId = "noUserId";
        UserData userBean = AppPrefs.getUser(this);
        if (StringUtils.isNotNull(userBean)) {
            userId = userBean.getId();
        }
        presenter.getUserAmount(userId);
    }

    /**
     * This does nothing, so the showLoading() calls on this screen show no dialog; each callback
     * still calls hideProgress().
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onUserAmountLoaded(UserAmountData userAmountData) {
        // Each presenter callback dismisses the progress first, whatever the result code.
        hideProgress();
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, userAmountData.getCode())) {
            UserAmountData.DataBean dataBean = userAmountData.getData();
            // Only the available loan state fills in the amount, bar and term; any other state
            // leaves the screen unchanged and loanAmount at 0, with no message.
            if (StringUtils.isEquals(AppConstants.LOAN_STATE_AVAILABLE, dataBean.getLoaState())) {
                mTextAmount.setText(MoneyUtils.formatMoney(dataBean.getLoaAmount()));
                // The bar runs 0 to 3000, and the amount is converted with MoneyUtils.toInt; for
                // example, an amount of 1500.00 sets progress 1500 of 3000.
                progressBar.setMaxProgress(3000);
                loanAmount = dataBean.getLoaAmount();
                progressBar.setProgress(MoneyUtils.toInt(dataBean.getLoaAmount()));
                mTextDay.setText(dataBean.getLoaOrderTerm());
            }
        } else {
            ToastUtils.getInstance().show(this, userAmountData.getMsg());
        }
    }

    @Override
    public void onUserStaticLoaded(UserStaticData userStaticData) {
        hideProgress();
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, userStaticData.getCode())) {
            UserStaticBean staticBean = userStaticData.getData();
            if (StringUtils.isNotNull(staticBean)) {
                // The status is saved before routing, so it is stored even when checkUserStatic
                // stops the flow.
                UserUtil.saveUserStatic(this, staticBean);
                // A false result ends the flow here; only a true result goes on to request the
                // loan terms.
                if (!RouteUtil.checkUserStatic(this, staticBean, null)) {
                    return;
                }
                showLoading();
                // Uses the loanAmount kept from the earlier amount response, not a value read from
                // the screen.
                presenter.getBorrowInfo(userId, loanAmount);
            } else {
                ToastUtils.getInstance().show(this, "获取认证信息失败");
            }
        } else {
            ToastUtils.getInstance().show(this, userStaticData.getMsg());
        }
    }


    @OnClick({R.id.left_image, R.id.text_next})
    public void onClick(View v) {
        // A tap is handled only when ClickUtils.isValidClick accepts this view id.
        if (ClickUtils.isValidClick(v.getId())) {
            switch (v.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                case R.id.text_next:
                    showLoading();
                    // Next does not borrow directly; it first requests the verification status,
                    // which is handled in onUserStaticLoaded.
                    presenter.getUserStatic(userId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onError(String errorMessage) {
        // Errors only dismiss the progress; this screen shows no message for them.
        hideProgress();
    }

    @Override
    public void onBorrowLoaded(BorrowData borrowData) {
        hideProgress();
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, borrowData.getCode())) {
            // Passes both the amount from the first response and the returned terms to the detail
            // screen.
            BorrowDetailActivity.start(this, loanAmount, borrowData.getData());
        } else {
            ToastUtils.getInstance().show(this, borrowData.getMsg());
        }
    }

    /**
     * Needs no extras, because initData loads everything this screen shows.
     */
    public static void start(Context context) {
        Intent it = new Intent(context, BorrowBeginActivity.class);
        context.startActivity(it);
    }
}
