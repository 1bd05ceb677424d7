/*
 * Shows a loading dialog with one line of text, falling back to a built-in string when the message
 * is null or empty. Touching outside does not close it.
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

public class JuhuaDialog extends Dialog {
    private String message;

    @BindView(R.id.tv_dialog)
    TextView tvTitle;

    public JuhuaDialog(Context context, String message) {
        super(context, R.style.MyDialogStyleTop1);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_juhua);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // TextUtils.isEmpty treats null and "" alike, so both get the default text.
        if (TextUtils.isEmpty(message)) {
            message = "正在加载中...";
        }
        tvTitle.setText(message);
    }

}
