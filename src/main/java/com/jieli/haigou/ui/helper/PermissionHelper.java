/*
 * Sends the user to the system overlay-permission screen for this app, either as a plain launch or
 * for a result, as chosen once at construction.
 */
package com.jieli.haigou.ui.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 权限申请助手（调试页用）
 */
public class PermissionHelper {

    /**
     * 打开系统设置页时使用的请求码
     */
    public static final int REQUEST_OVERLAY_PERMISSION = 1001;

    /**
     * 是否以 startActivityForResult 打开设置页，以便页面在返回时收到结果
     */
    private final boolean forResult;

    public PermissionHelper(boolean forResult) {
        this.forResult = forResult;
    }

    /**
     * 打开本应用的“显示在其他应用上层”授权页
     */
    public void requestOverlayPermission(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        // Only in this branch does the activity get onActivityResult with request code 1001 when
        // the user comes back.
        if (forResult) {
            activity.startActivityForResult(intent, REQUEST_OVERLAY_PERMISSION);
        } else {
            activity.startActivity(intent);
        }
    }
}
