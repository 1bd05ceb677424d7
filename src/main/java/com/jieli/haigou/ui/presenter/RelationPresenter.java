package com.jieli.haigou.ui.presenter;

import android.content.Context;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.contract.RelationContract;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter of the contacts step: saves the user's two contacts.
 */
public class RelationPresenter extends BasePresenter<RelationContract.RelationView> {

    private HaigouApi apiService;
    private Context context;

    public RelationPresenter(HaigouApi apiService, Context context) {
        this.apiService = apiService;
        this.context = context;
    }

    /**
     * contacts is the first contact (a relative), society the second (a friend or colleague),
     * each as the screen encodes it.
     */
    public void saveContacts(String userId, String contacts, String society) {
        addSubscription(apiService.submitContacts(userId, contacts, society)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean>() {
                    @Override
                    public void onNext(BaseBean data) {
                        if (view != null) {
                            view.onContactsSaved(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError("联系人认证:" + e.getMessage());
                        }
                    }
                }));
    }
}
