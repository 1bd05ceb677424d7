/*
 * Drives one screen for two flows chosen by the "type" extra: "1", "2" and "3" register a new
 * account, and "4" resets a forgotten password. initData sets the label, title and agreement
 * links, then wires the three input fields so that every edit feeds setButton, which enables the
 * submit button only when all fields hold text. Taps go through onClick, which validates the input
 * and asks the presenter for a code, a registration or a reset; the presenter answers through the
 * RegisterContract.IView callbacks. A successful registration leads straight into a password login
 * with the same phone and password. finishLogin then saves the user, posts a LoginEvent and closes
 * both this screen and the login screen.
 */
package com.jieli.haigou.module.login.activity;

import am.widget.multiactiontextview.MultiActionTextView;
import am.widget.multiactiontextview.b_2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ntalker.api.Ntalker;
import cn.ntalker.manager.inf.outer.NtalkerCoreCallback;

import com.b.a.c.aj;
import com.b.a.c.bb;
import com.jieli.haigou.R;
import com.jieli.haigou.constants.AppConstants;
import com.jieli.haigou.constants.UrlConstants;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.component.ActivityModule;
import com.jieli.haigou.base.component.ComponentBuilder;
import com.jieli.haigou.components.event.LoginEvent;
import com.jieli.haigou.components.view.ClearEditText;
import com.jieli.haigou.components.view.MyWebView;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.components.view.webView.MyBannerWebView;
import com.jieli.haigou.module.login.contract.RegisterContract;
import com.jieli.haigou.module.login.dialog.RegisterTishiDialog;
import com.jieli.haigou.module.login.presenter.RegisterPresenter;
import com.jieli.haigou.network.bean.UserData;
import com.jieli.haigou.network.bean.ValidateCodeData;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.KeyboardUtils;
import com.jieli.haigou.util.NetworkUtil;
import com.jieli.haigou.util.StatisticsUtil;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ThreadUtil;
import com.jieli.haigou.util.TimeCount;
import com.jieli.haigou.util.ToastUtil;
import com.jieli.haigou.util.UserUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

//注册 密码找回
public class RegisterActivity extends BaseRVActivity<RegisterPresenter> implements View.OnTouchListener, RegisterContract.IView {

