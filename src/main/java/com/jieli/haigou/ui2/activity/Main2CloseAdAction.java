/*
 * Acts as an RxJava Action1 for ad-page close events on a Main2Activity.AdQueueTarget. The AdInfo
 * fixed at creation stays the same for every event this action handles, so one action serves one
 * ad.
 */
package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.ui2.bean.support.CloseAdPopupEvent;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.List;

import rx.functions.Action1;

/**
 * Pairs each CloseAdPopupEvent with the AdInfo and the lists given at creation, then calls
 * onAdPageClosed.
 */
final class Main2CloseAdAction implements Action1 {
    private final Main2Activity.AdQueueTarget owner;
    private final AdInfo info;
    private final List items;
    private final List otherItems;

    private Main2CloseAdAction(Main2Activity.AdQueueTarget owner, AdInfo info, List items, List otherItems) {
        this.owner = owner;
        this.info = info;
        this.items = items;
        this.otherItems = otherItems;
    }

    public static Action1 create(Main2Activity.AdQueueTarget owner, AdInfo info, List items, List otherItems) {
        return new Main2CloseAdAction(owner, info, items, otherItems);
    }

    @Override
    public void call(Object event) {
        // The raw Action1 accepts any Object. A value that is not a CloseAdPopupEvent throws
        // ClassCastException before onAdPageClosed runs, while null passes the cast.
        this.owner.onAdPageClosed(this.info, this.items, this.otherItems, (CloseAdPopupEvent) event);
    }
}
