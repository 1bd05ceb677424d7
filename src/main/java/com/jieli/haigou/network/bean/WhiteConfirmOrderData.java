/*
 * Carries the confirm-order reply as one DataBean that Gson fills by field name: goods title, spec
 * and image for display, three double amounts, the deferreDay string and the lastDate long. Only
 * getters exist, so values stay as parsed, and an amount missing from the JSON reads as 0.0.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;

/**
 * 白条确认订单信息
 */
public class WhiteConfirmOrderData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String goodsTitle;
        private String goodsSpec;
        private String image;
        /**
         * Amounts are doubles, so display code should format them; for example 0.1 + 0.2 prints as
         * 0.30000000000000004.
         */
        private double amount;
        private double actualReamAmount;
        private double canAmount;
        private String deferreDay;
        private long lastDate;

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public String getImage() {
            return image;
        }

        public double getAmount() {
            return amount;
        }

        public double getActualReamAmount() {
            return actualReamAmount;
        }

        public double getCanAmount() {
            return canAmount;
        }

        public String getDeferreDay() {
            return deferreDay;
        }

        public long getLastDate() {
            return lastDate;
        }
    }
}
