/*
 * Wraps a list of BannerData under data next to BaseBean's code and message; data can be null.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.util.List;

/**
 * 轮播图接口的返回。
 */
public class Banner extends BaseBean {
    private List<BannerData> data;

    public List<BannerData> getData() {
        return data;
    }
}
