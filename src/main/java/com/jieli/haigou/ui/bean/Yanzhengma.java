/*
 * Carries one YanzhengmaData object in data; getData returns null until setData has run.
 */
package com.jieli.haigou.ui.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 验证码
 */
public class Yanzhengma extends BaseBean {

    private YanzhengmaData data;

    public YanzhengmaData getData() {
        return data;
    }

    public void setData(YanzhengmaData data) {
        this.data = data;
    }

}
