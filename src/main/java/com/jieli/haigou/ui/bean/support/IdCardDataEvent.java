/*
 * Wraps one IdCardData object in a public field assigned by the constructor.
 */
package com.jieli.haigou.ui.bean.support;

import com.jieli.haigou.ui.bean.IdCardData;

/**
 * 身份证数据
 */

public class IdCardDataEvent {

    public IdCardData data;

    public IdCardDataEvent(IdCardData data) {
        this.data = data;
    }
}
