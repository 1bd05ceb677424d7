/*
 * Declares the home page's requests for banners, user amount, unread count, marking a message
 * read, hot content and notices, along with the view callbacks for their beans. Every argument is
 * a String, keyed by wdid, mobile or user id depending on the call.
 */
package com.jieli.haigou.ui2.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.ui.bean.Banner;
import com.jieli.haigou.ui.bean.UserAmount;
import com.jieli.haigou.ui2.bean.Hots;
import com.jieli.haigou.ui2.bean.MsgNo;
import com.jieli.haigou.ui2.bean.NoticeInfo;

/**
 * 主页面
 */
public interface HomeContract {
    interface HomePresenter<T> extends BaseContract.Presenter<T> {
        void loadBanners(String utdTerm);
        void loadUserAmount(String wdid);
        void loadUnreadCount(String mobile);
        /**
         * The read status is passed as a String, like the message id and push type.
         */
        void markMessageRead(String messageId, String userId, String pushType, String status);
        void loadHots(String wdid, String contentType);
        void loadNotice(String wdid);
    }

    interface HomeView extends BaseContract.View2 {
        void showBanners(Banner banner);
        void showUserAmount(UserAmount amount);
        void showHots(Hots hots);
        void showMsgNo(MsgNo msgNo);
        void showNotices(NoticeInfo noticeList);
    }
}
