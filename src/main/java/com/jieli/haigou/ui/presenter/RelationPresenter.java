package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.contract.RelationContract;

/**
 * Presenter of the contacts step: saves the user's two contacts.
 */
public class RelationPresenter extends BasePresenter<RelationContract.RelationView> {

    private HaigouApi apiService;

    public RelationPresenter(HaigouApi apiService, Context context) {
        this.apiService = apiService;
    }

    /**
     * contacts is the first contact (a relative), society the second (a friend or colleague),
     * each as the screen encodes it.
     */
    public void saveContacts(String userId, String contacts, String society) {
        request(apiService.submitContacts(userId, contacts, society), data -> view.onContactsSaved(data),
                message -> view.showError("联系人认证:" + message), () -> view.hideLoading());
    }
}
