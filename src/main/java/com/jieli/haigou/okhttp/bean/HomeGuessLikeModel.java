/*
 * Carries the guess-you-like reply as one DataBean: a section title plus a page of goods, each
 * with an ID, two titles, an image URL and a double price. Gson fills fields by name, so a key
 * missing from a page leaves its field null or 0.
 */
package com.jieli.haigou.okhttp.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * 首页“猜你喜欢”接口的返回。
 */
public class HomeGuessLikeModel extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 猜你喜欢专区：专区信息和商品（分页加载，goodsList 会被换成已加载的全部商品）。
     */
    public static class DataBean implements Serializable {
        private SpecialInfoBean specialInfo;
        private List<GoodsListBean> goodsList;

        public SpecialInfoBean getSpecialInfo() {
            return specialInfo;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Stores the given list reference without copying it. Later changes the caller makes to
         * that list show up through getGoodsList.
         */
        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * 一个商品。
         */
        public static class GoodsListBean implements Serializable {
            private String id;
            private String goodsTitle;
            private String subTitle;
            private String imgUrl;
            /**
             * A double, so display code must format it; 9.9 prints as "9.9", not "9.90".
             */
            private double price;

            public String getId() {
                return id;
            }

            public String getGoodsTitle() {
                return goodsTitle;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public double getPrice() {
                return price;
            }
        }

        /**
         * 专区信息。
         */
        public static class SpecialInfoBean implements Serializable {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
