/*
 * Wraps an order result in a DataBean payload over BaseBean; all nine order values are strings
 * stored as given, so no amounts or dates are parsed here.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;

import java.io.Serializable;

public class WhiteSubmitOrderData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each DataBean holds a hidden reference to an enclosing
     * WhiteSubmitOrderData and can only be built through one; Java serialization of a DataBean
     * also serializes that outer instance, which needs the outer class to be Serializable too.
     */
    public class DataBean implements Serializable{
        /**
         * Amounts are strings, so no currency rounding or parsing is done here, and null means
         * never set.
         */
        private String goodsAmo;
        private String buyType;
        private String deferreDay;
        /**
         * Dates are kept as text in whatever format was set; nothing here parses or compares them.
         */
        private String lastDate;
        private String orderId;
        private String gmtCreate;
        private String actualReamAmount;
        private String status;
        private String canBamount;


        public String getGoodsAmo() {
            return goodsAmo;
        }

        public void setGoodsAmo(String goodsAmo) {
            this.goodsAmo = goodsAmo;
        }

        public String getBuyType() {
            return buyType;
        }

        public void setBuyType(String buyType) {
            this.buyType = buyType;
        }

        public String getDeferreDay() {
            return deferreDay;
        }

        public void setDeferreDay(String deferreDay) {
            this.deferreDay = deferreDay;
        }

        public String getLastDate() {
            return lastDate;
        }

        public void setLastDate(String lastDate) {
            this.lastDate = lastDate;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public void setGmtCreate(String gmtCreate) {
            this.gmtCreate = gmtCreate;
        }

        public String getActualReamAmount() {
            return actualReamAmount;
        }

        public void setActualReamAmount(String actualReamAmount) {
            this.actualReamAmount = actualReamAmount;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCanBamount() {
            return canBamount;
        }

        public void setCanBamount(String canBamount) {
            this.canBamount = canBamount;
        }
    }


}
