/*
 * Turns each value an RxJava stream emits into a call that finishes the held AllClassifyActivity.
 */
package com.jieli.haigou.ui.activity;

import rx.functions.Action1;

final class AllClassifyActivityCallback implements Action1 {
  private final AllClassifyActivity activity;

  private AllClassifyActivityCallback(AllClassifyActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(AllClassifyActivity activity) {
    return new AllClassifyActivityCallback(activity);
  }

  @Override
  public void call(Object value) {
    // Non-null values other than Void make this cast throw ClassCastException; null passes
    // through.
    Void unused = (Void)value;
    activity.finish();
  }
}
