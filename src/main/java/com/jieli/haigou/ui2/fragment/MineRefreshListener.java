package com.jieli.haigou.ui2.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Passes each onRefresh call to MineFragment.refreshUserInfo, holding a strong reference to the
 * fragment.
 */
final class MineRefreshListener implements OnRefreshListener {
  private final MineFragment fragment;

  private MineRefreshListener(MineFragment fragment) {
    this.fragment = fragment;
  }

  public static OnRefreshListener create(MineFragment fragment) {
    return new MineRefreshListener(fragment);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    fragment.refreshUserInfo();
  }
}
