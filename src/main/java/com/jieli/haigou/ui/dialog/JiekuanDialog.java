/*
 * Shows a modal dialog with a caller-supplied title and message and one confirm button that
 * dismisses it. The constructor only stores the strings. onCreate inflates the layout, binds the
 * views through ButterKnife and copies the strings in, so the text is fixed once the dialog is
 * created.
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

public class JiekuanDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tishi)
    TextView tvTishi;
    @BindView(R.id.tv_queding)
    TextView tvQueding;
    private String title;
    private String message;
    /**
     * Applied in onCreate only when non-empty; otherwise the button keeps the text from the
     * layout.
     */
    private String confirmText;

    /**
     * @param context 上下文.
     */
    public JiekuanDialog(Context context, String title,String message) {
        super(context, R.style.MyDialogStyleTop);
        this.title=title;
        this.message=message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_jiekuan);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // content.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);

        tvTitle.setText(title);
        tvTishi.setText(message);
        if(!TextUtils.isEmpty(confirmText)){
            tvQueding.setText(confirmText);
        }

    }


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
