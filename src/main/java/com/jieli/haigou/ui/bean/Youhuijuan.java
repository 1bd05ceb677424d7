/*
 * Extends BaseBean with a data list of YouhuiTieData coupons from the coupon list request.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;
import java.util.List;

/**
 * 优惠券列表接口的返回。
 */
public class Youhuijuan extends BaseBean {
    private List<YouhuiTieData> data;

    public List<YouhuiTieData> getData() {
        return data;
    }
}
