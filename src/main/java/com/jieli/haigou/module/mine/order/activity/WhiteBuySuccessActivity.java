/*
 * Shows the outcome of a credit purchase using the order data passed in by start, then steers the
 * user toward the borrow screen. start stores a WhiteSubmitOrderData.DataBean under the key
 * "bean", and initData reads it back under the same key. When the bean is present, initData fills
 * six text views and opens a single-button dialog. onClick sends the three clickable views either
 * to the main tab, to BorrowBeginActivity, or back. The view fields and click wiring come from
 * WhiteBuySuccessActivity_ViewBinding.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.components.view.dialog.CommonDialog;
import com.jieli.haigou.network.bean.WhiteSubmitOrderData;
import com.jieli.haigou.util.ActivityRouter;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.DateUtils;
import com.jieli.haigou.util.MoneyUtils;
import com.jieli.haigou.util.StringUtils;

/**
 * 类描述：白条购买成功界面
 */
public class WhiteBuySuccessActivity extends BaseActivity {
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.text_price)
    TextView mTextPrice;
    @BindView(R.id.text_pay_end)
    TextView mTextPayEnd;
    @BindView(R.id.text_pay_day)
    TextView mTextPayDay;
    @BindView(R.id.text_pay_amount)
    TextView mTextPayAmount;
    @BindView(R.id.text_order_id)
    TextView mTextOrderId;
    @BindView(R.id.text_create_time)
    TextView mTextCreateTime;

    @Override
    public int getLayoutId() {
        return R.layout.activity_white_buy_success;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds a component tied to this activity and injects it. attachPresenter below stays
        // empty because this page makes no requests.
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void attachPresenter() {

    }

    @Override
    public void initViews() {
        // Fits the content below the status bar and uses a white bar with dark icons, so the icons
        // stay readable.
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();

        mTextTitle.setText(R.string.white_buy_success);
    }

    @Override
    public void initData() {
        // getSerializableExtra returns null when the "bean" extra is absent. In that case both
        // null checks below skip, and the views keep their layout defaults with no dialog shown.
        WhiteSubmitOrderData.DataBean bean = (WhiteSubmitOrderData.DataBean) getIntent().getSerializableExtra("bean");
        if (StringUtils.isNotNull(bean)) {
            // Money fields go through MoneyUtils.formatMoney and timestamps through DateUtils. The
            // other three values are set as they come from the bean.
            mTextPrice.setText(MoneyUtils.formatMoney(bean.getGoodsAmo()));
            mTextPayEnd.setText(DateUtils.formatDate(bean.getLastDate()));
            mTextPayDay.setText(bean.getDeferreDay());
            mTextPayAmount.setText(bean.getActualReamAmount());
            mTextOrderId.setText(bean.getOrderId());
            mTextCreateTime.setText(DateUtils.formatTime(bean.getGmtCreate()));
        }

        // The dialog opens on every entry that carries a bean. Confirming it does the same as the borrow button: it
        // opens the borrow screen and closes this page.
        if (StringUtils.isNotNull(bean)) {
        // The offer text embeds getCanBamount, formatted the same way as the price above.
        new CommonDialog.Builder(this)
                .setFirstContent(" 白条购买成功，恭喜获得" + MoneyUtils.formatMoney(bean.getCanBamount()) + "元的超低利息借款的特权")
                .setDoubleButtons(false).setSingleText(getResources().getString(R.string.go_to_borrow))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BorrowBeginActivity.start(WhiteBuySuccessActivity.this);
                        // Finishing after starting the borrow screen removes this page from the
                        // back stack, so Back from there does not return here.
                        finish();
                    }
                })
                .show();
        }
    }

    /**
     * All three views route here. A tap goes through only when ClickUtils.isValidClick accepts
     * that view id.
     */
    @OnClick({R.id.text_see, R.id.text_borrow, R.id.left_image})
    public void onClick(View v) {
        if (ClickUtils.isValidClick(v.getId())) {
            switch (v.getId()) {
                case R.id.text_see:
                    // Unlike the other two branches, switching to main tab 0 leaves this activity
                    // running.
                    ActivityRouter.getInstance().toMainTab(0);
                    break;
                case R.id.text_borrow:
                    BorrowBeginActivity.start(this);
                    finish();
                    break;
                case R.id.left_image:
                    finish();
                    break;
            }
        }
    }

    /**
     * The key "bean" must match the one initData reads. The bean travels as a Serializable extra.
     */
    public static void start(Context context, WhiteSubmitOrderData.DataBean bean) {
        Intent intent = new Intent(context, WhiteBuySuccessActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }
}
