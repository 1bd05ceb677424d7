/*
 * Full-screen splash ad built in code and laid over an activity's content view by a static entry
 * point. That entry point reads the stored ad data, wires the image click, attaches the view and
 * starts a once-per-second countdown on the main thread. Every exit goes through one removal step
 * guarded by a flag. The countdown stops and the view leaves its parent at most once, and the
 * dismiss callback fires only when that removal actually happened.
 */
package com.jieli.haigou.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 开屏广告
 * 盖在页面上全屏显示广告图，右上角“跳过”按钮倒数秒数；点跳过或倒数结束时关闭并回调 onSplashDismiss，
 * 点有链接的广告图时关闭并回调 onSplashClick；没有链接的广告图点了照常倒数。
 * 广告数据保存在 "splash" 偏好文件：splash_img_url、splash_act_url、splash_title、splash_id。
 */
public class SplashView extends FrameLayout {

    private static final String PREFS_NAME = "splash";
    private static final String KEY_IMG_URL = "splash_img_url";
    private static final String KEY_ACT_URL = "splash_act_url";
    private static final String KEY_TITLE = "splash_title";
    private static final String KEY_ID = "splash_id";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView imageView;
    private TextView skipButton;
    /**
     * Counts down from the seconds passed in and is shown on the skip button.
     */
    private int secondsLeft;
    /**
     * Set on the first removal; later skip taps or countdown ticks then do nothing.
     */
    private boolean dismissed;
    private OnSplashListener listener;

    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            // Decrements before checking, so a start of 3 shows 3, then 2, then 1, and closes on
            // the third tick about three seconds in. A start of 1 or less closes on the first
            // tick.
            secondsLeft--;
            if (secondsLeft <= 0) {
                dismiss(false);
            } else {
                skipButton.setText("跳过 " + secondsLeft);
                handler.postDelayed(this, 1000);
            }
        }
    };

    public interface OnSplashListener {
        /**
         * 点击了广告图
         */
        void onSplashClick(String imgUrl, String httpUrl, String title, String id);

        /**
         * 广告关闭；initiativeDismiss 为 true 表示用户点了跳过
         */
        void onSplashDismiss(boolean initiativeDismiss);
    }

    public SplashView(Context context) {
        super(context);
    }

    /**
     * 在 activity 上显示开屏广告
     *
     * @param seconds      显示秒数
     * @param defaultResId 广告图加载出来之前的背景图
     */
    public static void showSplash(Activity activity, int seconds, int defaultResId, OnSplashListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        final String imgUrl = prefs.getString(KEY_IMG_URL, null);
        final String actUrl = prefs.getString(KEY_ACT_URL, null);
        final String title = prefs.getString(KEY_TITLE, null);
        final String id = prefs.getString(KEY_ID, null);

        ViewGroup content = activity.findViewById(android.R.id.content);
        SplashView splashView = new SplashView(activity);
        splashView.listener = listener;
        // Must be set before the views are built so the skip button shows the starting count.
        splashView.secondsLeft = seconds;
        splashView.setupViews(defaultResId, imgUrl);
        // The lambda captures the link values read above, not any later changes to the
        // preferences.
        splashView.imageView.setOnClickListener(v -> {
            // 有链接时由监听者接手跳转，不再回调 onSplashDismiss
            if (TextUtils.isEmpty(actUrl)) {
                return;
            }
            splashView.remove();
            if (listener != null) {
                listener.onSplashClick(imgUrl, actUrl, title, id);
            }
        });
        content.addView(splashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The first tick runs one second after attaching, matching the count already shown.
        splashView.handler.postDelayed(splashView.countDown, 1000);
    }

    /**
     * 清除保存的广告数据
     */
    public static void clearCache(Context context) {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    private void setupViews(int defaultResId, String imgUrl) {
        // A clickable root consumes touches that miss the image and the button, so they do not
        // reach the page underneath.
        setClickable(true);
        setBackgroundColor(Color.WHITE);
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(defaultResId);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!TextUtils.isEmpty(imgUrl)) {
            // Without a stored URL, only the default image is shown.
            Glide.with(getContext()).load(imgUrl).placeholder(defaultResId).into(imageView);
        }

        float density = getResources().getDisplayMetrics().density;
        skipButton = new TextView(getContext());
        skipButton.setText("跳过 " + secondsLeft);
        skipButton.setTextColor(Color.WHITE);
        skipButton.setTextSize(13);
        skipButton.setBackgroundColor(0x66000000);
        int padH = (int) (12 * density);
        int padV = (int) (5 * density);
        skipButton.setPadding(padH, padV, padH, padV);
        skipButton.setOnClickListener(v -> dismiss(true));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        lp.topMargin = (int) (30 * density);
        lp.rightMargin = (int) (16 * density);
        addView(skipButton, lp);
    }

    private void dismiss(boolean initiative) {
        // Skips the callback if the view was already removed, for example when a skip tap lands
        // after the countdown has closed it.
        if (remove() && listener != null) {
            listener.onSplashDismiss(initiative);
        }
    }

    /**
     * 停止倒数并移除广告，已移除过时返回 false
     */
    private boolean remove() {
        if (dismissed) {
            return false;
        }
        dismissed = true;
        handler.removeCallbacks(countDown);
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        return true;
    }
}
