package com.jieli.haigou.ui2.activity;

import android.view.View;

import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.List;

/**
 * Sends an ad image click to Main2Activity.AdQueueTarget.onAdClick with the AdManager and the two lists
 * captured here. The lists are held by reference, so later changes show.
 */
final class Main2AdCallback implements AdManager.OnImageClickListener {
    private final Main2Activity.AdQueueTarget owner;
    private final AdManager adLoader;
    private final List items;
    private final List otherItems;

    private Main2AdCallback(Main2Activity.AdQueueTarget owner, AdManager adLoader, List items, List otherItems) {
        this.owner = owner;
        this.adLoader = adLoader;
        this.items = items;
        this.otherItems = otherItems;
    }

    public static AdManager.OnImageClickListener create(Main2Activity.AdQueueTarget owner, AdManager adLoader, List items, List otherItems) {
        return new Main2AdCallback(owner, adLoader, items, otherItems);
    }

    @Override
    public void onImageClick(View view, AdInfo info) {
        this.owner.onAdClick(this.adLoader, this.items, this.otherItems, view, info);
    }
}
