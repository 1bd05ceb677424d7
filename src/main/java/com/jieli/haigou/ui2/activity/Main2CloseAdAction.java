package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.ui2.bean.support.CloseAdPopupEvent;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.List;

import rx.functions.Action1;

/**
 * Pairs each CloseAdPopupEvent with the AdInfo and the lists given at creation, then calls
 * access$3400.
 */
final class Main2CloseAdAction implements Action1 {
    private final Main2Activity$2 owner;
    private final AdInfo info;
    private final List items;
    private final List otherItems;

    private Main2CloseAdAction(Main2Activity$2 owner, AdInfo info, List items, List otherItems) {
        this.owner = owner;
        this.info = info;
        this.items = items;
        this.otherItems = otherItems;
    }

    public static Action1 create(Main2Activity$2 owner, AdInfo info, List items, List otherItems) {
        return new Main2CloseAdAction(owner, info, items, otherItems);
    }

    @Override
    public void call(Object event) {
        // Any event that is not a CloseAdPopupEvent throws ClassCastException.
        Main2Activity$2.access$3400(this.owner, this.info, this.items, this.otherItems, (CloseAdPopupEvent) event);
    }
}
