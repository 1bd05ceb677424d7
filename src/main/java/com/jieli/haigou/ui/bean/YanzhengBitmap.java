package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 返回一段文字的接口：验证码接口的 data 为 Base64 编码的图片，商品详情接口的 data 为图文 HTML。
 */
public class YanzhengBitmap extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
