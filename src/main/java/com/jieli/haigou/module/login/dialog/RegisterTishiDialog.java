/*
 * Shows a notice dialog with one confirm button that closes it, optionally replacing the layout's
 * text with a caller-supplied message. The constructor only stores the message. onCreate inflates
 * the layout, binds the views and then applies the message, so the text view exists before it is
 * written.
 */
package com.jieli.haigou.module.login.dialog;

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
import com.jieli.haigou.util.ClickUtils;

public class RegisterTishiDialog extends Dialog {

    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    private String message;

    public RegisterTishiDialog(Context context, String message) {
        super(context, R.style.MyDialogStyleTop);
        this.message = message;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register_tishi);
        ButterKnife.bind(this);
        // Only the confirm button closes the dialog by touch; taps outside it are ignored.
        setCanceledOnTouchOutside(false);
        // A null or empty message keeps whatever text the layout already holds.
        if(!TextUtils.isEmpty(message)){
            tv_tishi.setText(message);
        }
    }

     @OnClick({R.id.tv_queding})
    public void onClick(View view) {
        // Clicks that ClickUtils rejects for this view id are dropped before the switch runs.
        if (!ClickUtils.isValidClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_queding:
                confirm();
                break;
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    public void confirm() {
        dismiss();
    }

}
