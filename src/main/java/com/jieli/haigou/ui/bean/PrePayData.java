package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 预支付接口的数据。
 */
public class PrePayData implements Serializable {
}
