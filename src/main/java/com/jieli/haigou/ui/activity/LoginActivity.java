/*
 * Runs the login screen, which signs a user in with a phone number plus either an SMS code or a
 * password. Clicks go through onViewClicked, which checks the input and asks the injected
 * presenter to send a code or log in. The presenter answers through the LoginView callbacks
 * onSmsCode, onPwdLogin, onLoginError and onLoginRequestFinished. A success reported to onPwdLogin
 * stores the returned user in AppPrefs, posts a LoginEvent on EventBus and, depending on the type
 * extra given to start, opens another screen before finishing. The mode field decides which input
 * row is shown and which login call is made, and analytics events record each outcome.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alvolix.tracking.core.BehaviorAgent;
import com.alvolix.tracking.core.BehaviorEvent;
import com.alvolix.tracking.core.LoginEvent2;
import com.alvolix.tracking.core.Page;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.contract.login.LoginView;
import com.jieli.haigou.ui.bean.User;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.Yanzhengma;
import com.jieli.haigou.ui.bean.support.LoginEvent;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.LoginPresenter;
import com.jieli.haigou.ui2.activity.Main2Activity;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.KeyboardUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.VerifyCodeTimer;
import com.jieli.haigou.view.ClearEditText;
import com.tencent.mm.opensdk.utils.Log;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class LoginActivity extends BaseRVActivity<LoginPresenter> implements LoginView {
    @BindView(R.id.et_tel)
    ClearEditText etTel;
    @BindView(R.id.et_fast)
    ClearEditText etFast;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ly_et_pwd)
    LinearLayout lyEtPwd;
    @BindView(R.id.ly_et_fast)
    LinearLayout lyEtFast;
    @BindView(R.id.iv_eye)
    ImageView mIvEye;
    @BindView(R.id.ly_pwd)
    TextView mLyPwd;
    @BindView(R.id.ly_showpsd)
    LinearLayout lyShowpsd;
    @BindView(R.id.iv_top_bg)
    TextView mIvTopBg;
    private String account;
    //0密码，1验证码
    private int mode = 1;

    private boolean isLoding = false;

    /**
     * True while the password field shows plain text; ly_showpsd flips it.
     */
    private boolean password = false;

    private int count = 0;
    private int textLength = 0;
    /**
     * The caller's "type" extra from start. "2" opens Main2Activity after a login success and
     * makes back reset a preference flag. "3" opens the banner web page after success and is
     * passed on to registration. Other values add nothing.
     */
    private String type;
    /**
     * Static handle to the live screen, set in initViews and cleared in onDestroy only while it
     * still points to this instance.
     */
    public static LoginActivity instance;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        // Lays the content under a transparent status bar with dark icons, treating top_view as
        // the title bar.
        immersionBar.titleBar(R.id.top_view).statusBarColor(R.color.transparent).
                statusBarDarkFont(true).fullScreen(true).init();
        type = getIntent().getStringExtra("type");

        instance = this;

        // The stored account is read once here; with no stored user, account stays null.
        UserData user = AppPrefs.getUser(this);
        if (user != null){
            account = user.getAccount();
        }

        getSwipeBackLayout().addSwipeListener(new SwipeBackLayout.SwipeListener() {
            @Override
            public void onScrollStateChange(int state, float scrollPercent) {
                Log.i("info", "---");

            }

            @Override
            public void onEdgeTouch(int edgeFlag) {
                // Hides the soft keyboard as soon as a swipe-back gesture starts at the edge, so
                // it doesn't stay over the sliding screen.
                KeyboardUtils.hideKeyboard(LoginActivity.this);

            }

            @Override
            public void onScrollOverThreshold() {
                Log.i("info", "---");

            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void onLoginError(String errorInfo) {
        // Progress is hidden first so the spinner started by showProgress does not outlive the
        // failed request.
        hideProgress();
        // Connectivity tells an offline failure from a server one. Offline records and shows the
        // fixed network message; online records the server's errorInfo with the tracking agent.
        if (!AppUtils.isNetworkAvailable(LoginActivity.this)) {
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.LOGIN,false, AppConfig.networkUnavailableMsg);
            ToastUtils.getInstance().show(this, AppConfig.networkUnavailableMsg);
            Map<String, String> map = new HashMap<>();
            map.put("手机号", etTel.getText().toString());
            map.put("失败原因", AppConfig.networkUnavailableMsg);
            MobclickAgent.onEvent(LoginActivity.this, "loginFastMsgFail", map);
        } else {
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.LOGIN,false, errorInfo);
            Map<String, String> map = new HashMap<>();
            map.put("手机号", etTel.getText().toString());
            map.put("失败原因", AppConfig.serverBusyMsg);
            MobclickAgent.onEvent(LoginActivity.this, "loginFastMsgFail", map);
            // When isChangeOnline is set the user sees only the generic busy message; otherwise
            // the server's errorInfo is shown in a dialog.
            if (AppPrefs.isChangeOnline(this))
                ToastUtils.getInstance().show(this, AppConfig.serverBusyMsg);
            else
                new JiekuanDialog(LoginActivity.this, "失败原因", errorInfo).show();
        }

    }

    @Override
    public void onLoginRequestFinished() {
        hideProgress();

    }

    //密码登陆
    @Override
    public void onPwdLogin(User user) {
        // Success means the response code equals AppConfig.successCode; the profile sign-in, toast
        // and stored user happen only on this branch.
        if (user.getCode().equals(AppConfig.successCode)) {
            MobclickAgent.onProfileSignIn(user.getData().getId());
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.LOGIN,true,user.getMsg());
            BehaviorAgent.onUserLoginSuccess(LoginEvent2.PASSWORD,user.getData().getId());
            Map<String, String> map = new HashMap<>();
            map.put("手机号", etTel.getText().toString());
            MobclickAgent.onEvent(LoginActivity.this, "loginPsdSuccess", map);
            ToastUtils.getInstance().show(this, "登录成功", R.mipmap.icon_ok);
            hideProgress();
            user.getData().setPwd(etPsd.getText().toString());
            // The user is saved before LoginEvent is posted, so a subscriber that reads AppPrefs
            // on that event finds the new login.
            AppPrefs.setUser(this, user.getData());
            EventBus.getDefault().post(new LoginEvent());
            if ("2".equals(type)){
                Main2Activity.start(this, "");
            }

            if ("3".equals(type)){
                // For type "3" the page URL is the stored splash_act_url with the user id
                // appended, e.g. a stored prefix P and id 42 give P42; the title and image come
                // from the same "splash" preferences.
                SharedPreferences preferences = getSharedPreferences("splash", Context.MODE_PRIVATE);
                MyBannerWebView.start(LoginActivity.this, preferences.getString("splash_act_url", null) +
                        user.getData().getId(), preferences.getString("splash_title", null),
                        preferences.getString("splash_img_url", null));
            }

            // The screen finishes on every success, after any follow-up screen has been started.
            finish();
        } else {
            // A non-success code keeps the screen open and shows the server's msg.
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.LOGIN,false,user.getMsg());
            ToastUtils.getInstance().show(this, user.getMsg());
            Map<String, String> map = new HashMap<>();
            map.put("手机号", etTel.getText().toString());
            map.put("失败原因", user.getMsg());
            MobclickAgent.onEvent(LoginActivity.this, "loginPsdFail", map);
        }
    }

    @Override
    public void onSmsCode(Yanzhengma yanzhengma) {
        // The server message is shown whatever the result.
        ToastUtils.getInstance().show(this, yanzhengma.getMsg());
        if (yanzhengma.getCode().equals(AppConfig.successCode)) {
            // On success, the send-code text view is handed to VerifyCodeTimer with a 60000 ms
            // total and a 1000 ms step (60 steps), and the timer is started.
            VerifyCodeTimer timer = new VerifyCodeTimer(tvMail, 60000, 1000, "#F54820");
            timer.start();
            MobclickAgent.onEvent(LoginActivity.this, "loginFastMsgSuccess");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("手机号", etTel.getText().toString());
            map.put("失败原因", yanzhengma.getMsg());
            MobclickAgent.onEvent(LoginActivity.this, "loginFastMsgFail", map);
        }
    }

    @OnClick({R.id.left_image, R.id.tv_mail, R.id.ly_showpsd, R.id.tv_login, R.id.ly_pwd, R.id.tv_forget, R.id.ly_fast, R.id.tv_register})
    public void onViewClicked(View view) {
        // The keyboard is hidden for every handled click before the switch.
        KeyboardUtils.hideKeyboard(LoginActivity.this);
        switch (view.getId()) {
            case R.id.left_image:
                KeyboardUtils.hideKeyboard(this);
                finish();
                // When Main2Activity.instance is null, leaving also opens Main2Activity and clears
                // the stored "User" data.
                if (Main2Activity.instance == null){
                    Main2Activity.start(LoginActivity.this, "");
                    AppPrefs.clearUserData("User", this);
                }
                break;
            case R.id.tv_mail:
                String phone = etTel.getText().toString();
                // A code is requested only for a non-empty number that passes
                // AppUtils.isPhoneNumber; "1" is passed to sendSmsCode as is.
                if (phone.isEmpty()) {
                    ToastUtils.getInstance().show(this, "请输入手机号");
                } else if (!AppUtils.isPhoneNumber(phone)) {
                    ToastUtils.getInstance().show(this, "手机号格式不正确");
                } else {
                    presenter.sendSmsCode(phone, "1");

                }
                break;
            case R.id.ly_showpsd:
                // Flips password, then shows the matching eye icon and swaps etPsd between plain
                // and masked text.
                if (password) {
                    password = false;
                } else {
                    password = true;
                }

                if (password) {
                    mIvEye.setImageResource(R.mipmap.icon_eye_open);
                    etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    mIvEye.setImageResource(R.mipmap.icon_eye_close);
                    etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the caret after the last character once the transformation has changed.
                AppUtils.moveCursorToEnd(etPsd);

                break;
            case R.id.tv_login:
                // The phone checks run first in both modes, then mode picks the credential. Mode 1
                // needs a non-empty code and calls login(phone, "", code, "1"). Mode 0 needs a
                // password of at least six characters and calls login(phone, pwd, "", "0"), so
                // "12345" is rejected and "123456" is sent.
                String phone1 = etTel.getText().toString();
                if (phone1.isEmpty()) {
                    ToastUtils.getInstance().show(this, "请输入手机号码");
                } else if (!AppUtils.isPhoneNumber(phone1)) {
                    ToastUtils.getInstance().show(this, "手机号格式不正确");
                } else {
                    if (mode == 1) {
                        String fastCode = etFast.getText().toString();
                        if (mode == 1 && fastCode.isEmpty()) {
                            ToastUtils.getInstance().show(this, "请输入验证码");
                            return;
                        }
                        // This progress is hidden by onLoginError, onLoginRequestFinished or a
                        // successful onPwdLogin.
                        showProgress("正在登录");
                        presenter.login(phone1, "", fastCode, "1");
                    } else {
                        String pwd = etPsd.getText().toString();

                        if (pwd.isEmpty()) {
                            ToastUtils.getInstance().show(this, "请输入密码");
                        } else if (pwd.length() < 6) {
                            ToastUtils.getInstance().show(this, "密码长度不能小于6位");
                        } else {
                            showProgress("正在登录");
                            presenter.login(phone1, pwd, "", "0");
                        }
                    }

                }
                break;
            case R.id.ly_pwd:
                // Toggles between the two modes. Each direction swaps which input row is visible,
                // shows the forgot-password link only in password mode and swaps the two label
                // texts.
                if (mode == 0){
                    mode = 1;

                    mLyPwd.setText("账号密码登录");
                    mIvTopBg.setText("手机快捷登录");
                    lyEtPwd.setVisibility(View.GONE);
                    lyEtFast.setVisibility(View.VISIBLE);
                    tvForget.setVisibility(View.GONE);

                }else {
                    mode = 0;

                    textLength = etPsd.getText().toString().length();
                    lyEtPwd.setVisibility(View.VISIBLE);
                    lyEtFast.setVisibility(View.GONE);
                    tvForget.setVisibility(View.VISIBLE);
                    mLyPwd.setText("手机快捷登录");
                    mIvTopBg.setText("账号密码登录");
                }
                break;

            case R.id.tv_forget:
                BehaviorAgent.onClick(BehaviorEvent.ClickEvents.FORGET_PASSWORD);//埋点 忘记密码
                RegisterActivity.start(this, "2");
                break;

            case R.id.ly_fast:
                // Forces SMS-code mode; the visibility changes only happen when the screen was in
                // password mode.
                if (mode != 1) {
                    mode = 1;
                    textLength = etFast.getText().toString().length();
                    lyEtPwd.setVisibility(View.GONE);
                    lyEtFast.setVisibility(View.VISIBLE);
                    tvForget.setVisibility(View.GONE);
                }

                break;
            case R.id.tv_register:
                // Type "3" is passed on to RegisterActivity; every other type becomes "1".
                if ("3".equals(type)){
                    RegisterActivity.start(this, "3");
                }else {
                    RegisterActivity.start(this, "1");
                }

                break;
        }
    }

    /**
     * Opens the login screen with the given type extra, which initViews reads back.
     */
    public static void start(Context context, String type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back takes the same path as left_image: it finishes, and when Main2Activity.instance is
        // null it opens Main2Activity, calls setReference(false) for type "2" and clears the
        // stored user. Returning true consumes the key so the default back handling doesn't run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            KeyboardUtils.hideKeyboard(LoginActivity.this);
            finish();
            if (Main2Activity.instance == null){
                Main2Activity.start(LoginActivity.this, "");
                if ("2".equals(type)){
                    AppPrefs.setReference(this, false);
                }
                AppPrefs.clearUserData("User", this);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BehaviorAgent.onEnteringPage(Page.LOGIN_PAGE);//埋点 进入登陆页
    }

    @Override
    protected void onPause() {
        super.onPause();
        BehaviorAgent.onLeavingPage(Page.LOGIN_PAGE);//埋点 离开登陆页
    }

    @Override
    protected void onDestroy() {
        // Clears instance only while it still points here, so destroying an older screen does not
        // wipe the handle of a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
