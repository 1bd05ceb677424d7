/*
 * Runs a face-liveness check and sends the captured images for ID verification. It reads a motion
 * sequence and options from the launching intent, draws one progress dot per action, and receives
 * events from FaceOverlapFragment through livenessCallback. Each event is handled on the UI
 * thread: motion events update the prompt, animation, countdown and sound; timeout and failure
 * events open a retry dialog; the done event uploads four base64 images and the stored protobuf
 * token through HaigouApi. The server reply then either posts a RenzhengEvent and may open the
 * certification screen, or shows a failure toast or dialog. saveDir and outType are static, so
 * their values are shared between launches.
 */
package com.jieli.haigou.sdk.linkface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jieli.haigou.R;
import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.ui.activity.Certified1Activity;
import com.jieli.haigou.ui.activity.YiTuShenfenzhengResult1Activity;
import com.jieli.haigou.ui.bean.IdCard;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.ui2.dialog.GoodsTishiDialog;
import com.jieli.haigou.ui2.linkface.FaceOverlapFragment;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.ToastUtils;
import com.linkface.liveness.LFLivenessSDK;
import com.linkface.liveness.util.LFMediaPlayer;
import com.linkface.liveness.util.LFProtoBufUtil;
import com.linkface.liveness.util.LFReturnResult;
import com.linkface.liveness.util.LFSensorManager;
import com.linkface.liveness.util.LivenessUtils;
import com.linkface.liveness.view.CircleTimeView;
import com.linkface.liveness.view.LFGifView;
import com.linkface.liveness.view.LinkfaceAlertDialog;
import com.linkface.liveness.view.TimeViewContoller;
import com.alvolix.tracking.core.BehaviorAgent;
import com.alvolix.tracking.core.BehaviorEvent;
import com.umeng.analytics.MobclickAgent;

import rx.Observer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NewApi")
public class LinkLivenessActivity extends Activity {

    private static final String TAG = "LinkLivenessActivity";

    private FaceOverlapFragment mOverlapFragment;


    private LFGifView ivAction;
    private TextView mTvNotice;
    private CircleTimeView mTimeView;
    private TimeViewContoller mTimeViewContoller;
    private RelativeLayout wait_time_notice;
    private LinearLayout noticeLinearLayout;

    private ViewGroup mPointContainerLl;
    private View mAnimFrame;

    /**
     * Static, so this value is shared by every instance and outlives the activity. onCreate
     * replaces it with the resolved output directory, which submitResults and the failure branches
     * then write into.
     */
    public static String saveDir = "com.linkface.liveness.resultPath";
    public static String sequenceJson = "sequence_json";
    public static String outType = ""; //返回的结果类型

    /**
     * Both arrays are parsed from the same motion-sequence extra. mMctions holds SDK motions, and
     * beginDetection reads its first entry. mActions holds action names: there is one dot per
     * entry, and playNoticeSound matches the names against string resources.
     */
    private LFLivenessSDK.LFLivenessMotion[] mMctions = null;
    private String[] mActions = null;
    /**
     * One-based index of the action in progress, set to step + 1 on every dispatched event.
     * resetDetection replays the sound for this step.
     */
    private int currentStep = 0;
    /**
     * Set by onStop and by showWaitTimeNotice. While it is true, every onResume opens the retry
     * dialog.
     */
    private boolean wasStopped = false;
    private boolean isSoundOn = true;
    private LinkfaceAlertDialog alertDialog;
    private LFSensorManager sensorManager;
    private LFMediaPlayer mediaPlayer = new LFMediaPlayer();

    private Context context;


