/*
 * Shows download progress for a new version by passing downloaded and total lengths to
 * DownloadingDialog.updateProgress, and skips calls whose total is unknown.
 */
package com.jieli.haigou.module.mine.setting.dialog;

import android.content.Context;

import com.jieli.haigou.ui.dialog.DownloadingDialog;

/**
 * 下载新版本时的进度框（不可取消），进度按已下载/总长度显示成百分比。
 */
public class ProgressDialog extends DownloadingDialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    /**
     * 总长度未知（不大于 0）时不更新。
     */
    public void setProgress(long progress, long total) {
        if (total > 0) {
            updateProgress(progress, total);
        }
    }
}
