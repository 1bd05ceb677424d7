/*
 * Shows an introductory identity verification screen whose only job is to pass returnType along.
 * The next button closes this screen and opens YiTuShenfenzhengActivity with the same value, and
 * the back image just closes it.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;

public class CertifiedActivity extends BaseActivity {

    @BindView(R.id.center_text)
    TextView centerText;
    private String returnType = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_certified;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("实名认证");

        // Replaces the "1" default. The value is null when the starting intent has no returnType
        // extra, and it is forwarded unchanged.
        returnType = getIntent().getStringExtra("returnType");
    }

    @Override
    public void initData() {
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void attachPresenter() {

    }

    @OnClick({R.id.left_image, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.tv_next:
                // finish only marks this activity to close, so starting the next screen from it
                // afterwards still works.
                finish();
                YiTuShenfenzhengActivity.start(this, returnType);
                break;
        }
    }
    public static void start(Context context, String returnType) {
        Intent intent = new Intent(context, CertifiedActivity.class);
        intent.putExtra("returnType", returnType);
        context.startActivity(intent);
    }

}
