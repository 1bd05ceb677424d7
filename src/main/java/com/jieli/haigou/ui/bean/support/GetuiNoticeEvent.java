package com.jieli.haigou.ui.bean.support;

/**
 * 个推推送
 */

public class GetuiNoticeEvent {
}
