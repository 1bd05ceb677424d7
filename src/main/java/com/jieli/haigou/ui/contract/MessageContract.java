package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.ui.bean.Msg;
import com.jieli.haigou.ui.bean.Xiaoxi;

/**
 * 消息
 */
public interface MessageContract {
    /**
     * System notices and activity messages.
     */
    interface MessageView {
        void onXiaoxiLoaded(Xiaoxi xiaoxi);

        void onMsgLoaded(Msg msg);

        void showError(String msg);

        void hideLoading();
    }

    /**
     * The name the message list fragments use.
     */
    interface MsgView extends MessageView {
    }

    interface Presenter<T> extends BaseContract.Presenter<T> {
        void loadNotices(String token, String mobile);

        void updateMessageStatus(String messageId, String userId, String pushType, String status);

        void loadActivityMessages(String token);

        void reportActivityClick(String token, String msgId);
    }

    /**
     * Unread count and "mark all read" of the message centre; its view is message.MessageView.
     */
    interface MessagePresenterContract<T> extends BaseContract.Presenter<T> {
        void getUnreadCount(String userId);

        void markAllRead(String userId);
    }
}
