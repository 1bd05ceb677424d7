/*
 * Drives the on-screen action prompts for a liveness check. The call order is initViews to add two
 * hidden prompt views, prepare to fill the prompt text and generateSteps to pick the actions. Then
 * changeStep runs for each action, with updateEyesState while it runs, and release removes the
 * views and resets all state. changeStep alternates between the two views, so the outgoing prompt
 * slides out while the new one slides in at the same spot.
 */
package com.jieli.haigou.sdk.face.live;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jieli.haigou.R;
import com.megvii.livenessdetection.Detector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 活体检测的动作步骤提示
 * 随机抽取要做的动作，在页面底部用两块提示交替滑入滑出显示当前动作。
 */
public class DetectionStepManager {

    /** 每次检测要做的动作数 */
    private static final int STEP_COUNT = 3;

    private final Context context;
    private final RelativeLayout rootLayout;
    /**
     * Filled by prepare and read by changeStep. Both lock on the map itself because prepare may
     * run on another thread.
     */
    private final Map<Detector.DetectionType, String> prompts = new EnumMap<>(Detector.DetectionType.class);

    /** 本次要做的动作，按顺序 */
    public List<Detector.DetectionType> stepList;
    /** 两块交替使用的提示 */
    public View[] stepViews;
    /** 正在显示的提示块下标，-1 表示还没显示 */
    public int currentStep = -1;

    private Detector.DetectionType currentType;

    public DetectionStepManager(Context context, RelativeLayout rootLayout) {
        this.context = context;
        this.rootLayout = rootLayout;
    }

    /**
     * 在页面底部加入两块提示，开始时都不显示。
     */
    public void initViews() {
        // Two views share the same bottom-center position, so one can animate out while the other
        // animates in.
        stepViews = new View[2];
        float density = context.getResources().getDisplayMetrics().density;
        for (int i = 0; i < stepViews.length; i++) {
            TextView stepView = new TextView(context);
            stepView.setGravity(Gravity.CENTER);
            stepView.setTextSize(18);
            stepView.setTextColor(0xFF333333);
            stepView.setBackgroundColor(0xFFFFFFFF);
            // 12 dp in pixels, doubled for the sides; at density 3.0 that is 36 px top and bottom
            // and 72 px left and right.
            int padding = (int) (12 * density);
            stepView.setPadding(padding * 2, padding, padding * 2, padding);
            stepView.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            lp.bottomMargin = (int) (60 * density);
            rootLayout.addView(stepView, lp);
            stepViews[i] = stepView;
        }
    }

    /**
     * 准备各动作的提示文字，可在子线程调用。
     */
    public void prepare() {
        synchronized (prompts) {
            prompts.put(Detector.DetectionType.BLINK, "请眨眼");
            prompts.put(Detector.DetectionType.MOUTH, "请张嘴");
            prompts.put(Detector.DetectionType.POS_PITCH, "请缓慢点头");
            prompts.put(Detector.DetectionType.POS_YAW, "请左右摇头");
        }
    }

    /**
     * 从眨眼、张嘴、点头、摇头中随机抽取不重复的动作，组成本次的动作列表。
     */
    public void generateSteps() {
        List<Detector.DetectionType> candidates = new ArrayList<>();
        candidates.add(Detector.DetectionType.BLINK);
        candidates.add(Detector.DetectionType.MOUTH);
        candidates.add(Detector.DetectionType.POS_PITCH);
        candidates.add(Detector.DetectionType.POS_YAW);
        Collections.shuffle(candidates);
        // Shuffling the four distinct types and taking the first STEP_COUNT gives three different
        // actions in random order, leaving one out each time. A STEP_COUNT above 4 would make
        // subList throw. The copy detaches the result from the shuffled list.
        stepList = new ArrayList<>(candidates.subList(0, STEP_COUNT));
    }

    /**
     * 切换到下一个动作：当前提示滑出，另一块显示新动作并滑入。
     *
     * @param timeout 该动作的限时（毫秒）
     */
    public void changeStep(Detector.DetectionType type, long timeout) {
        // Returns before initViews or after release, so a late call does nothing.
        if (stepViews == null) {
            return;
        }
        currentType = type;
        Animation animIn = AnimationUtils.loadAnimation(context, R.anim.liveness_rightin);
        Animation animOut = AnimationUtils.loadAnimation(context, R.anim.liveness_leftout);
        // On the first call currentStep is -1, so view 0 is both the old and the new view: it is
        // hidden and animated out, then shown and animated in, and the second animation replaces
        // the first. Later calls alternate, 0 to 1, then 1 to 0. View operations here need the
        // main thread.
        View oldView = stepViews[currentStep == -1 ? 0 : currentStep];
        oldView.setVisibility(View.INVISIBLE);
        oldView.startAnimation(animOut);

        currentStep = currentStep == 0 ? 1 : 0;
        TextView newView = (TextView) stepViews[currentStep];
        String prompt;
        synchronized (prompts) {
            prompt = prompts.get(type);
        }
        // Shows empty text for a type without a prompt, or when prepare has not run yet.
        newView.setText(prompt == null ? "" : prompt);
        // Clears any fade that updateEyesState left on this view during an earlier blink step.
        newView.setAlpha(1f);
        newView.setVisibility(View.VISIBLE);
        newView.startAnimation(animIn);
    }

    /**
     * 眼睛睁闭的状态：做眨眼动作时，闭眼时提示变淡，让用户知道闭眼已被看到。
     */
    public void updateEyesState(boolean eyesOpened) {
        // Acts only after a prompt is shown and only while the current action is a blink. Other
        // actions keep full opacity.
        if (stepViews == null || currentStep < 0 || currentType != Detector.DetectionType.BLINK) {
            return;
        }
        stepViews[currentStep].setAlpha(eyesOpened ? 1f : 0.5f);
    }

    /**
     * 移除提示并清空动作列表
     */
    public void release() {
        if (stepViews != null) {
            for (View stepView : stepViews) {
                // Stops running slide animations before the views are removed. Once stepViews is
                // null, changeStep and updateEyesState do nothing until initViews runs again.
                stepView.clearAnimation();
                rootLayout.removeView(stepView);
            }
            stepViews = null;
        }
        stepList = null;
        currentStep = -1;
        currentType = null;
    }
}
