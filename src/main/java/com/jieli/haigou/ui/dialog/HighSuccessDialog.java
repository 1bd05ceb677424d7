/*
 * Shows two caller-supplied strings in tv_num1 and tv_num2, and closes only through tv_next, since
 * taps outside it are disabled.
 */
package com.jieli.haigou.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jieli.haigou.R;

public class HighSuccessDialog extends Dialog{
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;

    private String firstNumber;
    private String secondNumber;
    /**
     * one and two go to tvNum1 and tvNum2, in that order.
     */
    public HighSuccessDialog(Context context, String one, String two) {
        super(context, R.style.MyDialogStyleTop);
        this.firstNumber = one;
        this.secondNumber = two;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_high_success);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // Values are set without emptiness checks, so a null or empty value clears the layout
        // text.
        tvNum1.setText(firstNumber);
        tvNum2.setText(secondNumber);
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        dismiss();
    }
}
