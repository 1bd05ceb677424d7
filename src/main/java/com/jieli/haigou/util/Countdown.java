package com.jieli.haigou.util;

import java.util.concurrent.TimeUnit;

public class Countdown {

    public static e.k startCountdown(int countTime, CountdownListener l) {
        // Negative counts are clamped to 0. CountdownMapper turns tick n into countTime - n, so 3
        // yields 3, 2, 1, 0, which is countTime + 1 values.
        if (countTime < 0) countTime = 0;
        return e.d_2.a(0L, 1L, TimeUnit.SECONDS)
                .b(e.h.a_2.b())
                .a(e.a.b.a_2.a())
                .d(CountdownMapper.of(countTime))
                .c(countTime + 1)
                .a(FinishAction.of(l))
                .a(IntegerCallAction.getInstance(), StackTracePrinter.getInstance());
    }

    public interface CountdownListener {
        void onFinish();
    }
}
