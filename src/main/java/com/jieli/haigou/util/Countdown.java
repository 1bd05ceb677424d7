/*
 * Counts down once a second with RxJava and notifies a listener on the main thread at zero.
 */
package com.jieli.haigou.util;

import java.util.concurrent.TimeUnit;

public class Countdown {

    public static rx.Subscription startCountdown(int countTime, CountdownListener l) {
        if (countTime < 0) countTime = 0;
        // With countTime 3, ticks 0 to 3 map to 3, 2, 1, 0, and take(4) completes after the zero,
        // which fires onFinish.
        return rx.Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(CountdownMapper.of(countTime))
                .take(countTime + 1)
                .doOnCompleted(FinishAction.of(l))
                .subscribe(IntegerCallAction.getInstance(), StackTracePrinter.getInstance());
    }

    public interface CountdownListener {
        void onFinish();
    }
}
