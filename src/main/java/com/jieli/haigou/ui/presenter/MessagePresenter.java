/*
 * Presenter for the message screen that runs two HaigouApi requests, the unread message count and
 * mark-all-read, and forwards each result to MessageView. Each request subscribes on the io
 * scheduler, delivers on the Android main thread, and registers its subscription through
 * addSubscription. Results pass a null check on view before delivery, while onCompleted and
 * onError call view directly.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.contract.MessageContract.MessagePresenterContract;
import com.jieli.haigou.ui.contract.message.MessageView;
import com.jieli.haigou.ui2.bean.MsgNo;

public class MessagePresenter extends BasePresenter<MessageView> implements MessagePresenterContract<MessageView> {

    private HaigouApi apiService;

    public MessagePresenter(HaigouApi apiService) {
        this.apiService = apiService;
    }

    /**
     * The MsgNo emitted by getMsgNo reaches onMsgNoReceived. This method never shows a loading
     * indicator; it only hides one on completion.
     */
    public void getUnreadCount(String userId) {
        addSubscription(apiService.getMsgNo(userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes getMsgNo emits MsgNo; the raw Observer gives no
                        // compile-time check of the type.
                        handleUnreadCount((MsgNo) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // In RxJava a stream ends with either onError or onCompleted, so a failed
                        // request reports the labelled message but never reaches hideLoading.
                        view.showError("获取用户未读消息数量:" + e.getMessage());
                    }

                    public void handleUnreadCount(MsgNo msgNo) {
                        if (view != null) {
                            view.onMsgNoReceived(msgNo);
                        }
                    }

                }));
    }

    /**
     * The request used is markAllMessagesRead. Its BaseBean result is handed to showMarkAllRead
     * unchanged.
     */
    public void markAllRead(String userId) {
        addSubscription(apiService.markAllMessagesRead(userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleMarkAllRead((BaseBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error text is a fixed label followed by the exception message; as
                        // above, hideLoading is skipped on failure.
                        view.showError("消息已读（全部）:" + e.getMessage());
                    }

                    public void handleMarkAllRead(BaseBean result) {
                        if (view != null) {
                            view.onReadResult(result);
                        }
                    }

                }));
    }

}
