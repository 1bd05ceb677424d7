// Stand-in for the BGABanner fork in common.feteing.commonutils (bannner package): a small working replacement.
package common.feteing.commonutils.bannner.listener;

import android.view.View;

/**
 * A click listener that ignores a second click within one second.
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 1000;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_INTERVAL) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
