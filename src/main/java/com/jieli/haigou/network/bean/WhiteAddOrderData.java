/*
 * Carries the order-application reply as one DataBean. Both the order ID and the status stay
 * strings as received, so callers compare status text rather than numbers.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;

/**
 * 白条资格申请下单的结果：订单号与审核状态
 */
public class WhiteAddOrderData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String orderId;
        private String status;

        public String getOrderId() {
            return orderId;
        }

        public String getStatus() {
            return status;
        }
    }
}
