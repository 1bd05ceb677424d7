/*
 * Carries a click on an AdManager ad image back to OrderDetailActivity$3. create stores the owner
 * and the AdManager, and onImageClick passes both, plus the clicked view and AdInfo, to the static
 * access$3300 on OrderDetailActivity$3.
 */
package com.jieli.haigou.ui2.activity;

import android.view.View;

import com.uuch.adlibrary.AdManager;
import com.uuch.adlibrary.bean.AdInfo;

final class OrderDetailAdCallback implements AdManager.OnImageClickListener {
    private final OrderDetailActivity$3 owner;
    private final AdManager adLoader;

    private OrderDetailAdCallback(OrderDetailActivity$3 owner, AdManager adLoader) {
        this.owner = owner;
        this.adLoader = adLoader;
    }

    public static AdManager.OnImageClickListener create(OrderDetailActivity$3 owner, AdManager adLoader) {
        return new OrderDetailAdCallback(owner, adLoader);
    }

    @Override
    public void onImageClick(View view, AdInfo info) {
        OrderDetailActivity$3.access$3300(this.owner, this.adLoader, view, info);
    }
}
