package com.jieli.haigou.ui.bean;

/**
 * 启动广告：图片 imgUrl，点击打开 httpUrl。
 */
public class GuidanceData extends BannerData {
}
