/*
 * Presenter for the eligibility screen: fetches the user's verification status and creates an
 * order from amount, price, goods and spec ids. Both requests run on the io scheduler and report
 * on the main thread to their own callback or to showError.
 */
package com.jieli.haigou.module.mine.order.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.order.contract.view.EligibilityView;
import com.jieli.haigou.network.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 白条资格申请：认证状态与创建白条订单
 */
public class EligibilityPresenter extends BasePresenter<EligibilityView> {

    private final ApiClient apiClient;

    public EligibilityPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void getUserStatic(String userId) {
        addSubscription(apiClient.getUserStatic(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.onUserStaticResult(data), e -> view.showError(e.getMessage())));
    }

    public void addWhiteOrder(String whiteAmount, String price, String goodsId, String specId) {
        // All four values are sent as strings unchanged; no parsing or validation happens here.
        addSubscription(apiClient.addWhiteOrder(whiteAmount, price, goodsId, specId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.onWhiteAddOrderResult(data), e -> view.showError(e.getMessage())));
    }
}
