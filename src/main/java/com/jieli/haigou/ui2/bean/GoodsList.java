package com.jieli.haigou.ui2.bean;

import java.io.Serializable;

/**
 * 首页商品列表的一项。
 */
public class GoodsList implements Serializable {
}
