/*
 * Receives Getui push SDK callbacks; most callbacks only write a log line. For a pass-through
 * message, onReceiveMessageData first sends a feedback receipt, then decodes the payload bytes to
 * text and parses that JSON into a PushResponse with Gson. showNotification then shows its title
 * and body as a notification, and tapping it launches MyWebView.
 */
package com.jieli.haigou.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jieli.haigou.R;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.network.bean.PushResponse;
import com.jieli.haigou.util.LogUtils;

/**
 * 继承 GTIntentService 接收个推的消息, 透传消息以通知形式展示
 */
public class DemoIntentService extends GTIntentService {
    private final static String TAG = "GetuiSdkDemo";
    private int servicePid = 0;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtils.log("fxf-----onReceiveServicePid");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        LogUtils.log("fxf-----onReceiveMessageData");
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        LogUtils.log("call sendFeedbackMessage = " + (result ? "success" : "failed"));
        LogUtils.log("onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);
        // Feedback has already been sent by this point, so a message with a null payload is still
        // acknowledged; it is only logged, and no notification is shown.
        if (payload == null) {
            LogUtils.log("receiver payload = null");
        } else {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            LogUtils.log("receiver payload = " + data);
            //发通知
            try{
                String json = data;
                // Malformed JSON and any exception from showNotification are caught and printed,
                // so a bad message shows nothing instead of crashing the service. Gson returns
                // null for an empty string, and showNotification then throws on getTitle; that is
                // caught here as well.
                PushResponse response = new Gson().fromJson(json, PushResponse.class);
                showNotification(response);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtils.log("fxf-----onReceiveClientId");
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtils.log("fxf-----onReceiveOnlineState");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtils.log("fxf-----onReceiveCommandResult");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        LogUtils.log("fxf-----onNotificationMessageArrived");
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        LogUtils.log("fxf-----onNotificationMessageClicked");
    }

    /**
     * The launch intent carries none of the response's data, so a tap opens MyWebView the same way
     * for every message.
     */
    private void showNotification(PushResponse response) {
        LogUtils.log("fxf-----sendNotification");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(this, MyWebView.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // A new request code from uptime on each call gives each notification its own
        // PendingIntent, so FLAG_UPDATE_CURRENT does not rewrite one shared by earlier
        // notifications.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) SystemClock.uptimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //兼容Android 8.0以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the app_name string, and the builder below must use the same id.
            // Creating a channel that already exists does not reset its importance.
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("");
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getString(R.string.app_name));
        // Defaults of 0 turn off default sound, vibration and lights. PRIORITY_MIN applies only
        // below Android 8.0; from 8.0 the channel's low importance decides instead.
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon))
                .setSmallIcon(R.mipmap.app_icon)
                .setTicker(getString(R.string.app_name))
                .setContentTitle(response.getTitle())
                .setContentText(response.getTextBody())
                .setAutoCancel(true)
                .setOngoing(false)
                .setContentIntent(pendingIntent)
                .setDefaults(0)
                .setPriority(Notification.PRIORITY_MIN);

        Notification notification = builder.build();
        // A millisecond timestamp truncated to int gives each notification a fresh id, so new ones
        // stack instead of replacing earlier ones. Two posted in the same millisecond share an id,
        // and the second replaces the first.
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }
}
