/*
 * Presenter for a goods detail page that issues four independent requests: the detail record, its
 * HTML description, the spec list and a purchase check. Each runs on the io scheduler and reports
 * on the main thread. Every failure goes to onRequestFailed with the error message, so the
 * callback alone does not tell which request failed.
 */
package com.jieli.haigou.module.mine.order.presenter;

import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.module.mine.order.contract.GoodsDetailContract;
import com.jieli.haigou.network.api.ApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商品详情：详情、HTML 描述、规格列表与白条购买校验
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailContract.GoodsView> {

    private final ApiClient apiClient;

    public GoodsDetailPresenter(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    public void getGoodsDetail(String userId, String goodsId, String type) {
        addSubscription(apiClient.getGoodsDetail(userId, goodsId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.onGoodDetailLoaded(data), e -> view.onRequestFailed(e.getMessage())));
    }

    /**
     * 描述为空时不加载网页
     */
    public void getGoodsContent(String goodsId) {
        addSubscription(apiClient.getGoodsContent(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // A null response, or one whose data is null, is dropped silently: neither
                    // loadDetailHtml nor onRequestFailed is called.
                    if (model != null && model.getData() != null) {
                        view.loadDetailHtml(model.getData());
                    }
                }, e -> view.onRequestFailed(e.getMessage())));
    }

    public void getSpecList(String userId, String goodsId, int type) {
        // type is an int here while getGoodsDetail takes a String type; both are passed through
        // unchanged.
        addSubscription(apiClient.getSpecList(userId, goodsId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.onSpecListLoaded(data), e -> view.onRequestFailed(e.getMessage())));
    }

    public void whiteBuyGoods(String whiteAmount, String price, String goodsId, String specId) {
        // Takes the same four arguments as EligibilityPresenter.addWhiteOrder, but uses a
        // different ApiClient call and view callback.
        addSubscription(apiClient.whiteBuyGoods(whiteAmount, price, goodsId, specId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> view.onWhiteBuyResult(data), e -> view.onRequestFailed(e.getMessage())));
    }
}
