/*
 * Carries the home sections reply as a list of DataBean, one per section. Each has an int layout
 * type, a BannerData-based header and its goods, all filled by Gson through name matching.
 */
package com.jieli.haigou.okhttp.bean;

import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.BannerData;
import java.io.Serializable;
import java.util.List;

/**
 * 首页专区接口的返回。
 */
public class HomeSpecialModel extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一个专区：专区信息和商品。type 决定版式：0、1、2 分别由 HomeHeaderClassify1/2/3Adapter 显示。
     */
    public static class DataBean implements Serializable {
        /**
         * An absent type key leaves this at 0, which reads the same as a section sent with type 0.
         */
        private int type;
        private SpecialInfoBean specialInfo;
        /**
         * Null when the key is absent, so check before iterating. These goods carry only
         * shortTitle, unlike the guess-you-like goods, which have goodsTitle and subTitle.
         */
        private List<GoodsListBean> goodsList;

        public int getType() {
            return type;
        }

        public SpecialInfoBean getSpecialInfo() {
            return specialInfo;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * 一个商品。
         */
        public static class GoodsListBean implements Serializable {
            private String id;
            private String shortTitle;
            private String imgUrl;
            private double price;

            public String getId() {
                return id;
            }

            public String getShortTitle() {
                return shortTitle;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public double getPrice() {
                return price;
            }
        }

        /**
         * 专区信息，点标题时按 jumpType / jumpPage 跳转（同 BannerData）。
         */
        public static class SpecialInfoBean extends BannerData {
        }
    }
}
