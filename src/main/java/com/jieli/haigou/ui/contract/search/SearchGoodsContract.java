/*
 * One search request, taking the keyword and the current user id.
 */
package com.jieli.haigou.ui.contract.search;

import com.jieli.haigou.base.BaseContract;

/**
 * 按关键字搜索商品。
 */
public interface SearchGoodsContract<T> extends BaseContract.Presenter<T> {
    void loadGoodSearch(String keyword, String userId);
}
