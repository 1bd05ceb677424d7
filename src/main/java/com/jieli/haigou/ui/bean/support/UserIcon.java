/*
 * Holds one filePath string; nothing here checks that the path exists.
 */
package com.jieli.haigou.ui.bean.support;

/**
 * 用户头像
 */

public class UserIcon {
    public String filePath;

    public UserIcon(String filePath) {
        this.filePath = filePath;
    }
}
