/*
 * Message centre callbacks: the unread count as MsgNo, the mark-read result, an error text and the
 * end of loading.
 */
package com.jieli.haigou.ui.contract.message;

import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui2.bean.MsgNo;

/**
 * 消息中心：未读数和全部已读。
 */
public interface MessageView {
    void onMsgNoReceived(MsgNo msgNo);

    void onReadResult(BaseBean result);

    void showError(String errorInfo);

    void hideLoading();
}
