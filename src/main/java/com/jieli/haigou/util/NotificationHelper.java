package com.jieli.haigou.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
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
     * The context is only used on the first call, and this check is not synchronized.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    public void show(Context context, Notice pushMsg) {
        // The notice travels to HiddenActivity as a JSON string.
        Intent intent = HiddenActivity.createIntent(context, new Gson().toJson(pushMsg));
        // Ids start at 100 and increase, so a new notification never replaces an earlier one.
        int notificationId = nextId();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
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
        // FLAG_UPDATE_CURRENT does not overwrite another notification's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        notificationManager.notify(notificationId, notification);
    }

    private int nextId() {
        return nextNotificationId++;
    }

}
