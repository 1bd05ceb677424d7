/*
 * Two-button prompt with a required title and optional confirm and cancel labels; taps outside it
 * don't close it. onCreate sets the title if it is non-empty, and replaces button text only when a
 * label is given, so otherwise the layout's defaults remain. Taps go to onCancel or onConfirm,
 * which just dismiss unless overridden.
 */
package com.jieli.haigou.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jieli.haigou.R;

public class ExitDialog extends Dialog{
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_quxiao)
    TextView tvQuxiao;
    @BindView(R.id.tv_queding)
    TextView tvQueding;

    private String title;
    private String confirmText;
    private String cancelText;

    /**
     * The three-argument form leaves cancelText null, so the cancel button keeps its layout label.
     */
    public ExitDialog(Context context, String title, String confirmText) {
        super(context, R.style.MyDialogStyleTop);
        this.title = title;
        this.confirmText = confirmText;
    }

    public ExitDialog(Context context, String title, String confirmText, String cancelText) {
        super(context, R.style.MyDialogStyleTop);
        this.title = title;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // Unlike the labels, title is checked with isEmpty, so it must not be null; an empty title
        // keeps the layout text.
        if (!title.isEmpty()) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            tvQueding.setText(confirmText);
        }
        if(!TextUtils.isEmpty(cancelText)) {
            tvQuxiao.setText(cancelText);
        }
    }

    @OnClick({R.id.tv_quxiao, R.id.tv_queding})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quxiao:
                onCancel();
                break;
            case R.id.tv_queding:
                onConfirm();
                break;
        }
    }

    public void onCancel() {
        dismiss();
    }

    public void onConfirm() {
        dismiss();
    }
}
