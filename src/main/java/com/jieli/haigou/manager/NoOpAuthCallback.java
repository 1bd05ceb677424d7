/*
 * A shared, stateless AuthCallback whose onPass does nothing, used by handleAction before opening
 * the add-card page.
 */
package com.jieli.haigou.manager;

final class NoOpAuthCallback implements ActionRouter.AuthCallback {
    private static final NoOpAuthCallback INSTANCE = new NoOpAuthCallback();
    private NoOpAuthCallback() {}
    public static ActionRouter.AuthCallback getInstance() { return INSTANCE; }
    @Override public void onPass() {}
}
