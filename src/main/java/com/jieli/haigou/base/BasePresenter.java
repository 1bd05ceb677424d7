/*
 * Base presenter that keeps its view and gathers every RxJava subscription it starts into one
 * CompositeSubscription. attachView stores the view; request subscribes a call, adds it to the
 * composite and forwards its events only while a view is attached; detachView drops the view and
 * cancels everything still running.
 */
package com.jieli.haigou.base;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Presenter 基类：持有页面（view），页面销毁时取消所有请求。
 */
public class BasePresenter<T> implements BaseContract.Presenter<T> {

    /**
     * Null before attachView and after detachView; request reads it on the main thread to decide
     * whether to deliver.
     */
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
        // clear unsubscribes every pending request but, unlike unsubscribe, leaves the composite
        // able to accept new ones, so the presenter can be attached and used again.
        subscriptions.clear();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * 在 io 线程请求、主线程回调；页面已销毁（view 为空）时结果、错误和结束都不再交给页面。
     */
    protected <R> void request(Observable<R> call, Action1<R> onResult, Action1<String> onError, Action0 onCompleted) {
        // Work runs on the io scheduler and every callback is moved to the main thread, where the
        // view check and the callbacks run.
        addSubscription(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<R>() {
                    @Override
                    public void onNext(R data) {
                        if (view != null) {
                            onResult.call(data);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Only the message is forwarded; Throwable.getMessage can be null, so
                            // onError may receive null.
                            onError.call(e.getMessage());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            onCompleted.call();
                        }
                    }
                }));
    }
}
