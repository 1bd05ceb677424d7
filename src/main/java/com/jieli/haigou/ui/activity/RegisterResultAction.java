/*
 * RxJava Action1 bound to one RegisterActivity that casts each emitted item to an RxBinding
 * TextViewTextChangeEvent and passes it to that activity's verifyFaceResult; an item of any other
 * type throws ClassCastException.
 */
package com.jieli.haigou.ui.activity;

import rx.functions.Action1;

final class RegisterResultAction implements Action1 {
  private final RegisterActivity activity;

  private RegisterResultAction(RegisterActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisterActivity activity) {
    return new RegisterResultAction(activity);
  }

  @Override
  public void call(Object object) {
    activity.verifyFaceResult((com.jakewharton.rxbinding.widget.TextViewTextChangeEvent) object);
  }
}
