/*
 * Wraps account amount information in a BaseBean response through one inner DataBean. The DataBean
 * mixes string flags, double amounts and display text. The flags are strings rather than booleans
 * or ints, so callers compare them as text.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;

import java.io.Serializable;

public class UserAmountData extends BaseBean {
    private DataBean data;


    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public class DataBean implements Serializable {


        /**
         * Test with "1".equals(fullRepayment) rather than ==, which checks identity. A null value
         * also fails that check, so a missing flag ends up on the "0" path.
         */
        private String fullRepayment;//是否可以一键全还 0-不可以 1-可以
        private String whiteOrderState;//白条是否可以借款
        /**
         * whiteOrderAmount and loaAmount are doubles defaulting to 0.0, so an unset amount reads
         * as zero rather than as missing.
         */
        private double whiteOrderAmount;//白条剩余可借款额度
        private String whiteOrderText;//白条可借款提示语
        /**
         * Like the other state fields this is a string flag, compared by content rather than by
         * reference.
         */
        private String loaState;//A账户是否可用
        private double loaAmount;//A账户借款金额

        /**
         * The text and the term are both strings; the term is not parsed into a number here.
         */
        private String loaOrderText;//A账户临时额度文案
        private String loaOrderTerm;//A账户临时额度天数

        public String getFullRepayment() {
            return fullRepayment;
        }

        public void setFullRepayment(String fullRepayment) {
            this.fullRepayment = fullRepayment;
        }

        public String getWhiteOrderState() {
            return whiteOrderState;
        }

        public void setWhiteOrderState(String whiteOrderState) {
            this.whiteOrderState = whiteOrderState;
        }

        public double getWhiteOrderAmount() {
            return whiteOrderAmount;
        }

        public void setWhiteOrderAmount(double whiteOrderAmount) {
            this.whiteOrderAmount = whiteOrderAmount;
        }

        public String getWhiteOrderText() {
            return whiteOrderText;
        }

        public void setWhiteOrderText(String whiteOrderText) {
            this.whiteOrderText = whiteOrderText;
        }

        public String getLoaState() {
            return loaState;
        }

        public void setLoaState(String loaState) {
            this.loaState = loaState;
        }

        public double getLoaAmount() {
            return loaAmount;
        }

        public void setLoaAmount(double loaAmount) {
            this.loaAmount = loaAmount;
        }

        public String getLoaOrderText() {
            return loaOrderText;
        }

        public void setLoaOrderText(String loaOrderText) {
            this.loaOrderText = loaOrderText;
        }

        public String getLoaOrderTerm() {
            return loaOrderTerm;
        }

        public void setLoaOrderTerm(String loaOrderTerm) {
            this.loaOrderTerm = loaOrderTerm;
        }
    }
}
