/*
 * Declares the presenter attach/detach contract and a view contract for showing a toast and hiding
 * loading.
 */
package com.jieli.haigou.base;

/**
 * 各页面契约的公共部分。
 */
public interface BaseContract {

    interface Presenter<T> {
        void attachView(T view);

        void detachView();
    }

    /**
     * 接口回调后关闭加载框、提示信息。
     */
    interface View2 {
        void showToast(String msg);

        void hideLoading();
    }
}
