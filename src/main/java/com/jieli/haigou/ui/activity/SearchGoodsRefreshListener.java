/*
 * Forwards the refresh layout's refresh event to SearchGoodsActivity.onRefresh together with the
 * RefreshLayout that raised it, keeping no state beyond the activity reference.
 */
package com.jieli.haigou.ui.activity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

final class SearchGoodsRefreshListener implements OnRefreshListener {
  private final SearchGoodsActivity activity;

  private SearchGoodsRefreshListener(SearchGoodsActivity activity) {
    this.activity = activity;
  }

  public static OnRefreshListener create(SearchGoodsActivity activity) {
    return new SearchGoodsRefreshListener(activity);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    activity.onRefresh(refreshLayout);
  }
}
