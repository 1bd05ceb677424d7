/*
 * Ties a HomeSpecialModel special-info bean to the HomeHeaderClassify1Adapter that shows it,
 * giving a click listener that forwards the bean and the clicked view to that adapter's
 * onViewClick. Both fields are final, so each listener stays bound to one bean; create is the only
 * way to build one.
 */
package com.jieli.haigou.ui2.adapter;

import android.view.View;

import com.jieli.haigou.okhttp.bean.HomeSpecialModel;

final class HomeSpecialClickListener implements View.OnClickListener {
    private final HomeHeaderClassify1Adapter adapter;
    private final HomeSpecialModel.DataBean.SpecialInfoBean bean;

    private HomeSpecialClickListener(HomeHeaderClassify1Adapter adapter,
                                       HomeSpecialModel.DataBean.SpecialInfoBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(HomeHeaderClassify1Adapter adapter,
                                              HomeSpecialModel.DataBean.SpecialInfoBean bean) {
        return new HomeSpecialClickListener(adapter, bean);
    }

    @Override
    public void onClick(View view) {
        adapter.onViewClick(bean, view);
    }
}
