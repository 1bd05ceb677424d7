package com.jieli.haigou.util;

final class FinishAction implements e.c.a_2 {

    private final Countdown.CountdownListener listener;

    private FinishAction(Countdown.CountdownListener listener) {
        this.listener = listener;
    }

    public static e.c.a_2 of(Countdown.CountdownListener listener) {
        return new FinishAction(listener);
    }

    @Override
    public void call() {
        // listener is not null-checked, so a null one given to of() fails only here.
        listener.onFinish();
    }
}
