/*
 * Handles phone registration and password reset on one screen, chosen by the intent extra "type":
 * "1" or "3" registers and "2" resets. Edits to the phone, code and password fields update length
 * counters that drive the submit button's look. Every edit and focus change is also reported to
 * BehaviorAgent, in compressed form only. Clicks validate the input and call the presenter, whose
 * results come back through the AccountView callbacks. A successful registration logs in
 * automatically, and a successful login saves the user and closes the screen. For type "3" that
 * login also opens the configured activity page.
 */
package com.jieli.haigou.ui.activity;

import am.widget.multiactiontextview.MultiActionTextView;
import am.widget.multiactiontextview.MultiActionClickableSpan;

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

import com.alvolix.tracking.core.BehaviorAgent;
import com.alvolix.tracking.core.BehaviorEvent;
import com.alvolix.tracking.core.CharClassCompressor;
import com.alvolix.tracking.core.LoginEvent2;
import com.alvolix.tracking.core.Page;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.bean.Baiqishi;
import com.jieli.haigou.ui.bean.Register;
import com.jieli.haigou.ui.bean.User;
import com.jieli.haigou.ui.bean.Yanzhengma;
import com.jieli.haigou.ui.bean.support.LoginEvent;
import com.jieli.haigou.ui.bean.support.RegisterEvent;
import com.jieli.haigou.ui.contract.AccountContract;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.dialog.RegisterTishiDialog;
import com.jieli.haigou.ui.presenter.AccountPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.Countdown;
import com.jieli.haigou.util.KeyboardUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.VerifyCodeTimer;
import com.jieli.haigou.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseRVActivity<AccountPresenter> implements View.OnTouchListener,AccountContract.AccountView{

    @BindView(R.id.et_tel)
    ClearEditText etTel;
    @BindView(R.id.et_yanzhengma)
    ClearEditText etYanzhengma;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.tv_xieyi)
    MultiActionTextView tv_hetong;
    @BindView(R.id.ly_register)
    LinearLayout lyRegister;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.ly_xieyi)
    LinearLayout ly_xieyi;
    @BindView(R.id.tv_register_title)
    TextView mTvRegisterTitle;
    @BindView(R.id.iv_eye)
    ImageView mIvEye;
    @BindView(R.id.ly_showpsd)
    LinearLayout lyShowpsd;

    /**
     * Read from the intent in initData. For null or any other value, the button text stays as laid
     * out, and neither requesting a code nor submitting calls the presenter.
     */
    String type;//1 注册 2 忘记密码 3 注册后打开活动页

    /**
     * These are kept current by the field listeners. Each change passes all three to
     * updateRegisterButton, because the button state depends on all the fields together.
     */
    int telLength=0;
    int codeLength=0;
    int psdLength=0;
    /**
     * True after the last enabling call. In a partly filled state it decides whether the button is
     * repainted grey.
     */
    private boolean registerEnabled = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.common_bg).fitsSystemWindows(true).keyboardEnable(true).init();
        // Touching the form background hides the keyboard through onTouch.
        lyRegister.setOnTouchListener(this);
    }

    @Override
    public void initData() {
        // The result arrives in onBaiqishiResult, which ignores it.
        presenter.loadBaiqishi();
        type = getIntent().getStringExtra("type");
        if("1".equals(type)||"3".equals(type)){
            //注册
            tvRegister.setText("注册");
            new Handler().postDelayed(() -> new RegisterTishiDialog(this, "") {}.show(), 500);
        }else if("2".equals(type)){
            //修改密码
            tvRegister.setText("确认修改");
            // INVISIBLE hides the agreement row but keeps its space, so the layout does not shift
            // in reset mode.
            ly_xieyi.setVisibility(View.INVISIBLE);
            mTvRegisterTitle.setText("忘记密码");
        }

        // The span covers characters 9 to 17 of R.string.xieyi1, and the second span covers 17 to
        // 23. If that string's text changes, these offsets must change with it or the links land
        // on the wrong words.
        MultiActionClickableSpan span1 = new MultiActionClickableSpan(9, 17, Color.parseColor("#378CF4"), false, true, new MultiActionClickableSpan.OnTextClickedListener() {
            @Override
            public void onTextClicked(View view,MultiActionClickableSpan textSpan) {
                String url = AppConfig.s4BaseUrl + "/protocol/regis?appName=" + getResources().getString(R.string.app_name);
                MyWebView.start(RegisterActivity.this, url,"用户服务协议");
            }
        });
        MultiActionClickableSpan span2 = new MultiActionClickableSpan(17, 23, Color.parseColor("#378CF4"), false, true, new MultiActionClickableSpan.OnTextClickedListener() {
            @Override
            public void onTextClicked(View view,MultiActionClickableSpan textSpan) {
                String url = AppConfig.s4BaseUrl + "/protocol/informationAuthorization?appName=" + getResources().getString(R.string.app_name);
                MyWebView.start(RegisterActivity.this, url,"授权协议");
            }
        });

        tv_hetong.setText(R.string.xieyi1, new MultiActionClickableSpan[]{span1,span2});

        // The phone field uses RxBinding observables added to subscriptions. textChanges emits the
        // current text on subscribe, so updateRegisterButton first runs with (0, 0, 0) and the
        // button starts grey and unclickable.
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.focusChanges(etTel).subscribe(focused -> BehaviorAgent.onInputFocusChange(BehaviorEvent.InputEvents.REGISTER_USER_ID, focused.booleanValue())));

        subscriptions.add(com.jakewharton.rxbinding.widget.RxTextView.textChanges(etTel).subscribe(event -> {
            telLength = event.toString().length();
            updateRegisterButton(telLength,codeLength,psdLength);
            // Only the compressed form of the input is reported, never the raw text.
            String content = CharClassCompressor.compress(event.toString());
            BehaviorAgent.onInputContentChanged(BehaviorEvent.InputEvents.REGISTER_USER_ID, content);
        }));

        etYanzhengma.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                BehaviorAgent.onInputFocusChange(BehaviorEvent.InputEvents.REGISTER_VERIFY_CODE, hasFocus);
            }
        });
        etYanzhengma.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The length is updated in onTextChanged so the button reacts to each edit. The
                // content is reported once the edit completes, in afterTextChanged.
                codeLength = charSequence.toString().length();
                updateRegisterButton(telLength,codeLength,psdLength);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = CharClassCompressor.compress(editable.toString());
                BehaviorAgent.onInputContentChanged(BehaviorEvent.InputEvents.REGISTER_VERIFY_CODE, content);
            }
        });
        etPsd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                BehaviorAgent.onInputFocusChange(BehaviorEvent.InputEvents.REGISTER_PASSWORD, hasFocus);
            }
        });
        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                psdLength = charSequence.toString().length();
                updateRegisterButton(telLength,codeLength,psdLength);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = CharClassCompressor.compress(editable.toString());
                BehaviorAgent.onInputContentChanged(BehaviorEvent.InputEvents.REGISTER_PASSWORD, content);
            }
        });
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    public void showError(String msg) {
        // The progress indicator is hidden first, so it clears on every error path.
        hideProgress();
        // Without a network, a fixed message is reported and shown. Otherwise the server message
        // goes either to a toast or to a dialog, depending on AppPrefs.isChangeOnline.
        if(!AppUtils.isNetworkAvailable(this)){
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.REGISTER, false, AppConfig.networkUnavailableMsg);
            ToastUtils.getInstance().show(this, AppConfig.networkUnavailableMsg);
        }else{
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.REGISTER, false, msg);
            if(AppPrefs.isChangeOnline(this)){
                ToastUtils.getInstance().show(this, AppConfig.serverBusyMsg);
            }else{
                new JiekuanDialog(this,"失败原因",msg).show();
            }
        }
    }

    @Override
    public void onDataCleared() {

    }

    @Override
    public void onRegisterResult(Register register) {
        hideProgress();
        if (register.getCode().equals(AppConfig.successCode)) {
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.REGISTER, true, register.getMsg());
            Map<String, String> map = new HashMap<>();
            map.put("手机号",etTel.getText().toString());
            MobclickAgent.onEvent(RegisterActivity.this, "registerSuccess",map);
            // The phone and password are posted before the automatic login starts, so subscribers
            // get them whatever the login outcome.
            EventBus.getDefault().post(new RegisterEvent(etTel.getText().toString(), etPsd.getText().toString()));

            //注册成功后自动登入
            showProgress("正在登陆中...");
            // Logs in with the just-registered credentials. The result arrives in onLoginResult,
            // which hides this progress indicator.
            presenter.login(etTel.getText().toString(), etPsd.getText().toString(), "", "0");

        } else if ("100006".equals(register.getCode())) {
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.REGISTER, false, register.getMsg());
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new RegisterEvent(etTel.getText().toString(), etPsd.getText().toString()));
                    finish();
                }
            }, 3000);
        } else {
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.REGISTER, false, register.getMsg());
            Map<String, String> map = new HashMap<>();
            map.put("手机号",etTel.getText().toString());
            map.put("失败原因",register.getMsg());
            MobclickAgent.onEvent(this, "registerFail",map);
            ToastUtils.getInstance().show(this, register.getMsg());
        }
    }

    @Override
    public void onLoginResult(User user) {
        hideProgress();
        if (user.getCode().equals(AppConfig.successCode)) {
            MobclickAgent.onProfileSignIn(user.getData().getId());
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.LOGIN, true, user.getMsg());
            BehaviorAgent.onUserLoginSuccess(LoginEvent2.PASSWORD, user.getData().getId());
            Map<String, String> map = new HashMap<>();
            map.put("手机号",etTel.getText().toString());
            MobclickAgent.onEvent(this, "loginPsdSuccess",map);

            ToastUtils.getInstance().show(this, "注册成功", R.mipmap.icon_ok);
            // The saving and closing steps run in the completion callback of
            // Countdown.startCountdown(1, ...), after the success toast is already visible.
            subscriptions.add(Countdown.startCountdown(1, () -> {
                hideProgress();
                // The typed password is copied into the user data before it is stored with
                // AppPrefs.setUser.
                user.getData().setPwd(etPsd.getText().toString());
                AppPrefs.setUser(this, user.getData());
                EventBus.getDefault().post(new LoginEvent());
                // The login screen is closed through its static instance if it still exists, so
                // going back does not return to it.
                if (LoginActivity.instance != null) {
                    LoginActivity.instance.finish();
                }
                if ("3".equals(type)) {
                    // 打开启动页配置的活动页
                    SharedPreferences sharedPreferences = getSharedPreferences("splash", Context.MODE_PRIVATE);
                    // The stored splash_act_url has the user id appended directly. The title and
                    // image URL come from the same "splash" preferences.
                    MyBannerWebView.start(this, sharedPreferences.getString("splash_act_url", null) + user.getData().getId(),
                            sharedPreferences.getString("splash_title", null),
                            sharedPreferences.getString("splash_img_url", null));
                }
                finish();
            }));
        } else {
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.LOGIN, false, user.getMsg());
            ToastUtils.getInstance().show(this, user.getMsg());
            Map<String, String> map = new HashMap<>();
            map.put("手机号",etTel.getText().toString());
            map.put("失败原因",user.getMsg());
            MobclickAgent.onEvent(this, "loginPsdFail",map);
        }
    }

    /**
     * 密码重置结果
     *
     * @param baseBean
     */
    @Override
    public void onPasswordResetResult(BaseBean baseBean) {
        // Reset submission shows no progress indicator, so none is hidden here.
        if (baseBean.getCode().equals(AppConfig.successCode)) {
            ToastUtils.getInstance().show(this, "密码修改成功");
            EventBus.getDefault().post(new RegisterEvent(etTel.getText().toString(), etPsd.getText().toString()));
            finish();
        } else {
            ToastUtils.getInstance().show(this, baseBean.getMsg());
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        KeyboardUtils.hideKeyboard(this);
        // Returning false leaves the touch unconsumed, so the layout's normal handling still runs.
        return false;
    }

    @Override
    public void onBaiqishiResult(Baiqishi baiqishi) {

    }

    /**
     * 验证码结果
     *
     * @param yanzhengma
     */
    @Override
    public void onVerifyCodeResult(Yanzhengma yanzhengma) {
        // The server message is shown whether the code was sent or not.
        ToastUtils.getInstance().show(this, yanzhengma.getMsg());
        if (yanzhengma.getCode().equals(AppConfig.successCode)) {
            // Counts on tvMail for 60000 ms in 1000 ms ticks, which is 60 ticks, using the given
            // color.
            VerifyCodeTimer testTimer1 = new VerifyCodeTimer(tvMail, 60000, 1000,"#fc8279");
            testTimer1.start();

            MobclickAgent.onEvent(RegisterActivity.this, "registerMsgSuccess");
        }else{
            Map<String, String> map = new HashMap<>();
            map.put("手机号",etTel.getText().toString());
            // The failure reason is logged under a key that depends on the mode. For other type
            // values, only the phone number is sent.
            if("1".equals(type)||"3".equals(type)){
                map.put("注册失败原因",yanzhengma.getMsg());
            }else if("2".equals(type)){
                map.put("忘记密码失败原因",yanzhengma.getMsg());
            }
            MobclickAgent.onEvent(RegisterActivity.this, "registerMsgFail",map);
        }
    }

    @OnClick({R.id.left_image,R.id.tv_mail, R.id.tv_register, R.id.ly_showpsd})
    public void onClick(View view) {
        // The keyboard is hidden before every click branch.
        KeyboardUtils.hideKeyboard(this);
        switch (view.getId()){
            case R.id.left_image:
                finish();
                break;
            case R.id.ly_showpsd:
                // Flips the flag. For example, false becomes true, which shows plain text with the
                // eye open and the layout selected. The next click restores the mask.
                if(passwordVisible){
                    passwordVisible = false;
                }else{
                    passwordVisible = true;
                }
                if(passwordVisible){
                    //密码明文
                    mIvEye.setImageResource(R.mipmap.icon_eye_open);
                    lyShowpsd.setSelected(true);
                    etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    mIvEye.setImageResource(R.mipmap.icon_eye_close);
                    lyShowpsd.setSelected(false);
                    etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Keeps the caret at the end of the password after its display changes.
                AppUtils.moveCursorToEnd(etPsd);
                break;
            case R.id.tv_mail:
                //获取验证码
                String tel = etTel.getText().toString();
                if (tel.isEmpty()) {
                    ToastUtils.getInstance().show(this, "请输入手机号");
                } else if (!AppUtils.isPhoneNumber(tel)) {
                    ToastUtils.getInstance().show(this, "手机号格式不正确");
                } else {
                    if("1".equals(type)||"3".equals(type)){
                        // The code purpose sent is "0" for both registration types and "2" for a
                        // reset.
                        presenter.sendVerificationCode(tel, "0");
                    }else if("2".equals(type)){
                        presenter.sendVerificationCode(tel, "2");
                    }
                    // The click is logged only once the phone number passes validation, and it is
                    // logged even when type matches no mode.
                    BehaviorAgent.onClick(BehaviorEvent.ClickEvents.REGISTER_GET_VERIFY_CODE);
                }
                break;
            case R.id.tv_register:
                //注册
                String tel1 = etTel.getText().toString();
                // Checks run in order: phone empty, phone format, code empty, password empty,
                // password length. The first failure shows a toast and stops. For example, a
                // 5-character password fails the length check, 16 characters pass, and 17 fail.
                if (tel1.isEmpty()) {
                    ToastUtils.getInstance().show(this, "请输入手机号");
                } else if (!AppUtils.isPhoneNumber(tel1)) {
                    ToastUtils.getInstance().show(this, "手机号格式不正确");
                } else {
                    String yanzhengma = etYanzhengma.getText().toString();
                    if (yanzhengma.isEmpty()) {
                        ToastUtils.getInstance().show(this, "请输入验证码");
                    } else {
                        String mima = etPsd.getText().toString();
                        if (mima.isEmpty()) {
                            ToastUtils.getInstance().show(this, "请输入密码");
                        } else {
                            if (mima.length() < 6 || mima.length() > 16) {
                                ToastUtils.getInstance().show(this, "请输入6-16位密码");
                            } else {
                                if("1".equals(type)||"3".equals(type)){
                                    // Only registration shows progress. It is cleared in
                                    // onRegisterResult or showError.
                                    showProgress("正在注册中...");
                                    presenter.register(tel1, mima, yanzhengma);
                                }else if("2".equals(type)){
                                    presenter.forgetPassword(tel1,mima,yanzhengma);
                                }


                            }
                        }
                    }

                }
                break;

        }
    }

    /**
     * Toggled by ly_showpsd clicks. It starts false, so the first click shows the password.
     */
    private boolean passwordVisible=false;

    /**
     * All three lengths nonzero, for example (11, 6, 8), makes the button clickable and yellow and
     * sets the flag. All zero makes it grey and unclickable and clears the flag. A mixed state,
     * such as (11, 0, 8), makes it unclickable and repaints it grey only when the flag is set,
     * without clearing the flag.
     */
    public void updateRegisterButton(int telLength,int codeLength,int psdLength){
        //都有值才能点击，颜色变为黄色
        if(!(telLength==0)&&!(codeLength==0)&&!(psdLength==0)){
            tvRegister.setClickable(true);
            tvRegister.setBackgroundResource(R.drawable.round_yellow_select_0);
            registerEnabled = true;
        }else if((telLength==0)&&(codeLength==0)&&(psdLength==0)){
            //都为0，灰色无法点
            tvRegister.setClickable(false);
            tvRegister.setBackgroundResource(R.drawable.round_grey_dark);
            registerEnabled = false;
        }else{
            tvRegister.setClickable(false);
            if(registerEnabled){
                tvRegister.setBackgroundResource(R.drawable.round_grey_dark);
            }
        }
    }

    /**
     * The caller's type selects the mode: "1" or "3" registers and "2" resets.
     */
    public static void start(Context context,String type) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page entry is reported here, and the matching exit is reported in onPause.
        BehaviorAgent.onEnteringPage(Page.REGISTER_PAGE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BehaviorAgent.onLeavingPage(Page.REGISTER_PAGE);
    }
}
