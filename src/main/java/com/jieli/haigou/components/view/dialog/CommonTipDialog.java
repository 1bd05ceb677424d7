/*
 * Single-button notice dialog: the message and button label come from the constructor, onCreate
 * inflates the layout, binds the views and fills them, and the confirm button dismisses the
 * dialog.
 */
package com.jieli.haigou.components.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.util.ClickUtils;

/**
 * 通用提示弹框
 */

public class CommonTipDialog extends Dialog {

    private String buttonText;
    private String message;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_queding)
    TextView tvQueding;

    /**
     * Both arguments must be non-null, since onCreate calls isEmpty on them; an empty string keeps
     * the layout's default text.
     */
    public CommonTipDialog(Context context, String message, String buttonText) {
        super(context, R.style.MyDialogStyleTop);
        this.message = message;
        this.buttonText = buttonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tip);
        ButterKnife.bind(this);
        // Touches outside the dialog do not dismiss it.
        setCanceledOnTouchOutside(false);
        if (!message.isEmpty()) {
            tvContent.setText(message);
        }
        if (!buttonText.isEmpty()) {
            tvQueding.setText(buttonText);
        }
    }

    @OnClick({R.id.tv_queding})
    public void onClick(View view) {
        // ClickUtils.isValidClick filters clicks by view id before the button closes the dialog.
        if (ClickUtils.isValidClick(view.getId())) {
            switch (view.getId()) {
                case R.id.tv_queding:
                    closeDialog();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 关闭Dialog
     *
     */
    public void closeDialog() {
        dismiss();
    }

}
