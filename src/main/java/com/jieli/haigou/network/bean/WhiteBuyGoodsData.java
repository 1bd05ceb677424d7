/*
 * Carries the purchase-check reply as one DataBean that Gson fills by field name. lastDate is a
 * long and reads 0 when its key is absent, because the field keeps its default.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;

/**
 * 白条购买商品的校验结果：可用白条额度，有未结清借款时带借款类型与到期日
 */
public class WhiteBuyGoodsData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String whiteAmount;
        private String lendType;
        private long lastDate;

        public String getLendType() {
            return lendType;
        }

        public long getLastDate() {
            return lastDate;
        }
    }
}
