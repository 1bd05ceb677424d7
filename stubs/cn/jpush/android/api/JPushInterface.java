// Stand-in for JPush (cn.jpush.android.api.JPushInterface): no push server; the registration id is
// derived from this device's ANDROID_ID, so it stays the same on every call, and a custom message
// arrives when deliverMessage is called: as with the real service, a broadcast to the app's
// receiver of ACTION_MESSAGE_RECEIVED with the message in EXTRA_MESSAGE.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import java.security.MessageDigest;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    /** A custom message pushed to this app (what the push server would send). */
    public static void deliverMessage(Context context, String message) {
        context.sendBroadcast(new Intent(ACTION_MESSAGE_RECEIVED).addCategory(context.getPackageName())
                .setPackage(context.getPackageName()).putExtra(EXTRA_MESSAGE, message));
    }

    public static String getRegistrationID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = Build.FINGERPRINT;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(("jpush:" + context.getPackageName() + ":" + androidId).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.substring(0, 19);
        } catch (Exception e) {
            return "";
        }
    }
}
