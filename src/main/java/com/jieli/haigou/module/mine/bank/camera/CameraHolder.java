/*
 * Keeps one Camera in a static field shared across the process. open reuses a camera that is
 * already open instead of connecting again, and release stops the preview, frees the device and
 * clears the field so a later open reconnects.
 */
package com.jieli.haigou.module.mine.bank.camera;

import android.hardware.Camera;

/**
 * 相机页用的后置相机：预览开始时打开，页面不可见时释放，拍照时由 getCamera 取用。
 */
public final class CameraHolder {
    private static Camera camera;

    private CameraHolder() {
    }

    /**
     * 还没打开或已释放时为 null。
     */
    public static Camera getCamera() {
        return camera;
    }

    /**
     * 打开相机；没有相机或没有权限时返回 null。
     */
    static Camera open() {
        if (camera == null) {
            try {
                camera = Camera.open();
            } catch (RuntimeException e) {
                // A failed connect leaves the field null, so each later open tries again.
                camera = null;
            }
        }
        return camera;
    }

    static void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
