/*
 * Holds the list of bindable banks parsed from JSON by field name. Each entry carries only a bank
 * name and an icon string, and an absent key leaves its field null.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * 支持绑定的银行
 */
public class SupportBankData extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String bankName;
        private String bankIcon;

        public String getBankName() {
            return bankName;
        }

        public String getBankIcon() {
            return bankIcon;
        }
    }
}
