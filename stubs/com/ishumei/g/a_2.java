// Stand-in for Shumei device fingerprint (SmAntiFraud), kept under the decompiler name com.ishumei.g.a_2
// that the callers use: b() = getDeviceId(). No risk server; the id is derived from this device's
// build fields (the call gets no Context), the same on every call.
package com.ishumei.g;

import android.os.Build;

import java.security.MessageDigest;

public class a_2 {
    public static String b() {
        String device = Build.MANUFACTURER + "/" + Build.MODEL + "/" + Build.BOARD + "/" + Build.FINGERPRINT;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(device.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
