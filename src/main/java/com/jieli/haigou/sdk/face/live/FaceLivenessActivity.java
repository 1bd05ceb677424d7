/*
 * Runs a camera-based liveness check and then submits its result for identity verification.
 * checkLicenseAndLaunch opens the screen only after a cached license is confirmed off the main
 * thread; initData builds the helpers and the Detector, onResume opens the camera, and
 * onSurfaceTextureAvailable starts the preview so frames reaching onPreviewFrame are fed to the
 * detector. Detector callbacks drive the UI: onFrameDetected checks occlusion and frame quality
 * until a clean frame starts the action steps, and onDetectionSuccess walks stepList through
 * stepListIndex. After the last action, the detector's images are read on a background thread and
 * passed to the presenter, whose answer arrives in handleCertifyResult or showError. onPause
 * finishes the screen, so each attempt starts from a fresh launch.
 */
package com.jieli.haigou.sdk.face.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Base64;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.contract.LivenessContract;
import com.jieli.haigou.ui.activity.Certified1Activity;
import com.jieli.haigou.ui.activity.YiTuShenfenzhengResult1Activity;
import com.jieli.haigou.ui.presenter.LivenessPresenter;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;
import com.alvolix.tracking.core.BehaviorAgent;
import com.alvolix.tracking.core.BehaviorEvent;
import com.megvii.livenessdetection.Detector;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.FaceMask;
import com.megvii.livenesslib.util.ICamera;
import com.megvii.livenesslib.util.IMediaPlayer;
import com.megvii.livenesslib.util.Screen;
import com.megvii.livenesslib.util.SensorUtil;
import com.megvii.livenesslib.view.CircleProgressBar;
import com.umeng.analytics.MobclickAgent;

import rx.Observable;
import rx.Subscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 活体识别
 * Detector 检测器
 */
public class FaceLivenessActivity extends BaseRVActivity<LivenessPresenter> implements Camera.PreviewCallback, TextureView.SurfaceTextureListener, LivenessContract.LivenessView, Detector.DetectionListener {

    private FaceMask faceMask;
    private TextureView textureView;
    private ProgressBar progressBar;
    private TextView promptText;
    private LinearLayout bottomTipsLayout; //底部提示布局
    private RelativeLayout rootLayout;
    private RelativeLayout timeoutLayout; //倒计时相关
    private CircleProgressBar timeoutProgress;
    private TextView timeoutText;

    private Handler mainHandler;
    /**
     * Started in initHelpersAndViews, where its looper backs detectHandler, and quit in onDestroy;
     * a Thread can be started only once, so initHelpersAndViews must run once per instance.
     */
    private HandlerThread workerThread = new HandlerThread("videoEncoder");
    private JSONObject resultJson;

    private DetectionStepManager stepViewManager; //动作步骤提示管理器
    private Detector detector; //检测器
    //界面状态变量
    private boolean surfaceReady = false; //SurfaceTexture 是否可用
    /**
     * Reset to false on each onResume and set by startDetection, so the intro animation and the
     * first step start once per camera session even though every clean frame calls startDetection.
     */
    private boolean animating; //是否已开始提示动画

    private Handler detectHandler; //子线程 Handler
    private ICamera cameraHelper; //相机控制管理器
    private IMediaPlayer soundPlayer;  //提示音播放器
    private com.megvii.livenessdetection.FaceQualityManager faceTracker; //视频帧质量检查器
    private com.megvii.livenesslib.util.DialogUtil messageHelper; //提示消息助手类
    private SensorUtil orientationHelper; //手机方向感应器

    private UserData userData;
    private String userId;

