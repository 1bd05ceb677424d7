/*
 * Adds a bank card for the signed-in user. The number is typed in or filled by recognizing a
 * camera photo, its bank name is looked up, and the bind is confirmed with a code entered in
 * InputMsgCodeDialog. Each request goes through the presenter, which replies through the
 * BankCardAddView callbacks. The bind path runs submit, sendBindCode, onBindCodeSent with the
 * dialog, bindBankCard, then onBindResult. All these calls share one progress indicator, and the
 * isBinding flag stops a late bank-name reply from hiding the binding progress. On success the
 * activity posts BankCardAddEvent and RenzhengEvent on EventBus, then finishes or goes to the loan
 * page depending on returnType.
 */
package com.jieli.haigou.module.mine.bank.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.ui.bean.support.BankCardAddEvent;
import com.jieli.haigou.view.ClearEditText;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.bank.camera.CameraActivity;
import com.jieli.haigou.module.mine.bank.contract.BankCardAddContract;
import com.jieli.haigou.module.mine.bank.presenter.BankCardAddPresenter;
import com.jieli.haigou.module.mine.bank.view.InputMsgCodeDialog;
import com.jieli.haigou.network.bean.BindBankData;
import com.jieli.haigou.ui.bean.ChannelSelect;
import com.jieli.haigou.network.bean.SupportBankData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.network.bean.UserStaticBean;
import com.jieli.haigou.util.ActivityRouter;
import com.jieli.haigou.util.BitmapFileUtil;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.KeyboardUtils;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.UserUtil;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.base.bean.BaseModel;

public class BankCardAddActivity extends BaseRVActivity<BankCardAddPresenter> implements BankCardAddContract.BankCardAddView {
    @BindView(R.id.center_text)
    TextView mTextTitle;
    @BindView(R.id.text_bank_add_name)
    TextView mTextUserName;
    @BindView(R.id.text_bank_add_phone)
    TextView mTextPhone;
    @BindView(R.id.edit_bank_add_number)
    ClearEditText mEditBank;
    @BindView(R.id.text_bank_name)
    TextView mTextBankName;
    @BindView(R.id.text_submit)
    TextView mTextSubmit;
    @BindView(R.id.text_scan)
    TextView mTextScan;
    @BindView(R.id.layout_top)
    LinearLayout mLayoutTop;
    @BindView(R.id.layout_bank_name)
    LinearLayout mLayoutBankName;

    private String userId;
    /**
     * Overwritten in initViews by the "returnType" extra, which is null if the extra is missing.
     */
    private String returnType = "1";
    private String bankCardNumber = "";
    /**
     * Default OCR choice until showChannel replaces it with the value returned by queryChannel.
     */
    private String ocrType = "shangtang";
    private final int requestCode = 2000;
    /**
     * Read from UserUtil in initData. It supplies the real name shown on screen and the
     * hidden-receive value checked in onBindResult.
     */
    private UserStaticBean userStaticInfo;
    /**
     * Set only by a camera result. A non-empty value makes showBankCardByImage delete the captured
     * image.
     */
    private String imageFileName;
    private InputMsgCodeDialog msgCodeDialog;
    /**
     * True from sending a bind code until onBindCodeSent or showError runs. While it is true,
     * showBankName leaves the progress indicator up.
     */
    private boolean isBinding = false;

    public static void start(Context context, String returnTypeValue) {
        Intent intent = new Intent(context, BankCardAddActivity.class);
        intent.putExtra("returnType", returnTypeValue);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard_add_other;
    }

    @Override
    public void initViews() {

        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        mTextTitle.setText("添加银行卡");
        returnType = getIntent().getStringExtra("returnType");
        // Submit starts unclickable, and only afterTextChanged enables it, once the trimmed number
        // reaches 13 characters.
        mTextSubmit.setClickable(false);
    }


