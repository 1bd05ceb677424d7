/*
 * Countdown listener that binds a RegisterActivity to one User: when the countdown calls onFinish,
 * the stored user reference is passed to onLoginResult, whatever the activity's state is by then.
 */
package com.jieli.haigou.ui.activity;

import com.jieli.haigou.ui.bean.User;
import com.jieli.haigou.util.Countdown;

final class RegisterActivityUserAction implements Countdown.CountdownListener {
  private final RegisterActivity activity;
  private final User user;

  private RegisterActivityUserAction(RegisterActivity activity, User user) {
    this.activity = activity;
    this.user = user;
  }

  public static Countdown.CountdownListener create(RegisterActivity activity, User user) {
    return new RegisterActivityUserAction(activity, user);
  }

  @Override
  public void onFinish() {
    // The user reference was fixed at creation and is passed on even if it is null.
    activity.onLoginResult(user);
  }
}
