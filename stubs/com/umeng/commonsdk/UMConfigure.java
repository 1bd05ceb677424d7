// Stand-in for Umeng common SDK (com.umeng.commonsdk.UMConfigure): records the configuration, no network.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    private static String appKey;
    private static String channel;
    private static int deviceType;

    /** appkey/channel null: the real SDK then reads UMENG_APPKEY / UMENG_CHANNEL from the manifest meta-data. */
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appkey;
        UMConfigure.channel = channel;
        UMConfigure.deviceType = deviceType;
        Log.d("UMConfigure", "init appkey=" + appKey + " channel=" + UMConfigure.channel + " deviceType=" + UMConfigure.deviceType);
    }
}
