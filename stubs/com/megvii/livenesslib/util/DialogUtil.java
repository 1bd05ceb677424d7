// Stand-in for Megvii FaceID's demo library (com.megvii.livenesslib.util.DialogUtil): shows an error
// message; "确定" closes the screen.
package com.megvii.livenesslib.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

public class DialogUtil {
    private final Activity activity;
    private AlertDialog dialog;

    public DialogUtil(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(String message) {
        dialog = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        activity.finish();
                    }
                })
                .create();
        dialog.show();
    }

    public void onDestory() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
