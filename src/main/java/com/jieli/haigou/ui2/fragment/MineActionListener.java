/*
 * When onPass is invoked, the call is forwarded to MineFragment.onPass. create returns the
 * instance typed only as ActionRouter.AuthCallback.
 */
package com.jieli.haigou.ui2.fragment;

import com.jieli.haigou.manager.ActionRouter.AuthCallback;

final class MineActionListener implements AuthCallback {
  private final MineFragment fragment;

  private MineActionListener(MineFragment fragment) {
    this.fragment = fragment;
  }

  public static AuthCallback create(MineFragment fragment) {
    return new MineActionListener(fragment);
  }

  @Override
  public void onPass() {
    fragment.onPass();
  }
}
