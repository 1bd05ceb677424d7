/*
 * Adapts UpdataDialog so that its confirmDialog hook calls the abstract onConfirm. Callers supply
 * the confirm action, including when to dismiss, by implementing onConfirm.
 */
package com.jieli.haigou.module.mine.setting.dialog;

import android.content.Context;

import com.jieli.haigou.ui.dialog.UpdataDialog;

/**
 * 新版本提示。强制更新时只有“确定”一个按钮；否则有“取消”和“确定”。
 * 点“确定”交给 onConfirm，由它决定何时关闭（例如拿到存储权限之后）。
 */
public abstract class UpdateDialog extends UpdataDialog {

    public UpdateDialog(Context context, String content, boolean isForced) {
        super(context, content, isForced);
    }

    public abstract void onConfirm();

    @Override
    public void confirmDialog() {
        onConfirm();
    }
}
