package com.jieli.haigou.network.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 借款下单的结果
 */
public class AddBorrowOrderData extends BaseBean {

}
