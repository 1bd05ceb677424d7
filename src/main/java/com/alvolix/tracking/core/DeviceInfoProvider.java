package com.alvolix.tracking.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Reads the device id once per process. ANDROID_ID is used when the system has a real one;
 * otherwise a random id is generated and kept in the SDK's preferences, so it stays the same
 * across launches.
 */
class DeviceInfoProvider {
    /**
     * The ANDROID_ID that many old devices share, so it does not identify a device.
     */
    private static final String SHARED_ANDROID_ID = "9774d56d682e549c";

    private static DeviceInfo deviceInfo;

    static synchronized DeviceInfo getDeviceInfo(Context context) {
        if (deviceInfo == null) {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            String type = "android_id";
            if (TextUtils.isEmpty(id) || SHARED_ANDROID_ID.equals(id)) {
                SharedPreferences prefs = context.getSharedPreferences("fintrace", Context.MODE_PRIVATE);
                id = prefs.getString("device_uuid", null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    prefs.edit().putString("device_uuid", id).apply();
                }
                type = "uuid";
            }
            deviceInfo = new DeviceInfo(id, type, Build.MODEL, Build.VERSION.RELEASE);
        }
        return deviceInfo;
    }
}