    @Override
    public void initData() {
        UserData user = AppPrefs.getUser(BankCardAddActivity.this);
        userStaticInfo = UserUtil.getUserStatic(BankCardAddActivity.this);
        // The progress shown here is hidden by showChannel, or by showError if the channel query
        // fails.
        showLoading();
        presenter.queryChannel();
        // Without a stored user, userId stays null and the phone field stays empty, yet later
        // requests still send userId.
        if (user != null) {
            userId = user.getId();
            mTextPhone.setText(user.getAccount());
        }
        if (StringUtils.isNotNull(userStaticInfo)) {
            mTextUserName.setText(userStaticInfo.getRealName());
        }
        mEditBank.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The bank name is looked up only when the field loses focus holding more than 13
                // characters, so 14 or more. A 13-character number enables submit but triggers no
                // lookup. One way focus is lost is dispatchTouchEvent clearing it after a tap
                // outside the field.
                if (!hasFocus) {
                    bankCardNumber = mEditBank.getText().toString().trim();
                    if (StringUtils.isNotEmpty(bankCardNumber) && bankCardNumber.length() > 13) {
                        showLoading();
                        presenter.queryBankName(bankCardNumber, userId);
                    }
                }
            }
        });

        mEditBank.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs both for typed input and for setText from card recognition. Non-empty input
                // hides the scan hint, and clearing the field also hides the bank-name row so a
                // name from an earlier number is not left showing.
                bankCardNumber = s.toString().trim();
                if (StringUtils.isNotEmpty(bankCardNumber)) {
                    mTextScan.setVisibility(View.GONE);
                    // Fewer than 13 characters, for example 12, keeps submit disabled; 13 or more
                    // enables it and swaps in the finished background.
                    if (bankCardNumber.length() < 13) {
                        mTextSubmit.setClickable(false);
                        mTextSubmit.setBackgroundResource(R.drawable.round_common_unfinished);
                    } else {
                        mTextSubmit.setClickable(true);
                        mTextSubmit.setBackgroundResource(R.drawable.round_common_finished);
                    }
                } else {
                    mTextScan.setVisibility(View.VISIBLE);
                    mLayoutBankName.setVisibility(View.GONE);
                    mTextSubmit.setClickable(false);
                    mTextSubmit.setBackgroundResource(R.drawable.round_common_unfinished);
                }

            }
        });
        //edittext在键盘里面，监听键盘 顶上去
        mEditBank.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Fires on every layout pass of the view tree, not only when the keyboard changes.
                // The check therefore reruns often, and it reaches the same result for the same
                // keyboard state.
                adjustLayoutForKeyboard(mLayoutTop);

            }
        });

    }

    @Override
    public void showBankName(BaseModel<String> data) {
        // During a bind request the progress belongs to that request, so a bank-name reply
        // arriving in the meantime must not hide it.
        if (!isBinding) {
            hideProgress();
        }
        // On success the returned string is shown as the bank name. Otherwise only the server
        // message is toasted, and the name row keeps its previous state.
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, data.getCode())) {
            mLayoutBankName.setVisibility(View.VISIBLE);
            mTextBankName.setText(data.getData());

        } else {
            ToastUtils.getInstance().showToast(BankCardAddActivity.this, data.getMsg());
        }

    }

    @Override
    public void showSupportBanks(SupportBankData data) {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder().activityModule(new ActivityModule(this)).build().inject(this);
    }

    @Override
    public void showChannel(ChannelSelect data) {
        // Hides the progress shown in initData. On failure ocrType keeps its previous value.
        hideProgress();
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, data.getCode())) {
            ocrType = data.getData().getOcr();
        } else {
            ToastUtils.getInstance().showToast(BankCardAddActivity.this, data.getMsg());
        }


    }

    @OnClick({R.id.left_image, R.id.text_submit, R.id.text_support_bank})
    public void onClick(View view) {
        // The keyboard is hidden before the click filter runs, so even a filtered repeat click
        // still closes it.
        KeyboardUtils.hideKeyboard(this);
        if (ClickUtils.isValidClick(view.getId())) {
            switch (view.getId()) {
                case R.id.left_image:
                    finish();
                    break;
                case R.id.text_submit:
                    // bankCardNumber holds the trimmed text last seen by the text watcher or the
                    // focus listener.
                    if (StringUtils.isEmpty(bankCardNumber)) {
                        ToastUtils.getInstance().showToast(BankCardAddActivity.this, "请输入银行卡号");
                        return;
                    }
                    showProgress("正在绑定中...");
                    isBinding = true;
                    presenter.sendBindCode(userId, bankCardNumber);
                    break;
                case R.id.text_support_bank:
                    SupportBankActivity.start(BankCardAddActivity.this);
                    break;
            }
        }
    }

    @Override
    public void onBindCodeSent(BaseBean data) {
        hideProgress();
        isBinding = false;
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, data.getCode())) {
            // A visible dialog means this reply answers a resend, so only its input is reset.
            // Otherwise a new dialog is shown and wired to the presenter.
            if (StringUtils.isNotNull(msgCodeDialog) && msgCodeDialog.isVisible()) {
                msgCodeDialog.resetInput();
            } else {
                msgCodeDialog = InputMsgCodeDialog.newInstance();
                msgCodeDialog.show(getSupportFragmentManager(), "");
                msgCodeDialog.setListener(new InputMsgCodeDialog.MsgCodeListener() {
                    @Override
                    public void onCodeComplete(String msgRet) {
                        showProgress("正在绑定中...");
                        presenter.bindBankCard(userId, bankCardNumber, msgRet);

                    }

                    @Override
                    public void onResend() {
                        // Set so a pending bank-name reply keeps the progress up. onBindCodeSent or
                        // showError clears it.
                        isBinding = true;
                        showLoading();
                        presenter.sendBindCode(userId, bankCardNumber);

                    }

                    @Override
                    public void onClose() {
                        ToastUtils.getInstance().showToast(BankCardAddActivity.this, "绑卡失败");
                    }
                });
            }
        } else
            ToastUtils.getInstance().showToast(BankCardAddActivity.this, data.getMsg());
    }

    @Override
    public void onBindResult(BindBankData data) {
        hideProgress();
        // The dialog is dismissed whatever the result code, so a failed bind needs a new submit,
        // which sends another code and opens a fresh dialog.
        msgCodeDialog.dismissDialog();
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, data.getCode())) {
            // BankCardAddEvent makes a registered BankCardActivity reload its list; RenzhengEvent
            // goes to whichever class subscribes to it.
            EventBus.getDefault().post(new RenzhengEvent(""));
            EventBus.getDefault().post(new BankCardAddEvent());
            ToastUtils.getInstance().showToast(BankCardAddActivity.this, data.getMsg());

            // Goes to the loan page only when static info exists, its hidden-receive value is not
            // "0", and returnType is "2". BankCardActivity passes "1", so when opened from there
            // this screen just finishes.
            if (userStaticInfo != null && !StringUtils.isEquals("0", userStaticInfo.getHiddenReceive()) && StringUtils.isEquals("2", returnType)) {
                ActivityRouter.getInstance().toLoanPage();
            } else
                finish();
        } else
            ToastUtils.getInstance().showToast(BankCardAddActivity.this, data.getMsg());

    }

    @Override
    public void showError(String message) {
        // Also clears isBinding, so after a failed bind request, later bank-name replies hide the
        // progress again.
        hideProgress();
        isBinding = false;
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(BankCardAddActivity.this, AppConstants.NETWORK_ERROR_MSG);
        } else if (AppConstants.DEBUG) {
            new DebugErrorDialog(this, "失败原因", message).show();
        } else {
            ToastUtils.getInstance().showToast(BankCardAddActivity.this, AppConstants.REQUEST_FAILED_MSG);
        }
    }

    @Override
    public void showLoading() {
        showProgress("");
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and returns true without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only CameraActivity's REQUEST_CODE returning its RESULT_CODE is handled. Its intent
        // carries the image under "fileName".
        if (requestCode == CameraActivity.REQUEST_CODE && resultCode == CameraActivity.RESULT_CODE) {
            // The returned name is resolved to a file through BitmapFileUtil and compressed with
            // Luban before upload. Progress stays up until recognition replies or one of the steps
            // fails.
            imageFileName = data.getStringExtra("fileName");
            File upFile = BitmapFileUtil.createImageFile(imageFileName);
            showLoading();
            Luban.with(this)
                    .load(upFile)
                    .putGear(3)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            try {
                                // The compressed file is sent Base64-encoded, and
                                // recognizeBankCard replies through showBankCardByImage.
                                presenter.recognizeBankCard(userId, BitmapFileUtil.encodeBase64(file.getAbsolutePath()));

                            } catch (Exception e) {
                                CrashReport.postCatchedException(e);
                                hideProgress();
                                ToastUtils.getInstance().showToast(BankCardAddActivity.this, "图片处理异常");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgress();
                            ToastUtils.getInstance().showToast(BankCardAddActivity.this, "图片压缩异常");

                        }
                    }).launch();


        }
    }

    @Override
    public void showBankCardByImage(BaseModel<String> data) {
        // This cleanup happens before the result code is checked, so it runs whether or not
        // recognition succeeded.
        if (StringUtils.isNotEmpty(imageFileName)) {
            BitmapFileUtil.deleteFile();
        }
        hideProgress();
        if (StringUtils.isEquals(AppConstants.SUCCESS_CODE, data.getCode())) {
            // setText triggers afterTextChanged, which updates the submit state for the recognized
            // number. The bank name is then queried directly, without waiting for the field to
            // lose focus.
            mEditBank.setText(data.getData());
            showLoading();
            presenter.queryBankName(data.getData(), userId);
        } else {
            ToastUtils.getInstance().showToast(BankCardAddActivity.this, data.getMsg());

        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Only ACTION_DOWN is inspected, and it is still passed to super, so the tapped view
        // receives the touch after the keyboard closes.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    LogUtils.log("dev----------隐藏光标");
                    // Clearing focus fires mEditBank's focus listener, which may start the
                    // bank-name lookup.
                    mEditBank.clearFocus();
                }
            }
            return super.dispatchTouchEvent(event);

        }
        // 如果Window消费掉事件，则直接返回true
        if (getWindow().superDispatchTouchEvent(event)) {
            return true;
        }
        //如果View消费掉事件，直接还是返回true
        return onTouchEvent(event);
    }

    /**
     * 判断触摸点是否落在当前获得焦点的EditText之外
     */
    public boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Only an EditText counts. A null or non-EditText focused view returns false, so the
        // keyboard is left alone.
        if (v != null && v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0],
                    top = location[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // Bounds are exclusive. For a field at left 40 with width 600, right is 640, so a
            // touch at x = 640 counts as outside. The field's window location is compared with the
            // event's coordinates.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    private void adjustLayoutForKeyboard(final LinearLayout linearLayout) {
        // The difference between the decor view's height and the bottom of the visible frame is
        // taken as the keyboard height.
        int screenHeight = getWindow().getDecorView().getHeight();
        Rect visibleFrame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
        int keypadHeight = screenHeight - visibleFrame.bottom;
        // More than a third of the height counts as a keyboard. With height 1920 and visible
        // bottom 1100, the gap is 820, which is above 640, so the top layout is shown and moved up
        // 820 px. Smaller gaps reset it and hide it.
        if (keypadHeight > screenHeight / 3) {
            // 键盘已显示，调整布局的位置
            linearLayout.setVisibility(View.VISIBLE);
            linearLayout.animate().translationY(-keypadHeight).setDuration(0).start();
        } else {
            // 键盘已隐藏，恢复布局的位置
            linearLayout.animate().translationY(0).setDuration(0).start();
            linearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // msgCodeDialog exists only after a bind code was sent, and it is dismissed here so it
        // does not outlive the activity.
        if (msgCodeDialog != null) {
            msgCodeDialog.dismissDialog();
        }
    }
}
