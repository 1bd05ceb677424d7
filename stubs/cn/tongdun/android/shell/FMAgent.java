// Stand-in for Tongdun device fingerprint (cn.tongdun.android.shell.FMAgent): no risk server; the
// "black box" is derived from this device's ANDROID_ID and package, the same on every call.
package cn.tongdun.android.shell;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;

import java.security.MessageDigest;

public class FMAgent {
    public static String onEvent(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = Build.FINGERPRINT;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(("tongdun:" + context.getPackageName() + ":" + androidId).getBytes("UTF-8"));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }
}
