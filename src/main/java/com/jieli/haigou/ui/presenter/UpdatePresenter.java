package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.bean.Updata;
import com.jieli.haigou.ui.contract.UpdateContract.AboutView;
import com.jieli.haigou.ui.contract.UpdateContract.UpdatePresenterContract;

/**
 * Presenter for the update check. The result reaches the view through showUpdata, along with the
 * caller's manual flag.
 */
public class UpdatePresenter extends BasePresenter<AboutView> implements UpdatePresenterContract<AboutView> {

    private HaigouApi apiService;

    public UpdatePresenter(HaigouApi api) {
        apiService = api;
    }

    /**
     * manual is not read here. It is captured by the subscriber and passed unchanged to
     * showUpdata.
     */
    public void checkUpdate(final boolean manual) {
        addSubscription(apiService.checkUpdate()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        // The cast expects checkUpdate to emit Updata. Any other type throws
                        // ClassCastException inside onNext.
                        handleUpdate((Updata) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("*************更新**********"+e.getMessage());
                        view.showError("更新接口报错：" + e.getMessage());
                    }

                    // Delivery is skipped while view is null.
                    public void handleUpdate(Updata updata) {
                        if (view != null) {
                            view.showUpdata(updata, manual);
                        }
                    }
                }));

    }

}
