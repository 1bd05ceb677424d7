// Stand-in for the Linkface liveness SDK (com.linkface.liveness.view.LinkfaceAlertDialog): a small
// dialog with a title and two buttons; each button runs its listener and closes the dialog.
package com.linkface.liveness.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LinkfaceAlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private Button negativeButton;
    private Button positiveButton;

    public LinkfaceAlertDialog(Context context) {
        this.context = context;
    }

    public LinkfaceAlertDialog builder() {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 0, 0, pad);
        root.addView(titleView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        negativeButton = new Button(context);
        positiveButton = new Button(context);
        negativeButton.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        return this;
    }

    public LinkfaceAlertDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public LinkfaceAlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public LinkfaceAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        bind(negativeButton, text, listener);
        return this;
    }

    public LinkfaceAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        bind(positiveButton, text, listener);
        return this;
    }

    private void bind(Button button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
