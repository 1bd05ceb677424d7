/*
 * Result screen callbacks: goods arrive as a BaseModel wrapping a GoodSearchInfo list, plus error,
 * loading-end and listener-setup hooks.
 */
package com.jieli.haigou.ui.contract.search;

import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui2.bean.GoodSearchInfo;

import java.util.List;

/**
 * 商品搜索结果页面。
 */
public interface SearchGoodsView {
    void onGoodsLoaded(BaseModel<List<GoodSearchInfo>> goods);

    void showError(String msg);

    void hideLoading();

    void initListeners();
}
