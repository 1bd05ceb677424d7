// Stand-in for the BGABanner fork in common.feteing.commonutils (bannner package): a small working replacement.
package common.feteing.commonutils.bannner.listener;

import android.view.View;

/**
 * A click listener that ignores a second click within one second (as OnViewClickListener).
 */
public abstract class NoDoubleClickListener extends OnViewClickListener {

    @Override
    protected final void onViewClick(View view) {
        onNoDoubleClick(view);
    }

    protected abstract void onNoDoubleClick(View v);
}
