/*
 * Shows the confirmation screen after a borrow. start() puts the amount string in the intent under
 * the key "bAmount", and initViews reads it back, formats it with MoneyUtils and fills the title,
 * amount and finish-button texts. The back image and the finish button both lead to main tab index
 * 3 through ActivityRouter, but only when ClickUtils accepts the click.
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
import com.jieli.haigou.util.ActivityRouter;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.MoneyUtils;

public class BorrowSuccessActivity extends BaseActivity {
    @BindView(R.id.text_next)
    TextView mTextNext;
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.text_amount)
    TextView mTextAmount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_borrow_success;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Uses BaseActivity's immersionBar to give a white status bar with dark icons, and
        // fitsSystemWindows keeps the content below it.
        immersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        mTextTitle.setText(R.string.title_borrow);
        // The key must match the one written in start().
        mTextAmount.setText(MoneyUtils.formatMoney(getIntent().getStringExtra("bAmount")));
        mTextNext.setText(R.string.common_finish);
    }

    @Override
    public void attachPresenter() {

    }

    @OnClick({R.id.left_image, R.id.text_next})
    public void onClick(View v) {
        // ClickUtils.isValidClick screens each click by view id before any navigation happens.
        if (ClickUtils.isValidClick(v.getId())) {
            switch (v.getId()) {
                // Falls through, so back and finish behave the same.
                case R.id.left_image:
                case R.id.text_next:
                    ActivityRouter.getInstance().toMainTab(3);
                    break;
            }
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the component with an ActivityModule bound to this activity and injects this
        // instance.
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }

    public static void start(Context context, String bAmount) {
        Intent intent = new Intent(context, BorrowSuccessActivity.class);
        intent.putExtra("bAmount", bAmount);
        context.startActivity(intent);
    }
}
