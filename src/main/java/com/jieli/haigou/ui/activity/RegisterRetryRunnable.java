/*
 * Runnable bound to one RegisterActivity whose run calls that activity's loadDots, so the call can
 * be posted anywhere a Runnable is accepted.
 */
package com.jieli.haigou.ui.activity;

final class RegisterRetryRunnable implements Runnable {
  private final RegisterActivity activity;

  private RegisterRetryRunnable(RegisterActivity activity) {
    this.activity = activity;
  }

  public static Runnable create(RegisterActivity activity) {
    return new RegisterRetryRunnable(activity);
  }

  @Override
  public void run() {
    activity.loadDots();
  }
}
