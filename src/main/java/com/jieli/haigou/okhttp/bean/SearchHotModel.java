/*
 * Carries the hot-search reply as a list of entries, each holding only a title string that Gson
 * fills from the key of that name.
 */
package com.jieli.haigou.okhttp.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.io.Serializable;
import java.util.List;

/**
 * 热门搜索词接口的返回。
 */
public class SearchHotModel extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一个热门搜索词。
     */
    public static class DataBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
