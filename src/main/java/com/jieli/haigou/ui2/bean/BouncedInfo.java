package com.jieli.haigou.ui2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页弹窗：advertising 为依次弹出的广告，borrows 为借款入口，refuse 为之后弹出的导流广告。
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

    /**
     * 一条弹窗广告：图片 imgUrl，点击打开 httpUrl。
     */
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

    /**
     * 一条导流广告：图片 imgUrl，点击打开 httpUrl。
     */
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
