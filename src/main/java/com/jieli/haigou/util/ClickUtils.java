/*
 * Per-view debounce shared across the app through a static map of last accepted click times,
 * guarded by synchronized.
 */
package com.jieli.haigou.util;

import android.os.SystemClock;
import android.util.SparseLongArray;

/**
 * 防止同一控件被连续点击。
 */
public class ClickUtils {

    private static final long MIN_INTERVAL = 800;
    private static final SparseLongArray lastClickTimes = new SparseLongArray();

    /**
     * 同一 id 距上次有效点击不足 800 毫秒时返回 false。
     */
    public static synchronized boolean isValidClick(int viewId) {
        long now = SystemClock.elapsedRealtime();
        // -1 marks a view clicked for the first time. A rejected click does not update the time,
        // so clicks every 500 ms pass at 0, 1000 and 2000 ms.
        long last = lastClickTimes.get(viewId, -1);
        if (last >= 0 && now - last < MIN_INTERVAL) {
            return false;
        }
        lastClickTimes.put(viewId, now);
        return true;
    }
}
