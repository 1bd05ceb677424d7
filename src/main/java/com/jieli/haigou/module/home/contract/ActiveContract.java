/*
 * Callbacks a view implements to receive the active list, messages, errors and loading state;
 * ActiveListPresenter drives it.
 */
package com.jieli.haigou.module.home.contract;

import com.jieli.haigou.ui.bean.Msg;
import com.jieli.haigou.ui.bean.Xiaoxi;

/**
 * 活动列表
 */
public interface ActiveContract {

    interface ActiveView {
        void showData(Msg data);

        void showMessage(Xiaoxi data);

        void showError(String error);

        void showLoading();

        void hideLoading();
    }
}
