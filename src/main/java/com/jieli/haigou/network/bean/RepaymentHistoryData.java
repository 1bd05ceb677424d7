/*
 * Holds the repayment-record list parsed from JSON. Gson fills each private field by matching its
 * name to a JSON key, so renaming a field stops it from being read.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * 还款记录
 */
public class RepaymentHistoryData extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private double reimAmount;
        private long gmtModify;

        public double getReimAmount() {
            return reimAmount;
        }

        public long getGmtModify() {
            return gmtModify;
        }
    }
}
