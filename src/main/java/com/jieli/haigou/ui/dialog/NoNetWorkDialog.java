/*
 * Shows a modal dialog whose content comes entirely from resources. Its only behaviour is that the
 * confirm button dismisses it and touches outside are ignored.
 */
package com.jieli.haigou.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jieli.haigou.R;

public class NoNetWorkDialog extends Dialog {

    @BindView(R.id.tv_queding)
    TextView tvQueding;

    public NoNetWorkDialog(Context context) {
        super(context, R.style.MyDialogStyleTop);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_network);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }


    /**
     * The generated binding wires this to tv_queding. The switch handles only that id, so any
     * other id does nothing.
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
