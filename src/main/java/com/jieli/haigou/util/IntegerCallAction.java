package com.jieli.haigou.util;

final class IntegerCallAction implements reactive.functions.Action {
    /**
     * Stateless, so one shared instance is enough.
     */
    private static final IntegerCallAction INSTANCE = new IntegerCallAction();

    public static reactive.functions.Action getInstance() {
        return INSTANCE;
    }

    private IntegerCallAction() {
    }

    @Override
    public void call(Object o) {
        // The argument must be an Integer and is passed on unchanged.
        ActionHost.access$3500((Integer) o);
    }
}
