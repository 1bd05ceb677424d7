/*
 * Reply of getBankCardList; data is null when the reply lacks it, so check it before iterating.
 */
package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.util.List;

/**
 * 银行卡列表，默认卡在前
 */
public class BankCardListData extends BaseBean {

    private List<BankCardBean> data;

    public List<BankCardBean> getData() {
        return data;
    }
}
