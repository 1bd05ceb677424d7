package com.jieli.haigou.ui2.activity;

import android.view.View;

import java.util.List;

/**
 * Forwards clicks with the two captured lists to Main2Activity$2.access$3500; the lists are
 * referenced, not copied.
 */
final class Main2ClickListener implements View.OnClickListener {
    private final Main2Activity$2 owner;
    private final List items;
    private final List otherItems;

    private Main2ClickListener(Main2Activity$2 owner, List items, List otherItems) {
        this.owner = owner;
        this.items = items;
        this.otherItems = otherItems;
    }

    public static View.OnClickListener create(Main2Activity$2 owner, List items, List otherItems) {
        return new Main2ClickListener(owner, items, otherItems);
    }

    @Override
    public void onClick(View view) {
        Main2Activity$2.access$3500(this.owner, this.items, this.otherItems, view);
    }
}
