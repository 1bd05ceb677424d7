/*
 * Carries the after-sale detail reply as one DataBean. Gson fills it by matching each private
 * field to the JSON key of the same name. The bean groups goods info, the receiving contact, a
 * four-level address, the after-sale status with its hint text, the refund amount and one time
 * string per step. Prices and amounts stay strings, so callers parse them before doing arithmetic.
 */
package com.jieli.haigou.okhttp.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;

/**
 * 售后详情接口的返回。
 */
public class AfterSaleDetailModel extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 售后详情。status 为空表示还没有售后，"1"/"2" 处理中、"3" 失败、"4" 退款中、"5" 已退款；*TimeString 为各步骤的时间。
     */
    public static class DataBean implements Serializable {
        private String orderId;
        private String goodsId;
        private String goodsImage;
        private String goodsTitle;
        private String goodsSpec;
        private String goodsPrice;
        private String receiveUserName;
        private String receivePhone;
        /**
         * Each address level pairs a display name with a code field, and addressItem is kept as a
         * separate string.
         */
        private String province;
        private String provinceCode;
        private String city;
        private String cityCode;
        private String county;
        private String countyCode;
        private String town;
        private String townCode;
        private String addressItem;
        /**
         * A string, so checks compare text such as "3" rather than ints. A missing key leaves it
         * null.
         */
        private String status;
        /** 当前状态的提示文字 */
        private String returnFontString;
        /**
         * The only field with a setter, so a screen can replace the refund amount after parsing.
         * Every other field stays as received.
         */
        private String returnMoney;
        /**
         * Step times are kept as the strings sent. A key missing from the reply leaves its field
         * null, so callers should expect null for any step.
         */
        private String applyTimeString;
        private String failTimeString;
        private String returnGoodTimeString;
        private String returnMoneyTimeString;

        public String getOrderId() {
            return orderId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public String getReceiveUserName() {
            return receiveUserName;
        }

        public String getReceivePhone() {
            return receivePhone;
        }

        public String getProvince() {
            return province;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public String getCity() {
            return city;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCounty() {
            return county;
        }

        public String getCountyCode() {
            return countyCode;
        }

        public String getTown() {
            return town;
        }

        public String getTownCode() {
            return townCode;
        }

        public String getAddressItem() {
            return addressItem;
        }

        public String getStatus() {
            return status;
        }

        public String getReturnFontString() {
            return returnFontString;
        }

        public String getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(String returnMoney) {
            this.returnMoney = returnMoney;
        }

        public String getApplyTimeString() {
            return applyTimeString;
        }

        public String getFailTimeString() {
            return failTimeString;
        }

        public String getReturnGoodTimeString() {
            return returnGoodTimeString;
        }

        public String getReturnMoneyTimeString() {
            return returnMoneyTimeString;
        }
    }
}
