/*
 * Confirmation dialog with a title and an optional text field; taps outside it do not close it.
 * Cancel calls onCancel, and confirm passes the field's current text to onConfirm. Both only
 * dismiss unless a subclass overrides them.
 */
package com.jieli.haigou.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jieli.haigou.R;

public class CommonDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_num)
    EditText etNum;
    /**
     * When false, et_num is GONE but still exists, so onConfirm still receives its text.
     */
    private boolean showInput = false;

    private String title;

    public CommonDialog(Context context, String title, boolean showInput) {
        super(context, R.style.MyDialogStyleTop);
        this.title = title;
        this.showInput = showInput;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        tvTitle.setText(title);
        if (showInput) {
            etNum.setVisibility(View.VISIBLE);
        } else {
            etNum.setVisibility(View.GONE);
        }
        etNum.setText(initialText);
    }

    private String initialText;

    @OnClick({R.id.tv_quxiao, R.id.tv_queding})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_quxiao:
                onCancel();
                break;
            case R.id.tv_queding:
                // Converted to a String at tap time; an untouched field gives an empty string.
                onConfirm(etNum.getText().toString());
                break;
        }
    }

    public void onCancel() {
        dismiss();
    }

    public void onConfirm(String inputText) {
        dismiss();
    }
}
