/*
 * Wraps one DataBean in the BaseBean response shape. DataBean holds titles, an image list, a spec,
 * a price range, an address, a timeout and a limit. The address and spec reuse
 * QueryAddressListInfo and SpecListBean, so the same types serve the address and spec screens. No
 * field has a setter.
 */
package com.jieli.haigou.ui2.bean;

import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.QueryAddressListInfo;
import com.jieli.haigou.ui.bean.SpecListBean;
import java.io.Serializable;
import java.util.List;

/**
 * 商品详情接口的返回。
 */
public class GoodDetailBean extends BaseBean {
    /**
     * Null when the response has no data object, so guard every chained getter call.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 商品详情。wzGoodsSpec 为默认规格（没有时显示 minPrice-maxPrice）；userAddress 为用户的默认收货地址；orderTimeout 为限时购买的剩余秒数；userAllLimit 为用户可用额度。
     */
    public static class DataBean implements Serializable {
        private String goodsTitle;
        private String subTitle;
        private List<GoodsImagesBean> goodsImages;
        /**
         * May be absent; the price range in minPrice and maxPrice is the fallback to show.
         */
        private SpecListBean wzGoodsSpec;
        /**
         * Prices are kept as strings, so turn them into numbers before comparing or doing
         * arithmetic.
         */
        private String minPrice;
        private String maxPrice;
        private QueryAddressListInfo userAddress;
        /**
         * A primitive long, so a missing value reads as 0 and cannot be told apart from time
         * already used up.
         */
        private long orderTimeout;
        /**
         * Kept as a string, as the prices are, not as a number.
         */
        private String userAllLimit;

        public String getGoodsTitle() {
            return goodsTitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public List<GoodsImagesBean> getGoodsImages() {
            return goodsImages;
        }

        public SpecListBean getWzGoodsSpec() {
            return wzGoodsSpec;
        }

        public String getMinPrice() {
            return minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public QueryAddressListInfo getUserAddress() {
            return userAddress;
        }

        public long getOrderTimeout() {
            return orderTimeout;
        }

        public String getUserAllLimit() {
            return userAllLimit;
        }

        /**
         * 商品的一张图片。
         */
        public static class GoodsImagesBean implements Serializable {
            /**
             * The only field of each image entry; the outer list may be null or empty.
             */
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
