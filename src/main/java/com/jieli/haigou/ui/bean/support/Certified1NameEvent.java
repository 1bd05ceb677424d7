/*
 * Holds a single name string, assigned unchanged from the constructor argument.
 */
package com.jieli.haigou.ui.bean.support;

/**
 * 当前输入的名字
 */

public class Certified1NameEvent {
    public String name;

    public Certified1NameEvent(String name) {
        this.name = name;
    }
}
