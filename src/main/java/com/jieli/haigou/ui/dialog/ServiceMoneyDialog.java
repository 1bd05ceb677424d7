/*
 * Shows a four-line fee breakdown derived from a service string and closes on its confirm button.
 * onCreate passes the string to AppUtils.calculateFeeBreakdown and copies elements 1 to 4 of the
 * returned array into four text views. Element 0 is not shown, and tvTitle keeps its layout text.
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
import com.jieli.haigou.util.AppUtils;

public class ServiceMoneyDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    private String serviceInfo;

    public ServiceMoneyDialog(Context context, String serviceInfo) {
        super(context, R.style.MyDialogStyleTop);
        this.serviceInfo = serviceInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_money);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // Indices up to 4 are read, so the array must hold at least five entries or
        // ArrayIndexOutOfBoundsException is thrown.
        String[] feeBreakdown = AppUtils.calculateFeeBreakdown(serviceInfo);
        tv1.setText(feeBreakdown[1]);
        tv2.setText(feeBreakdown[2]);
        tv3.setText(feeBreakdown[3]);
        tv4.setText(feeBreakdown[4]);
    }

    @OnClick(R.id.tv_queding)
    public void onViewClicked() {
        dismiss();
    }
}
