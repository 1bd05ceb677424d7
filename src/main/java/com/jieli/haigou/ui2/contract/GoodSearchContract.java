/*
 * searchGoods takes a type and a page number, both as strings. The view receives a BaseModel list
 * of GoodSearchInfo.
 */
package com.jieli.haigou.ui2.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui2.bean.GoodSearchInfo;

import java.util.List;

/**
 * 商品搜索
 */
public interface GoodSearchContract {
    interface GoodSearchPresenter<T> extends BaseContract.Presenter<T> {
        void searchGoods(String type, String page);
    }

    interface GoodSearchView extends BaseContract.View2 {
        void showSearchResults(BaseModel<List<GoodSearchInfo>> search);
    }
}
