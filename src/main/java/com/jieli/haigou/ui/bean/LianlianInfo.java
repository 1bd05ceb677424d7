package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 连连支付签约参数，原样转成 JSON 交给连连 SDK。
 */
public class LianlianInfo implements Serializable {
}
