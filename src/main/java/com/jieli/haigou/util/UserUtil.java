/*
 * Typed wrappers around AppPrefs.loadObject and saveObject, each getter and setter sharing one
 * fixed key. The casts on load assume the value under that key was saved by the matching setter
 * here.
 */
package com.jieli.haigou.util;

import android.content.Context;

import com.jieli.haigou.network.bean.UserStaticBean;

/**
 * 用户相关的本地记录（与 AppPrefs 存在同一处）：用户统计标识、拒绝广告的日期、首页弹窗是否已显示。
 */
public class UserUtil {

    public static UserStaticBean getUserStatic(Context context) {
        // Any other type stored under "userStaticBean" would make this cast throw
        // ClassCastException.
        return (UserStaticBean) AppPrefs.loadObject(context, "userStaticBean");
    }

    public static void saveUserStatic(Context context, UserStaticBean bean) {
        AppPrefs.saveObject(context, bean, "userStaticBean");
    }

    /**
     * 已显示拒绝广告的日期（yyyy-MM-dd），未显示过为 null
     */
    public static String getRefuseAdDate(Context context) {
        return (String) AppPrefs.loadObject(context, "refuseAdDate");
    }

    public static void saveRefuseAdDate(Context context, String date) {
        AppPrefs.saveObject(context, date, "refuseAdDate");
    }

    public static boolean isPopupShown(Context context) {
        // Boolean.TRUE.equals makes a missing or non-Boolean value read as false.
        return Boolean.TRUE.equals(AppPrefs.loadObject(context, "popupShown"));
    }

    public static void setPopupShown(Context context, boolean shown) {
        AppPrefs.saveObject(context, shown, "popupShown");
    }
}
