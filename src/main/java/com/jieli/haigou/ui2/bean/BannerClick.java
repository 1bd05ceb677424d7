package com.jieli.haigou.ui2.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 轮播图点击上报接口的返回。
 */
public class BannerClick extends BaseBean {
}
