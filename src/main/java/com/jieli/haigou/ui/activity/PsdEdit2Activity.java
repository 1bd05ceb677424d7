/*
 * Second step of the password flow. It takes the new password, checks that its length is 6 to 16,
 * and submits it through PasswordPresenter with the tel, verifCode and pwd extras given to start.
 * An empty pwd calls resetPassword; any other value calls changePassword with the old password. A
 * TextWatcher keeps the next button enabled only while the field has text, and ly_showpsd switches
 * the field between masked and plain display. After a successful response the new password is
 * saved to AppPrefs, and both this screen and the first step are closed.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.contract.PasswordContract;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.PasswordPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.KeyboardUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.ClearEditText;

public class PsdEdit2Activity extends BaseRVActivity<PasswordPresenter> implements View.OnTouchListener, PasswordContract.PasswordView {
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.ly_loginpsd)
    LinearLayout lyLoginpsd;
    @BindView(R.id.ly_showpsd)
    LinearLayout lyShowpsd;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Updated by the TextWatcher on every edit and passed to updateNextButton.
     */
    private int currentLength = 0;//当前输入的密码长度
    /**
     * Set by updateNextButton: true after a non-empty length, false after an empty one.
     */
    private boolean hasInput = false;//是否已经有输入过
    private boolean showPassword = false;//是否显示密码
    /**
     * The three extras from start, read once in initData.
     */
    private String tel;
    private String verifCode;
    private String pwd;
    @Override
    public int getLayoutId() {
        return R.layout.activity_psd_edit2;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("密码修改");
        lyLoginpsd.setOnTouchListener(this);
    }

    @Override
    public void initData() {
        tel = getIntent().getStringExtra("tel");
        verifCode = getIntent().getStringExtra("verifCode");
        pwd = getIntent().getStringExtra("pwd");
        //密码改变长度
        updateNextButton(currentLength);
        //监听输入密码文字改变
        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole text length is used rather than the change count, so a paste or a
                // clear updates the button in one step.
                currentLength = s.toString().length();
                updateNextButton(currentLength);
            }
            @Override
            public void afterTextChanged(Editable s) { }
        });
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build().inject(this);
    }

    @Override
    public void showError(String msg) {
        // Uses the same order as the first step: an offline toast, then a server-busy toast, then
        // a dialog with msg.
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

    }

    @Override
    public void onResetSuccess(BaseBean bean) {
        // A success code shows the confirmation, stores the new password in AppPrefs, finishes the
        // first step if it is still alive, and then closes this screen. Any other code only shows
        // the server message.
        if (bean.getCode().equals(AppConfig.successCode)) {
            ToastUtils.getInstance().show(this, "密码修改成功",R.mipmap.icon_ok);
            AppPrefs.setUserPwd(this,etPsd.getText().toString());
            if (PsdEdit1Activity.instance != null) {
                PsdEdit1Activity.instance.finish();
            }
            finish();
        } else {
            ToastUtils.getInstance().show(this, bean.getMsg());
        }
    }

    @Override
    public void onResetResult(BaseBean bean) {
        // Handles the response exactly as onResetSuccess does, saving etPsd's current text as the
        // new password.
        if (bean.getCode().equals(AppConfig.successCode)) {
            ToastUtils.getInstance().show(this, "密码修改成功",R.mipmap.icon_ok);
            AppPrefs.setUserPwd(this,etPsd.getText().toString());
            if (PsdEdit1Activity.instance != null) {
                PsdEdit1Activity.instance.finish();
            }
            finish();
        } else {
            ToastUtils.getInstance().show(this, bean.getMsg());
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(this);
        return false;
    }

    @OnClick({R.id.left_image, R.id.tv_next, R.id.ly_showpsd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                KeyboardUtils.hideKeyboard(this);
                String pssWord = etPsd.getText().toString();
                // Bounds are inclusive: a 5-character entry is rejected, and 6 or 16 characters
                // pass.
                if (pssWord.length() < 6 || pssWord.length() > 16){
                    ToastUtils.getInstance().show(this,"请输入6-16位密码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)){//重置密码
                    // The reset call sends no old password; the change call below sends pwd as the
                    // old one.
                    presenter.resetPassword(tel,pssWord,verifCode);
                }else {//修改密码
                    presenter.changePassword(tel,pwd,pssWord,verifCode);
                }
                break;
            case R.id.left_image:
                KeyboardUtils.hideKeyboard(this);
                finish();
                break;
            case R.id.ly_showpsd:/*登录密码可见状态*/
                KeyboardUtils.hideKeyboard(this);
                // Flips showPassword. The selected state of lyShowpsd follows it, and etPsd
                // switches between plain and masked text before the cursor is moved to the end.
                if (showPassword) {
                    showPassword = false;
                } else {
                    showPassword = true;
                }
                if (showPassword) {
                    lyShowpsd.setSelected(true);
                    etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    lyShowpsd.setSelected(false);
                    etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                AppUtils.moveCursorToEnd(etPsd);
                break;
        }
    }

    /**
     * 更新下一步按钮状态
     *
     * @param length 输入长度
     */
    public void updateNextButton(int length) {
        // Any non-zero length enables the button with the red background, and zero disables it
        // with the grey one. For example, typing "a" enables it, and deleting that character
        // disables it again.
        if (length != 0) {
            tvNext.setClickable(true);
            tvNext.setBackgroundResource(R.drawable.round_red_select);
            hasInput = true;
        } else if (length == 0){
            tvNext.setClickable(false);
            tvNext.setBackgroundResource(R.drawable.round_grey_dark_50);
            hasInput = false;
        } else {
            tvNext.setClickable(false);
            if (hasInput) {
                tvNext.setBackgroundResource(R.drawable.round_grey_dark_50);
            }
        }
    }

    /**
     * All three extras are passed through as given. A null or empty pwd makes the screen call
     * resetPassword.
     */
    public static void start(Context context,String tel,String verifCode,String pwd){
        Intent it = new Intent(context,PsdEdit2Activity.class);
        it.putExtra("tel",tel);
        it.putExtra("verifCode",verifCode);
        it.putExtra("pwd",pwd);
        context.startActivity(it);
    }
}
