/*
 * Observable.timer emits once after the delay on RxJava's computation scheduler, and observeOn
 * moves the action to the Android main thread.
 */
package com.jieli.haigou.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 延时在主线程执行。
 */
public class ThreadUtil {

    /**
     * seconds 秒后在主线程运行 action；取消返回的订阅即不再运行。
     */
    public static Subscription delay(long seconds, Runnable action) {
        return Observable.timer(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> action.run());
    }
}
