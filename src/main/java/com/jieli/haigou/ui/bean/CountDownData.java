package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 倒计时接口的数据。
 */
public class CountDownData implements Serializable {
}
