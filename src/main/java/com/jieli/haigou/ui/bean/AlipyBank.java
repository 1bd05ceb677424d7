package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 支付宝认证结果里的银行卡信息。
 */
public class AlipyBank implements Serializable {
}
