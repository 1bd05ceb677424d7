/*
 * A bottom dialog for entering a six-digit code from CustomerKeyboard. Input writes the first
 * empty cell and highlights the next, and delete clears backwards. Filling the sixth cell joins
 * all six digits into one string for MsgCodeListener.onCodeComplete. A 60 second countdown keeps
 * the resend text unclickable until it ends; onStop cancels it and onStart restarts it.
 * setListener must be called before the user can resend, close or complete the code, and the host
 * activity must be a BaseActivity for the countdown ticks.
 */
package com.jieli.haigou.module.mine.bank.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.util.StringUtils;
import com.jieli.haigou.util.LogUtils;

/**
 * 输入验证码的界面
 */
public class InputMsgCodeDialog extends DialogFragment implements CustomerKeyboard.KeyboardListener {
    @BindView(R.id.view_one)
    View mViewOne;
    @BindView(R.id.view_two)
    View mViewTwo;
    @BindView(R.id.view_three)
    View mViewThree;
    @BindView(R.id.view_four)
    View mViewFour;
    @BindView(R.id.view_five)
    View mViewFive;
    @BindView(R.id.view_six)
    View mViewSix;
    @BindView(R.id.text_one)
    TextView mTextOne;
    @BindView(R.id.text_two)
    TextView mTextTwo;
    @BindView(R.id.text_three)
    TextView mTextThree;
    @BindView(R.id.text_four)
    TextView mTextFour;
    @BindView(R.id.text_five)
    TextView mTextFive;
    @BindView(R.id.text_six)
    TextView mTextSix;
    @BindView(R.id.custom_key_board)
    CustomerKeyboard mCustomerKeyboard;
    @BindView(R.id.text_count_down)
    TextView mTextCountDown;
    /**
     * Null while no countdown runs; startCountDown creates a timer only when this is null, and
     * onFinish and onStop set it back to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set by onStop when it cancels a running countdown, so onStart knows to start a new one.
     */
    private boolean countDownStopped;
    private StringBuilder inputBuffer;
    private Unbinder unbinder;
    private MsgCodeListener listener;
    /**
     * Host activity captured in onCreateView, used for color resources and the finishing check in
     * onTick.
     */
    private Context activity;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public static InputMsgCodeDialog newInstance() {
        return new InputMsgCodeDialog();
    }

    public void setListener(MsgCodeListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the dialog title; this must happen before the dialog's content is set, which for
        // a DialogFragment comes after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = inflater.inflate(R.layout.dialog_pay_password_other, container, false);
        activity = getActivity();
        LogUtils.log("pig-----------msg-onCreateView");
        unbinder = ButterKnife.bind(this, root);
        mCustomerKeyboard.setOnCustomerKeyboardClickListener(this);
        if (StringUtils.isNotNull(getDialog().getWindow())) {
            getDialog().getWindow().setWindowAnimations(R.style.animate_dialog);
        }
        resetInput();
        return root;
    }

    /**
     * Starts a fresh buffer and a clean row of cells with the cursor in the first. startCountDown
     * greys the resend text every time but builds a timer only if none is running, so calling this
     * during a countdown keeps the remaining time.
     */
    public void resetInput() {
        inputBuffer = new StringBuilder();
        activateDigit(mTextOne, mViewOne);
        deactivateDigit(mTextTwo, mViewTwo);
        deactivateDigit(mTextThree, mViewThree);
        deactivateDigit(mTextFour, mViewFour);
        deactivateDigit(mTextFive, mViewFive);
        deactivateDigit(mTextSix, mViewSix);
        startCountDown();
    }

