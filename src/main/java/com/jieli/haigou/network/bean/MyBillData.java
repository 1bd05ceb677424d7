/*
 * Reply of getMyBill: data wraps a list of unpaid orders, each with an amount, a type, a repayment
 * date and two agreement links, plus a selection flag that the app can change.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * 我的账单：待还的订单
 */
public class MyBillData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<Order> orders;

        public List<Order> getOrders() {
            return orders;
        }
    }

    public static class Order implements Serializable {

        private String id;
        private String borAmo;
        private int leType;
        private long reimDate;
        private String leAgreement;
        private String withhAgreement;
        /**
         * select is the only field with a setter, so the app can toggle it after parsing; Gson
         * sets it only when the reply has a select key, and otherwise it starts false.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getBorAmo() {
            return borAmo;
        }

        public int getLeType() {
            return leType;
        }

        public long getReimDate() {
            return reimDate;
        }

        public String getLeAgreement() {
            return leAgreement;
        }

        public String getWithhAgreement() {
            return withhAgreement;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
