/*
 * Holds one boolean isSwitch flag, set by the constructor but publicly writable.
 */
package com.jieli.haigou.ui.bean.support;

/**
 * 手势密码
 */

public class GestureEvent {
    public boolean isSwitch;

    public GestureEvent(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }
}
