/*
 * Fragment that shows the front camera preview full-screen and steps through a motion sequence
 * read from the host activity's Intent, reporting progress through LivenessCallback. onResume
 * calls startRunning, which sets the waiting state at step 0 with images cleared, and then opens
 * the camera. The first preview frame that arrives while the phone is upright sends EVENT_BEGIN.
 * The host then calls stopRunning to start counting frames for the current step, and handleTimeout
 * when its timer for that step expires. The state flags, the step and frame counters and images
 * are shared between these calls and onPreviewFrame.
 */
package com.jieli.haigou.ui2.linkface;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jieli.haigou.util.BitmapUtil;
import com.linkface.liveness.LFLivenessSDK;
import com.linkface.liveness.util.LivenessUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 活体检测的相机层
 * 显示前置摄像头预览，并把检测过程通过 LivenessCallback 告诉页面：
 * 5000 正在准备（请稍候），5001 可以开始做动作，下一个动作的类型值（步骤加一），
 * -2044447951 检测完成（带结果数据、最佳人脸图和每个动作拍下的图片），-2044447949 当前动作超时。
 * 这里没有人脸模型（SDK 替身不带）：开始后每个动作收到 FRAMES_PER_MOTION 帧预览画面就算做完，
 * 并用最后一帧生成这一步的 JPEG 图片；计时结束前没收到这些画面，动作超时，重试时接着做这个动作。
 */
