/*
 * Mutable row for an after-sale progress list, with a getter and setter per field. Unlike the
 * reply beans, it extends nothing and is not Serializable, and select starts as false.
 */
package com.jieli.haigou.okhttp.bean;

/**
 * 售后进度的一条记录：状态文字和时间；select 表示已到达这一步。
 */
public class AfterSaleRecordModel {
    private String afterSaleState;
    private String time;
    private boolean select;

    public String getAfterSaleState() {
        return afterSaleState;
    }

    public void setAfterSaleState(String afterSaleState) {
        this.afterSaleState = afterSaleState;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
