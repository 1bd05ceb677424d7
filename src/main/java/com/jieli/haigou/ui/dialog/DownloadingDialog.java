/*
 * Non-cancelable dialog that shows download progress as a whole-number percent on a bar with a
 * fixed maximum of 100; show resets the bar to 0 and updateProgress converts raw counts into the
 * percent.
 */
package com.jieli.haigou.ui.dialog;

import android.content.Context;
import androidx.appcompat.app.AppCompatDialog;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.jieli.haigou.R;

public class DownloadingDialog extends AppCompatDialog {
    private NumberProgressBar progressBar;
    private boolean progressStarted = false;

    public DownloadingDialog(Context context) {
        super(context, R.style.AppDialogTheme);
        setContentView(R.layout.dialog_downloading);
        progressBar = findViewById(R.id.pb_downloading_content);
        setCancelable(false);
        progressStarted = false;
    }

    public void updateProgress(long progress, long max) {
        // The division is done in long before narrowing to int. Example: 512 of 2048 gives 25; a
        // max of 0 throws ArithmeticException.
        int percent = (int) (progress * 100 / max);
        if (!progressStarted) {
            progressStarted = true;
            progressBar.setMax(100);
        }

        progressBar.setProgress(percent);
    }

    @Override
    public void show() {
        super.show();
        progressBar.setMax(100);
        progressBar.setProgress(0);
    }
}
