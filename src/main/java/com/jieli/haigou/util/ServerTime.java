/*
 * Holds one shared offset between server time and the time since boot, so getCurrentTime follows
 * server time whatever the wall clock does. Before setServerTime is called, it falls back to
 * System.currentTimeMillis.
 */
package com.jieli.haigou.util;

import android.os.SystemClock;

import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.okhttp.base.AppLogger;

/**
 * 服务器时间管理
 */
public class ServerTime {

    private static ServerTime instance;
    private boolean synced;
    private long timeOffset;

    private ServerTime() {
    }

    public static ServerTime getInstance() {
        if (instance == null) {
            synchronized (ActionRouter.class) {
                if (instance == null) {
                    instance = new ServerTime();
                }
            }
        }
        return instance;
    }

    public synchronized long getCurrentTime() {
        if (!this.synced) {
            return System.currentTimeMillis();
        }
        return this.timeOffset + SystemClock.elapsedRealtime();
    }

    /**
     * @param timestamp milliseconds
     */
    public synchronized long setServerTime(long timestamp) {
        // Example: a server time of 1,000,000 ms at elapsed 400 gives offset 999,600; at elapsed
        // 450, getCurrentTime returns 1,000,050.
        this.timeOffset = timestamp - SystemClock.elapsedRealtime();
        this.synced = true;
        AppLogger.formatMessage("initServerTime:" + timeOffset);
        return timestamp;
    }
}
