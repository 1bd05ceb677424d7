// Stand-in for the Linkface liveness SDK (com.linkface.liveness.view.TimeViewContoller): counts the
// time for one action (10 s) down on a CircleTimeView and calls back when it runs out.
package com.linkface.liveness.view;

import android.os.CountDownTimer;
import android.view.View;

public class TimeViewContoller {
    private static final long ACTION_MILLIS = 10000;

    private final CircleTimeView timeView;
    private CallBack callBack;
    private CountDownTimer timer;

    public interface CallBack {
        void onTimeEnd();
    }

    public TimeViewContoller(CircleTimeView timeView) {
        this.timeView = timeView;
    }

    /** (Re)starts the count from the full time. */
    public void start() {
        cancel();
        timeView.setVisibility(View.VISIBLE);
        timeView.setTime(ACTION_MILLIS, ACTION_MILLIS);
        timer = new CountDownTimer(ACTION_MILLIS, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                timeView.setTime(millisUntilFinished, ACTION_MILLIS);
            }

            @Override
            public void onFinish() {
                timeView.setTime(0, ACTION_MILLIS);
                timer = null;
                if (callBack != null) {
                    callBack.onTimeEnd();
                }
            }
        };
        timer.start();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /** Stops the count and hides the view. */
    public void hide() {
        cancel();
        timeView.setVisibility(View.GONE);
    }

    private void cancel() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
