package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.contract.MessageContract.MessagePresenterContract;
import com.jieli.haigou.ui.contract.MessageContract.MessageView;
import com.jieli.haigou.ui2.bean.MsgNo;

/**
 * Presenter for the message screen. It makes two single requests, unread count and mark all read,
 * and hands each result to its own view method.
 */
public class MessagePresenter extends BasePresenter<MessageView> implements MessagePresenterContract<MessageView> {

    private HaigouApi apiService;

    public MessagePresenter(HaigouApi apiService) {
        this.apiService = apiService;
    }

    /**
     * hideLoading runs only in onCompleted, not in onError.
     */
    public void getUnreadCount(String userId) {
        addSubscription(apiService.getMsgNo(userId)
                .b(e.h.a_2.b())
                .a(e.a.b.a_2.a())
                .a(new e.e_2() {
                    @Override
                    public void onNext(Object o) {
                        handleUnreadCount((MsgNo) o);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The user sees the operation name followed by the throwable's message.
                        // String concatenation prints "null" when there is no message.
                        mView.showError("获取用户未读消息数量:" + e.getMessage());
                    }

                    public void handleUnreadCount(MsgNo msgNo) {
                        if (mView != null) {
                            mView.showUnreadCount(msgNo);
                        }
                    }

                }));
    }

    /**
     * The request used is checkUserStatus. Its BaseBean result is handed to showMarkAllRead
     * unchanged.
     */
    public void markAllRead(String userId) {
        addSubscription(apiService.checkUserStatus(userId)
                .b(e.h.a_2.b())
                .a(e.a.b.a_2.a())
                .a(new e.e_2() {
                    @Override
                    public void onNext(Object o) {
                        handleMarkAllRead((BaseBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError("消息已读（全部）:" + e.getMessage());
                    }

                    public void handleMarkAllRead(BaseBean result) {
                        if (mView != null) {
                            mView.showMarkAllRead(result);
                        }
                    }

                }));
    }

}
