/*
 * Reply of getConfirmOrder: data holds what the confirm-order page shows for one goods spec. Its
 * two amounts are doubles, so a missing value reads as 0.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;

/**
 * 商城确认订单信息：商品、规格、借款金额与实际还款金额
 */
public class OrderData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, so it can be put into an Intent or Bundle.
     */
    public static class DataBean implements Serializable {

        private String goodsTitle;
        private String goodsSpec;
        private String image;
        private double borrowingAmount;
        private double actualReimAmount;

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public String getImage() {
            return image;
        }

        public double getBorrowingAmount() {
            return borrowingAmount;
        }

        public double getActualReimAmount() {
            return actualReimAmount;
        }
    }
}
