/*
 * Holds one int type code; no values are defined or checked here.
 */
package com.jieli.haigou.ui.bean.support;

/**
 * 借款
 */

public class JiekuanEvent {

    public int type;

    public JiekuanEvent(int type) {
        this.type = type;
    }
}
