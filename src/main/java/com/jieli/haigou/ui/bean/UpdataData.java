/*
 * Carries a version-check result as four strings: the version, the download address, the notes and
 * the forced-upgrade flag.
 */
package com.jieli.haigou.ui.bean;

import java.io.Serializable;

/**
 * 版本更新信息。hasForcedUpgrade 为 "1" 时强制更新。
 */
public class UpdataData implements Serializable {
    private String version;
    private String versionUrl;
    private String content;
    /**
     * Compare with "1".equals(...), which also treats null as not forced.
     */
    private String hasForcedUpgrade;

    public String getVersion() {
        return version;
    }

    public String getVersionUrl() {
        return versionUrl;
    }

    public String getContent() {
        return content;
    }

    public String getHasForcedUpgrade() {
        return hasForcedUpgrade;
    }
}