    /**
     * An active cell is empty, shows a "|" hint as a cursor and gets the bg_color underline;
     * onInput and onDelete judge cells by their text, so the hint never counts as a digit.
     */
    private void activateDigit(TextView textView, View line) {
        textView.setText("");
        textView.setHint("|");
        line.setBackgroundResource(R.color.bg_color);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * 关闭对话框；已关闭或页面已保存状态（例如正在销毁）时也可调用。
     */
    public void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * An inactive cell is empty, has no hint and has a grey underline.
     */
    private void deactivateDigit(TextView textView, View mViewOne) {
        textView.setText("");
        textView.setHint("");
        mViewOne.setBackgroundResource(R.color.AAAAAA);
    }

    private void startCountDown() {
        mTextCountDown.setClickable(false);
        mTextCountDown.setTextColor(activity.getResources().getColor(R.color.C6C6C6));
        if (countDownTimer == null) {
            // Runs 60 s with one tick per second; integer division shows whole seconds, so 42,500
            // ms remaining reads "42S后重新发送".
            countDownTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Text updates stop once the host activity is finishing.
                    if (!((BaseActivity) activity).isFinishing()) {
                        int down = (int) (millisUntilFinished / 1000);
                        mTextCountDown.setText(down + "S后重新发送");
                    }
                }

                @Override
                public void onFinish() {
                    mTextCountDown.setClickable(true);
                    mTextCountDown.setText("重新发送");
                    mTextCountDown.setTextColor(activity.getResources().getColor(R.color.bg_color));
                    // Clearing the field lets the next startCountDown build a new timer.
                    countDownTimer = null;
                }
            };
            countDownTimer.start();
        }
    }

    @OnClick({R.id.image_close, R.id.text_count_down})
    public void onClick(View view) {
        // Resend is clickable only after the countdown ends; close dismisses first and then
        // notifies the listener.
        switch (view.getId()) {
            case R.id.text_count_down:
                listener.onResend();
                break;
            case R.id.image_close:
                dismiss();
                listener.onClose();
                break;
            default:
                break;
        }
    }

    /**
     * Walks from the sixth cell back to the last filled one. If that is the sixth, it is cleared
     * and made active. Otherwise the empty active cell after it is deactivated, and the filled one
     * is cleared and made active. With "123" entered, the fourth cell loses its cursor and the
     * third loses its digit. With all cells empty nothing changes.
     */
    @Override
    public void onDelete() {
        if (StringUtils.isNotEmpty(mTextSix.getText().toString())) {
            activateDigit(mTextSix, mViewSix);
        } else if (StringUtils.isNotEmpty(mTextFive.getText().toString())) {
            deactivateDigit(mTextSix, mViewSix);
            activateDigit(mTextFive, mViewFive);
        } else if (StringUtils.isNotEmpty(mTextFour.getText().toString())) {
            deactivateDigit(mTextFive, mViewFive);
            activateDigit(mTextFour, mViewFour);
        } else if (StringUtils.isNotEmpty(mTextThree.getText().toString())) {
            deactivateDigit(mTextFour, mViewFour);
            activateDigit(mTextThree, mViewThree);
        } else if (StringUtils.isNotEmpty(mTextTwo.getText().toString())) {
            deactivateDigit(mTextThree, mViewThree);
            activateDigit(mTextTwo, mViewTwo);
        } else if (StringUtils.isNotEmpty(mTextOne.getText().toString())) {
            deactivateDigit(mTextTwo, mViewTwo);
            activateDigit(mTextOne, mViewOne);
        }
    }

    @Override
    public void onInput(String number) {
        if (StringUtils.isEmpty(mTextOne.getText().toString())) {
            mTextOne.setText(number);
            mViewOne.setBackgroundResource(R.color.AAAAAA);
            activateDigit(mTextTwo, mViewTwo);
        } else if (StringUtils.isEmpty(mTextTwo.getText().toString())) {
            mTextTwo.setText(number);
            mViewTwo.setBackgroundResource(R.color.AAAAAA);
            activateDigit(mTextThree, mViewThree);
        } else if (StringUtils.isEmpty(mTextThree.getText().toString())) {
            mTextThree.setText(number);
            mViewThree.setBackgroundResource(R.color.AAAAAA);
            activateDigit(mTextFour, mViewFour);
        } else if (StringUtils.isEmpty(mTextFour.getText().toString())) {
            mTextFour.setText(number);
            mViewFour.setBackgroundResource(R.color.AAAAAA);
            activateDigit(mTextFive, mViewFive);
        } else if (StringUtils.isEmpty(mTextFive.getText().toString())) {
            mTextFive.setText(number);
            mViewFive.setBackgroundResource(R.color.AAAAAA);
            activateDigit(mTextSix, mViewSix);
        } else if (StringUtils.isEmpty(mTextSix.getText().toString())) {
            mTextSix.setText(number);
            mViewSix.setBackgroundResource(R.color.AAAAAA);
            // the code is rebuilt from the six digits each time it is completed
            inputBuffer.setLength(0);
            inputBuffer.append(mTextOne.getText().toString().trim());
            inputBuffer.append(mTextTwo.getText().toString().trim());
            inputBuffer.append(mTextThree.getText().toString().trim());
            inputBuffer.append(mTextFour.getText().toString().trim());
            inputBuffer.append(mTextFive.getText().toString().trim());
            inputBuffer.append(mTextSix.getText().toString().trim());
            listener.onCodeComplete(inputBuffer.toString());
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.log("pig-----------msg-start");
        // The restarted countdown runs a full 60 seconds rather than the time that was left when
        // the dialog stopped.
        if (countDownStopped) {
            countDownStopped = false;
            startCountDown();
        }
        // On every start the dialog is anchored to the bottom at full width over a transparent
        // window background.
        Window window = getDialog().getWindow();
        if (StringUtils.isNotNull(window)) {
            LogUtils.log("pig--------window不为空");
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.log("pig-----------msg-stop");
        // The timer does not outlive the dialog's visibility. It is nulled so onStart or resetInput
        // can start a fresh one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            countDownStopped = true;
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.log("pig-----------msg-destory");
        // Unbinding sets the bound view fields back to null.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public interface MsgCodeListener {
        void onCodeComplete(String code);

        void onResend();

        void onClose();
    }
}
