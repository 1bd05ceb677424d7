package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.bean.Updata;
import com.jieli.haigou.ui.contract.UpdateContract.AboutView;
import com.jieli.haigou.ui.contract.UpdateContract.UpdatePresenterContract;

/**
 * Presenter for the update check. The result reaches the view through showUpdate, along with the
 * caller's manual flag.
 */
public class UpdatePresenter extends BasePresenter<AboutView> implements UpdatePresenterContract<AboutView> {

    private HaigouApi apiService;

    public UpdatePresenter(HaigouApi api) {
        apiService = api;
    }

    /**
     * manual is not read here. It is captured by the subscriber and passed unchanged to
     * showUpdate.
     */
    public void checkUpdate(final boolean manual) {
        addSubscription(apiService.checkUpdate()
                .b(e.h.a_2.b())
                .a(e.a.b.a_2.a())
                .a(new e.e_2() {
                    @Override
                    public void onNext(Object o) {
                        // The cast expects checkUpdate to emit Updata. Any other type throws
                        // ClassCastException inside onNext.
                        handleUpdate((Updata) o);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("*************更新**********"+e.getMessage());
                        mView.showError("更新接口报错：" + e.getMessage());
                    }

                    // Delivery is skipped while mView is null.
                    public void handleUpdate(Updata updata) {
                        if (mView != null) {
                            mView.showUpdate(updata, manual);
                        }
                    }
                }));

    }

}
