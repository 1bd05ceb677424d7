// Stand-in for SmartRefreshLayout 1.0 (com.scwang.smartrefresh): a small working replacement.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    /** dp to whole pixels, rounded, with the system display density. */
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
