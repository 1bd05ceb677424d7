// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): a small working replacement.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * A header shown above the content while pulling down.
 */
public interface RefreshHeader {

    View getView();

    /** Called by the layout as the state changes: pulling, refreshing, or back to idle. */
    void onStateChanged(boolean pulling, boolean refreshing);
}
