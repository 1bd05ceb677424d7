/*
 * Shows a message dialog that sets its text view only when the message is non-empty. It has no
 * bound buttons and, unlike the other Dialog subclasses here, never calls
 * setCanceledOnTouchOutside.
 */
package com.jieli.haigou.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;

public class TishiDialog extends Dialog {
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;
    private String message;

    public TishiDialog(Context context, String message) {
        super(context, R.style.MyDialogStyleTop);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bank_tishi);
        // Bound after setContentView so that tv_tishi can be found in the content.
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(message)) {
            tv_tishi.setText(message);
        }

    }


}
