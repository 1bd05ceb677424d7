/*
 * Event object carrying one type string in a public, reassignable field.
 */
package com.jieli.haigou.components.event;

/**
 * 首页配置已就绪；type "1" 表示首页弹窗已显示过。
 */
public class ConfigEvent {
    public String type;

    public ConfigEvent(String type) {
        this.type = type;
    }
}
