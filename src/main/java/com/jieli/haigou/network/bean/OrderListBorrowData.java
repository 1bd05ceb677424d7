/*
 * Reply of getBorrowOrderList: data lists the orders of the requested type, each with ids,
 * amounts, status and timestamps, filled field by field by Gson.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * 白条订单（type 0）或借款订单（type 1）列表
 */
public class OrderListBorrowData extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String goodsId;
        private String specId;
        /**
         * These amounts arrive as text, unlike the double amounts in BorrowData and OrderData, so
         * they must be parsed before any arithmetic but can be displayed as received.
         */
        private String bamount;
        private String reimAmount;
        private int status;
        /**
         * gmtCreate and reimDate are longs while gmtModify is a String, so the three need
         * different formatting.
         */
        private long gmtCreate;
        private String gmtModify;
        private long reimDate;

        public String getId() {
            return id;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getSpecId() {
            return specId;
        }

        public String getBamount() {
            return bamount;
        }

        public String getReimAmount() {
            return reimAmount;
        }

        public int getStatus() {
            return status;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public String getGmtModify() {
            return gmtModify;
        }

        public long getReimDate() {
            return reimDate;
        }
    }
}
