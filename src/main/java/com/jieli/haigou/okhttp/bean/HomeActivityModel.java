/*
 * Carries the home activity-area reply. Gson builds each list element as its declared element
 * type, and all three types are field-less subclasses of BannerData.
 */
package com.jieli.haigou.okhttp.bean;

import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.BannerData;
import java.io.Serializable;
import java.util.List;

/**
 * 首页活动区接口的返回。
 */
public class HomeActivityModel extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * 首页活动区：横幅、导航和主题，点击时按 jumpType / jumpPage 跳转（同 BannerData）。
     */
    public static class DataBean implements Serializable {
        /**
         * The three lists share their fields through NavigationBean. ThemeBean and TransverseBean
         * extend it, so code that takes a NavigationBean handles either. A list missing from the
         * JSON stays null rather than empty.
         */
        private List<TransverseBean> transverse;
        private List<NavigationBean> navigation;
        private List<ThemeBean> theme;

        public List<TransverseBean> getTransverse() {
            return transverse;
        }

        public List<NavigationBean> getNavigation() {
            return navigation;
        }

        public List<ThemeBean> getTheme() {
            return theme;
        }

        /**
         * 一个导航入口，字段同 BannerData。
         */
        public static class NavigationBean extends BannerData {
        }

        /**
         * 一个主题入口，字段同导航入口。
         */
        public static class ThemeBean extends NavigationBean {
        }

        /**
         * 一条横幅，字段同导航入口。
         */
        public static class TransverseBean extends NavigationBean {
        }
    }
}
