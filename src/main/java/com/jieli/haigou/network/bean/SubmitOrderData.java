/*
 * Wraps the result of submitting an order in a BaseBean response: one inner DataBean carrying four
 * string values, including the order id.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;

import java.io.Serializable;

public class SubmitOrderData extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so it is created from an existing SubmitOrderData instance, as
     * submitData.new DataBean().
     */
    public class DataBean implements Serializable{

        /**
         * All four values are strings, so numeric ones such as bamount and preferentialAmount must
         * be parsed before arithmetic. bamount is a double in OrderDetailBorrowData.
         */
        private String acash;
        private String bamount;
        private String orderId;
        private String preferentialAmount;

        public String getPreferentialAmount() {
            return preferentialAmount;
        }

        public void setPreferentialAmount(String preferentialAmount) {
            this.preferentialAmount = preferentialAmount;
        }

        public String getAcash() {
            return acash;
        }

        public void setAcash(String acash) {
            this.acash = acash;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getBamount() {
            return bamount;
        }

        public void setBamount(String bamount) {
            this.bamount = bamount;
        }
    }
}
