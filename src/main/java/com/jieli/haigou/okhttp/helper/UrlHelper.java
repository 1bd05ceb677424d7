/*
 * Navigation and URL helpers, shared as a lazily created singleton. navigateToOrderDetail consults
 * the activity list kept by CommonActivity before opening the order detail screen. The two append
 * methods rebuild a URL through Uri.Builder, and on empty input or any exception they return the
 * URL unchanged.
 */
package com.jieli.haigou.okhttp.helper;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui2.activity.OrderDetailActivity;
import com.jieli.haigou.util.ActivityStack;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;

import java.util.LinkedList;

public class UrlHelper {

    private static UrlHelper instance = null;

    private UrlHelper() {
    }

    /**
     * Double-checked creation: the second check inside the lock prevents two instances when
     * threads race.
     */
    public static UrlHelper getInstance() {
        UrlHelper inst = instance;
        if (inst == null) {
            synchronized (UrlHelper.class) {
                inst = instance;
                if (inst == null) {
                    inst = new UrlHelper();
                    instance = inst;
                }
            }
        }

        return inst;
    }

    public void navigateToOrderDetail(Context context, String orderId, int startType) {
        boolean isOrderDetailPage = false;

        // 检测任务栈中是否已有订单详情页
        LinkedList<Activity> activityList = ActivityStack.getActivityStack();
        // Scans from last to first and stops at the first match. Any open OrderDetailActivity
        // blocks a new one, even one for a different orderId.
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity actTemp = activityList.get(i);
            if (actTemp instanceof OrderDetailActivity) {
                isOrderDetailPage = true;
                break;
            }
        }

        if (!isOrderDetailPage) {
            // Starts the screen with the fixed arguments 1 and false. Only orderId and startType
            // vary.
            OrderDetailActivity.start(context, orderId, 1, false, startType);
        }
    }

    /**
     * Adds packageId, appVersion, appType and (on the app's own pages) userId unless the URL already contains that name. A
     * null or empty url, or any exception, returns the input unchanged.
     */
    public String appendCommonParams(String url, Context context) {
        try {
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                Uri.Builder uriBuilder = uri.buildUpon();
                // The check looks at the whole URL string, so the name appearing anywhere counts
                // as present. For example, a path containing "packageIdList" means packageId is
                // not added.
                if (!url.contains("packageId")) {
                    uriBuilder.appendQueryParameter("packageId", AppUtils.getCurrentProcessName());
                }
                if (!url.contains("appVersion")) {
                    uriBuilder.appendQueryParameter("appVersion", AppUtils.getVersionName());
                }
                if (!url.contains("appType")) {
                    uriBuilder.appendQueryParameter("appType", "1");
                }
                // userId is added only for URLs that AppConfig.isAppPage accepts, and only when
                // "userId" is absent from the string.
                if (!url.contains("userId") && AppConfig.isAppPage(url)) {
                    String userId;
                    UserData user = AppPrefs.getUser(context);
                    if (user != null) {
                        userId = user.getId();
                    } else {
                        userId = "";
                    }
                    // A missing user or an empty id both become "nouserid", so the parameter is
                    // never empty.
                    uriBuilder.appendQueryParameter("userId", TextUtils.isEmpty(userId) ? "nouserid" : userId);
                }
                // The builder keeps the URL's existing path and query and adds the new parameters
                // after them.
                url = uriBuilder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return url;
    }

    /**
     * 在URL后面添加指定的参数
     *
     * @param url         原始的URL
     * @param key         指定参数的名字
     * @param value       指定参数的值
     * @return 处理后的URL
     */
    public String appendQueryParam(String url, String key, String value) {
        try {
            if (!TextUtils.isEmpty(url)) {
                Uri uri = Uri.parse(url);
                Uri.Builder uriBuilder = uri.buildUpon();
                // The parameter is appended even if the key already exists. For example, with x=1
                // present, adding x=2 gives a query holding both x=1 and x=2.
                uriBuilder.appendQueryParameter(key, value);
                url = uriBuilder.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null or empty url skips the builder and comes back as given.
        return url;
    }
}
