/*
 * Wraps three sum figures in a BaseBean response. All three are kept as strings, so they can be
 * shown as received, but arithmetic requires parsing first.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;

import java.io.Serializable;

public class NavbarData extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class: outside an instance method of NavbarData it is created as navbar.new
     * DataBean(). Each field stays null until its setter runs.
     */
    public class DataBean implements Serializable {

        private String borrowingAmountSum;
        private String passSum;
        private String discountSum;

        public String getBorrowingAmountSum() {
            return borrowingAmountSum;
        }

        public void setBorrowingAmountSum(String borrowingAmountSum) {
            this.borrowingAmountSum = borrowingAmountSum;
        }

        public String getPassSum() {
            return passSum;
        }

        public void setPassSum(String passSum) {
            this.passSum = passSum;
        }

        public String getDiscountSum() {
            return discountSum;
        }

        public void setDiscountSum(String discountSum) {
            this.discountSum = discountSum;
        }
    }
}