    /**
     * The default "2" is replaced in onCreate by the "returnType" extra, which is null if the
     * caller did not set it. handleIdCardResult uses it to choose where to navigate after success.
     */
    private String returnType = "2";
    /**
     * Guards the navigation to Certified1Activity so that it is started at most once per activity
     * instance.
     */
    private boolean canNavigate;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested after
        // content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_linkface_liveness);
        context = this;
        canNavigate = true;
        sensorManager = new LFSensorManager(this);
        // Expects extras to be present; startLiveness always supplies them. With no extras, data
        // is null and the next lines throw.
        Bundle data = getIntent().getExtras();
        returnType = this.getIntent().getStringExtra("returnType");
        // The sequence is a space-separated string such as the one joinSequence builds, for
        // example "BLINK MOUTH NOD YAW ".
        mActions = LivenessUtils.getDetectActionOrder(data.getString("com.linkface.liveness.motionSequence"));
        mMctions = LivenessUtils.getMctionOrder(data.getString("com.linkface.liveness.motionSequence"));
        // the field's current value is used as the extra key
        saveDir = data.getString(saveDir);
        // With no directory passed in, results go to a "liveness" folder under the app's private
        // files directory.
        if (saveDir == null) {
            String rootName = getFilesDir().getAbsolutePath();
            saveDir = rootName + File.separator + "liveness" + File.separator;
        }
        File saveDirFile = new File(saveDir);
        if (!saveDirFile.exists()) {
            saveDirFile.mkdirs();
        }
        outType = data.getString("outType");

        // getBoolean returns false when the key is missing, so sound stays off unless the caller
        // asks for it.
        isSoundOn = data.getBoolean("soundNotice");

