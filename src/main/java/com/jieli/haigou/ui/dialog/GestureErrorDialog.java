/*
 * Single-button notice inflated from dialog_gesture_error that ignores taps outside it; its
 * confirm button calls onConfirm, which dismisses unless a subclass overrides it.
 */
package com.jieli.haigou.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jieli.haigou.R;

public class GestureErrorDialog extends Dialog {

    public GestureErrorDialog(Context context) {
        super(context, R.style.MyDialogStyleTop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_gesture_error);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }

    @OnClick({R.id.tv_queding})
    public void onClick(View v) {
        // Only tv_queding is handled; any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.tv_queding:
                onConfirm();
                break;
        }
    }

    public void onConfirm() {
        dismiss();
    }
}
