/*
 * Carries per-status order counts as ints. A count missing from the JSON stays 0. Field names,
 * spelling included, must match the reply keys for Gson to fill them.
 */
package com.jieli.haigou.okhttp.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;

/**
 * 各状态订单数量接口的返回。
 */
public class HomeHotCountModel extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 各状态的订单数量。
     */
    public static class DataBean implements Serializable {
        private int waitPayCount;
        private int waitReceviceCount;
        private int afterSaleCount;

        public int getWaitPayCount() {
            return waitPayCount;
        }

        public int getWaitReceviceCount() {
            return waitReceviceCount;
        }

        public int getAfterSaleCount() {
            return afterSaleCount;
        }
    }
}
