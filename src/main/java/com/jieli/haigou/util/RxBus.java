/*
 * A process-wide event bus: post pushes any object into one subject, and subscribe filters that
 * subject by class for a callback. The singleton is created lazily with double-checked locking on
 * a volatile field.
 */
package com.jieli.haigou.util;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * <h1>封装RxJava实现的事件总线</h1>
 * 按事件类的类型订阅，同一类型再次订阅时会取消之前的订阅。
 */

public class RxBus {

    private static volatile RxBus instance;

    /**
     * The serialized wrapper lets post be called from several threads; PublishSubject delivers
     * only events posted after a subscription starts.
     */
    private final rx.subjects.Subject subject = new rx.subjects.SerializedSubject<>(rx.subjects.PublishSubject.create());

    private HashMap<String, WeakReference<rx.Subscription>> subscriptions =
            new HashMap<>();

    public static RxBus getInstance() {
        RxBus rxBus = instance;
        if (rxBus == null) {
            synchronized (RxBus.class) {
                rxBus = instance;
                if (rxBus == null) {
                    rxBus = new RxBus();
                    instance = rxBus;
                }
            }
        }
        return rxBus;
    }

    public void post(Object o) {
        subject.onNext(o);
    }

    @SuppressWarnings("unchecked")
    public synchronized  <T> rx.Subscription subscribe(Class<T> tClass, rx.functions.Action1<T> action1){
        // Keying by simple name means same-named classes in different packages share a slot and
        // replace each other's subscriptions.
        String  key = tClass.getSimpleName();
        if(subscriptions.containsKey(key)){
            WeakReference<rx.Subscription> subscriptionWeakReference = subscriptions.get(key);
            if(subscriptionWeakReference != null && subscriptionWeakReference.get() != null) {
                rx.Subscription previous = subscriptionWeakReference.get();
                if (previous != null && !previous.isUnsubscribed()) {
                    previous.unsubscribe();
                }
            }
        }
        rx.Subscription sub = subject.ofType(tClass).subscribe(action1);
        // Only a weak reference is kept, so this map does not itself keep the subscription
        // reachable.
        subscriptions.put(key, new WeakReference<rx.Subscription>(sub));
        return sub;
    }
}
