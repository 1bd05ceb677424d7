package com.jieli.haigou.ui2.bean;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 首页热门推荐接口的返回。
 */
public class Hots extends BaseBean {
}
