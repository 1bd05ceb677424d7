/*
 * Receives JPush broadcasts and acts only on custom messages. Their text is parsed with Gson as
 * Notice JSON and handed to the shared NotificationHelper to show. Broadcasts with any other
 * action are ignored.
 */
package com.jieli.haigou.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.jieli.haigou.ui.bean.Notice;
import com.jieli.haigou.util.NotificationHelper;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的自定义消息：消息内容是一条通知的 JSON，显示到通知栏。
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Notice notice = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE), Notice.class);
            NotificationHelper.getInstance(context).show(context, notice);
        }
    }
}
