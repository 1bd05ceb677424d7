package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 邀请记录的一项。
 */
public class ShareUserData implements Serializable {
}
