/*
 * Wraps a list of MsgData under data next to BaseBean's code and message; data can be null.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.util.List;

/**
 * 活动消息列表接口的返回。
 */
public class Msg extends BaseBean {
    private List<MsgData> data;

    public List<MsgData> getData() {
        return data;
    }
}
