/*
 * Wraps a countdown listener as an RxJava Action0 so that stream completion calls onFinish.
 */
package com.jieli.haigou.util;

final class FinishAction implements rx.functions.Action0 {

    private final Countdown.CountdownListener listener;

    private FinishAction(Countdown.CountdownListener listener) {
        this.listener = listener;
    }

    public static rx.functions.Action0 of(Countdown.CountdownListener listener) {
        return new FinishAction(listener);
    }

    @Override
    public void call() {
        // A null listener throws a NullPointerException here.
        listener.onFinish();
    }
}
