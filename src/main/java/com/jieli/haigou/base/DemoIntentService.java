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

import androidx.core.app.l;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.jieli.haigou.R;
import com.jieli.haigou.components.view.CommonX5WebView;
import com.jieli.haigou.network.bean.PushResponse;
import com.jieli.haigou.util.LogUtil;

/**
 * 继承 GTIntentService 接收个推的消息, 透传消息以通知形式展示
 */
public class DemoIntentService extends GTIntentService {
    private final static String TAG = "GetuiSdkDemo";
    private int servicePid = 0;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtil.log("fxf-----onReceiveServicePid");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        LogUtil.log("fxf-----onReceiveMessageData");
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        LogUtil.log("call sendFeedbackMessage = " + (result ? "success" : "failed"));
        LogUtil.log("onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);
        if (payload == null) {
            LogUtil.log("receiver payload = null");
        } else {
            // The payload is decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            LogUtil.log("receiver payload = " + data);
            //发通知
            try{
                String json = data;
                // Malformed JSON, or a null result from empty input, throws inside this try block.
                // The error is only printed and no notification is shown.
                PushResponse response = new Gson().fromJson(json, PushResponse.class);
                showNotification(response);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtil.log("fxf-----onReceiveClientId");
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtil.log("fxf-----onReceiveOnlineState");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtil.log("fxf-----onReceiveCommandResult");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        LogUtil.log("fxf-----onNotificationMessageArrived");
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        LogUtil.log("fxf-----onNotificationMessageClicked");
    }

    /**
     * Only the title and body of the response are shown. A tap opens CommonX5WebView, and no data
     * from the response is passed to it.
     */
    private void showNotification(PushResponse response) {
        LogUtil.log("fxf-----sendNotification");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(this, CommonX5WebView.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        // Each PendingIntent gets its own request code from the uptime, so FLAG_UPDATE_CURRENT
        // does not merge it with one from an earlier notification.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) SystemClock.uptimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //兼容Android 8.0以上版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is the app name. It must match the id passed to the builder below, or
            // nothing shows on Android 8.0 and above.
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            channel.setDescription("");
            channel.setShowBadge(false);
            notificationManager.createNotificationChannel(channel);
        }

        l.e builder = new l.e(this, getString(R.string.app_name));
        builder.a(BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon))
                .a(R.mipmap.app_icon)
                .e((CharSequence) getString(R.string.app_name))
                .a((CharSequence) response.getTitle())
                .b((CharSequence) response.getTextBody())
                .f(true)
                .c(false)
                .a(pendingIntent)
                .f(0)
                .d(Notification.PRIORITY_MIN);

        Notification notification = builder.c();
        // Each notification gets a new id from the truncated clock, so earlier ones are not
        // replaced. Two in the same millisecond would share an id.
        notificationManager.notify((int) System.currentTimeMillis(), notification);
    }
}
