/*
 * Wraps a single DataBean in the BaseBean response shape. DataBean holds an id, a name, content, a
 * time, push fields, a status code and a time zone. Everything is read through getters, with no
 * setters.
 */
package com.jieli.haigou.ui2.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;

/**
 * 首页公告接口的返回：data 为最新的一条公告。
 */
public class NoticeInfo extends BaseBean {
    /**
     * Null when there is no notice in the response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 一条公告；gmtCreate 为毫秒时间戳。
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String content;
        /**
         * A long, not a date object, so format it for display, for example with java.util.Date.
         */
        private long gmtCreate;
        private String pushType;
        private String pushUrl;
        /**
         * A primitive int, so a missing status reads as 0.
         */
        private int status;
        /**
         * A string kept apart from gmtCreate; nothing in this class applies it to that time.
         */
        private String timeZone;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public long getGmtCreate() {
            return gmtCreate;
        }

        public String getPushType() {
            return pushType;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public int getStatus() {
            return status;
        }

        public String getTimeZone() {
            return timeZone;
        }
    }
}
