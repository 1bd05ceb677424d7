/*
 * Turns each interval tick into the seconds left, which is the start value minus the tick.
 */
package com.jieli.haigou.util;

final class CountdownMapper implements rx.functions.Func1 {

    private CountdownMapper(int startValue) {
        this.startValue = startValue;
    }

    private final int startValue;

    public static rx.functions.Func1 of(int startValue) {
        return new CountdownMapper(startValue);
    }

    @Override
    public Object call(Object value) {
        // Start 5 and tick 2 give 3.
        return this.startValue - ((Long) value).intValue();
    }
}
