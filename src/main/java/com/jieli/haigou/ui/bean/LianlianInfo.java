/*
 * Has no getters, setters or constructor, so its fields can only be read or written reflectively.
 * The snake_case names must stay unchanged because they serve as the parameter names.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 连连支付签约参数，原样转成 JSON 交给连连 SDK：商户号、用户、签约单号和时间、持卡人姓名、
 * 证件类型和号码、卡号，以及后台算好的签名（字段名即连连的参数名）。
 */
public class LianlianInfo implements Serializable {
    private String oid_partner;
    private String user_id;
    private String no_order;
    private String dt_order;
    private String acct_name;
    private String id_type;
    private String id_no;
    private String card_no;
    private String sign_type;
    private String sign;
}
