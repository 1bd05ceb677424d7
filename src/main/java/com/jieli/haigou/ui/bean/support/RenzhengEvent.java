/*
 * Holds one channelType string, assigned from the constructor argument.
 */
package com.jieli.haigou.ui.bean.support;

/**
 * 认证
 */

public class RenzhengEvent {
    public String channelType;

    public RenzhengEvent(String channelType) {
        this.channelType = channelType;
    }
}
