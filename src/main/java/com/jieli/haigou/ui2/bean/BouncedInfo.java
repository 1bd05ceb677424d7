/*
 * Groups three popup lists that a caller reads through getters only. Two lists use AdvertisingBean
 * and one uses RefuseBean. Both nested types extend BannerData and add nothing, so every entry in
 * all three lists carries the same fields. There are no setters.
 */
package com.jieli.haigou.ui2.bean;

import com.jieli.haigou.ui.bean.BannerData;
import java.io.Serializable;
import java.util.List;

/**
 * 首页弹窗：advertising 为依次弹出的广告，borrows 为借款入口，refuse 为之后弹出的导流广告。
 */
public class BouncedInfo implements Serializable {
    /**
     * Each getter returns the stored list itself, not a copy, so changes made by a caller show up
     * in this object.
     */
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
    public static class AdvertisingBean extends BannerData {
    }

    /**
     * 一条导流广告：图片 imgUrl，点击打开 httpUrl。
     */
    public static class RefuseBean extends BannerData {
    }
}
