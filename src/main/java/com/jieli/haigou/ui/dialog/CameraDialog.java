/*
 * Bottom-anchored chooser with three rows; tv_1 and tv_2 can take custom labels from the
 * constructor. Each row tap calls its own public onItemNSelected hook, which by default only
 * dismisses. Subclasses can override these hooks to act on the choice, and must call dismiss
 * themselves to close.
 */
package com.jieli.haigou.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jieli.haigou.R;

public class CameraDialog extends Dialog {
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;

    private String firstText;
    private String secondText;

    /**
     * Without labels, both text fields stay null and the layout's own labels are shown.
     */
    public CameraDialog(Context context) {
        super(context, R.style.bottom_style);
    }

    public CameraDialog(Context context, String firstText, String secondText) {
        super(context, R.style.bottom_style);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chooseimage);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(firstText))
            tv1.setText(firstText);
        if (!TextUtils.isEmpty(secondText))
            tv2.setText(secondText);
        // The window sits at the bottom; with bottom gravity, lp.y = 20 lifts it 20 pixels above
        // the screen edge.
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = 20;
        window.setAttributes(lp);
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_1:
                onItem1Selected();
                break;
            case R.id.tv_2:
                onItem2Selected();
                break;
            case R.id.tv_3:
                onItem3Selected();
                break;
        }

    }

    /**
     * The default action for the first row only closes the dialog; override it to react to the
     * choice.
     */
    public void onItem1Selected() {
        dismiss();
    }

    public void onItem2Selected() {
        dismiss();
    }

    public void onItem3Selected() {
        dismiss();
    }
}
