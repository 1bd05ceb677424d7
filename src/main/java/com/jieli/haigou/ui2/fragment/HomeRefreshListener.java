/*
 * Forwards each pull-to-refresh callback to the static HomeFragment.refreshAll, passing the bound
 * fragment explicitly along with the layout that triggered the refresh.
 */
package com.jieli.haigou.ui2.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

final class HomeRefreshListener implements OnRefreshListener {
  /**
   * This reference is held strongly, so a registered listener keeps the fragment reachable.
   */
  private final HomeFragment fragment;

  private HomeRefreshListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static OnRefreshListener create(HomeFragment fragment) {
    return new HomeRefreshListener(fragment);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    HomeFragment.refreshAll(fragment, refreshLayout);
  }
}
