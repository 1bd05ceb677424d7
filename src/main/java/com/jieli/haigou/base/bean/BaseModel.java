/*
 * Extends BaseBean's code and message with one typed data payload.
 */
package com.jieli.haigou.base.bean;

/**
 * 带数据的接口返回：code、msg 加上 data。
 */
public class BaseModel<T> extends BaseBean {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
