/*
 * Ties the shared camera's preview to this surface's lifecycle. The preview starts only when the
 * camera is open and the surface exists, and each path checks for the other: if onStart runs first
 * the preview waits for surfaceCreated, and if the surface comes first onStart starts it. Losing
 * the surface stops the preview but keeps the camera open; only onStop releases it.
 */
package com.jieli.haigou.module.mine.bank.camera;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 相机预览：onStart 打开相机，画面就绪后竖屏预览（转 90 度）；onStop 释放相机。
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * True between surfaceCreated and surfaceDestroyed; onStart checks it so the preview does not
     * start without a display.
     */
    private boolean surfaceReady;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void onStart() {
        Camera camera = CameraHolder.open();
        if (camera != null && surfaceReady) {
            startPreview(camera);
        }
    }

    public void onStop() {
        CameraHolder.release();
    }

    /**
     * 点一下预览重新对焦；相机不支持自动对焦时不做什么。
     */
    public void focus() {
        Camera camera = CameraHolder.getCamera();
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                // 不支持自动对焦
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        Camera camera = CameraHolder.getCamera();
        if (camera != null) {
            startPreview(camera);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        Camera camera = CameraHolder.getCamera();
        if (camera != null) {
            camera.stopPreview();
        }
    }

    private void startPreview(Camera camera) {
        try {
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
