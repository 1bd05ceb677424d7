/*
 * Carries one XiaoxiData reference, given to the constructor and read back through the getter.
 */
package com.jieli.haigou.ui2.bean;

import com.jieli.haigou.ui.bean.XiaoxiData;

/**
 * 首页公告被打开时发出，带着打开的那条公告。
 */
public class NoticeEvent {
    private XiaoxiData xiaoxiData;

    public NoticeEvent(XiaoxiData xiaoxiData) {
        this.xiaoxiData = xiaoxiData;
    }

    public XiaoxiData getXiaoxiData() {
        return xiaoxiData;
    }
}
