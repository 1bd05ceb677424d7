package com.jieli.haigou.ui2.fragment;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.c_2;

/**
 * Passes each a_ call to HomeFragment.onRefresh with the same layout, holding a strong reference
 * to the fragment.
 */
final class HomeRefreshListener implements c_2 {
  private final HomeFragment fragment;

  private HomeRefreshListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(HomeFragment fragment) {
    return new HomeRefreshListener(fragment);
  }

  @Override
  public void a_(h refreshLayout) {
    fragment.onRefresh(refreshLayout);
  }
}
