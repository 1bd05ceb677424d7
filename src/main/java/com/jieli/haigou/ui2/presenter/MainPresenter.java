/*
 * Drives the home screen by issuing HaigouApi requests and routing their results to
 * HomeContract.HomeView. Each request is subscribed on the RxJava io scheduler, delivered on the
 * Android main thread, and registered through addSubscription from BasePresenter. Most callbacks
 * cast the item, pass it to a private handler that calls the matching view method, hide loading on
 * completion and show a toast with the exception message on error. Marking a message read is the
 * exception: it never touches the view on success and instead posts MsgReadEvent on the default
 * EventBus. The view field is inherited from BasePresenter.
 */
package com.jieli.haigou.ui2.presenter;

import android.text.TextUtils;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.Banner;
import com.jieli.haigou.ui.bean.UserAmount;
import com.jieli.haigou.ui2.bean.Hots;
import com.jieli.haigou.ui2.bean.MsgNo;
import com.jieli.haigou.ui2.bean.MsgReadEvent;
import com.jieli.haigou.ui2.bean.NoticeInfo;
import com.jieli.haigou.ui2.contract.HomeContract;
import com.jieli.haigou.util.LogUtils2;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class MainPresenter extends BasePresenter<HomeContract.HomeView> implements HomeContract.HomePresenter<HomeContract.HomeView> {

    /**
     * The single HaigouApi instance every request in this presenter is built from, set once by the
     * constructor.
     */
    public HaigouApi model;

    public MainPresenter(HaigouApi model) {
        this.model = model;
    }


    /**
     * Requests banners for utd_term. The Observer is raw, so each item arrives as Object and is
     * cast to Banner before display.
     */
    @Override
    public void loadBanners(String utd_term) {
        //首页轮播图
        addSubscription(model.getBanner(utd_term).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(Object o) {
                Banner data = (Banner) o;
                handleBanner(data);
            }

            @Override
            public void onCompleted() {
                // In RxJava onCompleted and onError are mutually exclusive, so on a failed request
                // this hideLoading does not run and only the toast below appears.
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("Banner信息:" + e.getMessage());
            }
        }));
    }

    private void handleBanner(Banner data) {
        // The view is checked before use, so a reply that arrives with no view attached is dropped
        // instead of shown.
        if (null != view) {
            view.showBanners(data);
        }
    }

    /**
     * Fetches the user's amount keyed by wdid and hands the UserAmount reply to showUserAmount
     * through handleUserAmount.
     */
    @Override
    public void loadUserAmount(String wdid) {
        addSubscription(model.getUserAmount(wdid).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(Object o) {
                UserAmount data = (UserAmount) o;
                handleUserAmount(data);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("当前用户额度接口:" + e.getMessage());
            }
        }));
    }

    private void handleUserAmount(UserAmount data) {
        if (null != view) {
            view.showUserAmount(data);
        }
    }

    /**
     * Unlike the other loads, errors here are turned into data: onErrorReturn prints the stack
     * trace, shows a toast and emits null, after which the stream completes normally. For example,
     * a network failure yields one null item, then doOnCompleted hides loading, so loading is
     * hidden on both success and failure. Because onErrorReturn sits after observeOn, the toast
     * runs on the main thread.
     */
    @Override
    public void loadUnreadCount(String mobile) {
        addSubscription(model.getMsgNo(mobile).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .onErrorReturn(new rx.functions.Func1() {
                    @Override
                    public Object call(Object o) {
                        Throwable throwable = (Throwable) o;
                        throwable.printStackTrace();
                        view.showToast("获取用户未读消息数量:" + throwable.getMessage());
                        return null;
                    }
                }).doOnCompleted(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        view.hideLoading();
                    }
                }).subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        MsgNo msgNo = (MsgNo) o;
                        // Skips the null emitted by the error path above, so showMsgNo only ever
                        // receives a real reply.
                        if (null != msgNo) {
                            view.showMsgNo(msgNo);
                        }
                    }
                }));
    }

    @Override
    public void markMessageRead(String messageId, String userId, String pushType, String status) {
        // Marking a message read goes through updateMessageStatus. Whether it counts as done is
        // decided by the code check in handleResult, not by onNext being reached.
        addSubscription(model.updateMessageStatus(messageId,userId, pushType, status).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(Object o) {
                BaseBean data = (BaseBean) o;
                handleResult(data);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures surface only as this toast; no MsgReadEvent is posted.
                view.showToast("标记信息是否已读删除:" + e.getMessage());
            }
        }));
    }

    private void handleResult(BaseBean data) {
        // getCode() must be non-null here, since equals is called on it directly.
        String code = data.getCode();
        // Only a response whose code equals AppConfig.successCode posts MsgReadEvent. Any other
        // code is dropped without a toast.
        if (code.equals(AppConfig.successCode)) {
            EventBus.getDefault().post(new MsgReadEvent());
        }
    }

    /**
     * Uses an rx Subscriber rather than a plain Observer; errors are both shown as a toast and
     * written through LogUtils2.error.
     */
    @Override
    public void loadHots(String wdid, String content_type) {
        addSubscription(model.getHots(wdid, content_type).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                Hots data = (Hots) o;
                handleHots(data);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("====<错误:" + e.getMessage());
                LogUtils2.error("====<hotsErr:" + e.getMessage());
            }
        }));
    }

    private void handleHots(Hots data) {
        // Here the payload rather than the view is null-checked, and the payload with its code is
        // logged at error level before display.
        if (null != data) {
            LogUtils2.error("====<hots:" + data.toString() + "_code:" + data.getCode());
            view.showHots(data);
        }
    }

    @Override
    public void loadNotice(String wdid) {
        // TextUtils.isEmpty is true for null and "", so with no wdid no request is made and
        // neither showNotices nor hideLoading is called.
        if (!TextUtils.isEmpty(wdid)) {
            addSubscription(model.getNotices(wdid).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                @Override
                public void onNext(Object o) {
                    NoticeInfo data = (NoticeInfo) o;
                    handleNotice(data);
                }

                @Override
                public void onCompleted() {
                    view.hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    view.showToast("====<错误:" + e.getMessage());
                    LogUtils2.error("====<noticeErr:" + e.getMessage());
                }
            }));
        }
    }

    private void handleNotice(NoticeInfo data) {
        // A null NoticeInfo is skipped; otherwise it is logged with its code and passed to
        // showNotices.
        if (null != data) {
            LogUtils2.error("====<noticeinfo:" + data.toString() + "_code:" + data.getCode());
            view.showNotices(data);
        }
    }


}
