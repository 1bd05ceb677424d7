package com.jieli.haigou.ui2.fragment;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.c_2;

/**
 * Passes each a_ call to GoodsFragment.onRefresh with the same layout, holding a strong reference
 * to the fragment.
 */
final class GoodsRefreshListener implements c_2 {
  private final GoodsFragment fragment;

  private GoodsRefreshListener(GoodsFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(GoodsFragment fragment) {
    return new GoodsRefreshListener(fragment);
  }

  @Override
  public void a_(h refreshLayout) {
    fragment.onRefresh(refreshLayout);
  }
}
