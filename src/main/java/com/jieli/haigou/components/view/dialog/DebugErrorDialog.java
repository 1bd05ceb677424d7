/*
 * Dialog showing a title and a tip text passed to the constructor, with a confirm button that
 * dismisses it. onCreate inflates the layout, binds the views, stops outside touches from
 * dismissing it and fills in the texts; the button label is replaced only when buttonText is
 * non-empty.
 */
package com.jieli.haigou.components.view.dialog;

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

/**
 * 调试弹框
 */

public class DebugErrorDialog extends Dialog {

    private String buttonText;
    private String title;
    private String tips;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.tv_queding)
    TextView tvQueding;

    public DebugErrorDialog(Context context, String title, String tips) {
        super(context, R.style.MyDialogStyleTop);
        this.title = title;
        this.tips = tips;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_debug_error);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        tvTitle.setText(title);
        tvTishi.setText(tips);
        // TextUtils.isEmpty treats null as empty, so a null label keeps the layout's text.
        if (!TextUtils.isEmpty(buttonText)) {
            tvQueding.setText(buttonText);
        }
    }

    @OnClick({R.id.tv_queding})
    public void onClick(View view) {
        // Clicks pass the id through ClickUtils.isValidClick before closing; any other id falls to
        // the empty default.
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
