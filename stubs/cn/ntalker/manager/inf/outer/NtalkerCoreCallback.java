// Stand-in for the Ntalker customer-chat SDK (cn.ntalker.manager.inf.outer.NtalkerCoreCallback): a login result.
package cn.ntalker.manager.inf.outer;

public interface NtalkerCoreCallback {
    void successed();

    void failed(int errorId);
}
