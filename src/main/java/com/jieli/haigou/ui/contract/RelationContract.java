/*
 * Contact-verification view: receives the save result as a BaseBean, an error text, or the end of
 * loading.
 */
package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.bean.BaseBean;

/**
 * 联系人认证
 */
public interface RelationContract {
    interface RelationView {
        void onContactsSaved(BaseBean result);

        void showError(String errorMsg);

        void hideLoading();
    }
}
