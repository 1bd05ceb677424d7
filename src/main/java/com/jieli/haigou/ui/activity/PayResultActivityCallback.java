/*
 * RxJava Action1 that hands each emitted value, cast to Void, to PayResultActivity.onPaySuccess.
 */
package com.jieli.haigou.ui.activity;

import rx.functions.Action1;

final class PayResultActivityCallback implements Action1 {
  private final PayResultActivity activity;

  private PayResultActivityCallback(PayResultActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayResultActivity activity) {
    return new PayResultActivityCallback(activity);
  }

  @Override
  public void call(Object value) {
    // A non-null value that is not a Void makes this cast throw ClassCastException.
    activity.onPaySuccess((Void)value);
  }
}
