package com.jieli.haigou.base;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类：持有页面（view），页面销毁时取消所有请求。
 */
public class BasePresenter<T> implements BaseContract.Presenter<T> {

    protected T view;

    /**
     * 页面销毁时取消；跳转人脸识别等流程也把请求加在这里。
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        subscriptions.clear();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
