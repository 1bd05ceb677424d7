/*
 * Holds zhimafen as a string, kept as text and not parsed here.
 */
package com.jieli.haigou.ui.bean.support;

/**
 * 芝麻
 */

public class ZhimaEvent {

    public String zhimafen;

    public ZhimaEvent(String zhimafen) {
        this.zhimafen = zhimafen;
    }
}
