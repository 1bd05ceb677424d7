/*
 * Bridges SpecSelectListener2 to GoodsDetailActivity. onSpecSelected passes the chosen
 * SpecListBean, both strings and the flag to access$4000, unchanged and in the same order, along
 * with the activity captured by create.
 */
package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.ui.bean.SpecListBean;
import com.jieli.haigou.ui2.dialog.SpecSelectListener2;

final class GoodsDetailSpecCallback implements SpecSelectListener2 {
    private final GoodsDetailActivity activity;

    private GoodsDetailSpecCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    public static SpecSelectListener2 create(GoodsDetailActivity activity) {
        return new GoodsDetailSpecCallback(activity);
    }

    @Override
    public void onSpecSelected(SpecListBean spec, String first, String second, boolean flag) {
        GoodsDetailActivity.access$4000(this.activity, spec, first, second, flag);
    }
}
