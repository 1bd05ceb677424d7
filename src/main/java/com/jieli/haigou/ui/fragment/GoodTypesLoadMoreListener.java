/*
 * Turns the refresh layout's load-more callback into a call to GoodTypesFragment.loadNextPage. It
 * passes the fragment and tag captured when the listener was made, along with the layout that
 * fired.
 */
package com.jieli.haigou.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

final class GoodTypesLoadMoreListener implements OnLoadmoreListener {
  private final GoodTypesFragment fragment;

  private final String tag;

  private GoodTypesLoadMoreListener(GoodTypesFragment fragment, String tag) {
    this.fragment = fragment;
    this.tag = tag;
  }

  /**
   * The constructor is private, so this factory is the only way to build one. Each instance binds
   * one fragment and tag pair.
   */
  public static OnLoadmoreListener create(GoodTypesFragment fragment, String tag) {
    return new GoodTypesLoadMoreListener(fragment, tag);
  }

  @Override
  public void onLoadmore(RefreshLayout refreshlayout) {
    GoodTypesFragment.loadNextPage(fragment, tag, refreshlayout);
  }
}
