// Stand-in for the Xiaoneng customer-chat SDK (cn.xiaoneng.uiapi.ChatParamsBody): extra chat
// parameters; the app always passes none (null).
package cn.xiaoneng.uiapi;

public class ChatParamsBody {
}
