/*
 * Posts a system notification for each pushed Notice; tapping it opens HiddenActivity with the
 * notice serialized to JSON by Gson. One lazily created shared instance holds the
 * NotificationManager and a counter that gives each notification a new id, so notifications stack
 * rather than replace each other.
 */
package com.jieli.haigou.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.jieli.haigou.R;
import com.jieli.haigou.ui.bean.Notice;
import com.jieli.haigou.ui2.activity.HiddenActivity;

/**
 * 通知栏消息推送工具
 */

public class NotificationHelper {

    private static NotificationHelper instance;
    private NotificationManager notificationManager;
    private int nextNotificationId = 100;

    private NotificationHelper(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Not synchronized; the context of the first call is used only to fetch the manager, and later
     * contexts are ignored here.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    public void show(Context context, Notice pushMsg) {
        // The full Notice travels as a JSON string inside the intent.
        Intent intent = HiddenActivity.createIntent(context, new Gson().toJson(pushMsg));
        int notificationId = nextId();
        // Android 8.0 起通知要有渠道，渠道 id 用应用名
        String channelId = context.getString(R.string.app_name);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists leaves it as it is, so repeating this on
            // every show does not reset the user's channel settings.
            notificationManager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon));
        builder.setSmallIcon(R.mipmap.app_icon);
        builder.setTicker("通知来了");
        builder.setContentTitle(pushMsg.getTitle());
        builder.setContentText(pushMsg.getContent());
        builder.setWhen(System.currentTimeMillis());
        builder.setPriority(Notification.PRIORITY_DEFAULT); // 设置该通知优先级
        builder.setAutoCancel(true);
        builder.setOngoing(false);
        builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        // Passing the id as the request code gives each notification its own PendingIntent, so
        // FLAG_UPDATE_CURRENT does not overwrite another notification's extras. Android 12 and up
        // also ask for FLAG_IMMUTABLE or FLAG_MUTABLE.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        notificationManager.notify(notificationId, notification);
    }

    private int nextId() {
        // Post-increment hands out 100, then 101, and so on; the counter lives in the instance, so
        // it starts again at 100 in a new process.
        return nextNotificationId++;
    }

}
