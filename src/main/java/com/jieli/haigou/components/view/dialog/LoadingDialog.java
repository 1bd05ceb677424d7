/*
 * Progress dialog showing a message passed to the constructor. onCreate inflates the layout, binds
 * the text view, stops outside touches from dismissing it, and falls back to a default loading
 * text when the message is null or empty.
 */
package com.jieli.haigou.components.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;

public class LoadingDialog extends Dialog {

    private String message;
    @BindView(R.id.tv_dialog)
    TextView tvTitle;

    public LoadingDialog(Context context, String message) {
        super(context, R.style.MyDialogStyleTop1);
        this.message = message;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        if (TextUtils.isEmpty(message)){
            message = "正在加载中...";
        }
        tvTitle.setText(message);
    }
}
