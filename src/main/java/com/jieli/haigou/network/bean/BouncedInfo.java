package com.jieli.haigou.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页弹框广告：广告、借款入口、被拒用户的推荐
 */
public class BouncedInfo implements Serializable {

    private List<AdvertisingBean> advertising;
    private List<AdvertisingBean> borrows;
    private List<RefuseBean> refuse;

    public List<AdvertisingBean> getAdvertising() {
        return advertising;
    }

    public List<AdvertisingBean> getBorrows() {
        return borrows;
    }

    public List<RefuseBean> getRefuse() {
        return refuse;
    }

    public static class AdvertisingBean implements Serializable {

        private String id;
        private String title;
        private String imgUrl;
        private String httpUrl;
        private int needLogin;
        private String jumpPage;
        private int jumpType;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        public int getNeedLogin() {
            return needLogin;
        }

        public String getJumpPage() {
            return jumpPage;
        }

        public int getJumpType() {
            return jumpType;
        }
    }

    public static class RefuseBean implements Serializable {

        private String id;
        private String title;
        private String imgUrl;
        private String httpUrl;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }
    }
}
