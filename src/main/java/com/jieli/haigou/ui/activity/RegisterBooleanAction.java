/*
 * Stateless RxJava Action1 that casts each emitted item to Boolean and forwards it to the static
 * RegisterActivity.onBooleanResult; one shared instance is reused.
 */
package com.jieli.haigou.ui.activity;

import rx.functions.Action1;

final class RegisterBooleanAction implements Action1 {
  private static final RegisterBooleanAction INSTANCE = new RegisterBooleanAction();

  private RegisterBooleanAction() {
  }

  public static Action1 instance() {
    return INSTANCE;
  }

  @Override
  public void call(Object object) {
    RegisterActivity.onBooleanResult((Boolean) object);
  }
}
