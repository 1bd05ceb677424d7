package com.jieli.haigou.util;

final class StackTracePrinter implements reactive.functions.Action {
    /**
     * Stateless, so one shared instance is enough.
     */
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    public static reactive.functions.Action getInstance() {
        return INSTANCE;
    }

    private StackTracePrinter() {
    }

    /**
     * The argument must be a Throwable, or the cast fails.
     */
    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
