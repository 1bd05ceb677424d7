/*
 * Shows an explanatory dialog in a top style, built from R.layout.dialog_instructions. It is
 * closed by tapping its bottom text rather than by touching outside it, and ButterKnife routes
 * that tap to onClick.
 */
package com.jieli.haigou.module.home.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.util.ClickUtils;

/**
 * 说明
 */
public class InstructionsDialog extends Dialog {

    public InstructionsDialog(Context context) {
        super(context, R.style.MyDialogStyleTop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_instructions);
        // Binding must follow setContentView so that text_bottom exists in the window.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }


    @OnClick(R.id.text_bottom)
    public void onClick(View view) {
        // Taps that ClickUtils.isValidClick rejects for this id are ignored.
        if (!ClickUtils.isValidClick(view.getId())) return;
        switch (view.getId()) {
            case R.id.text_bottom:
                dismiss();
                break;
        }
    }
}
