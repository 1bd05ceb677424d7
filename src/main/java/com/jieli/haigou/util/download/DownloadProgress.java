/*
 * Immutable snapshot sent by ApkInstaller for each reported chunk; total is the response's content
 * length as given.
 */
package com.jieli.haigou.util.download;

/**
 * 安装包下载进度：已下载字节数和总字节数。
 */
public class DownloadProgress {
    private final long current;
    private final long total;

    public DownloadProgress(long current, long total) {
        this.current = current;
        this.total = total;
    }

    public long getCurrent() {
        return current;
    }

    /**
     * 服务器没给出长度时为 -1。
     */
    public long getTotal() {
        return total;
    }

    /**
     * 总长度已知且还没下载完。
     */
    public boolean isIncomplete() {
        // Also false once current reaches total, e.g. 500 of 500.
        return total > 0 && current < total;
    }
}
