/*
 * Countdown label in hours, minutes and seconds. The remaining seconds are set from a string, then
 * start fixes an end time on the elapsed-realtime clock. A main-thread handler re-reads that clock
 * about once per second, so late ticks never make the count drift, and the listener is told once
 * when it reaches zero. Detaching only drops the pending tick, and reattaching resumes it if the
 * count is still running.
 */
package com.jieli.haigou.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时，显示为 时:分:秒，归零时通知监听者。
 * 剩余时间以秒为单位，remainTime 随每秒更新。
 */
public class SnapUpCountDownTimerView extends AppCompatTextView {

    /**
     * 剩余秒数
     */
    public long remainTime;

    private long endAt;
    private boolean running;
    private CountDownEndListener timeEndListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
        }
    };

    public interface CountDownEndListener {
        /**
         * 倒计时走到 0 时调用
         */
        void onTimeEnd();
    }

    public SnapUpCountDownTimerView(Context context) {
        this(context, null);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showTime();
    }

    public void setTimeEndListener(CountDownEndListener listener) {
        this.timeEndListener = listener;
    }

    /**
     * 设置剩余秒数（可带小数），空串或无法解析时为 0。会停止正在进行的倒计时。
     */
    public void setTimeMiao(String seconds) {
        stop();
        long value = 0;
        if (!TextUtils.isEmpty(seconds)) {
            try {
                // Fractions round up, so "2.1" becomes 3 seconds; negative values end up as 0
                // below.
                value = (long) Math.ceil(Double.parseDouble(seconds.trim()));
            } catch (NumberFormatException e) {
                value = 0;
            }
        }
        remainTime = Math.max(0, value);
        showTime();
    }

    /**
     * 从当前剩余时间开始倒计时；剩余时间为 0 时不计时。
     */
    public void start() {
        stop();
        if (remainTime <= 0) {
            return;
        }
        running = true;
        // Elapsed realtime keeps counting through sleep and ignores wall-clock changes.
        endAt = SystemClock.elapsedRealtime() + remainTime * 1000;
        handler.postDelayed(tick, 1000);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void onTick() {
        if (!running) {
            return;
        }
        long left = endAt - SystemClock.elapsedRealtime();
        // Rounds the remaining milliseconds up, so 4200 ms left shows 5 seconds and 4000 ms shows
        // 4.
        remainTime = Math.max(0, (left + 999) / 1000);
        showTime();
        if (remainTime <= 0) {
            running = false;
            if (timeEndListener != null) {
                timeEndListener.onTimeEnd();
            }
        } else {
            // 对齐到下一个整秒
            long delay = left % 1000;
            handler.postDelayed(tick, delay == 0 ? 1000 : delay);
        }
    }

    private void showTime() {
        long hours = remainTime / 3600;
        long minutes = remainTime % 3600 / 60;
        // Hours are not capped, so 90061 seconds shows as 25:01:01.
        long seconds = remainTime % 60;
        setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(tick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            handler.removeCallbacks(tick);
            handler.post(tick);
        }
    }
}
