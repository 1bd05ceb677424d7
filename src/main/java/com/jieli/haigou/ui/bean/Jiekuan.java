/*
 * Holds six string fields directly rather than in a data payload, with plain getters and setters.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

public class Jiekuan extends BaseBean {
    /**
     * jiekuanMoney, daozhangMoney and shouxuMoney start as "0", so reading them before any setter
     * gives "0". jiekuanDays, huankuanTime and dayLilv start null. No setter checks its argument,
     * so any setter can replace a default with null.
     */
    private String jiekuanMoney = "0";
    private String jiekuanDays;
    private String huankuanTime;
    private String daozhangMoney = "0";
    private String shouxuMoney = "0";
    private String dayLilv;

    public String getJiekuanMoney() {
        return jiekuanMoney;
    }

    public void setJiekuanMoney(String jiekuanMoney) {
        this.jiekuanMoney = jiekuanMoney;
    }

    public String getJiekuanDays() {
        return jiekuanDays;
    }

    public void setJiekuanDays(String jiekuanDays) {
        this.jiekuanDays = jiekuanDays;
    }

    public String getHuankuanTime() {
        return huankuanTime;
    }

    public void setHuankuanTime(String huankuanTime) {
        this.huankuanTime = huankuanTime;
    }

    public String getDaozhangMoney() {
        return daozhangMoney;
    }

    public void setDaozhangMoney(String daozhangMoney) {
        this.daozhangMoney = daozhangMoney;
    }

    public String getShouxuMoney() {
        return shouxuMoney;
    }

    public void setShouxuMoney(String shouxuMoney) {
        this.shouxuMoney = shouxuMoney;
    }

    public String getDayLilv() {
        return dayLilv;
    }

    public void setDayLilv(String dayLilv) {
        this.dayLilv = dayLilv;
    }
}
