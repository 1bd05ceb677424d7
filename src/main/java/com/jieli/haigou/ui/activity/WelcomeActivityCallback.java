/*
 * RxJava Action1 that hands each emitted value, cast to Void, to WelcomeActivity.onSubscribed; a
 * non-Void, non-null value makes the cast throw.
 */
package com.jieli.haigou.ui.activity;

import rx.functions.Action1;

final class WelcomeActivityCallback implements Action1 {
  private final WelcomeActivity activity;

  private WelcomeActivityCallback(WelcomeActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(WelcomeActivity activity) {
    return new WelcomeActivityCallback(activity);
  }

  @Override
  public void call(Object value) {
    activity.onSubscribed((Void)value);
  }
}
