/*
 * Forwards every click it receives to HoumenActivity.onButtonClick with the clicked view, so one
 * activity method serves any view this listener is set on.
 */
package com.jieli.haigou.ui.activity;

import android.view.View;

final class HoumenActivityClickListener implements View.OnClickListener {
  private final HoumenActivity activity;

  private HoumenActivityClickListener(HoumenActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(HoumenActivity activity) {
    return new HoumenActivityClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onButtonClick(view);
  }
}
