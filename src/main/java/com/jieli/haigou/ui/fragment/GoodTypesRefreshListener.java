/*
 * Turns the refresh layout's pull-to-refresh callback into a call to
 * GoodTypesFragment.refreshFirstPage. It passes the fragment and tag captured at creation, along
 * with the firing layout.
 */
package com.jieli.haigou.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

final class GoodTypesRefreshListener implements OnRefreshListener {
  private final GoodTypesFragment fragment;

  private final String tag;

  private GoodTypesRefreshListener(GoodTypesFragment fragment, String tag) {
    this.fragment = fragment;
    this.tag = tag;
  }

  /**
   * The only way to build one, since the constructor is private. The fragment and tag stay fixed
   * for the life of the listener.
   */
  public static OnRefreshListener create(GoodTypesFragment fragment, String tag) {
    return new GoodTypesRefreshListener(fragment, tag);
  }

  @Override
  public void onRefresh(RefreshLayout refreshlayout) {
    GoodTypesFragment.refreshFirstPage(fragment, tag, refreshlayout);
  }
}
