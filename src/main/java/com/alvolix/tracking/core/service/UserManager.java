/*
 * Keeps the logged-in user's id under "user_id" in the "fintrace" preferences, which Storage and
 * DeviceInfoProvider also use, behind one instance that init creates; getInstance returns null
 * until init has run.
 */
package com.alvolix.tracking.core.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The id of the logged-in user, kept across launches; "" while nobody is logged in.
 */
public class UserManager {
    private static UserManager instance;

    private final SharedPreferences prefs;

    private UserManager(Context context) {
        prefs = context.getSharedPreferences("fintrace", Context.MODE_PRIVATE);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new UserManager(context.getApplicationContext());
        }
    }

    public static UserManager getInstance() {
        return instance;
    }

    /**
     * Reads the preferences on every call, so a new id from setUserId is seen at once.
     */
    public String getUserId() {
        return prefs.getString("user_id", "");
    }

    /**
     * A null id is stored as "", so it reads back the same as nobody logged in.
     */
    public void setUserId(String userId) {
        prefs.edit().putString("user_id", userId == null ? "" : userId).apply();
    }
}
