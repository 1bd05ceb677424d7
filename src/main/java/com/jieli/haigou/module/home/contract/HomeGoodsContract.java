/*
 * Callbacks through which HomeGoodsPresenter hands each home-goods block to the view: banner,
 * activity area, specials, guess-you-like pages and the user's amount, plus error and refresh
 * signals.
 */
package com.jieli.haigou.module.home.contract;

import com.jieli.haigou.network.bean.UserAmountData;
import com.jieli.haigou.okhttp.bean.HomeActivityModel;
import com.jieli.haigou.okhttp.bean.HomeGuessLikeModel;
import com.jieli.haigou.okhttp.bean.HomeSpecialModel;
import com.jieli.haigou.ui.bean.Banner;

/**
 * 首页商品：轮播图、活动区、专题、猜你喜欢与用户额度
 */
public interface HomeGoodsContract {

    interface HomeGoodsView {
        void showBanner(Banner banner);

        void showActivityData(HomeActivityModel data);

        void showSpecialData(HomeSpecialModel data);

        void showGuessLike(HomeGuessLikeModel data);

        /**
         * HomeGoodsPresenter calls this when a guess-you-like page fails, just before showError
         * receives the same failure.
         */
        void onGuessLikeFailed();

        void showUserAmount(UserAmountData data);

        void stopRefreshing();

        void reloadData();

        void onRefreshFinished();

        void showError(String error);

        void showLoading();

        void hideLoading();
    }
}
