/*
 * Adapts the pull-to-refresh callback to GoodsFragment by forwarding each onRefresh, with its
 * RefreshLayout, to fragment.onRefresh.
 */
package com.jieli.haigou.ui2.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

final class GoodsRefreshListener implements OnRefreshListener {
  private final GoodsFragment fragment;

  private GoodsRefreshListener(GoodsFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Because the constructor is private, callers get instances only through create, typed as
   * OnRefreshListener.
   */
  public static OnRefreshListener create(GoodsFragment fragment) {
    return new GoodsRefreshListener(fragment);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    fragment.onRefresh(refreshLayout);
  }
}
