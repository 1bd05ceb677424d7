/*
 * Drives the countdown on a get-code TextView. Each tick shows the remaining whole seconds (59999
 * ms left shows 59), unless a listener is set, in which case only the listener is told. On finish,
 * any listener gets (true, 0), and the text, clickability and normalColor are restored.
 * normalColor must be a string that Color.parseColor accepts.
 */
package com.jieli.haigou.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 检验时间倒计时
 */

public class VerifyCodeTimer extends CountDownTimer {
    private TextView textView;
    private String normalColor;
    private TickListener listener;

    public VerifyCodeTimer(TextView textView, long millisInFuture, long countDownInterval, String normalColor) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.normalColor = normalColor;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (listener!=null){
            listener.onCountdown(false, millisUntilFinished / 1000);
        }else {
            textView.setClickable(false);//设置不可点击
            textView.setText("重新获取("+millisUntilFinished/1000+")");  //设置倒计时时间
            textView.setTextColor(Color.parseColor("#9F9D98"));
        }

    }

    @Override
    public void onFinish() {
        if (listener!=null){
            listener.onCountdown(true, 0);
        }
        textView.setText("获取");
        textView.setClickable(true);//重新获得点击
        textView.setTextColor(Color.parseColor(normalColor));
    }

    public interface TickListener{
        void onCountdown(boolean over, long second);
    }
}
