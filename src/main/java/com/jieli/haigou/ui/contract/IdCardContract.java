package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.ChannelSelect;
import com.jieli.haigou.ui.bean.IdCard;

/**
 * 身份证识别
 */
public interface IdCardContract {
    interface IdCardView {
        /**
         * What the server read from the two card images.
         */
        void showIdCard(IdCard idCard);

        /**
         * Which liveness channel to use next.
         */
        void showChannels(ChannelSelect channelSelect);

        /**
         * Whether the card number is already bound to another account.
         */
        void showBindStatus(BaseBean result);

        void showError(String msg);

        void hideLoading();
    }

    interface Presenter<T> extends BaseContract.Presenter<T> {
        void verifyIdCard(String token, String front, String back);

        void loadChannelSelect();

        void checkIdCardBound(String userId, String idCard);
    }
}