public class FaceOverlapFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "FaceOverlapFragment";

    /** 正在准备，页面显示“请稍候” */
    public static final int EVENT_WAIT = 5000;
    /** 准备好了，页面开始第一个动作 */
    public static final int EVENT_BEGIN = 5001;
    /** 当前动作超时 */
    public static final int EVENT_TIMEOUT = -2044447949;
    /** 所有动作都做完 */
    public static final int EVENT_DONE = -2044447951;
    /** 一个动作要收到的预览画面数 */
    private static final int FRAMES_PER_MOTION = 5;

    private LivenessCallback livenessCallback;
    private SurfaceView surfaceView;
    private Camera camera;
    /**
     * Empty until onCreate reads the sequence; while it is empty EVENT_BEGIN is never sent, so
     * detection cannot start.
     */
    private LFLivenessSDK.LFLivenessMotion[] motions = new LFLivenessSDK.LFLivenessMotion[0];

    /** 准备阶段：等到第一帧预览画面才通知页面开始 */
    private boolean preparing = true;
    /** 正在检测动作：页面开始后到做完或超时为止 */
    private boolean detecting;
    /** 手机是否竖直拿着，由重力感应判断 */
    private boolean upright = true;
    /**
     * Index into motions of the step in progress. It is the step value passed with every event,
     * and only startRunning resets it to 0.
     */
    private int currentStep;
    /** 当前动作已收到的画面数 */
    private int framesInStep;
    /** 每个做完的动作拍下的图片 */
    private final List<LFLivenessSDK.LFLivenessImageResult> images = new ArrayList<LFLivenessSDK.LFLivenessImageResult>();

    /**
     * In every event sent through dispatch, bToken, bestImg and imageResult are null; only the
     * EVENT_DONE call in onPreviewFrame fills them.
     */
    public interface LivenessCallback {
        /**
         * @param type        事件：动作类型值（进入该步），或上面的事件码
         * @param step        当前步骤，从 0 开始
         * @param bToken      检测结果数据
         * @param bestImg     最佳人脸图
         * @param imageResult 检测中拍下的图片
         */
        void dispatchLivenessEvent(int type, int step, byte[] bToken, byte[] bestImg,
                                   LFLivenessSDK.LFLivenessImageResult[] imageResult);
    }

    public void setLivenessCallback(LivenessCallback callback) {
        this.livenessCallback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads extras from the host activity's Intent, so the fragment must already be attached.
        // Without extras, motions stays empty.
        Bundle extras = getActivity().getIntent().getExtras();
        if (extras != null) {
            motions = LivenessUtils.getMctionOrder(extras.getString("com.linkface.liveness.motionSequence"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        surfaceView = new SurfaceView(getActivity());
        // The fragment receives surfaceCreated itself, so the preview starts whichever of the
        // camera or the surface becomes ready last.
        surfaceView.getHolder().addCallback(this);
        root.addView(surfaceView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // startRunning runs before openCamera, so the state is reset and EVENT_WAIT sent before
        // any frame can arrive. Every resume therefore restarts the sequence at step 0.
        startRunning();
        openCamera();
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
    }

    /**
     * 进入等待状态：不再检测动作，页面显示“请稍候”；之后开始时从第一个动作检测，已拍的图片作废。
     */
    public void startRunning() {
        preparing = true;
        detecting = false;
        currentStep = 0;
        images.clear();
        dispatch(EVENT_WAIT);
    }

    /**
     * 开始检测当前动作：页面开始时是第一个动作，超时后重试时接着做超时的那个动作，画面重新计数。
     */
    public void stopRunning() {
        // Until the host calls this, onPreviewFrame counts no frames, because detecting is false.
        preparing = false;
        detecting = true;
        framesInStep = 0;
    }

    /**
     * 页面的动作计时结束：当前动作判为超时。
     */
    public void handleTimeout() {
        // The detecting check means a timeout after the last step, or a second timeout in a row,
        // sends nothing.
        if (detecting) {
            detecting = false;
            dispatch(EVENT_TIMEOUT);
        }
    }

    /**
     * 重力感应数据：手机接近竖直时才开始检测。
     */
    public void onSensorChanged(int sensorType, float[] values) {
        // Example: held upright, values near (0, 9.8, 0) pass both tests; lying flat, near (0, 0,
        // 9.8), |y| falls below 0.5*|z| and upright becomes false. Other sensors and arrays
        // shorter than 3 leave upright unchanged.
        if (sensorType == Sensor.TYPE_ACCELEROMETER && values != null && values.length >= 3) {
            // 竖直拿着时重力主要落在 y 轴上
            upright = Math.abs(values[1]) >= Math.abs(values[0]) && Math.abs(values[1]) >= Math.abs(values[2]) * 0.5f;
        }
    }

    private void dispatch(int type) {
        if (livenessCallback != null) {
            livenessCallback.dispatchLivenessEvent(type, currentStep, null, null, null);
        }
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            int cameraId = findFrontCamera();
            if (cameraId < 0) {
                Log.w(TAG, "no camera");
                return;
            }
            camera = Camera.open(cameraId);
            // Rotates only the on-screen preview for portrait; the frame bytes passed to
            // onPreviewFrame keep the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.setPreviewCallback(this);
            // If the surface does not exist yet, surfaceCreated starts the preview later.
            if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()) {
                startPreview(surfaceView.getHolder());
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "camera open failed", e);
            camera = null;
        }
    }

    private int findFrontCamera() {
        int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        // Falls back to camera 0 when there is no front camera, and returns -1 only when the
        // device reports no camera at all.
        return count > 0 ? 0 : -1;
    }

    private void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.w(TAG, "preview failed", e);
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 预览画面到达：准备阶段结束且手机竖直时通知页面开始。
     * 开始之后每个动作收满画面算做完：通知下一个动作，最后一个做完时交出结果。
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Example with three motions: the first qualifying frame sends EVENT_BEGIN. After
        // stopRunning, the fifth counted frame stores image 1 and sends motions[1]'s value with
        // step 1. The tenth sends motions[2] with step 2, and the fifteenth sends EVENT_DONE with
        // step 2 and three images. isResumed keeps frames that arrive while paused from starting
        // the sequence.
        if (preparing && upright && motions.length > 0 && isResumed()) {
            preparing = false;
            dispatch(EVENT_BEGIN);
        } else if (detecting && upright && ++framesInStep >= FRAMES_PER_MOTION) {
            framesInStep = 0;
            Camera.Size size = camera.getParameters().getPreviewSize();
            images.add(new LFLivenessSDK.LFLivenessImageResult(toJpeg(data, size.width, size.height)));
            currentStep++;
            if (currentStep < motions.length) {
                dispatch(motions[currentStep].getValue());
            } else if (livenessCallback != null) {
                detecting = false;
                LFLivenessSDK.LFLivenessImageResult[] results = images.toArray(new LFLivenessSDK.LFLivenessImageResult[0]);
                // results holds one JPEG per finished step, in order. The last one is passed as
                // the best image, and the bytes of a random UUID string as the token.
                livenessCallback.dispatchLivenessEvent(EVENT_DONE, currentStep - 1, UUID.randomUUID().toString().getBytes(),
                        results[results.length - 1].image, results);
            }
        }
    }

    /**
     * 预览画面（NV21）转成 JPEG
     */
    private static byte[] toJpeg(byte[] nv21, int width, int height) {
        // The intermediate Bitmap is recycled right after compressing at quality 90, so only the
        // byte array is kept.
        Bitmap bitmap = BitmapUtil.fromPreviewData(nv21, width, height);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only stops the preview; the camera stays open until onPause releases it, and
        // surfaceCreated starts the preview again.
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