    @BindView(R.id.et_tel)
    ClearEditText etTel;
    @BindView(R.id.et_yanzhengma)
    ClearEditText etYanzhengma;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.ly_showpsd)
    LinearLayout lyShowpsd;
    @BindView(R.id.ly_register)
    LinearLayout lyRegister;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ly_xieyi)
    LinearLayout ly_xieyi;
    @BindView(R.id.tv_hetong)
    MultiActionTextView tv_hetong;
    @BindView(R.id.iv_eye)
    ImageView mIvEye;
    @BindView(R.id.tv_register_title)
    TextView mTvRegisterTitle;
    /**
     * Latest phone length. The three length fields are cached because each listener sees only its
     * own field, yet setButton needs all three.
     */
    private int iTel = 0;//用来保存手机号请求长度
    private int iYanzhengma = 0;//用来保存验证码请求长度
    private int iPwd = 0;//用来保存密码请求长度
    /**
     * Records whether the button currently has the enabled background, so the partial-input branch
     * of setButton knows whether it must repaint it grey.
     */
    private boolean canRegister = false;//用来判断注册按钮是否可点 第一次初始化为false 置灰
    private boolean isShow = false;//控制显隐密码
    /**
     * Set once in initData from the launching intent. The button label, the code purpose, the
     * choice between register and reset, the LoginEvent and the splash jump all read it. A value
     * outside "1" to "4" matches no branch, so the submit button sends nothing.
     */
    private String type;//跳转类型

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initStatusBar() {
        mImmersionBar.c(true).a(R.color.common_bg).b(true).f(true).f();
        lyRegister.setOnTouchListener(this);
    }

    @Override
    public void initData() {
        //获取跳转类型
        type = getIntent().getStringExtra("type");
        // A type other than "1" to "4" takes neither branch, so the label and title keep their
        // layout defaults and the agreement row stays visible.
        if ("1".equals(type) || StringUtils.isEquals("2", type) || "3".equals(type)) {
            //注册
            tvRegister.setText("注册");
            // The tip dialog opens 500 ms after initData, and only in register mode.
            new Handler().postDelayed(RegisterActivity.this::showRegisterTip, 500);
        } else if ("4".equals(type)) {
            //4.忘记密码
            tvRegister.setText("确认修改");
            // INVISIBLE rather than GONE keeps the agreement row's space in the layout.
            ly_xieyi.setVisibility(View.INVISIBLE);
            mTvRegisterTitle.setText("忘记密码");
        }

        // Tapping the first link opens the user agreement URL in MyWebView. The second link below
        // opens the authorization agreement.
        b_2 ss1 = new b_2(9, 17, Color.parseColor("#378CF4"), false, true, new b_2.a_2() {
            @Override
            public void a(View view, b_2 actionSpan) {
                MyWebView.start(RegisterActivity.this, UrlConstants.USER_AGREEMENT_URL, "用户服务协议");
            }

        });
        b_2 ss3 = new b_2(17, 23, Color.parseColor("#378CF4"), false, true, new b_2.a_2() {
            @Override
            public void a(View view, b_2 actionSpan) {
                MyWebView.start(RegisterActivity.this, UrlConstants.AUTHORIZATION_AGREEMENT_URL, "授权协议");
            }

        });
        tv_hetong.a(R.string.xieyi1, new b_2[]{ss1, ss3});

        // The phone field is watched through a subscription kept in mCompositeDisposable, unlike
        // the plain TextWatchers below. All three routes end in setButton.
        mCompositeDisposable.a(
                aj.d(etTel)
                        .g(changeEvent -> {
                            onPhoneTextChanged(changeEvent);
                        })
        );

        etYanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged receives the field's whole current text, so its length is the new
                // field length. For example, deleting the last character of "1234" stores 3.
                iYanzhengma = s.toString().length();//获取验证码输入时的长度变化

                setButton(iTel, iYanzhengma, iPwd);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPsd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iPwd = s.toString().length();//获取密码输入时的长度变化

                setButton(iTel, iYanzhengma, iPwd);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 显示注册提示
     */
    private void showRegisterTip() {
        new RegisterTishiDialog(this, "") {
        }.show();
    }

    /**
     * 手机号输入长度改变
     *
     * @param changeEvent 文本变化事件
     */
    private void onPhoneTextChanged(bb changeEvent) {
        // Stores a length taken from the change event, then re-checks the button with the cached
        // code and password lengths.
        iTel = changeEvent.toString().length();//获取手机号输入时的长度变化
        setButton(iTel, iYanzhengma, iPwd);
    }

    //按钮置灰可点
    public void setButton(int telLength, int codeLength, int pwdLength) {
        //如果三个长度都不为0
        if (telLength != 0 && codeLength != 0 && pwdLength != 0) {
            // setButton has three states. If all fields are non-empty, the button turns yellow and
            // is enabled. If all are empty, it is disabled and grey. Any mix disables it and greys
            // it only if it was yellow. Example: lengths 11, 6, 0 after clearing the password take
            // the mixed branch, so the button turns grey while canRegister stays true.
            tvRegister.setClickable(true);
            tvRegister.setBackgroundResource(R.drawable.round_yellow_select_0);
            canRegister = true;
        } else   //如果(三个都为0)
            if (telLength == 0 && codeLength == 0 && pwdLength == 0) {
                // canRegister is written only here and in the all-filled branch.
                tvRegister.setClickable(false);
                tvRegister.setBackgroundResource(R.drawable.round_grey_dark);
                canRegister = false;
            } else {
                tvRegister.setClickable(false);
                //如果注册按钮是黄色则置灰
                if (canRegister) {
                    tvRegister.setBackgroundResource(R.drawable.round_grey_dark);
                }
            }
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        // Injects this activity's dependencies through a component built from activityModule.
        ComponentBuilder.builder()
                .activityModule(activityModule)
                .build().inject(this);
    }

    @Override
    public void showError(String msg) {
        // Loading is hidden first, so a failed request does not leave the indicator showing. The
        // message then depends on connectivity and on the debug flag; the raw msg appears only in
        // debug builds.
        hideLoading();
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.getInstance().show(RegisterActivity.this, AppConstants.NET_ERROR_MSG);
        } else {
            if (AppConstants.IS_DEBUG) {
                //开发模式显示原因
                new DebugErrorDialog(this, "失败原因", msg).show();
            } else {
                ToastUtil.getInstance().show(RegisterActivity.this, AppConstants.SERVER_ERROR_MSG);
            }
        }
    }

    @Override
    public void onValidateCodeResult(ValidateCodeData baseBean) {
        //点击获取验证码
        StatisticsUtil.report("102004", "1", "", "", etTel.getText().toString());

        // The statistics report above runs for every response, success or failure. The server
        // message is toasted in both cases too.
        ToastUtil.getInstance().show(this, baseBean.getMsg());
        if (baseBean.getCode().equals(AppConstants.SUCCESS_CODE)) {
            //获取验证码成功后，开始倒计时
            TimeCount mTimeCount = new TimeCount(tvMail, 60000, 1000, "#fc8279");//第二个参数是 总时长 ,第三个参数是 每次减小的文字变化时间 单位都是毫秒
            mTimeCount.start();

            MobclickAgent.onEvent(RegisterActivity.this, "registerMsgSuccess");

        } else {
            // Failure analytics use a different map key for each mode. With a type outside "1" to
            // "4", the event carries only the phone number.
            Map<String, String> map = new HashMap<>();
            map.put("手机号", etTel.getText().toString());
            if ("1".equals(type) || "3".equals(type) || StringUtils.isEquals("2", type)) {
                map.put("注册失败原因", baseBean.getMsg());
            } else if ("4".equals(type)) {
                map.put("忘记密码失败原因", baseBean.getMsg());
            }
            MobclickAgent.onEvent(RegisterActivity.this, "registerMsgFail", map);
        }
    }

    @Override
    public void onRegisterResult(BaseBean baseBean) {
        // Loading is hidden even on success, then shown again with the login message before the
        // chained login request.
        hideLoading();


        if (StringUtils.isEquals(baseBean.getCode(), AppConstants.SUCCESS_CODE)) {
            //注册成功,默认直接登入
            //统计注册成功
            StatisticsUtil.report("102004", "2", "1", "true", etTel.getText().toString());
            StatisticsUtil.report("500006", "2", "7", "true", etTel.getText().toString());

            Map<String, String> map = new HashMap<>();
            map.put("手机号", etTel.getText().toString());
            MobclickAgent.onEvent(this, "registerSuccess", map);

            showLoading("正在登陆中...");
            // Logs in with the phone and password still in the fields; the answer arrives in
            // onLoginResult.
            mPresenter.login(etTel.getText().toString(), etPsd.getText().toString(), "", "0");

        } else if ("100006".equals(baseBean.getCode())) {
            //代表用户已注册，等待三秒后关闭注册页面
            StatisticsUtil.report("500006", "2", "7", "false", etTel.getText().toString());

            // No toast is shown in this branch; the screen simply closes after 3000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 3000);
        } else {
            //注册失败原因
            StatisticsUtil.report("500006", "2", "7", "false", etTel.getText().toString());

            // Every failure gets the generic report above plus the toast. Code 100007 also gets
            // this extra statistics entry.
            if (StringUtils.isEquals("100007", baseBean.getCode())) {
                //验证码错误
                StatisticsUtil.report("102004", "2", "1", "false", etTel.getText().toString());
            }

            Map<String, String> map = new HashMap<>();
            map.put("手机号", etTel.getText().toString());
            map.put("失败原因", baseBean.getMsg());
            MobclickAgent.onEvent(RegisterActivity.this, "registerFail", map);

            ToastUtil.getInstance().show(this, baseBean.getMsg());

        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onPasswordResetResult(BaseBean baseBean) {
        // Reset mode never calls showLoading, so nothing needs hiding here. On success the screen
        // closes right after the toast.
        if (baseBean.getCode().equals(AppConstants.SUCCESS_CODE)) {

            ToastUtil.getInstance().show(this, "密码修改成功");
            finish();
        } else {
            ToastUtil.getInstance().show(this, baseBean.getMsg());
        }
    }

    @Override
    public void onLoginResult(final UserData userInfo) {
        // This runs before the code check, so it counts every login response.
        StatisticsUtil.report("102002", "1", "", "", etTel.getText().toString());

        hideLoading();
        if (userInfo.getCode().equals(AppConstants.SUCCESS_CODE)) {
            // On success the account is linked to analytics, crash reporting and the Ntalker chat
            // session. The Ntalker callbacks do nothing, so a chat login failure does not stop the
            // flow.
            MobclickAgent.onProfileSignIn(userInfo.getData().getId());
            Map<String, String> map = new HashMap<>();
            map.put("手机号", etTel.getText().toString());
            MobclickAgent.onEvent(RegisterActivity.this, "loginPsdSuccess", map);

            ToastUtil.getInstance().show(RegisterActivity.this, "注册成功", R.mipmap.icon_ok);

            //增加Bugly跟踪用户
            CrashReport.setUserId(userInfo.getData().getAccount());
            //Ntalker账号登陆
            Ntalker.getInstance().login(userInfo.getData().getAccount(),
                    userInfo.getData().getUserName(), new NtalkerCoreCallback() {
                        @Override
                        public void successed() {
                            //登录成功回调
                        }

                        @Override
                        public void failed(int errorId) {
                            //登录失败回调
                        }
                    });

            // Saving the user and closing the screens wait for ThreadUtil.delay(1, ...), after the
            // success toast has been shown.
            mCompositeDisposable.a(ThreadUtil.delay(1, () -> finishLogin(userInfo)));
        } else {
            // Registration has already succeeded at this point, so a failed login only toasts and
            // logs, and the screen stays open.
            ToastUtil.getInstance().show(RegisterActivity.this, userInfo.getMsg());

            Map<String, String> map = new HashMap<>();
            map.put("手机号", etTel.getText().toString());
            map.put("失败原因", userInfo.getMsg());
            MobclickAgent.onEvent(RegisterActivity.this, "loginPsdFail", map);

        }
    }

    /**
     * 登陆成功后的逻辑
     *
     * @param userInfo 登录返回的用户信息
     */
    private void finishLogin(UserData userInfo) {
        hideLoading();//隐藏“正在登陆中”

        // The password is copied from etPsd into the user data before saving, so the stored user
        // carries the password typed here.
        userInfo.getData().setPwd(etPsd.getText().toString());
        UserUtil.saveUser(this, userInfo.getData());
        // The event carries the mode string from the launching intent. The next line finishes
        // LoginActivity.instance unconditionally, so it must be non-null whenever this runs.
        EventBus.getDefault().post(new LoginEvent(type));
        //隐藏登陆界面，可以去首页了
        LoginActivity.instance.finish();
        // Mode "3" opens a page built from the "splash" preferences, with the user id appended to
        // the stored URL.
        if ("3".equals(type)) {//需要跳转Splash页面的活动
            SharedPreferences sp = getSharedPreferences("splash", Context.MODE_PRIVATE);
            MyBannerWebView.start(RegisterActivity.this, sp.getString("splash_act_url", null) + userInfo.getData().getId()
                    , sp.getString("splash_title", null), sp.getString("splash_img_url", null));
        }
        // finish comes last, so the splash page, when started, opens before this screen closes.
        finish();
    }

    /**
     * 隐藏键盘
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(RegisterActivity.this);
        // Returning false leaves the touch unconsumed, so normal handling of the event continues.
        return false;
    }

    @OnClick({R.id.left_image, R.id.ly_showpsd, R.id.tv_mail, R.id.tv_register})
    public void onClick(View view) {
        // The keyboard is hidden before the click check, so even a rejected click hides it.
        KeyboardUtils.hideKeyboard(RegisterActivity.this);

        // ClickUtils decides, per view id, whether this click proceeds; a rejected click does
        // nothing further.
        if (!ClickUtils.isValidClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.ly_showpsd:

                // Each tap flips isShow, and the eye icon, the selected state and the
                // transformation all follow it.
                isShow = !isShow;
                if (isShow) {
                    //显示密码
                    mIvEye.setImageResource(R.mipmap.icon_eye_open);
                    lyShowpsd.setSelected(true);
                    etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //隐藏密码
                    mIvEye.setImageResource(R.mipmap.icon_eye_close);
                    lyShowpsd.setSelected(false);
                    etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                NetworkUtil.moveCursorToEnd(etPsd);//控制EditText光标到末尾
                break;
            case R.id.tv_mail:
                // Empty input is checked before format, so each problem gets its own toast.
                String s_tel = etTel.getText().toString();
                if (s_tel.isEmpty()) {
                    ToastUtil.getInstance().show(this, "请输入手机号");
                    return;
                }

                if (!NetworkUtil.isMobileNumber(s_tel)) {
                    ToastUtil.getInstance().show(this, "手机号格式不正确");
                    return;
                }

                // Code purpose "0" is used in register modes and "2" in reset mode; any other type
                // requests nothing.
                if ("1".equals(type) || "3".equals(type) || StringUtils.isEquals("2", type)) {
                    mPresenter.getValidateCode(s_tel, "0");
                } else if ("4".equals(type)) {
                    mPresenter.getValidateCode(s_tel, "2");
                }

                break;
            case R.id.tv_register:


                String phone = etTel.getText().toString();
                if (phone.isEmpty()) {
                    ToastUtil.getInstance().show(this, "请输入手机号");
                    return;
                }

                if (!NetworkUtil.isMobileNumber(phone)) {
                    ToastUtil.getInstance().show(this, "手机号格式不正确");
                    return;
                }

                String code = etYanzhengma.getText().toString();
                if (code.isEmpty()) {
                    ToastUtil.getInstance().show(this, "请输入验证码");
                    return;
                }

                String pwd = etPsd.getText().toString();
                if (pwd.isEmpty()) {
                    ToastUtil.getInstance().show(this, "请输入密码");
                    return;
                }

                // The bounds are inclusive: a 5-character password is rejected, 6 and 16 pass, and
                // 17 is rejected.
                if (pwd.length() < 6 || pwd.length() > 16) {
                    ToastUtil.getInstance().show(this, "请输入6-16位密码");
                    return;
                }

                // Only registration shows a loading indicator; the reset request runs without one.
                if ("1".equals(type) || "3".equals(type) || StringUtils.isEquals("2", type)) {
                    showLoading("正在注册中...");
                    mPresenter.register(phone, pwd, code);
                } else if ("4".equals(type)) {
                    mPresenter.resetPassword(phone, pwd, code);
                }

                break;
        }
    }

    /**
     * Entry point for other screens. type must be "1" to "4" for this screen to act on submit.
     */
    public static void start2(Context context, String type) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
