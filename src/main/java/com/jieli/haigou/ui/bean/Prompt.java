/*
 * Adds a list of PromptData, held in data, to BaseBean; the list reads null until set.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

import java.util.List;

public class Prompt extends BaseBean{
    private List<PromptData> data;

    public List<PromptData> getData() {
        return data;
    }

    public void setData(List<PromptData> data) {
        this.data = data;
    }
}
