/*
 * Holds one clientid string, assigned from its only constructor argument.
 */
package com.jieli.haigou.ui.bean.support;

/**
 * 个推
 */

public class GeTuiEvent {
    public String clientid;

    public GeTuiEvent(String clientid) {
        this.clientid = clientid;
    }
}
