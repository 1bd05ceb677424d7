/*
 * Reply of repay and borrowRepay; its payChannel and reimId are the inputs that confirmPay and
 * cancelPay take.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;

/**
 * 发起还款/支付的结果：需输入短信验证码时带支付通道与还款单号（两笔同时还时有第二个单号）
 */
public class PayResultData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String payChannel;
        private String reimId;
        /**
         * reimId2 stays null when the reply has no reimId2 key.
         */
        private String reimId2;

        public String getPayChannel() {
            return payChannel;
        }

        public String getReimId() {
            return reimId;
        }

        public String getReimId2() {
            return reimId2;
        }
    }
}
