/*
 * Builds its digit boxes in code and mirrors the input's length into them. Each completed
 * six-character entry goes to the listener set by setListener. The watcher clears the input as it
 * submits, so the dialog stays open for another attempt, and every way of closing reports
 * onDismissed.
 */
package com.jieli.haigou.util.pay;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jieli.haigou.R;

/**
 * 支付密码输入框
 * 从底部弹出，输满 6 位数字即提交；关闭时通知监听者。
 */
public class PayPasswordDialog extends DialogFragment {

    /**
     * Sets both the number of boxes created and the length that triggers submission.
     */
    private static final int PASSWORD_LENGTH = 6;

    private OnPasswordDialogListener listener;
    /**
     * Filled in onCreateView; box i shows a dot once the input holds more than i characters.
     */
    private TextView[] boxes = new TextView[PASSWORD_LENGTH];
    private EditText input;

    public interface OnPasswordDialogListener {
        /**
         * 输满 6 位后调用
         */
        void onPasswordSubmitted(String password);

        /**
         * 对话框关闭后调用（用户关闭或支付成功后关闭）
         */
        void onDismissed();
    }

    public static PayPasswordDialog newInstance() {
        return new PayPasswordDialog();
    }

    public void setListener(OnPasswordDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_pay_password, container, false);
        LinearLayout boxLayout = view.findViewById(R.id.pay_password_boxes);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            TextView box = new TextView(getActivity());
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(0xFFFFFFFF);
            box.setTextColor(0xFF333333);
            box.setTextSize(20);
            // Each box is 42 dp wide and fills the row height; boxes after the first get a 1 dp
            // left margin.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (42 * density), ViewGroup.LayoutParams.MATCH_PARENT);
            if (i > 0) {
                lp.leftMargin = (int) density;
            }
            boxLayout.addView(box, lp);
            boxes[i] = box;
        }
        input = view.findViewById(R.id.pay_password_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 已输入的位显示圆点
                for (int i = 0; i < PASSWORD_LENGTH; i++) {
                    // With three characters typed, boxes 0 to 2 show a dot and boxes 3 to 5 are
                    // blank.
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                if (s.length() == PASSWORD_LENGTH) {
                    String password = s.toString();
                    // 清空以便密码错误时重新输入
                    s.clear();
                    if (listener != null) {
                        // The password was copied before clearing, so the listener still gets all
                        // six characters.
                        listener.onPasswordSubmitted(password);
                    }
                }
            }
        });
        // dismiss() ends in onDismiss, so the close button also triggers onDismissed.
        view.findViewById(R.id.pay_password_close).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // By onStart the dialog exists and its window can be sized: full width at the bottom
            // edge.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // The keyboard is forced open and focus goes to the input, so typing lands there at once.
        input.requestFocus();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for the close button, the back key or any other dismissal.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismissed();
        }
    }
}
