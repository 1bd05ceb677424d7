/*
 * RxJava Action1 that hands each emitted value, cast to Void, to PayResultActivity.onPayCancel.
 */
package com.jieli.haigou.ui.activity;

import rx.functions.Action1;

final class PayResultActivityCallbackTwo implements Action1 {
  private final PayResultActivity activity;

  private PayResultActivityCallbackTwo(PayResultActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayResultActivity activity) {
    return new PayResultActivityCallbackTwo(activity);
  }

  @Override
  public void call(Object value) {
    // A non-null value that is not a Void makes this cast throw ClassCastException.
    activity.onPayCancel((Void)value);
  }
}
