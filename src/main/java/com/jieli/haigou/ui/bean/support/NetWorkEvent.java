/*
 * Holds one boolean isTure flag, assigned directly from the constructor.
 */
package com.jieli.haigou.ui.bean.support;

/**
 * 网络是否连接
 */

public class NetWorkEvent {

    public boolean isTure;

    public NetWorkEvent(boolean isTure) {
        this.isTure = isTure;
    }
}
