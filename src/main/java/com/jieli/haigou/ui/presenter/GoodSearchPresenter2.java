package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui2.contract.GoodSearchContract;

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
        request(apiService.searchGoods(page, type), data -> view.showSearchResults(data),
                message -> view.showToast("商品分类:" + message), () -> view.hideLoading());
    }
}
