/*
 * Search history kept on the device as one list of strings. Because it is Serializable, it can be
 * stored with DataCache and read back through getAsObject.
 */
package com.jieli.haigou.okhttp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 本地保存的搜索历史。
 */
public class SearchModel implements Serializable {
    private List<String> historyList;

    public List<String> getHistoryList() {
        return historyList;
    }

    public void setHistoryList(List<String> historyList) {
        this.historyList = historyList;
    }
}
