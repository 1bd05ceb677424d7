package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 公告接口的数据。
 */
public class GongaoData implements Serializable {
}
