// Stand-in for the Ntalker customer-chat SDK (cn.ntalker.api.Ntalker): there is no chat server here.
// Login is kept on this device and reported done; startChat can't open a chat and answers an error
// code (the SDK answers 0 on success).
package cn.ntalker.api;

import android.content.Context;
import android.util.Log;

import cn.ntalker.manager.bean.ChatParamsBody;
import cn.ntalker.manager.inf.outer.NtalkerCoreCallback;

public class Ntalker {
    private static final String TAG = "Ntalker";
    /** startChat's answer: no chat service to connect to. */
    private static final int ERROR_NO_SERVICE = 601;

    private static final Ntalker instance = new Ntalker();

    private String userId;

    public static Ntalker getInstance() {
        return instance;
    }

    public void login(String userId, String userName, NtalkerCoreCallback callback) {
        this.userId = userId;
        Log.d(TAG, "login " + userId + " (" + userName + ")");
        if (callback != null) {
            callback.successed();
        }
    }

    public int startChat(Context context, ChatParamsBody params) {
        Log.w(TAG, "no chat service for " + params.settingId + ", goods " + params.goodsId + ", user " + userId);
        return ERROR_NO_SERVICE;
    }
}
