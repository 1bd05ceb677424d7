/*
 * Builds full-screen PopupWindow instances. createPopup adds outside-touch dismissal on top of
 * createWindow, and configure can then set focus and background on either result.
 */
package com.jieli.haigou.ui.dialog;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 全屏弹窗的创建与设置
 */
public class PopupUtils {

    /**
     * 以 contentView 为内容建一个铺满屏幕的弹窗
     */
    public static PopupWindow createWindow(View contentView) {
        // MATCH_PARENT in both directions makes the window as large as the area it is shown in.
        return new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * 同 createWindow，并可点外部区域关闭
     */
    public static PopupWindow createPopup(View contentView) {
        PopupWindow popupWindow = createWindow(contentView);
        popupWindow.setOutsideTouchable(true);
        return popupWindow;
    }

    /**
     * 设置能否获得焦点（获得焦点后返回键可关闭弹窗），并设透明背景。
     */
    public static void configure(boolean focusable, PopupWindow popupWindow) {
        popupWindow.setFocusable(focusable);
        // Older PopupWindow versions need a non-null background before outside taps and the back
        // key dismiss the window; a fully transparent colour keeps that background invisible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
