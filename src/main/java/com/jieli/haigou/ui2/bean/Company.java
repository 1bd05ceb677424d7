/*
 * Holds one nested DataBean with two text fields, a name and an icon value, reached through
 * getData.
 */
package com.jieli.haigou.ui2.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;

/**
 * 转卖服务公司接口的返回。
 */
public class Company extends BaseBean {
    /**
     * Stays null when the response carries no data object, so check it before reading the name or
     * icon.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 提供转卖服务的公司：名称和图标。
     */
    public static class DataBean implements Serializable {
        private String companyName;
        private String companyIcon;

        public String getCompanyName() {
            return companyName;
        }

        public String getCompanyIcon() {
            return companyIcon;
        }
    }
}
