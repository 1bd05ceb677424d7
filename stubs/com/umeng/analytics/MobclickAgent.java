// Stand-in for Umeng analytics (com.umeng.analytics.MobclickAgent): events go to the device log, nothing is sent.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static String profileId;
    private static boolean activityDurationTrack = true;

    public static void onEvent(Context context, String eventId) {
        Log.d(TAG, "event " + eventId + " user=" + profileId);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.d(TAG, "event " + eventId + " " + map + " user=" + profileId);
    }

    /** du: the value counted with the event (the callers pass a duration in seconds). */
    public static void onEventValue(Context context, String eventId, Map<String, String> map, int du) {
        Log.d(TAG, "event " + eventId + " " + map + " value=" + du + " user=" + profileId);
    }

    public static void onProfileSignIn(String id) {
        profileId = id;
        Log.d(TAG, "sign in " + id);
    }

    public static void onProfileSignOff() {
        Log.d(TAG, "sign off " + profileId);
        profileId = null;
    }

    public static void openActivityDurationTrack(boolean open) {
        activityDurationTrack = open;
        Log.d(TAG, "activity duration track " + open);
    }

    /** Called before the process is killed; a real agent would flush its cache here. */
    public static void onKillProcess(Context context) {
        Log.d(TAG, "kill process, user=" + profileId + ", duration track=" + activityDurationTrack);
    }
}
