/*
 * Developer settings screen that shows a fixed list of verification screen titles, a switch for an
 * online flag, five preset server addresses and buttons for a floating log window. Changing the
 * switch or confirming a preset writes preferences through AppPrefs and then calls restartApp.
 * restartApp clears the stored user, schedules a relaunch through AlarmManager and ends the
 * process, so the new settings are read on the next start. A separate button sends a banned-user
 * check for the stored user and only logs the reply.
 */
package com.jieli.haigou.ui.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.adapter.CertificationAdapter;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.contract.LoadingView;
import com.jieli.haigou.ui.dialog.CommonDialog;
import com.jieli.haigou.ui.helper.PermissionHelper;
import com.jieli.haigou.ui2.activity.Main2Activity;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.view.SplashView;
import com.jieli.haigou.view.SwitchView;
import com.zqlite.android.lolly.Lolly;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：后门界面
 */
public class HoumenActivity extends BaseRVActivity<Object> implements LoadingView {

    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.recycle)
    ListView recycle;
    @BindView(R.id.switchview)
    SwitchView switchview;
    @BindView(R.id.tv_baseurl)
    EditText tvBaseurl;
    @BindView(R.id.tv_baseurl1)
    TextView tvBaseurl1;
    @BindView(R.id.tv_baseurl2)
    TextView tvBaseurl2;
    @BindView(R.id.tv_baseurl3)
    TextView tvBaseurl3;
    @BindView(R.id.tv_baseurl4)
    TextView tvBaseurl4;
    @BindView(R.id.tv_baseurl5)
    TextView tvBaseurl5;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Backs the ListView and receives the titles once in initData.
     */
    private CertificationAdapter adapter;
    /**
     * Titles in display order; entries are only ever appended, never cleared.
     */
    private List<String> titles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_houmen;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("目录");
        // The switch starts in the state of AppConfig.debug when the screen opens, not from the
        // stored online flag.
        if (AppConfig.debug) {
            switchview.setOpened(true);
        } else {
            switchview.setOpened(false);
        }
        adapter = new CertificationAdapter(this);
        recycle.setAdapter(adapter);
        // Both directions clear the splash cache, move the switch, store the flag and restart.
        // Only turning on also clears the saved baseUrl entry, so an address saved earlier is kept
        // when the switch is turned off.
        switchview.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView switchView) {
                SplashView.clearCache(HoumenActivity.this);
                switchView.toggleSwitch(true);
                AppPrefs.setChangeOnline(HoumenActivity.this, true);
                AppPrefs.clearUserData("baseUrl", HoumenActivity.this);
                restartApp();
            }

            @Override
            public void toggleToOff(SwitchView switchView) {
                SplashView.clearCache(HoumenActivity.this);
                switchView.toggleSwitch(false);
                AppPrefs.setChangeOnline(HoumenActivity.this, false);
                restartApp();
            }
        });
        // Shows the saved address only when one exists; a null or empty preference leaves the
        // field's layout text.
        String baseUrl = AppPrefs.getBaseUrl(HoumenActivity.this);
        if (!TextUtils.isEmpty(baseUrl)) {
            tvBaseurl.setText(baseUrl);
        }
        tvBaseurl.requestFocus();
        // 以当前用户id请求接口并打印返回结果
        btnOk.setOnClickListener(view -> {
            // With no stored user the request is still sent, with an empty id.
            UserData userData = AppPrefs.getUser(HoumenActivity.this);
            String userId = userData != null ? userData.getId() : "";
            // The request runs on the io scheduler and its callbacks run on the main thread, so
            // they can touch views and call hideProgress.
            HaigouApi.getInstance().checkUserBanned(userId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer<BaseBean>() {
                @Override
                public void onNext(BaseBean bean) {
                    // Only logs code and message; nothing is shown on screen.
                    LogUtils.log("BaseBean=" + bean.getCode() + "---" + bean.getMsg());
                }

                @Override
                public void onCompleted() {
                    HoumenActivity.this.onRequestCompleted();
                }

                @Override
                public void onError(Throwable throwable) {
                    LogUtils.log("checkUserBanned error=" + throwable);
                    // An error ends the same way as completion, so hideProgress runs on either
                    // outcome.
                    HoumenActivity.this.onRequestCompleted();
                }
            });
        });
    }

    /**
     * 重启app
     */
    private void restartApp() {
        // Removing the User entry first means the relaunched app starts without that stored entry.
        AppPrefs.clearUserData("User", this);
        // After 500 ms this builds the launcher intent for this package, wraps it in a one-shot
        // PendingIntent and sets an RTC alarm 100 ms ahead. The alarm must be set before
        // System.exit(0), because once the process has ended it is the only thing that starts the
        // app again. Main2Activity's current instance is finished just before the exit.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent launchIntent = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(getBaseContext().getPackageName());
                PendingIntent restartIntent = PendingIntent.getActivity(getApplicationContext(), 0, launchIntent, PendingIntent.FLAG_ONE_SHOT);
                AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, restartIntent); // 100毫秒后重启应用
                Main2Activity.instance.finish();
                System.exit(0);
            }
        }, 500);
        
    }

    @Override
    public void initData() {
        // Fourteen titles are appended in this order and handed to the adapter at the end; each
        // entry's place here is its place in the list.
        titles.add("身份证验证");
        titles.add("活体验证");
        titles.add("亲属通讯录验证");
        titles.add("芝麻信用验证");
        titles.add("运营商验证");
        titles.add("还款界面");

        titles.add("新SDK活体认证");
        titles.add("新SDK身份证认证");

        titles.add("学历认证界面");
        titles.add("借款界面");

        titles.add("银行卡界面");

        titles.add("高级认证");

        titles.add("Face++活体");
        titles.add("Face++身份证");
        adapter.setData(titles);

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
    }

    /**
     * Nine clickable views share this handler, which dispatches on the view id.
     */
    @OnClick({R.id.ly_baseurl1, R.id.ly_baseurl2, R.id.ly_baseurl3, R.id.ly_baseurl4,
            R.id.ly_baseurl5, R.id.left_image, R.id.tv_logcolse, R.id.tv_logopen, R.id.tv_logsave})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;

            case R.id.ly_baseurl1:
                // The address is read from the row's label at the moment of the tap and captured
                // for the dialog, so the saved value is the one shown in the prompt.
                final String url = tvBaseurl1.getText().toString();
                // Confirming turns the switch off, saves the address, clears the online flag and
                // restarts. The four cases below repeat this for the other preset rows.
                new CommonDialog(this, "是否将服务器地址设置为" + url, false) {
                    @Override
                    public void onConfirm(String password) {
                        super.onConfirm(password);
                        switchview.setOpened(false);
                        AppPrefs.setBaseUrl(HoumenActivity.this, url);
                        AppPrefs.setChangeOnline(HoumenActivity.this, false);
                        restartApp();
                    }
                }.show();
                break;


            case R.id.ly_baseurl2:
                final String url1 = tvBaseurl2.getText().toString();
                new CommonDialog(this, "是否将服务器地址设置为" + url1, false) {
                    @Override
                    public void onConfirm(String password) {
                        super.onConfirm(password);
                        switchview.setOpened(false);
                        AppPrefs.setBaseUrl(HoumenActivity.this, url1);
                        AppPrefs.setChangeOnline(HoumenActivity.this, false);
                        restartApp();
                    }
                }.show();
                break;


            case R.id.ly_baseurl3:
                final String url2 = tvBaseurl3.getText().toString();
                new CommonDialog(this, "是否将服务器地址设置为" + url2, false) {
                    @Override
                    public void onConfirm(String password) {
                        super.onConfirm(password);
                        switchview.setOpened(false);
                        AppPrefs.setBaseUrl(HoumenActivity.this, url2);
                        AppPrefs.setChangeOnline(HoumenActivity.this, false);
                        restartApp();
                    }
                }.show();
                break;

            case R.id.ly_baseurl4:
                final String url3 = tvBaseurl4.getText().toString();
                new CommonDialog(this, "是否将服务器地址设置为" + url3, false) {
                    @Override
                    public void onConfirm(String password) {
                        super.onConfirm(password);
                        switchview.setOpened(false);
                        AppPrefs.setBaseUrl(HoumenActivity.this, url3);
                        AppPrefs.setChangeOnline(HoumenActivity.this, false);
                        restartApp();
                    }
                }.show();
                break;

            case R.id.ly_baseurl5:
                final String url4 = tvBaseurl5.getText().toString();
                new CommonDialog(this, "是否将服务器地址设置为" + url4, false) {
                    @Override
                    public void onConfirm(String password) {
                        super.onConfirm(password);
                        switchview.setOpened(false);
                        AppPrefs.setBaseUrl(HoumenActivity.this, url4);
                        AppPrefs.setChangeOnline(HoumenActivity.this, false);
                        restartApp();
                    }
                }.show();
                break;

            case R.id.tv_logopen://日志悬浮窗开启
                // From Android M the overlay needs draw-over-apps permission. Without it only the
                // permission request starts and the window is not shown, so the user has to tap
                // again after granting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Settings.canDrawOverlays(this)) {
                        Lolly.showLolly(HoumenActivity.this, new String[]{"lighting"});
                    } else {
                        permissionHelper.requestOverlayPermission(HoumenActivity.this);
                    }
                } else {
                    // Before M no runtime permission check is made.
                    Lolly.showLolly(HoumenActivity.this, new String[]{"lighting"});
                }

                break;

            case R.id.tv_logcolse://日志悬浮窗关闭
                Lolly.hideLolly(HoumenActivity.this);
                break;

            case R.id.tv_logsave://日志保存
                Lolly.saveLog(HoumenActivity.this);
                break;
            default:
                break;
        }
    }

    /**
     * Created along with the activity instance, so it exists before any click reaches onClick even
     * though it is declared below it.
     */
    final PermissionHelper permissionHelper = new PermissionHelper(true);

    @Override
    public void onMessage(String message) {

    }

    /**
     * Also called from the check request's completion and error paths.
     */
    @Override
    public void onRequestCompleted() {
        hideProgress();
    }

    @Override
    public void attachPresenter() {

    }
}
