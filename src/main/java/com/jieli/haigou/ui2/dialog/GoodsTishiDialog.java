/*
 * A modal dialog with one message and one confirm button that closes it; touches outside the
 * dialog do not close it.
 */
package com.jieli.haigou.ui2.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jieli.haigou.R;

public class GoodsTishiDialog extends Dialog {
    private String contentText, confirmText;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_queding)
    TextView tvQueding;

    /**
     * Both strings must be non-null because onCreate calls isEmpty on them; an empty string keeps
     * the text from the layout.
     */
    public GoodsTishiDialog(Context context, String content, String qdText) {
        super(context,R.style.MyDialogStyleTop);
        contentText = content;
        confirmText = qdText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_goods_tishi);
        // Binding must come after setContentView so that the views it looks up exist; the text is
        // set only after that.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        if(!contentText.isEmpty())
        tvContent.setText(contentText);
        if(!confirmText.isEmpty())
        tvQueding.setText(confirmText);

    }

    @OnClick({ R.id.tv_queding})
    public void onClick(View view) {
        // The only handled id is the confirm button, and any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_queding:
                closeDialog();
                break;
            default:
                break;
        }
    }
    public void closeDialog() {
        dismiss();
    }
}
