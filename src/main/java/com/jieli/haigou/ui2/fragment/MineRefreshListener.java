package com.jieli.haigou.ui2.fragment;

import com.scwang.smartrefresh.layout.a.h;
import com.scwang.smartrefresh.layout.d.c_2;

/**
 * Passes each a_ call to MineFragment.onRefresh with the same layout, holding a strong reference
 * to the fragment.
 */
final class MineRefreshListener implements c_2 {
  private final MineFragment fragment;

  private MineRefreshListener(MineFragment fragment) {
    this.fragment = fragment;
  }

  public static c_2 create(MineFragment fragment) {
    return new MineRefreshListener(fragment);
  }

  @Override
  public void a_(h refreshLayout) {
    fragment.onRefresh(refreshLayout);
  }
}
