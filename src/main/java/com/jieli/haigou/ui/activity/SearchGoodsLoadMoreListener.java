/*
 * Bridges the refresh layout's load-more callback to SearchGoodsActivity.onLoadMore, keeping no
 * state beyond the activity reference.
 */
package com.jieli.haigou.ui.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

final class SearchGoodsLoadMoreListener implements com.scwang.smartrefresh.layout.listener.OnLoadmoreListener {
  private final SearchGoodsActivity activity;

  private SearchGoodsLoadMoreListener(SearchGoodsActivity activity) {
    this.activity = activity;
  }

  public static com.scwang.smartrefresh.layout.listener.OnLoadmoreListener create(SearchGoodsActivity activity) {
    return new SearchGoodsLoadMoreListener(activity);
  }

  // Called when the list asks for the next page
  @Override
  public void onLoadmore(RefreshLayout refreshLayout) {
    // The same RefreshLayout instance that raised the event is handed over, so the activity acts
    // on the layout that asked for the next page.
    activity.onLoadMore(refreshLayout);
  }
}
