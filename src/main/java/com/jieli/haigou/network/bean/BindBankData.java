package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 绑定银行卡的结果
 */
public class BindBankData extends BaseBean {

}
