/*
 * Pairs a YouhuijuanData item with an int position; both are stored as given, with no bounds check
 * on position.
 */
package com.jieli.haigou.ui.bean.support;

import com.jieli.haigou.ui.bean.YouhuijuanData;

/**
 * 优惠券数据
 */

public class YouhuiquanEvent {

    public YouhuijuanData youhuijuanData;
    public int position;

    public YouhuiquanEvent(YouhuijuanData youhuijuanData, int position) {
        this.youhuijuanData = youhuijuanData;
        this.position = position;
    }
}
