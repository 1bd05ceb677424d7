/*
 * Wraps one Jiekuan object in a public field that the constructor fills.
 */
package com.jieli.haigou.ui.bean.support;

import com.jieli.haigou.ui.bean.Jiekuan;

/**
 * 借款信息
 */

public class JiekuanDataEvent {
    public Jiekuan jiekuan;

    public JiekuanDataEvent(Jiekuan jiekuan) {
        this.jiekuan = jiekuan;
    }
}
