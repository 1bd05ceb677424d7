/*
 * Event object carrying one company string in a public, reassignable field.
 */
package com.jieli.haigou.components.event;

/**
 * 编辑好的单位名称。
 */
public class CompanyNameEvent {
    public String company;

    public CompanyNameEvent(String company) {
        this.company = company;
    }
}
