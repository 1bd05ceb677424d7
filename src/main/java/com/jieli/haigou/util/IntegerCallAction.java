package com.jieli.haigou.util;

final class IntegerCallAction implements rx.functions.Action1 {
    /**
     * Stateless, so one shared instance is enough.
     */
    private static final IntegerCallAction INSTANCE = new IntegerCallAction();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    private IntegerCallAction() {
    }

    @Override
    public void call(Object o) {
        // Each tick needs no work here: CountdownListener only hears the finish.
    }
}
