// Stand-in for the Xiaoneng customer-chat SDK (cn.xiaoneng.uiapi.OnUnreadmsgListener): unread message counts.
package cn.xiaoneng.uiapi;

public interface OnUnreadmsgListener {
    void onUnReadMsg(String settingid, String username, String msgcontent, int messagecount);
}