        ImageButton btn = findViewById(R.id.linkface_return_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without setting a result, unlike onBackPressed.
                finish();
            }
        });


        mPointContainerLl = findViewById(R.id.viewGroup);
        // Adds one 8dp-square dot, with an 8dp left margin, per action. The default four actions
        // give four dots. The dots' enabled state drives the selector background; updateStepUi and
        // resetDetection turn dots off, and showRetryDialog turns them back on.
        if (mActions.length >= 1) {
            for (int i = 0; i < mActions.length; i++) {
                TextView pointImg = new TextView(this);
                pointImg.setBackgroundResource(R.drawable.drawable_liveness_detect_bottom_cicle_bg_selector);
                pointImg.setEnabled(true);
                LinearLayout.LayoutParams cusParams = new LinearLayout.LayoutParams(dpToPx(8), dpToPx(8));
                cusParams.leftMargin = dpToPx(8);
                mPointContainerLl.addView(pointImg, cusParams);
            }
        }
        mAnimFrame = findViewById(R.id.anim_frame);
        // The animation frame stays hidden until EVENT_BEGIN arrives and beginDetection shows it.
        mAnimFrame.setVisibility(View.INVISIBLE);

        // Attaches livenessCallback to the fragment, so it must run before any detection events
        // can be handled.
        initViews();

        wait_time_notice = this.findViewById(R.id.wait_time_notice);
        // The wait notice is shown first and the action notice hidden; beginDetection swaps them.
        wait_time_notice.setVisibility(View.VISIBLE);
        noticeLinearLayout = this.findViewById(R.id.noticeLinearLayout);
        noticeLinearLayout.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause");
        // Sensors and sound stop while the activity is in the background; onResume registers the
        // listener again.
        sensorManager.unregisterListener(sensorListener);
        mediaPlayer.stop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.i(TAG, "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume");

        // stop media player if dialog is showing
        if (isDialogShowing()) {
            mediaPlayer.stop();
        }
        sensorManager.registerListener(sensorListener);

        // Once the activity has been stopped, the run cannot continue. Any open dialog is closed
        // and replaced with a retry prompt.
        if (wasStopped) {
            dismissDialog();
            showRetryDialog("活体检测失败, 请保持前台运行,点击确定重试");
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Marks the run as interrupted so that the next onResume forces a retry.
        wasStopped = true;
        Log.i(TAG, "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the callbacks so that the fragment and the countdown can no longer call into
        // this destroyed activity.
        if (mOverlapFragment != null) {
            mOverlapFragment.setLivenessCallback(null);
            mOverlapFragment = null;
        }

        if (mTimeViewContoller != null) {
            mTimeViewContoller.setCallBack(null);
            mTimeViewContoller = null;
        }

    }

    private void initViews() {
        ivAction = findViewById(R.id.id_gv_play_action);
        mTvNotice = findViewById(R.id.noteText);
        mTimeView = findViewById(R.id.time_view);
        mTimeViewContoller = new TimeViewContoller(mTimeView);

        // 得到 Fragment
        mOverlapFragment = (FaceOverlapFragment) this.getFragmentManager().findFragmentById(R.id.overlapFragment);
        mOverlapFragment.setLivenessCallback(livenessCallback);

        ImageView imgMask = findViewById(R.id.image_mask);
        // The mask is decoded as RGB_565 by decodeRawBitmap to keep the bitmap small.
        imgMask.setImageBitmap(decodeRawBitmap(this, R.drawable.linkface_mask_background));

    }


    /**
     * Appends a space after every entry, including the last. For example, [BLINK, MOUTH] gives
     * "BLINK MOUTH ". A null list gives an empty string.
     */
    public static String joinSequence(List<String> actions) {
        StringBuilder sb = new StringBuilder();
        if (actions != null) {
            for (String action : actions) {
                sb.append(action).append(" ");
            }
        }
        return sb.toString();
    }

    /**
     * Provides four actions. submitResults reads image results at indexes 0 to 3.
     */
    private static List<String> defaultMotionSequence() {
        List<String> actions = new ArrayList<String>();
        actions.add("BLINK");
        actions.add("MOUTH");
        actions.add("NOD");
        actions.add("YAW");
        return actions;
    }

    /**
     * Launches with "multiImg" output, the default sequence, sound on, and the image, protobuf and
     * video result flags all true. Any exception is printed and swallowed, so the caller gets no
     * error.
     */
    public static void startLiveness(Context currenContext, String returnType) {
        try {
            final Bundle extras = new Bundle();
            extras.putString("outType", "multiImg");
            extras.putString("com.linkface.liveness.motionSequence", joinSequence(defaultMotionSequence()));
            extras.putBoolean("soundNotice", true);
            extras.putString("complexity", "normal");

            Intent intent = new Intent();
            intent.setClass(currenContext, LinkLivenessActivity.class);
            intent.putExtras(extras);
            intent.putExtra("key_detect_image_result", true);
            intent.putExtra("key_detect_proto_buf_result", true);
            intent.putExtra("key_detect_video_result", true);
            intent.putExtra("returnType", returnType);
            currenContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新回调数据
     */
    private FaceOverlapFragment.LivenessCallback livenessCallback = new FaceOverlapFragment.LivenessCallback() {

        // Forwards every event unchanged. The activity's method posts the work to the UI thread,
        // so this may be called from any thread.
        @Override
        public void dispatchLivenessEvent(final int type, final int step, final byte[] bToken, final byte[] bestImg, final LFLivenessSDK.LFLivenessImageResult[] imageResult) {
            Log.i(TAG, "onLivenessDetect***value***" + type);
            LinkLivenessActivity.this.dispatchLivenessEvent(type, step, bToken, bestImg, imageResult);
        }

    };

    /**
     * RGB_565 uses two bytes per pixel and keeps no alpha. The stream is always closed in the
     * finally block, and a close failure is only logged. decodeStream returns null if the resource
     * cannot be decoded.
     */
    public static Bitmap decodeRawBitmap(final Context context, final int maskResId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(maskResId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                Log.w(TAG, "close mask stream", e);
            }
        }
    }

    private String getStringById(int id) {
        Resources res = getResources();
        return res.getString(id);
    }

    private void startActionStep(int rawId) {
        // -1 is passed by resetDetection: it keeps the current animation and skips the dialog
        // check. Any other id replaces the animation, and the countdown does not start while the
        // retry dialog is open.
        if (rawId != -1) {
            // start gif view action
            ivAction.setMovieResource(rawId);
            if (isDialogShowing()) {
                return;
            }
        }
        mTimeViewContoller.start();
        // When the countdown runs out, the fragment's handleTimeout is called. A timeout event is
        // expected to come back as EVENT_TIMEOUT.
        mTimeViewContoller.setCallBack(new TimeViewContoller.CallBack() {
            @Override
            public void onTimeEnd() {
                mOverlapFragment.handleTimeout();
            }
        });
    }

    private void setOverlapRunning(boolean run) {
        if (mOverlapFragment != null) {
            if (run) {
                mOverlapFragment.startRunning();
            } else {
                mOverlapFragment.stopRunning();
            }
        }
    }

    private void dispatchLivenessEvent(final int type, final int step, final byte[] bToken, final byte[] bestImg, final LFLivenessSDK.LFLivenessImageResult[] imageResult) {
        // All branches touch views, so the whole body runs on the UI thread. currentStep is
        // updated before the branching, so it changes for every event type, not just motion
        // events.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                currentStep = step + 1;
                if (type == LFLivenessSDK.LFLivenessMotion.BLINK.getValue()) {
                    // The zero-based step from the SDK is passed as one-based. For example, BLINK
                    // at step 0 becomes updateStepUi(..., 1), and currentStep becomes 1.
                    updateStepUi(R.string.note_blink, R.raw.raw_liveness_detect_blink, step + 1);
                } else if (type == LFLivenessSDK.LFLivenessMotion.MOUTH.getValue()) {
                    updateStepUi(R.string.note_mouth, R.raw.raw_liveness_detect_mouth, step + 1);
                } else if (type == LFLivenessSDK.LFLivenessMotion.NOD.getValue()) {
                    updateStepUi(R.string.note_nod, R.raw.raw_liveness_detect_nod, step + 1);
                } else if (type == LFLivenessSDK.LFLivenessMotion.YAW.getValue()) {
                    updateStepUi(R.string.note_yaw, R.raw.raw_liveness_detect_yaw, step + 1);
                } else if (type == FaceOverlapFragment.EVENT_DONE) { // detection finished
                    // The player is released before the upload, so no prompt keeps playing during
                    // verification.
                    releaseMediaPlayer(mPointContainerLl);
                    submitResults(bToken, bestImg, imageResult);
                } else if (type == -2044447950) { // collection failed
                    showRetryDialog("采集失败，再试一次吧");
                    // The token is saved as "livenessResult" in saveDir after the retry dialog is
                    // requested. resetDetection deletes it on retry.
                    LivenessUtils.saveFile(bToken, saveDir, "livenessResult");
                } else if (type == FaceOverlapFragment.EVENT_TIMEOUT) { // action timed out
                    showRetryDialog("动作超时");
                    LivenessUtils.saveFile(bToken, saveDir, "livenessResult");
                } else if (type == FaceOverlapFragment.EVENT_WAIT) {
                    showWaitTimeNotice();
                } else if (type == FaceOverlapFragment.EVENT_BEGIN) {
                    beginDetection();
                }
            }
        });
    }

    private void showWaitTimeNotice() {
        wait_time_notice.setVisibility(View.VISIBLE);
        // Marks the run as interrupted and removes the countdown callback, so an expiring timer
        // cannot call handleTimeout while the user is waiting.
        wasStopped = true;
        if (mTimeViewContoller != null) {
            mTimeViewContoller.setCallBack(null);

        }
        noticeLinearLayout.setVisibility(View.INVISIBLE);
    }

    private void beginDetection() {
        wait_time_notice.setVisibility(View.GONE);
        setOverlapRunning(false);
        noticeLinearLayout.setVisibility(View.VISIBLE);
        mAnimFrame.setVisibility(View.VISIBLE);
        // Starts the first step by dispatching the first motion at step 0 through the same
        // UI-thread path. This requires mMctions to have at least one entry.
        dispatchLivenessEvent(mMctions[0].getValue(), 0, null, null, null);
    }

    private void releaseMediaPlayer(ViewGroup viewGroup) {
        // Only the media player is released; the passed view group is not touched.
        mediaPlayer.release();
    }

    private void updateStepUi(final int stringResId, final int rawId, final int step) {
        mTvNotice.setText(getStringById(stringResId));
        // 开始动作活体
        if (rawId != 0) {
            startActionStep(rawId);
        }
        // step is one-based, so on step n the dot at index n - 2, the previous action, is turned
        // off. For example, step 3 turns off dot 1. Step 1 turns off no dot here.
        if (step - 2 >= 0) {
            View currentDot = mPointContainerLl.getChildAt(step - 2);
            currentDot.setEnabled(false);
        }
        playNoticeSound(step);
    }

    private void playNoticeSound(final int step) {
        // Step 0 plays nothing. Step n looks up mActions[n - 1] and compares it case-insensitively
        // with the blink, nod, mouth and yaw string resources. Each match plays its clip only when
        // isSoundOn is true.
        if (step > 0) {
            if (mActions[step - 1].equalsIgnoreCase(getString(R.string.blink))) {
                if (isSoundOn)
                    mediaPlayer.setMediaSource(context, "linkface_notice_blink.mp3", true);
            } else if (mActions[step - 1].equalsIgnoreCase(getString(R.string.nod))) {
                if (isSoundOn)
                    mediaPlayer.setMediaSource(context, "linkface_notice_nod.mp3", true);
            } else if (mActions[step - 1].equalsIgnoreCase(getString(R.string.mouth))) {
                if (isSoundOn)
                    mediaPlayer.setMediaSource(context, "linkface_notice_mouth.mp3", true);
            } else if (mActions[step - 1].equalsIgnoreCase(getString(R.string.yaw))) {
                if (isSoundOn)
                    mediaPlayer.setMediaSource(context, "linkface_notice_yaw.mp3", true);
            }
        }
    }

    public void submitResults(final byte[] bToken, final byte[] bestImg, final LFLivenessSDK.LFLivenessImageResult[] imageResult) {
        final LFReturnResult result = new LFReturnResult();
        // All three flags default to false. startLiveness sets each one to true.
        final boolean needImageResult = getIntent().getBooleanExtra("key_detect_image_result", false);
        final boolean needProtoBufResult = getIntent().getBooleanExtra("key_detect_proto_buf_result", false);

        if (needImageResult) {
            result.setImageResults(imageResult);
        }

        if (needProtoBufResult) {
            if (bToken != null && bToken.length > 0) {
                // The token is kept in LFProtoBufUtil rather than in the result;
                // uploadLivenessData reads it back from there.
                LFProtoBufUtil.setProtoBuf(bToken);
            }
        }

        if (bestImg != null) {
            // bestImg is always written to disk as "livenessVideoResult.mp4" when present. Its
            // path is recorded only when the video flag is set.
            String path = LivenessUtils.saveFile(bestImg, saveDir, "livenessVideoResult" + ".mp4");
            if (getIntent().getBooleanExtra("key_detect_video_result", false)) {
                result.setVideoResultPath(path);
            }
        }
        // The image results are read back from result, so the image flag must be true and at least
        // four results must exist. Otherwise liveDatas is null or too short, and the indexing
        // below throws.
        LFLivenessSDK.LFLivenessImageResult[] liveDatas = result.getImageResults();
        UserData user = AppPrefs.getUser(this);
        HaigouApi api = HaigouApi.getInstance();
        // The four images are base64-encoded without line breaks and passed, in order, as
        // image_best, image_env, delta and inputVideo. The user id comes from the stored login.
        uploadLivenessData(api, Base64.encodeToString(liveDatas[0].image, Base64.NO_WRAP), Base64.encodeToString(liveDatas[1].image, Base64.NO_WRAP),
                Base64.encodeToString(liveDatas[2].image, Base64.NO_WRAP), Base64.encodeToString(liveDatas[3].image, Base64.NO_WRAP),
                user.getId());

    }


    public void handleIdCardResult(IdCard idCard) {
        // Success is decided by comparing the response code with AppConfig.successCode. Every
        // other code takes the failure paths below.
        if(AppConfig.successCode.equals(idCard.getCode())){
            // On success, the local liveness files are deleted before the screens are closed.
            LivenessUtils.deleteFiles(saveDir);
            EventBus.getDefault().post(new RenzhengEvent(returnType));
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.ID_VERIFY,true, idCard.getMsg());
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.BIOMETRIC_AUTH,true, idCard.getMsg());
            ToastUtils.getInstance().show(this, idCard.getMsg());
            MobclickAgent.onEvent(this, "ocrSuccess");
            if(YiTuShenfenzhengResult1Activity.instance != null){
                YiTuShenfenzhengResult1Activity.instance.finish();
            }
            // Calling finish() does not stop the startActivity calls below; they still run from
            // this finishing activity.
            this.finish();

            // "3" opens certification with "1". "5" and "1" open nothing. Any other value,
            // including null and the default "2", opens it with "2".
            if ("3".equals(returnType) && canNavigate) {
                canNavigate = false;
                Certified1Activity.start(this, "1");
            } else if ("5".equals(returnType) || "1".equals(returnType)) {

            } else {
                if (canNavigate) {
                    canNavigate = false;
                    Certified1Activity.start(this, "2");
                }
            }

        }else{
            //提示框
            if("100015".equals(idCard.getCode())){
                BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.ID_VERIFY,false, idCard.getMsg());
                BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.BIOMETRIC_AUTH,false, idCard.getMsg());
                ToastUtils.getInstance().show(this, idCard.getMsg());
                Map<String,String> map = new HashMap<String,String>();
                map.put("失败原因",idCard.getMsg());
                MobclickAgent.onEvent(this, "ocrFail",map);
                this.finish();
                return;
            }
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.ID_VERIFY,false, idCard.getMsg());
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.BIOMETRIC_AUTH,false, idCard.getMsg());
            Map<String,String> map = new HashMap<String,String>();
            map.put("失败原因",idCard.getMsg());
            MobclickAgent.onEvent(this, "ocrFail",map);
            // For every other failure code, the screen stays open until the dialog is closed.
            // Closing it stores the show-yanshi flag and then finishes the activity.
            GoodsTishiDialog dialog = new GoodsTishiDialog(this, idCard.getMsg(), "知道了"){
                @Override
                public void closeDialog(){
                    super.closeDialog();
                    AppPrefs.setShowYanshiDialog(LinkLivenessActivity.this, true);
                    LinkLivenessActivity.this.finish();
                }
            };
            dialog.show();

        }
    }


    public void uploadLivenessData(HaigouApi api, String image_best, String image_env, String delta, String inputVideo, String userId) {
        // The stored protobuf token is sent base64-encoded as the first argument. The request runs
        // on the io scheduler, and callbacks arrive on the main thread, so the handlers can change
        // the UI directly.
        api.verifyIdCard(Base64.encodeToString(LFProtoBufUtil.getProtoBuf(), Base64.NO_WRAP),
                image_best, image_env, delta, inputVideo, userId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onNext(Object o) {
                // The raw Observer gives Object, so the cast assumes the API emits IdCard. Any
                // other type would throw here.
                handleResult((IdCard) o);
            }

            public void handleResult(IdCard idCard) {
                LinkLivenessActivity.this.handleIdCardResult(idCard);
            }

            @Override
            public void onCompleted() {
                LinkLivenessActivity.this.onUploadCompleted();
            }

            @Override
            public void onError(Throwable e) {
                System.out.println("*************活体验证**********" + e.getMessage());
                // Any network or parsing error is shown as a toast and ends the activity, with no
                // retry.
                finishWithMessage("活体验证:" + e.getMessage());
            }
        });

    }

    /**
     * Called after a successful emission; it currently does nothing.
     */
    public void onUploadCompleted() {
    }

    private void showRetryDialog(String title) {
        // Returning early stops dialogs from stacking when timeout, failure and onResume paths
        // fire close together.
        if (isDialogShowing()) return;
        // show background point view
        if (mActions.length >= 1) {
            // All dots are turned back on, so the retry starts with no progress shown. The null
            // check allows for fewer dots than actions.
            for (int i = 0; i < mActions.length; i++) {
                View currentDot = mPointContainerLl.getChildAt(i);
                if (currentDot != null) {
                    currentDot.setEnabled(true);
                }
            }
        }
        hideTimer();
        hideViews();

        alertDialog = new LinkfaceAlertDialog(context).builder().setCancelable(false).setTitle(title).
                setNegativeButton(getStringById(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling sets result code 0, which shows the "detection cancelled"
                        // toast and closes the screen.
                        finishWithResult(0);
                    }
                }).setPositiveButton(getStringById(R.string.restart_preview),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showViews();
                        // The callback is attached again before the reset, so events from the new
                        // run reach this activity.
                        mOverlapFragment.setLivenessCallback(livenessCallback);
                        //移动端活体检测
                        resetDetection();
                    }
                });
        // The dialog is not shown on a finishing activity, where showing it could fail. Sound is
        // released only when the dialog actually appears.
        if (!((Activity) context).isFinishing()) {
            alertDialog.show();
            mediaPlayer.release();
        }
    }

    /**
     * Passes each reading's sensor type and values to the fragment. It is registered in onResume
     * and unregistered in onPause.
     */
    SensorEventListener sensorListener = new SensorEventListener() {
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

        public void onSensorChanged(SensorEvent event) {
            mOverlapFragment.onSensorChanged(event.sensor.getType(), event.values);
        }
    };

    private void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    private void hideViews() {
        if (ivAction != null) ivAction.setVisibility(View.GONE);
        if (mPointContainerLl != null) mPointContainerLl.setVisibility(View.GONE);
        if (mTvNotice != null) mTvNotice.setVisibility(View.GONE);
    }

    private void showViews() {
        if (ivAction != null) ivAction.setVisibility(View.VISIBLE);
        if (mPointContainerLl != null) mPointContainerLl.setVisibility(View.VISIBLE);
        if (mTvNotice != null) mTvNotice.setVisibility(View.VISIBLE);
    }

    private void hideTimer() {
        if (mTimeViewContoller != null) mTimeViewContoller.hide();
    }

    /**
     * Leaves detection stopped and clears saved files. It then turns off dot 0 and restarts the
     * countdown without changing the animation. Finally it replays the prompt for currentStep
     * after releasing the player.
     */
    private void resetDetection() {
        // stop action detect
        setOverlapRunning(false);
        // delete saved file
        LivenessUtils.deleteFiles(saveDir);
        // set first point light
        if (mActions.length >= 1) {
            View currentDot = mPointContainerLl.getChildAt(0);
            currentDot.setEnabled(false);
        }
        startActionStep(-1);

        // play notice sound for the current step
        mediaPlayer.release();
        playNoticeSound(currentStep);
    }

    private boolean isDialogShowing() {
        return (alertDialog != null && alertDialog.isShowing());
    }


    public void finishWithResult(int resultCode) {
        // The code is set without result data, unlike onBackPressed.
        setResult(resultCode);

        switch (resultCode) {
            case 0:
                ToastUtils.getInstance().show(this, "检测取消");
                break;
            case 2:
                ToastUtils.getInstance().show(this, "相机权限获取失败或权限被拒绝");
                break;
            case 5:
                ToastUtils.getInstance().show(this, "算法SDK初始化失败：可能是授权文件或模型路径错误，SDK权限过期，包名绑定错误");
                break;
            case 6:
                ToastUtils.getInstance().show(this, "授权文件过期");
                break;
            case 4:
                ToastUtils.getInstance().show(this, "未替换包名或包名错误");
                break;
            case 1001:
                // Prepares a Looper so the toast can be shown from a thread that lacks one.
                // Looper.loop() does not return until that looper quits, so finish() waits for it.
                Looper.prepare();
                ToastUtils.getInstance().show(this, "算法SDK初始化失败：可能是授权文件或模型路径错误，SDK权限过期，包名绑定错误");
                Looper.loop();
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Returns code 0 with a "result" extra describing the cancellation. super.onBackPressed
        // already finishes the activity by default.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("result", "活体检测被取消!");
        intent.putExtras(bundle);
        setResult(0, intent);
        super.onBackPressed();
        finish();
    }

    private int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Converts using densityDpi / 160 and truncates. For example, 8dp at 480 dpi gives 24 px.
        return (int) (dp * (displayMetrics.densityDpi / 160f));
    }

    /**
     * Used by the upload error path: it shows the message and closes without setting a result.
     */
    public void finishWithMessage(String message) {
        ToastUtils.getInstance().show(this, message);
        finish();
    }


}
