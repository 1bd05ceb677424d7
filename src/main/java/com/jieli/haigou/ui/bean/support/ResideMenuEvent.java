/*
 * Holds one int type code; this class neither defines nor range-checks it.
 */
package com.jieli.haigou.ui.bean.support;

/**
 * 侧滑菜单
 */

public class ResideMenuEvent {

    public int type;

    public ResideMenuEvent(int type) {
        this.type = type;
    }
}
