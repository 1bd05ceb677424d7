package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.ui2.bean.support.CloseMengceng;

import java.util.List;

import rx.functions.Action1;

/**
 * Keeps both lists by reference, so onMengcengClosed sees their contents when the event arrives, not
 * when this was created.
 */
final class Main2ActivityListAction implements Action1 {
    private final Main2Activity activity;
    private final List items;
    private final List otherItems;

    private Main2ActivityListAction(Main2Activity activity, List items, List otherItems) {
        this.activity = activity;
        this.items = items;
        this.otherItems = otherItems;
    }

    public static Action1 create(Main2Activity activity, List items, List otherItems) {
        return new Main2ActivityListAction(activity, items, otherItems);
    }

    @Override
    public void call(Object event) {
        // Events must be CloseMengceng; another type throws ClassCastException.
        this.activity.onMengcengClosed(this.items, this.otherItems, (CloseMengceng) event);
    }
}
