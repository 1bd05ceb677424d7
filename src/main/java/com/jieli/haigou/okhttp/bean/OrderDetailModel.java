/*
 * Carries the logistics reply: a tracking number and a list of track entries, each holding
 * content, message time and operator as strings. Gson fills them by field name, and a missing list
 * stays null.
 */
package com.jieli.haigou.okhttp.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * 订单物流接口的返回。
 */
public class OrderDetailModel extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 订单的物流信息：运单号和物流轨迹（最新的在前）。
     */
    public static class DataBean implements Serializable {
        private String trackNo;
        /**
         * Entries keep the order of the reply. Nothing here sorts them.
         */
        private List<TrackInfoBean> trackInfo;

        public String getTrackNo() {
            return trackNo;
        }

        public List<TrackInfoBean> getTrackInfo() {
            return trackInfo;
        }

        /**
         * 一条物流轨迹。
         */
        public static class TrackInfoBean implements Serializable {
            private String content;
            private String msgTime;
            private String operator;

            public String getContent() {
                return content;
            }

            public String getMsgTime() {
                return msgTime;
            }

            public String getOperator() {
                return operator;
            }
        }
    }
}
