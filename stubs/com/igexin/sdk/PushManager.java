// Stand-in for Getui push (com.igexin.sdk.PushManager): no push server; the client id is derived
// from this device's ANDROID_ID, and the registered intent service is started once to receive it.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.security.MessageDigest;

public class PushManager {
    private static final String TAG = "PushManager";
    private static PushManager instance;

    private Context context;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    public void initialize(Context context, Class userPushService) {
        this.context = context.getApplicationContext();
        Log.d(TAG, "initialize " + userPushService.getName());
    }

    /** The service gets its client id in onReceiveClientId (see GTIntentService). */
    public void registerPushIntentService(Context context, Class userIntentService) {
        this.context = context.getApplicationContext();
        context.startService(new Intent(context, userIntentService));
    }

    /** 32 hex characters, the same on every call on this device. */
    public String getClientid(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = Build.FINGERPRINT;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((context.getPackageName() + ":" + androidId).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** There is no push server to take the receipt, so it is never delivered. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        Log.d(TAG, "feedback " + taskid + "/" + messageid + " action " + actionid + " not delivered: no push server");
        return false;
    }
}
