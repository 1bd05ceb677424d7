/*
 * Wraps one BDLocation and a GoodsDetailActivity$16 owner into a Runnable. The location captured
 * at create is handed to access$3300 on GoodsDetailActivity$16 only when the Runnable is run, on
 * whichever thread runs it.
 */
package com.jieli.haigou.ui2.activity;

import com.baidu.location.BDLocation;

final class GoodsDetailLocationRunnable implements Runnable {
    private final GoodsDetailActivity$16 owner;
    private final BDLocation location;

    private GoodsDetailLocationRunnable(GoodsDetailActivity$16 owner, BDLocation location) {
        this.owner = owner;
        this.location = location;
    }

    public static Runnable create(GoodsDetailActivity$16 owner, BDLocation location) {
        return new GoodsDetailLocationRunnable(owner, location);
    }

    @Override
    public void run() {
        GoodsDetailActivity$16.access$3300(this.owner, this.location);
    }
}
