/*
 * Adds a GuidanceData payload to BaseBean. toString prints it as Guidance{data=...}, using the
 * payload's own toString, or null when unset.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class Guidance extends BaseBean {
    private GuidanceData data;

    public GuidanceData getData() {
        return data;
    }

    public void setData(GuidanceData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Guidance{" +
                "data=" + data +
                '}';
    }
}
