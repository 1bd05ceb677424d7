// Stand-in for BaiQiShi device fingerprint (BqsDF), kept under the decompiler name
// com.bqs.risk.df.android.a_2 that the callers use: a() = the single instance, a(ctx, params) =
// initialize, h() = the token key. No risk server: the token is derived from this device's
// ANDROID_ID and the partner id, and it is "" until initialize has run.
package com.bqs.risk.df.android;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.security.MessageDigest;

public class a_2 {
    private static final String TAG = "BqsDF";
    private static a_2 instance;

    private e_2 initListener;
    private d_2 contactsListener;
    private String token = "";
    private boolean initialized;

    private a_2() {
    }

    public static synchronized a_2 a() {
        if (instance == null) {
            instance = new a_2();
        }
        return instance;
    }

    /** True while the SDK can still be initialized (it has not been yet). */
    public boolean b() {
        return !initialized;
    }

    /** Registers the init result listener. */
    public void a(e_2 listener) {
        this.initListener = listener;
    }

    /** Registers the contacts / call-record listener. */
    public void a(d_2 listener) {
        this.contactsListener = listener;
    }

    /** Initializes: makes the token from this device and reports it to the init listener. */
    public void a(Context context, b_2 params) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            androidId = Build.FINGERPRINT;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest((params.partnerId + ":" + context.getPackageName() + ":" + androidId).getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            token = sb.toString();
            initialized = true;
            if (initListener != null) {
                initListener.a(token);
            }
        } catch (Exception e) {
            if (initListener != null) {
                initListener.a("-1", e.toString());
            }
        }
    }

    /** Commits contacts and call records; with both false nothing is gathered. */
    public void a(boolean contacts, boolean callRecords) {
        Log.d(TAG, "commit contacts=" + contacts + " callRecords=" + callRecords + " listener=" + (contactsListener != null));
    }

    /** Commits the location; this stand-in gathers none. */
    public void i() {
        Log.d(TAG, "commit location: none gathered");
    }

    /** The token key, "" before initialization. */
    public String h() {
        return token;
    }
}
