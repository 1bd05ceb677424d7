/*
 * Shows the result of a limit raise: either a success panel with the new amount and an optional
 * expiry date, or a failure notice. Callers use showSuccessResult or showFailResult, which store
 * the values and then call show. onCreate reads those fields when it builds the views, so they
 * have to be set before show. Any of the three buttons closes the dialog, and only the success
 * button also posts Main2ChanegEvent(1) and calls the onNoticedConfirmed hook.
 */
package com.jieli.haigou.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.jieli.haigou.R;
import com.jieli.haigou.ui2.bean.support.Main2ChanegEvent;
import com.jieli.haigou.util.DateUtil;

import org.greenrobot.eventbus.EventBus;

public class TieResultDialog extends Dialog implements View.OnClickListener {
    private View successView;
    private TextView amountView;
    private TextView deadlineView;
    private View informView;
    private TextView failReasonView;
    private boolean showSuccess;
    private String amount;
    private String deadline,resultType;

    public TieResultDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_tie_result);

        successView = findViewById(R.id.tie_result_success);
        amountView = findViewById(R.id.tie_amount);
        deadlineView = findViewById(R.id.tie_deadline);
        informView = findViewById(R.id.tie_result_inform);
        failReasonView = findViewById(R.id.tie_fail_reason);
        findViewById(R.id.success_noticed).setOnClickListener(this);
        findViewById(R.id.failed_noticed).setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);

        if (showSuccess) {
            successView.setVisibility(View.VISIBLE);

            // An empty or null amount is shown as 0; an amount of "5000" yields text ending in
            // 5000元.
            if (TextUtils.isEmpty(amount)) {
                amount = "0";
            }

            amountView.setText("本次成功提升额度至" + amount + "元");

            // Only a resultType of "2" shows the expiry row, with the deadline formatted by
            // DateUtil.formatDotDate. Any other value, null included, hides the row.
            if("2".equals(resultType)) {
                deadlineView.setVisibility(View.VISIBLE);
                deadlineView.setText("有效期至" + DateUtil.formatDotDate(deadline));
            }else{
                deadlineView.setVisibility(View.GONE);
            }
        } else {
            informView.setVisibility(View.VISIBLE);
        }

        // Not cancelable, so the back key and outside taps do not close the dialog; only its
        // buttons do.
        setCancelable(false);
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (this.getWindow() != null) {
            // A transparent window background lets the layout's own shape show through.
            this.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams params = this.getWindow().getAttributes();
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.success_noticed:
                // The event is posted before the hook runs and before dismiss.
                EventBus.getDefault().post(new Main2ChanegEvent(1));
                onNoticedConfirmed();// 知道了
                break;
            case R.id.failed_noticed:
            case R.id.iv_close:
                break;
        }

        dismiss();
    }

    /**
     * Empty hook that subclasses can override to act when the success result is acknowledged.
     */
    public void onNoticedConfirmed() {
    }// 知道了

    public void showSuccessResult(String amount, String deadline, String by_tie_rule) {
        this.amount = amount;
        this.deadline = deadline;
        showSuccess = true;
        resultType = by_tie_rule;
        show();
    }

    public void showFailResult() {
        showSuccess = false;
        show();
    }
}
