/*
 * Serializable holder for a response's code and message, both kept as strings, with plain getters
 * and setters and no validation.
 */
package com.jieli.haigou.base.bean;

import java.io.Serializable;

/**
 * 接口返回的公共部分：code 为结果码（成功时等于 AppConfig.successCode），msg 为提示信息。
 */
public class BaseBean implements Serializable {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
