package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui2.bean.GoodSearchInfo;
import com.jieli.haigou.ui2.contract.GoodSearchContract;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Goods of one category, page by page, for the goods tab.
 */
public class GoodSearchPresenter2 extends BasePresenter<GoodSearchContract.GoodSearchView>
        implements GoodSearchContract.GoodSearchPresenter<GoodSearchContract.GoodSearchView> {

    private HaigouApi apiService;

    public GoodSearchPresenter2(HaigouApi apiService) {
        this.apiService = apiService;
    }

    /**
     * page counts from "1"; the page size is AppConfig.pageSize.
     */
    @Override
    public void searchGoods(String type, String page) {
        addSubscription(apiService.searchGoods(page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseModel<List<GoodSearchInfo>>>() {
                    @Override
                    public void onNext(BaseModel<List<GoodSearchInfo>> data) {
                        if (view != null) {
                            view.showSearchResults(data);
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
                            view.showToast("商品分类:" + e.getMessage());
                        }
                    }
                }));
    }
}
