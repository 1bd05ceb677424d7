// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): a small working replacement.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A footer shown below the content while pulling up to load more.
 */
public interface RefreshFooter {

    View getView();

    /** Called by the layout as the state changes: pulling, loading, or back to idle. */
    void onStateChanged(boolean pulling, boolean loading);

    /** Shows or leaves the all-loaded state; returns true when the footer handles it. */
    boolean setLoadmoreFinished(boolean finished);
}
