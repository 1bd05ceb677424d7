/*
 * Wraps a pay result activity and a boolean as an RxJava Action1, so each emitted value reaches
 * the activity's static onPayResult together with both.
 */
package com.jieli.haigou.ui.activity;

final class PayResultCallback implements rx.functions.Action1 {
  private final PayResultActivity activity;
  private final boolean flag;

  private PayResultCallback(PayResultActivity activity, boolean flag) {
    this.activity = activity;
    this.flag = flag;
  }

  @Override
  public void call(Object p1) {
    // The cast needs the emitted value to be null or a Void, so a value of any other type throws
    // ClassCastException here.
    PayResultActivity.onPayResult(activity, flag, (java.lang.Void) p1);
  }

  public static rx.functions.Action1 create(PayResultActivity activity, boolean flag) {
    return new PayResultCallback(activity, flag);
  }
}
