/*
 * A shared, stateless RxJava action that casts its argument to Throwable and prints the stack
 * trace.
 */
package com.jieli.haigou.util;

final class StackTracePrinter implements rx.functions.Action1 {
    private static final StackTracePrinter INSTANCE = new StackTracePrinter();

    public static rx.functions.Action1 getInstance() {
        return INSTANCE;
    }

    private StackTracePrinter() {
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
