/*
 * Starts the dialer with a tel: URI built from the number as given; FLAG_ACTIVITY_NEW_TASK lets
 * this work when the context is not an Activity.
 */
package com.jieli.haigou.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打客服电话。
 */
public class NetworkUtil {

    /**
     * 打开拨号界面并填好号码（不直接拨出）
     */
    public static void callPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
