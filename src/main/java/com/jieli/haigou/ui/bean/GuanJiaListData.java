package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 管家列表的一项。
 */
public class GuanJiaListData implements Serializable {
}
