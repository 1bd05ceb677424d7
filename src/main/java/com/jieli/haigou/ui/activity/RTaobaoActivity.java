/*
 * Drives a login form with name and password fields. The login button is enabled only while both
 * fields hold text, a toggle switches the password between masked and plain text, and touching the
 * fast-login area hides the keyboard. initData sets the starting button state and attaches text
 * watchers that store each field's length and re-run updateLoginButton. Errors from the presenter
 * are shown by showError.
 */
package com.jieli.haigou.ui.activity;

import android.graphics.Paint;
import android.text.Editable;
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
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.contract.EmptyView;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.EmptyPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.KeyboardUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.ClearEditText;

/**
 * 认证-淘宝
 */

public class RTaobaoActivity extends BaseRVActivity<EmptyPresenter> implements View.OnTouchListener,EmptyView {

    @BindView(R.id.ly_loginfast)
    LinearLayout lyLoginfast;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_psd)
    ClearEditText etPsd;
    @BindView(R.id.ly_showpsd)
    LinearLayout lyShowpsd;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Written by the text watchers; both must be non-zero for the button to be enabled.
     */
    private int nameLength = 0;
    private int passwordLength = 0;
    /**
     * Becomes true once both fields are filled. Only the case where both fields are empty resets
     * it to false.
     */
    private boolean isLogin=false;
    /**
     * Tracks the password toggle: true shows plain text and false masks it.
     */
    private boolean isShowIcon =false;//密码为明文

    @Override
    public int getLayoutId() {
        return R.layout.activity_renzheng_taobao;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        // Touching this area hides the keyboard; see onTouch.
        lyLoginfast.setOnTouchListener(this);
        // Underlines the agreement text and smooths its edges.
        tvXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//设置下划线
        tvXieyi.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    public void initData() {
        // Called with 0 and 0 before any typing, so the button starts grey and unclickable.
        updateLoginButton(nameLength, passwordLength);

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the whole new text, so this stores the full length after the edit, not the
                // size of the change.
                nameLength = s.toString().length();
                updateLoginButton(nameLength, passwordLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPsd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                passwordLength = s.toString().length();
                updateLoginButton(nameLength, passwordLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Supplies the injected EmptyPresenter.
        DaggerAppComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    public void hideLoading() {

    }

    /**
     * With no network, only the offline toast appears and msg is dropped. Otherwise the
     * isChangeOnline flag in AppPrefs chooses between a busy toast and a dialog that shows msg.
     */
    @Override
    public void showError(String msg) {
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConfig.networkUnavailableMsg);
            return;
        }
        if (AppPrefs.isChangeOnline(this)) {
            ToastUtils.getInstance().show(this, AppConfig.serverBusyMsg);
        } else {
            new JiekuanDialog(this,"失败原因",msg).show();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(this);
        return false;
    }

    @OnClick({R.id.left_image,R.id.ly_showpsd})
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.ly_showpsd:
                // Flips isShowIcon, then applies it. true marks the toggle selected and shows the
                // password as plain text; false clears the selection and masks the password again.
                if(isShowIcon){
                    isShowIcon =false;
                }else{
                    isShowIcon =true;
                }
                if(isShowIcon){
                    lyShowpsd.setSelected(true);
                    etPsd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    lyShowpsd.setSelected(false);
                    etPsd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
        }
    }

    /**
     * Example: with name 3 and psd 4, the button becomes clickable and yellow and isLogin becomes
     * true. Clearing the password gives 3 and 0, so the button turns unclickable and grey, but
     * isLogin stays true. Clearing the name too gives 0 and 0, which resets isLogin to false. If
     * one field is filled while isLogin is false, only clickability is set and the background is
     * left as it is.
     */
    public void updateLoginButton(int name, int psd) {
        if (name != 0 && psd != 0) {
            tvLogin.setClickable(true);
            tvLogin.setBackgroundResource(R.drawable.round_yellow_select_0);
            isLogin = true;
        } else if (name == 0 && psd == 0) {
            tvLogin.setClickable(false);
            tvLogin.setBackgroundResource(R.drawable.round_grey_0_dark);
            isLogin = false;
        } else {
            tvLogin.setClickable(false);
            if (isLogin) {
                tvLogin.setBackgroundResource(R.drawable.round_grey_0_dark);
            }
        }
    }

}