    /**
     * The default is overwritten in initData by the "returnType" extra, which is null when the
     * launching intent carries none; handleCertifyResult then opens Certified1Activity with "2".
     */
    private String returnType="2";
    //开始第一个动作的检测
    private Runnable nextStepRunnable = new Runnable() {

        // Posted to mainHandler by startDetection, so the step list is generated and the first
        // prompt shown in a later main-looper message; onPause's removeCallbacksAndMessages drops
        // it if it is still pending.
        @Override
        public void run() {
            startStep();
            // startStep regenerates the list only when cameraHelper.mCamera is non-null, so the list is
            // checked before element 0 is read.
            if (stepViewManager.stepList != null) {
                showStep(stepViewManager.stepList.get(0), 10L);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.liveness_layout;
    }

    @Override
    public void initData() {
        // getUser may yield null, which leaves userId null; that null is still passed to
        // uploadLiveness later.
        userData = AppPrefs.getUser(this);
        if(userData!=null){
            userId = userData.getId();
        }
        returnType = getIntent().getStringExtra("returnType");
        MobclickAgent.onEvent(this, "certifiedLiveness");
        // Helpers come before initDetector because a failed detector init reports through
        // messageHelper, which must already exist.
        initHelpersAndViews();
        initDetector(); //初始化检测器
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    private void initHelpersAndViews() {

        orientationHelper = new SensorUtil(this);
        Screen.initialize(this);

        mainHandler = new Handler();
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        workerThread.start();

        detectHandler = new Handler(workerThread.getLooper());
        soundPlayer = new IMediaPlayer(this);
        messageHelper = new com.megvii.livenesslib.util.DialogUtil(this);

        rootLayout = findViewById(R.id.liveness_layout_rootRel);
        stepViewManager = new DetectionStepManager(this, rootLayout);
        faceMask = findViewById(R.id.liveness_layout_facemask);
        cameraHelper = new ICamera();
        promptText = findViewById(R.id.liveness_layout_promptText);
        textureView = findViewById(R.id.liveness_layout_textureview);
        // onSurfaceTextureAvailable fires once the surface exists; only then can the preview start
        // and the detector listener be attached.
        textureView.setSurfaceTextureListener(this);


        progressBar = findViewById(R.id.liveness_layout_progressbar);
        // Stays hidden while actions are prompted; onDetectionSuccess shows it after the last
        // action, and startStep hides it again.
        progressBar.setVisibility(View.INVISIBLE);

        bottomTipsLayout = findViewById(R.id.liveness_layout_bottom_tips_head);
        // Visible until startDetection slides it out on the first clean frame.
        bottomTipsLayout.setVisibility(View.VISIBLE);

        timeoutLayout = findViewById(R.id.detection_step_timeoutRel);
        timeoutText = findViewById(R.id.detection_step_timeout_garden);
        timeoutProgress = findViewById(R.id.detection_step_timeout_progressBar);
        stepViewManager.initViews();
    }

    private void initDetector() {
        com.megvii.livenessdetection.DetectionConfig config = new com.megvii.livenessdetection.DetectionConfig.Builder().build();
        detector = new Detector(this, config);
        // A failed init only shows a dialog; the activity keeps running with this detector.
        if (!detector.init(this, com.megvii.livenesslib.util.ConUtil.readModel(this), "")) {
            messageHelper.showDialog(getString(R.string.meglive_detect_initfailed));
        }

        // stepViewManager.prepare runs on its own plain thread, not on workerThread, so it does
        // not block the UI thread.
        new Thread(new Runnable() {

            @Override
            public void run() {
                stepViewManager.prepare();
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        animating = false;
        // Index 1 or 0 is picked by ICamera.hasFrontFacingCamera(). Whether the mask mirrors is read from CameraInfo, not
        // assumed from the index.
        int cameraId = ICamera.hasFrontFacingCamera() ? 1 : 0;
        if (cameraHelper.openCamera(this, cameraId) != null) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            faceMask.setFrontal(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
            RelativeLayout.LayoutParams params = cameraHelper.getLayoutParam();
            textureView.setLayoutParams(params);
            faceMask.setLayoutParams(params);
            // A new quality checker is created on every successful camera open, and the step
            // manager's current step is reset with it, so a resumed session starts its quality
            // checks over.
            faceTracker = new com.megvii.livenessdetection.FaceQualityManager(0.5f, 0.5f);
            stepViewManager.currentStep = -1;

        } else {
            // On failure none of the layout or tracker setup above runs.
            messageHelper.showDialog(getString(R.string.meglive_camera_initfailed));
        }
    }

    private void startDetection() {
        if (!animating) {
            animating = true;
            Animation rightInAnim = AnimationUtils.loadAnimation(this, R.anim.liveness_rightin);
            Animation leftOutAnim = AnimationUtils.loadAnimation(this, R.anim.liveness_leftout);
            bottomTipsLayout.startAnimation(leftOutAnim);
            stepViewManager.stepViews[0].setVisibility(View.VISIBLE);
            stepViewManager.stepViews[0].startAnimation(rightInAnim);


            // The countdown appears only when the tips' slide-out finishes, not when the first
            // step view starts sliding in.
            leftOutAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation arg0) {
                }

                @Override
                public void onAnimationRepeat(Animation arg0) {
                }

                @Override
                public void onAnimationEnd(Animation arg0) {
                    timeoutLayout.setVisibility(View.VISIBLE); //显示倒计时
                }
            });

            // Posting defers startStep and the first prompt until after the frame callback that
            // reached this method returns.
            mainHandler.post(nextStepRunnable);
            resultJson = new JSONObject();
        }
    }

    private void startStep() {
        // Without an open camera nothing is generated, and stepList keeps whatever it held before.
        if (cameraHelper.mCamera != null) {
            progressBar.setVisibility(View.INVISIBLE);
            stepViewManager.generateSteps(); //生成动作列表
            // Index and detector are reset together with the new list, so onDetectionSuccess
            // counts from its first action and the detector looks for that same action.
            stepListIndex = 0;
            detector.reset();
            detector.changeDetectionType(stepViewManager.stepList.get(0)); //设置第一个检测动作
        }
    }

    @Override
    public void onPreviewFrame(byte[] imgData, Camera camera) {
        // The preview size is read from the camera on every frame, so the detector gets the width
        // and height the buffer was captured with.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Example: with getCameraAngle(Activity) returning 90 this gives 270, and it gives 90 when
        // cameraHelper.cameraId is 0.
        int orientation = 360 - cameraHelper.getCameraAngle(this);
        if (cameraHelper.cameraId == 0)
            orientation -= 180;
        detector.doDetection(imgData, size.width, size.height, orientation);
    }

    /**
     * Position of the action being checked in stepList: zeroed by startStep, advanced by
     * onDetectionSuccess, and read by showStep to choose which sound plays.
     */
    private int stepListIndex = 0;

    @Override
    public Detector.DetectionType onDetectionSuccess(com.megvii.livenessdetection.DetectionFrame detectionFrame) {
        soundPlayer.reset();
        // Example with three actions: successes raise the index to 1, 2 and 3; the first two show
        // and return the next action, and the third equals the size, so verification starts and
        // DONE is returned.
        stepListIndex++;
        // Clears the face overlay between actions so the old frame's outline is not left drawn.
        faceMask.setFaceInfo(null);
        if (stepListIndex == stepViewManager.stepList.size()) {
            progressBar.setVisibility(View.VISIBLE);
            verifyInBackground(); //检测完成，开始进行人脸校验
        } else {
            showStep(stepViewManager.stepList.get(stepListIndex), 10L);
        }
        // Using >= keeps the answer DONE even if the detector reports another success after the
        // last action.
        return stepListIndex >= stepViewManager.stepList.size() ? Detector.DetectionType.DONE : stepViewManager.stepList.get(stepListIndex);
    }

    //在子线程中获取检测结果
    private void verifyInBackground() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Read on a separate thread; only delta and the images map are carried over to the
                // UI thread.
                com.megvii.livenessdetection.bean.FaceIDDataStruct result = detector.getFaceIDDataStruct();
                final String verifyToken = result.delta;
                final Map<String, byte[]> images = result.images;
                // handleVerifyResult shows progress and calls the presenter, so it is switched
                // back to the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleVerifyResult(R.string.verify_success, verifyToken, images);
                    }
                });
            }
        }).start();
    }


    @Override
    public void onDetectionFailed(Detector.DetectionFailedType errorType) {
        // Any type not listed below keeps the generic failure message.
        int resultMessageStringId = R.string.liveness_detection_failed;
        switch (errorType) {
            case ACTIONBLEND:
                // handleVerifyResult has no branch of its own for this id, so its toast shows the
                // generic liveness_detection_failed text.
                resultMessageStringId = R.string.liveness_detection_failed_action_blend;
                break;
            case NOTVIDEO:
                resultMessageStringId = R.string.liveness_detection_failed_not_video;
                break;
            case TIMEOUT:
                resultMessageStringId = R.string.liveness_detection_failed_timeout;
                break;
        }
        // For these ids handleVerifyResult toasts and finishes; the null token and images are read
        // only when the id's text matches verify_success.
        handleVerifyResult(resultMessageStringId, null, null);
    }

    @Override
    public void onFrameDetected(long order, com.megvii.livenessdetection.DetectionFrame detectionFrame) {
        if (orientationHelper.isVertical()) {
            checkFaceState(detectionFrame);
            // order is also the remaining time shown by the countdown.
            updateCountdown(order);
            faceMask.setFaceInfo(detectionFrame);
        } else {
            // A Y reading of exactly 0f selects the motion-permission prompt; any other
            // non-vertical reading asks the user to hold the phone upright.
            if (orientationHelper.Y == 0f) {
                promptText.setText(R.string.meglive_getpermission_motion);
            } else {
                promptText.setText(R.string.meglive_phone_vertical);
            }
        }
    }


    /**
     * Shared prompt throttle: incremented on every frame in checkFaceState and reset whenever a
     * prompt is written, so with a steady problem the text changes at most every 11th frame.
     */
    private int frameCount = 0;

    private void checkFaceState(
            com.megvii.livenessdetection.DetectionFrame detectionFrame) {
        frameCount++;
        if (detectionFrame != null) {
            com.megvii.livenessdetection.bean.FaceInfo attribute = detectionFrame.getFaceInfo();
            if (attribute != null) {
                // Occlusion returns before the quality check, so startDetection cannot fire while
                // the eyes or mouth count as covered.
                if (attribute.eyeLeftOcclusion > 0.5d || attribute.eyeRightOcclusion > 0.5d) {
                    if (frameCount > 10) {
                        frameCount = 0;
                        promptText.setText(R.string.meglive_keep_eyes_open);
                    }
                    return;
                } else if (attribute.mouthOcclusion > 0.5d) {
                    if (frameCount > 10) {
                        frameCount = 0;
                        promptText.setText(R.string.meglive_keep_mouth_open);
                    }
                    return;
                }
                boolean eyesOpened = attribute.faceTooLarge;
                stepViewManager.updateEyesState(eyesOpened);
            }
        }

        //人脸图片质量检测
        List<com.megvii.livenessdetection.FaceQualityManager.FaceQualityErrorType> status = faceTracker.feedFrame(detectionFrame);
        showQualityHint(status);
    }

    //检测人脸是否合格
    public void showQualityHint(List<com.megvii.livenessdetection.FaceQualityManager.FaceQualityErrorType> status) {
        // A null or empty list means the frame passed; repeated passes are absorbed by the
        // animating guard in startDetection.
        if (status == null || status.size() == 0) {
            startDetection();   //质量合格，开始动作提示
            return;
        }
        String message = "";
        // Only the first reported problem becomes the prompt, and it shares the frameCount
        // throttle used by checkFaceState.
        com.megvii.livenessdetection.FaceQualityManager.FaceQualityErrorType state = status.get(0);

        if (state == com.megvii.livenessdetection.FaceQualityManager.FaceQualityErrorType.FACE_NOT_FOUND)
            message = getString(R.string.face_not_found);
        else if (state == com.megvii.livenessdetection.FaceQualityManager.FaceQualityErrorType.FACE_POS_DEVIATED)
            message = getString(R.string.face_not_found);
        else if (state == com.megvii.livenessdetection.FaceQualityManager.FaceQualityErrorType.FACE_NONINTEGRITY)
            message = getString(R.string.face_not_found);
        else if (state == com.megvii.livenessdetection.FaceQualityManager.FaceQualityErrorType.FACE_TOO_DARK)
            message = getString(R.string.face_too_dark);
        else if (state == com.megvii.livenessdetection.FaceQualityManager.FaceQualityErrorType.FACE_TOO_BRIGHT)
            message = getString(R.string.face_too_bright);
        else if (state == com.megvii.livenessdetection.FaceQualityManager.FaceQualityErrorType.FACE_TOO_SMALL)
            message = getString(R.string.face_too_small);
        else if (state == com.megvii.livenessdetection.FaceQualityManager.FaceQualityErrorType.FACE_TOO_LARGE)
            message = getString(R.string.face_too_large);
        else if (state == com.megvii.livenessdetection.FaceQualityManager.FaceQualityErrorType.FACE_TOO_BLURRY)
            message = getString(R.string.face_too_blurry);
        else if (state == com.megvii.livenessdetection.FaceQualityManager.FaceQualityErrorType.FACE_OUT_OF_RECT)
            message = getString(R.string.face_out_of_rect);
        if (frameCount > 10) {
            frameCount = 0;
            promptText.setText(message);
        }
    }

    //校验结果反馈
    private void handleVerifyResult(int resultMessageStringId, final String verifyToken, Map<String, byte[]> images) {
        if (resultMessageStringId != R.string.verify_success) { //失败，提示信息
            if (resultMessageStringId == R.string.liveness_detection_failed_not_video) {
                ToastUtils.getInstance().show(this, getResources().getString(R.string.liveness_detection_failed_not_video));
            } else if (resultMessageStringId == R.string.liveness_detection_failed_timeout) {
                ToastUtils.getInstance().show(this, getResources().getString(R.string.liveness_detection_failed_timeout));
            } else if (resultMessageStringId == R.string.liveness_detection_failed) {
                ToastUtils.getInstance().show(this, getResources().getString(R.string.liveness_detection_failed));
            } else {
                ToastUtils.getInstance().show(this, getResources().getString(R.string.liveness_detection_failed));
            }
        }

        //成功则上传图片做结果反馈，否则关闭界面
        if (getResources().getString(resultMessageStringId).equals(getResources().getString(R.string.verify_success))) {
            // Any of the five images missing from the map is sent as an empty string; present ones
            // are Base64 encoded without line breaks.
            String action1Data = "", action2Data = "", action3Data = "", bestData = "", envData = "";
            if (images.containsKey("image_action1")) {
                byte[] image = images.get("image_action1");
                action1Data = Base64.encodeToString(image, Base64.NO_WRAP);
            }
            if (images.containsKey("image_action2")) {
                byte[] image = images.get("image_action2");
                action2Data = Base64.encodeToString(image, Base64.NO_WRAP);
            }
            if (images.containsKey("image_action3")) {
                byte[] image = images.get("image_action3");
                action3Data = Base64.encodeToString(image, Base64.NO_WRAP);
            }
            if (images.containsKey("image_best")) {
                byte[] image = images.get("image_best");
                bestData = Base64.encodeToString(image, Base64.NO_WRAP);
            }
            if (images.containsKey("image_env")) {
                byte[] image = images.get("image_env");
                envData = Base64.encodeToString(image, Base64.NO_WRAP);
            }

            // The progress shown here is hidden by showError or dismissLoading once the presenter
            // answers.
            showProgress("正在验证中...");
            presenter.uploadLiveness(userId, action1Data, action2Data, action3Data, bestData, envData, verifyToken);
        } else {
            finish();
        }
    }

    @Override
    public void handleCertifyResult(BaseBean data) {
        // Success is a code equal to AppConfig.successCode. Afterwards, "3" opens
        // Certified1Activity with "1", and "5" or "1" opens nothing. Any other value, null
        // included, opens it with "2".
        if (data.getCode().equals(AppConfig.successCode)) {
            // On success the event is posted, both submit events are logged as passed, and the ID
            // result screen is closed through its static instance when it is still set.
            EventBus.getDefault().post(new RenzhengEvent(returnType));
            ToastUtils.getInstance().show(this, data.getMsg());
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.ID_VERIFY, true, data.getMsg());
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.BIOMETRIC_AUTH, true, data.getMsg());
            MobclickAgent.onEvent(this, "ocrSuccess");
            if (YiTuShenfenzhengResult1Activity.instance != null) {
                YiTuShenfenzhengResult1Activity.instance.finish();
            }
            finish();
            System.out.println("*********returnType**************"+ returnType);
            if("3".equals(returnType)){
                Certified1Activity.start(this, "1");
            }else if(!"5".equals(returnType) && !"1".equals(returnType)){
                Certified1Activity.start(this, "2");
            }

        } else {
            // Failure logs both submit events as failed with the server message and closes this
            // screen.
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.ID_VERIFY, false, data.getMsg());
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.BIOMETRIC_AUTH, false, data.getMsg());
            ToastUtils.getInstance().show(this, data.getMsg());
            Map<String, String> map = new HashMap<>();
            map.put("失败原因", data.getMsg());
            MobclickAgent.onEvent(this, "ocrFail", map);
            finish();
        }
    }

    @Override
    public void showError(String message) {
        // Unlike handleCertifyResult this leaves the activity open; offline it shows and logs
        // networkUnavailableMsg, otherwise it toasts serverBusyMsg while logging the raw message.
        hideProgress();
        if (!AppUtils.isNetworkAvailable(this)) { //判断网络
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.ID_VERIFY, false, AppConfig.networkUnavailableMsg);
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.BIOMETRIC_AUTH, false, AppConfig.networkUnavailableMsg);
            ToastUtils.getInstance().show(this, AppConfig.networkUnavailableMsg);
            Map<String, String> map = new HashMap<>();
            map.put("失败原因", AppConfig.networkUnavailableMsg);
            MobclickAgent.onEvent(this, "ocrFail", map);
        } else {
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.ID_VERIFY, false, message);
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.BIOMETRIC_AUTH, false, message);
            ToastUtils.getInstance().show(this, AppConfig.serverBusyMsg);
            Map<String, String> map = new HashMap<>();
            map.put("失败原因", message);
            MobclickAgent.onEvent(this, "ocrFail", map);
        }
    }

    @Override
    public void dismissLoading() {
        hideProgress();
    }

    public void showStep(com.megvii.livenessdetection.Detector.DetectionType order, long time) {
        stepViewManager.changeStep(order, time);  //更新当前动作提示
        faceMask.setFaceInfo(null);
        // stepListIndex is 0 only for the first action, which plays its own sound; later actions
        // play well_done first and hand the action to setOnCompletionListener.
        if (stepListIndex == 0) {
            soundPlayer.doPlay(soundPlayer.getSoundRes(order));
        } else {
            soundPlayer.doPlay(R.raw.meglive_well_done);
            soundPlayer.setOnCompletionListener(order);
        }
    }

    public void updateCountdown(final long order) {
        // Example: order 7500 shows "7" and sets the progress to 75; values of 0 or below leave
        // the countdown unchanged.
        if (order > 0) {
            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    timeoutText.setText(order / 1000 + "");
                    timeoutProgress.setProgress((int) (order / 100));
                }
            });
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
                                          int height) {
        // The flag must be true before startPreview, and the detector listener is attached before
        // cameraHelper.actionDetect receives this activity.
        surfaceReady = true;
        startPreview();
        detector.setDetectionListener(this);
        cameraHelper.actionDetect(this);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
                                            int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceReady = false;
        // Returning false tells TextureView not to release the SurfaceTexture itself.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    private void startPreview() {
        if (surfaceReady) {
            cameraHelper.startPreview(textureView.getSurfaceTexture());
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Drops pending work such as nextStepRunnable and countdown updates before the camera
        // closes underneath them.
        mainHandler.removeCallbacksAndMessages(null);
        cameraHelper.closeCamera();
        soundPlayer.close();
        // Finishing on pause means a resumed session never reuses this instance; onDestroy
        // releases the rest.
        finish(); //界面暂停时就销毁活体检测界面
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detector is only null if initData never ran.
        if (detector != null)
            detector.release();
        messageHelper.onDestory();
        stepViewManager.release();
        orientationHelper.release();
        // Stops the looper that detectHandler was built on.
        workerThread.quit();
    }

    /**
     * Runs the license check on the scheduler from Schedulers.io() and delivers on AndroidSchedulers.mainThread(). The
     * screen opens only when licenseManager.checkCachedLicense() is above 0. Otherwise onError is empty, so nothing
     * opens and nothing is shown.
     */
    public static void checkLicenseAndLaunch(final Context context ,final String returnType){
        Observable.create(new Observable.OnSubscribe() {
            @Override
            public void call(Object o) {
                // The raw OnSubscribe receives the subscriber as an Object, so it is cast before
                // use.
                checkLicense((Subscriber)o);
            }
            public void checkLicense(Subscriber<? super Object> subscriber) {
                com.megvii.licensemanager.Manager secLicenseManager = new com.megvii.licensemanager.Manager(context);
                LivenessLicenseManager licenseManager = new LivenessLicenseManager(context);
                secLicenseManager.registerLicenseManager(licenseManager);
                // The network fetch runs first, so checkCachedLicense sees any license it stored.
                secLicenseManager.takeLicenseFromNetwork(com.megvii.livenesslib.util.ConUtil.getUUIDString(context));
                long expire = licenseManager.checkCachedLicense();
                if (expire > 0) {
                    // Only onNext is sent, never onCompleted, so the observer's onCompleted stays
                    // unused.
                    subscriber.onNext(null);
                }else {
                    subscriber.onError( new Throwable());
                }
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer<Object>() {
                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(context, FaceLivenessActivity.class);
                        // Read back by initData and later decides which screen handleCertifyResult
                        // opens.
                        intent.putExtra("returnType",returnType);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }
}
