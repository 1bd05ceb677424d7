/*
 * A shared, stateless AuthCallback whose onPass does nothing, used on AmountQuerySubscriber's
 * positive-amount path.
 */
package com.jieli.haigou.manager;

final class NoOpAmountCallback implements ActionRouter.AuthCallback {
    private static final NoOpAmountCallback INSTANCE = new NoOpAmountCallback();
    private NoOpAmountCallback() {}
    public static ActionRouter.AuthCallback getInstance() { return INSTANCE; }
    @Override public void onPass() {}
}
