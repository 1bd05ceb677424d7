/*
 * Serves the message screens: it loads system notices and activity messages, records message
 * status changes and counts activity clicks. Each request runs on the io scheduler, is observed on
 * the main thread and is registered through addSubscription. Loads deliver their bean to the view
 * when one is set. A status update instead posts a MsgReadEvent on the default EventBus when the
 * server reports success, so any subscriber can refresh. The click report ignores both its reply
 * and its completion. Errors from all four calls go to showError with a prefix naming the request.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.Msg;
import com.jieli.haigou.ui.bean.Xiaoxi;
import com.jieli.haigou.ui.contract.MessageContract;
import com.jieli.haigou.ui2.bean.MsgReadEvent;

import org.greenrobot.eventbus.EventBus;

public class MessagePresenter2 extends BasePresenter<MessageContract.MessageView> implements MessageContract.Presenter<MessageContract.MessageView> {

    private HaigouApi api;

    public MessagePresenter2(HaigouApi api){
        this.api = api;
    }

    /**
     * Fetches notices for the token and mobile through getMessages and delivers the Xiaoxi reply
     * to onXiaoxiLoaded.
     */
    public void loadNotices(String token,String mobile) {
        addSubscription(api.getMessages(token,mobile)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((Xiaoxi) result);
                    }

                    public void handleResult(Xiaoxi data) {
                        if (view!=null){
                            view.onXiaoxiLoaded(data);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        view.showError("获取消息:"+throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                }));

    }

    /**
     * Sends the new status of one message ("2" read, "0" deleted). The view is not updated here;
     * other screens learn of it only through the event posted below.
     */
    public void updateMessageStatus(String messageId, String userId, String pushType, String status) {
        addSubscription(api.updateMessageStatus(messageId, userId, pushType, status)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((BaseBean) result);
                    }

                    // getCode() is the receiver of equals, so a reply whose code is null throws
                    // here instead of being skipped.
                    public void handleResult(BaseBean data) {
                        // Only a code equal to AppConfig.successCode posts the event; any other
                        // code is dropped without notice.
                        if (data.getCode().equals(AppConfig.successCode)){
                            // observeOn moved delivery to the main thread, so the event is posted
                            // from there and subscribers using EventBus's default posting-thread
                            // mode also run on it.
                            EventBus.getDefault().post(new MsgReadEvent());
                        }

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        view.showError("标记信息是否已读删除:"+throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        // hideLoading still runs after a status update completes, even though the
                        // view gets no other callback from this request.
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Loads activity messages for the token through getMsgList and hands the Msg reply to
     * onMsgLoaded.
     */
    public void loadActivityMessages(String token) {
        addSubscription(api.getMsgList(token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((Msg) result);
                    }

                    public void handleResult(Msg data) {
                        if (view!=null){
                            view.onMsgLoaded(data);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        view.showError("活動消息:"+throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Reports a click on one activity message without using the reply: handleResult and
     * onCompleted do nothing, so only failures reach the view, and hideLoading is not called by
     * this request.
     */
    public void reportActivityClick(String token, String msgId) {
        addSubscription(api.updateMessage(token, msgId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((BaseBean) result);
                    }

                    public void handleResult(BaseBean data) {

                    }
                    @Override
                    public void onError(Throwable throwable) {
                        view.showError("活动消息点击计数:"+throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
