package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;

/**
 * 商城 H5 首页地址
 */
public class ShopUrlData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String l_supermarket_h5_url;

        public String getL_supermarket_h5_url() {
            return l_supermarket_h5_url;
        }
    }
}
