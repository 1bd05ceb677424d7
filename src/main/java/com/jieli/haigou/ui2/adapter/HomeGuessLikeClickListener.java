/*
 * Captures one HomeGuessLikeModel goods-list bean together with its HomeAdapter as a click
 * listener; each click hands the bean and the clicked view to HomeAdapter.onViewClick. The
 * constructor is private, so create is the only way to build one.
 */
package com.jieli.haigou.ui2.adapter;

import android.view.View;

import com.jieli.haigou.okhttp.bean.HomeGuessLikeModel;

final class HomeGuessLikeClickListener implements View.OnClickListener {
    private final HomeAdapter adapter;
    private final HomeGuessLikeModel.DataBean.GoodsListBean bean;

    private HomeGuessLikeClickListener(HomeAdapter adapter,
                                       HomeGuessLikeModel.DataBean.GoodsListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    public static View.OnClickListener create(HomeAdapter adapter,
                                              HomeGuessLikeModel.DataBean.GoodsListBean bean) {
        return new HomeGuessLikeClickListener(adapter, bean);
    }

    @Override
    public void onClick(View view) {
        adapter.onViewClick(bean, view);
    }
}
