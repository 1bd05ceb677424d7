/*
 * Lazily creates and returns one shared instance; the private constructor blocks construction from
 * other classes.
 */
package com.jieli.haigou.ui.bean.bmob;

public class BmobManager {

    private static BmobManager manager;

    public static BmobManager getInstanse() {
        if (manager == null) {
            manager = new BmobManager();
        }
        return manager;
    }

    private BmobManager() {

    }

}
