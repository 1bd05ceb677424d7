package com.jieli.haigou.ui2.bean.support;

/**
 * 切换首页 Main2Activity 的底部标签，position 为标签序号（0 起）。
 */
public class Main2ChanegEvent {
    public int position;

    public Main2ChanegEvent(int position) {
        this.position = position;
    }
}
