/*
 * First step of the password flow. It shows the stored account as the phone number, asks
 * SmsCodePresenter to send an SMS code, and then asks it to check the code the user typed. The
 * "pwd" extra passed through start picks the code type on both calls: "2" when it is empty and "3"
 * otherwise, which the inline comment calls reset and change. The presenter answers through
 * onVerifCodeSuccess after a send and through onVerifCodeResult after a check. A passed check
 * opens PsdEdit2Activity with the phone, the typed code and pwd, and the static instance lets that
 * screen close this one later.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.contract.SmsCodeContract;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.Yanzhengma;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.SmsCodePresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.KeyboardUtils;
import com.jieli.haigou.util.LogUtils2;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.VerifyCodeTimer;
import com.jieli.haigou.view.ClearEditText;

public class PsdEdit1Activity extends BaseRVActivity<SmsCodePresenter> implements View.OnTouchListener, SmsCodeContract.SmsCodeView {

    private int state = 0;
    /**
     * Set in initViews and cleared in onDestroy, so it points at the live first-step screen;
     * PsdEdit2Activity reads it to finish this screen after a successful save.
     */
    public static PsdEdit1Activity instance = null;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.et_yanzhengma)
    ClearEditText etYanzhengma;
    @BindView(R.id.tv_mail)
    TextView tvMail;
    @BindView(R.id.ly_loginfast)
    LinearLayout lyLoginfast;
    /**
     * Filled from the saved user in initViews. It stays null when no user is stored, so etName
     * shows empty text and the next step reports the missing phone number.
     */
    private String account;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private boolean showPassword = false;
    /**
     * Copied from etName on each send or check, and later forwarded to PsdEdit2Activity as its tel
     * extra.
     */
    private String phone;
    /**
     * The code the user typed. This value, not verifCode, is handed to the second screen as its
     * verifCode extra.
     */
    private String inputCode;
    private String pwd;
    /**
     * Filled from the data of a successful send response.
     */
    private String verifCode;
    @Override
    public int getLayoutId() {
        return R.layout.activity_psd_edit1;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        instance = this;
        centerText.setText("密码修改");
        // Touching the layout background closes the soft keyboard.
        lyLoginfast.setOnTouchListener(this);
        UserData user = AppPrefs.getUser(this);
        if (user!=null){
            account =user.getAccount();
        }
        etName.setText(account);
    }

    @Override
    public void initData() {
        // Null or empty means the reset path, and any other value means the change path; onClick
        // reads it on every send and check.
        pwd = getIntent().getStringExtra("pwd");
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build().inject(this);
    }

    @Override
    public void showError(String msg) {
        // The progress dialog from the send step is closed first. A toast is shown when the device
        // is offline, a server-busy toast when AppPrefs.isChangeOnline is true, and otherwise a
        // dialog with the presenter's message.
        hideProgress();
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConfig.networkUnavailableMsg);
        } else if (AppPrefs.isChangeOnline(this)){
            ToastUtils.getInstance().show(this, AppConfig.serverBusyMsg);
        } else {
            new JiekuanDialog(this, "失败原因", msg).show();
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(this);
        // Returning false leaves the touch unconsumed, so the layout still handles it normally.
        return false;
    }

    @OnClick({R.id.left_image, R.id.tv_next, R.id.tv_mail})
    public void onClick(View view) {
        switch (view.getId()) {//验证验证码
            case R.id.tv_next:
                KeyboardUtils.hideKeyboard(this);
                // The checks run in order (not empty, then AppUtils.isPhoneNumber, then a
                // non-empty code), and only input that passes all three reaches checkSmsCode.
                String tel = etName.getText().toString();
                if (tel.isEmpty()) {
                    ToastUtils.getInstance().show(this, "请输入手机号");
                } else if (!AppUtils.isPhoneNumber(tel)) {
                    ToastUtils.getInstance().show(this, "手机号格式不正确");
                } else {
                    phone = tel;
                    inputCode = etYanzhengma.getText().toString();
                    if (TextUtils.isEmpty(inputCode)){
                        ToastUtils.getInstance().show(this,"请输入验证码");
                        return;
                    }
                    //去验证 输入验证码  验证码类型 2重置密码3修改密码
                    if (TextUtils.isEmpty(pwd)) {//重置密码
                        presenter.checkSmsCode(phone,"2",inputCode);
                    }else {//修改密码
                        presenter.checkSmsCode(phone,"3",inputCode);
                    }
                }

                break;
            case R.id.tv_mail://获取验证码
                KeyboardUtils.hideKeyboard(this);
                phone = etName.getText().toString();
                // This dialog stays up until showError or hideLoading closes it.
                showProgress("正在发送中...");
                if (TextUtils.isEmpty(pwd)) {//重置密码
                    presenter.sendSmsCode(phone,"2");
                }else {//修改密码
                    presenter.sendSmsCode(phone,"3");
                }
                break;
            case R.id.left_image:
                KeyboardUtils.hideKeyboard(this);
                finish();
                break;
        }
    }

    @Override
    public void onVerifCodeSuccess(Yanzhengma bean) {
        // Any response code other than AppConfig.successCode counts as failure and shows the
        // server's message. On success VerifyCodeTimer is started on tvMail with 60000 and 1000 as
        // its durations.
        if (AppConfig.successCode.equals(bean.getCode())){//成功
            verifCode = bean.getData().getVerifCode();
            VerifyCodeTimer verifyCodeTimer = new VerifyCodeTimer(tvMail, 60000L, 1000L, "#9F9D98");
            verifyCodeTimer.start();
        }else {
            ToastUtils.getInstance().show(this,bean.getMsg());
        }
    }

    @Override
    public void onVerifCodeResult(Yanzhengma bean) {
        // On failure the code is turned into a toast message. For example "100089" shows the
        // not-registered text. Codes not listed here, including a null code, get the same text as
        // "199999" and are also written to LogUtils2.
        String code = bean.getCode();
        String erroMsg ;
        if (AppConfig.successCode.equals(code)){//成功
            //验证通过跳转到密码修改页面
            PsdEdit2Activity.start(this,phone,inputCode,pwd);
        }else {
            if ("100086".equals(code)){
                erroMsg = "验证码不正确";
            }else if ("100088".equals(code)){
                erroMsg = "手机号格式不正确";
            }else if ("100089".equals(code)){
                erroMsg ="该手机号未注册";
            }else if ("199999".equals(code)){
                erroMsg = "验证码错误或已过期";
            }else{
                erroMsg = "验证码错误或已过期";
                LogUtils2.error("====< 验证密码code:"+ code);
            }
            ToastUtils.getInstance().show(this, erroMsg);
        }
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still refers to this object, so destroying an older
        // screen cannot clear a newer one's reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Passing null or an empty pwd puts the opened screen on the reset path.
     */
    public static void start(Context context, String pwd){
        Intent it = new Intent(context,PsdEdit1Activity.class);
        it.putExtra("pwd",pwd);
        context.startActivity(it);
    }
}
