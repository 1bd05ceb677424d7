// Stand-in for the Xiaoneng customer-chat SDK (cn.xiaoneng.uiapi.Ntalker): there is no chat server
// here. Login and logout are kept on this device; startChat can't open a chat and answers an error
// code (the SDK answers 0 on success); no unread message ever arrives.
package cn.xiaoneng.uiapi;

import android.content.Context;
import android.util.Log;

public class Ntalker {
    private static final String TAG = "Ntalker";
    /** startChat's answer: no chat service to connect to. */
    private static final int ERROR_NO_SERVICE = 601;

    private static final Ntalker base = new Ntalker();
    private static final Ntalker extend = new Ntalker();

    private String userId;
    private String userName;
    private OnUnreadmsgListener unreadmsgListener;

    public static Ntalker getBaseInstance() {
        return base;
    }

    public static Ntalker getExtendInstance() {
        return extend;
    }

    /** The message part of the extended API. */
    public Ntalker message() {
        return this;
    }

    public void setOnUnreadmsgListener(OnUnreadmsgListener listener) {
        this.unreadmsgListener = listener;
    }

    public int login(String userId, String userName, int userLevel) {
        this.userId = userId;
        this.userName = userName;
        Log.d(TAG, "login " + userId + " (" + userName + ") level " + userLevel);
        return 0;
    }

    public int logout() {
        Log.d(TAG, "logout " + userId);
        userId = null;
        userName = null;
        return 0;
    }

    public int startChat(Context context, String settingId, String groupName, ChatParamsBody chatParams) {
        Log.w(TAG, "no chat service for " + settingId + " (" + groupName + "), user " + userId);
        return ERROR_NO_SERVICE;
    }
}
