/*
 * Shows the state of six further certifications and opens the matching certification screen when a
 * row is tapped. Each resume asks VerificationPresenter for the user's status. onUserStaticLoaded
 * caches the result in AppPrefs and hands each row, its label and its status code to showStatus,
 * which sets the text, the colour and whether the row still takes taps. Failures are handled in
 * showFailure, and the other CertifyView callbacks have empty bodies.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.bean.JingDong;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui.contract.CertifyContract;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.VerificationPresenter;
import com.jieli.haigou.ui2.bean.RenZheng;
import com.jieli.haigou.ui2.bean.ThreeElement;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;

/**
 * 高级认证：淘宝、京东、社保、公积金、学信网、央行征信，各项显示认证状态，点开进入对应的认证页
 */
public class HighCertifiedActivity extends BaseRVActivity<VerificationPresenter> implements CertifyContract.CertifyView, View.OnClickListener {

    private TextView centerText;
    private TextView tvTaobao;
    private TextView tvJd;
    private TextView tvShebao;
    private TextView tvGongjijin;
    private TextView tvXuexin;
    private TextView tvYanghang;

    /**
     * Stays null when no user is cached. onResume then makes no request, and every row keeps the
     * text it started with.
     */
    private String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_high_certified;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText = findViewById(R.id.center_text);
        tvTaobao = findViewById(R.id.tv_taobao);
        tvJd = findViewById(R.id.tv_jd);
        tvShebao = findViewById(R.id.tv_shebao);
        tvGongjijin = findViewById(R.id.tv_gongjijin);
        tvXuexin = findViewById(R.id.tv_xuexin);
        tvYanghang = findViewById(R.id.tv_yanghang);
        findViewById(R.id.left_image).setOnClickListener(this);
        findViewById(R.id.ly_taobao).setOnClickListener(this);
        findViewById(R.id.ly_jd).setOnClickListener(this);
        findViewById(R.id.ly_shebao).setOnClickListener(this);
        findViewById(R.id.ly_gongjijin).setOnClickListener(this);
        findViewById(R.id.ly_xuexin).setOnClickListener(this);
        findViewById(R.id.ly_yanghang).setOnClickListener(this);

        centerText.setText("高级认证");
        UserData user = AppPrefs.getUser(this);
        if (user != null) {
            userId = user.getId();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * 每次回到本页都重新取状态，认证页返回后即显示新结果。
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (userId != null) {
            showProgress("");
            presenter.fetchUserStatus(userId);
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HighCertifiedActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // showStatus turns off clickability for certified rows, so taps on those rows no longer
        // reach these cases.
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.ly_taobao:
                startActivity(new Intent(this, RTaobaoActivity.class));
                break;
            case R.id.ly_jd:
                RJingdongActivity.start(this);
                break;
            case R.id.ly_shebao:
                // The two province-based flows share RGongjijinProvince1Activity and are told
                // apart only by this string.
                RGongjijinProvince1Activity.start(this, "SHE_BAO");
                break;
            case R.id.ly_gongjijin:
                RGongjijinProvince1Activity.start(this, "GONG_JI_JIN");
                break;
            case R.id.ly_xuexin:
                // 学信网不分地区，直接进入登录页（地区码由 RGongjijinActivity 定为 000000）
                RGongjijinActivity.start(this, null, "CHSI");
                break;
            case R.id.ly_yanghang:
                startActivity(new Intent(this, RYanghangActivity.class));
                break;
        }
    }

    @Override
    public void onUserStaticLoaded(UserStatic data) {
        // A non-success code shows the server message and leaves the rows as they were. A success
        // with null data changes nothing.
        if (AppConfig.successCode.equals(data.getCode())) {
            UserStaticData status = data.getData();
            if (status != null) {
                // Stored in AppPrefs before the rows are drawn, as PeopleCenterActivity also does
                // with its copy.
                AppPrefs.setUserStaticData(this, status);
                // The rows are not kept as fields, so each one is looked up here and paired with
                // its own label and status getter.
                showStatus(findViewById(R.id.ly_taobao), tvTaobao, status.getTbStatus());
                showStatus(findViewById(R.id.ly_jd), tvJd, status.getJdStatus());
                showStatus(findViewById(R.id.ly_shebao), tvShebao, status.getSbStatus());
                showStatus(findViewById(R.id.ly_gongjijin), tvGongjijin, status.getGjjStatus());
                showStatus(findViewById(R.id.ly_xuexin), tvXuexin, status.getXueStatus());
                showStatus(findViewById(R.id.ly_yanghang), tvYanghang, status.getYhStatus());
            }
        } else {
            ToastUtils.getInstance().showToast(this, data.getMsg());
        }
    }

    /**
     * 1 已认证（不可再点），2 认证中，3 已过期，其它未认证。
     */
    private void showStatus(View row, TextView text, int status) {
        // Only status 1 makes a row unclickable. Clickability is set on every call, so a row
        // regains taps if a later load returns another code. For example, 3 shows the expired
        // label in #222222 and keeps the row tappable, while 0, a negative value or anything above
        // 3 falls through to not certified.
        if (status == 1) {
            text.setText("已认证");
            text.setTextColor(Color.parseColor("#999999"));
            row.setClickable(false);
        } else if (status == 2) {
            text.setText("认证中");
            text.setTextColor(Color.parseColor("#999999"));
            row.setClickable(true);
        } else if (status == 3) {
            text.setText("已过期");
            text.setTextColor(Color.parseColor("#222222"));
            row.setClickable(true);
        } else {
            text.setText("未认证");
            text.setTextColor(Color.parseColor("#222222"));
            row.setClickable(true);
        }
    }

    /**
     * 本页只取认证状态，不请求认证开关。
     */
    @Override
    public void onRenZhengLoaded(RenZheng data) {
    }

    /**
     * 本页的京东认证走 RJingdongActivity，不请求授权地址。
     */
    @Override
    public void onJingDongLoaded(JingDong data) {
    }

    /**
     * 本页不请求三要素。
     */
    @Override
    public void onThreeElementLoaded(ThreeElement threeElement) {
    }

    @Override
    public void showFailure(String msg) {
        // No network takes precedence over the isChangeOnline flag. The raw message reaches
        // JiekuanDialog only when both checks fail.
        hideProgress();
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.networkUnavailableMsg);
        } else if (AppPrefs.isChangeOnline(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.serverBusyMsg);
        } else {
            new JiekuanDialog(this, "失败原因", msg).show();
        }
    }
}
