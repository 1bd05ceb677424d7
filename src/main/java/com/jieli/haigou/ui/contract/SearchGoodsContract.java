/*
 * Empty alias; implementers must supply every search.SearchGoodsView callback.
 */
package com.jieli.haigou.ui.contract;

/**
 * 搜索页面使用的名字，内容见 search.SearchGoodsView。
 */
public interface SearchGoodsContract {
    interface SearchGoodsView extends com.jieli.haigou.ui.contract.search.SearchGoodsView {
    }
}
