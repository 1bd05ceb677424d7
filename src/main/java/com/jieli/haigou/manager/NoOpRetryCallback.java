/*
 * A shared, stateless AuthCallback whose onPass does nothing, used by AmountQuerySubscriber when
 * the amount is not positive.
 */
package com.jieli.haigou.manager;

final class NoOpRetryCallback implements ActionRouter.AuthCallback {
    private static final NoOpRetryCallback INSTANCE = new NoOpRetryCallback();
    private NoOpRetryCallback() {}
    public static ActionRouter.AuthCallback getInstance() { return INSTANCE; }
    @Override public void onPass() {}
}
