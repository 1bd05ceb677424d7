// Stand-in for the Ntalker customer-chat SDK (cn.ntalker.manager.bean.ChatParamsBody): what a chat is about.
package cn.ntalker.manager.bean;

public class ChatParamsBody {
    public String settingId;
    public String goodsId;
}
