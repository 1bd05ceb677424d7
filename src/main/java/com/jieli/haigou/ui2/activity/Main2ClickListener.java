/*
 * Adapts View.OnClickListener to Main2Activity.AdQueueTarget for a close action. create binds a
 * target and two lists, and onClick adds the clicked view as the third argument of onAdClose.
 */
package com.jieli.haigou.ui2.activity;

import android.view.View;

import java.util.List;

/**
 * Forwards clicks with the two captured lists to Main2Activity.AdQueueTarget.onAdClose; the lists are
 * referenced, not copied.
 */
final class Main2ClickListener implements View.OnClickListener {
    private final Main2Activity.AdQueueTarget owner;
    private final List items;
    private final List otherItems;

    private Main2ClickListener(Main2Activity.AdQueueTarget owner, List items, List otherItems) {
        this.owner = owner;
        this.items = items;
        this.otherItems = otherItems;
    }

    /**
     * Each call returns a new listener, so views given listeners from separate calls share no
     * state.
     */
    public static View.OnClickListener create(Main2Activity.AdQueueTarget owner, List items, List otherItems) {
        return new Main2ClickListener(owner, items, otherItems);
    }

    @Override
    public void onClick(View view) {
        this.owner.onAdClose(this.items, this.otherItems, view);
    }
}
