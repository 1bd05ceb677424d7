/*
 * Shows a modal dialog with a caller-supplied message that closes on its confirm button. onCreate
 * applies the message only when it is non-empty, so null or "" leaves the text the layout defines.
 * The button is not kept as a field; only its click is bound.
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

public class RegisterTishiDialog extends Dialog {
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    private String message;

    /**
     * @param context 上下文.
     */
    public RegisterTishiDialog(Context context, String message) {
        super(context, R.style.MyDialogStyleTop);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register_tishi);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        if (!TextUtils.isEmpty(message)) {
            tv_tishi.setText(message);
        }

    }


    /**
     * Both the binding and the switch key on tv_queding. The switch has no default, so other ids
     * do nothing.
     */
    @OnClick({R.id.tv_queding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_queding:
                closeDialog();
                break;
        }
    }

    /**
     * 关闭对话框.
     */
    public void closeDialog() {
        dismiss();
    }


}
