/*
 * Runs a goods search by keyword and user id through ApiRequests with a callback, not through
 * HaigouApi and Rx. It parses the JSON reply with fastjson and hands the parsed result to the
 * view.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.callback.DefaultCallback;
import com.jieli.haigou.ui.contract.search.SearchGoodsContract;
import com.jieli.haigou.ui.contract.search.SearchGoodsView;
import com.jieli.haigou.ui2.bean.GoodSearchInfo;

import java.util.List;

public class GoodSearchPresenter extends BasePresenter<SearchGoodsView> implements SearchGoodsContract<SearchGoodsView> {

    private HaigouApi apiService;

    public GoodSearchPresenter(HaigouApi apiService) {
        this.apiService = apiService;
    }

    @Override
    public void loadGoodSearch(String keyword, String userId) {
        // The call is not passed to addSubscription, so it is not among the presenter's registered
        // subscriptions.
        ApiRequests.searchGoods(keyword, userId, new DefaultCallback() {
            @Override
            public void onError(Exception e, int id) {
                // On failure loading is hidden before the error is shown, and both steps are
                // skipped when no view is attached.
                if (view != null) {
                    view.hideLoading();
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onSuccess(String response, int id) {
                if (view != null) {
                    // The anonymous TypeReference subclass keeps the full generic type, so list
                    // elements are parsed as GoodSearchInfo; parsing only happens when a view is
                    // attached.
                    BaseModel<List<GoodSearchInfo>> data = com.alibaba.fastjson.JSON.parseObject(response, new com.alibaba.fastjson.TypeReference<BaseModel<List<GoodSearchInfo>>>() {
                    });
                    view.onGoodsLoaded(data);
                }
            }
        });

    }
}
