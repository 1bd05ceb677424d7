/*
 * Response wrapper whose data holds one user's name, ID card number and phone in the nested static
 * DataBean.
 */
package com.jieli.haigou.ui2.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;

/**
 * 用户三要素（姓名、身份证号、手机号）接口的返回。
 */
public class ThreeElement extends BaseBean {
    /**
     * Stays null unless filled, so check getData() before reading the nested fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 用户的三要素。
     */
    public static class DataBean implements Serializable {
        /**
         * Static and Serializable, so it can be put in an Intent or Bundle on its own, without the
         * outer wrapper.
         */
        private String userName;
        private String idCard;
        private String phone;

        public String getUserName() {
            return userName;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getPhone() {
            return phone;
        }
    }
}
