/*
 * Wraps a list of BankCardData under data next to BaseBean's code and message; data is null if the
 * response leaves it out.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.util.List;

/**
 * 银行卡列表接口的返回。
 */
public class BankCardList extends BaseBean {
    private List<BankCardData> data;

    public List<BankCardData> getData() {
        return data;
    }
}
