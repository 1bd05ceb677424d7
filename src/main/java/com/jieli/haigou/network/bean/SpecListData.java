/*
 * Groups three option lists (spec entries, pay configs and buy types) together with the scalar
 * values whiteAmount and orderLockTime. The class extends nothing and isn't Serializable, though
 * its BuyTypeBean is. Its two nested types are created differently: BuyTypeBean is an inner class
 * that needs an enclosing SpecListData instance, while PayConfigListBean is static and can be
 * built on its own. All accessors only read and write fields.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.ui.bean.SpecListBean;

import java.io.Serializable;
import java.util.List;

public class SpecListData {

    /**
     * Kept as a string. Its accessors sit before the remaining field declarations, which has no
     * effect on behaviour.
     */
    private String whiteAmount;

    public String getWhiteAmount() {
        return whiteAmount;
    }

    public void setWhiteAmount(String whiteAmount) {
        this.whiteAmount = whiteAmount;
    }

    /**
     * An int with no unit fixed here; it reads 0 when unset.
     */
    private int orderLockTime;
    /**
     * Each list getter returns the stored list itself, which is null until its setter runs.
     */
    private List<SpecListBean> specList;
    private List<PayConfigListBean> payConfigList;
    private List<BuyTypeBean> buyTypeList;

    public int getOrderLockTime() {
        return orderLockTime;
    }

    public void setOrderLockTime(int orderLockTime) {
        this.orderLockTime = orderLockTime;
    }

    public List<SpecListBean> getSpecList() {
        return specList;
    }

    public void setSpecList(List<SpecListBean> specList) {
        this.specList = specList;
    }

    public List<PayConfigListBean> getPayConfigList() {
        return payConfigList;
    }

    public void setPayConfigList(List<PayConfigListBean> payConfigList) {
        this.payConfigList = payConfigList;
    }

    public List<BuyTypeBean> getBuyTypeList() {
        return buyTypeList;
    }

    public void setBuyTypeList(List<BuyTypeBean> buyTypeList) {
        this.buyTypeList = buyTypeList;
    }


    /**
     * Inner class holding a code and a name, both as strings. It is created as specData.new
     * BuyTypeBean().
     */
    public class BuyTypeBean implements Serializable{

        private String buyTypeCode;
        private String buyTypeName;

        public String getBuyTypeCode() {
            return buyTypeCode;
        }

        public void setBuyTypeCode(String buyTypeCode) {
            this.buyTypeCode = buyTypeCode;
        }

        public String getBuyTypeName() {
            return buyTypeName;
        }

        public void setBuyTypeName(String buyTypeName) {
            this.buyTypeName = buyTypeName;
        }
    }

    /**
     * Static nested class, so it carries no link to a SpecListData and can be created with new
     * SpecListData.PayConfigListBean().
     */
    public static class PayConfigListBean {

        private String id;
        private int delayedPayTerm;
        /**
         * delayedPayRate holds whole numbers only, while delayedPayOverdueRate keeps fractions.
         * type is an uninterpreted int code.
         */
        private int delayedPayRate;
        private double delayedPayOverdueRate;
        private int type;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getDelayedPayTerm() {
            return delayedPayTerm;
        }

        public void setDelayedPayTerm(int delayedPayTerm) {
            this.delayedPayTerm = delayedPayTerm;
        }

        public int getDelayedPayRate() {
            return delayedPayRate;
        }

        public void setDelayedPayRate(int delayedPayRate) {
            this.delayedPayRate = delayedPayRate;
        }

        public double getDelayedPayOverdueRate() {
            return delayedPayOverdueRate;
        }

        public void setDelayedPayOverdueRate(double delayedPayOverdueRate) {
            this.delayedPayOverdueRate = delayedPayOverdueRate;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
