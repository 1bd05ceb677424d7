/*
 * Click listener that captures a request code and a result code at creation and, on each click,
 * passes both with the clicked view to SplashActivity.onGuideClick.
 */
package com.jieli.haigou.ui.activity;

import android.view.View;

final class SplashActivityClickListener implements View.OnClickListener {
  private final SplashActivity activity;
  private final int requestCode;
  private final int resultCode;

  private SplashActivityClickListener(SplashActivity activity, int requestCode, int resultCode) {
    this.activity = activity;
    this.requestCode = requestCode;
    this.resultCode = resultCode;
  }

  public static View.OnClickListener create(SplashActivity activity, int requestCode, int resultCode) {
    return new SplashActivityClickListener(activity, requestCode, resultCode);
  }

  @Override
  public void onClick(View view) {
    // The argument order is request code, result code, then view.
    activity.onGuideClick(requestCode, resultCode, view);
  }
}
