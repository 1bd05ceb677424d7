/*
 * Links the bank-card binding screen with its presenter. Presenter has four requests and
 * BankCardView has four result callbacks, plus showError for failures and hideLoading for the end
 * of each request.
 */
package com.jieli.haigou.ui.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui.bean.Lianlian;
import com.jieli.haigou.ui.bean.WeiDai;
import com.jieli.haigou.ui2.bean.DataType;

import java.util.List;

/**
 * 绑定银行卡
 */
public interface BankCardBindContract {
    interface BankCardView {
        void handleLianlianResult(Lianlian lianlian);

        void handleBindResult(BaseBean result);

        void handleWeidaiResult(WeiDai weiDai);

        /**
         * Supported banks come wrapped in BaseModel as a list of DataType entries rather than in
         * their own bean.
         */
        void showSupportBanks(BaseModel<List<DataType>> bankSupport);

        void showError(String error);

        /**
         * Called when a request has finished, whatever its result.
         */
        void hideLoading();
    }

    interface Presenter<T> extends BaseContract.Presenter<T> {
        void prebindLianlian(String token, String cardNo, String accountName);

        /**
         * Takes five identifiers and no token, whereas the two other bind calls each take a token.
         */
        void bindBankCard(String reqSn, String respSn, String contractNo, String orderNo, String uid);

        void bindWeiDai(String token, String cardNo, String mobile);

        void loadBankCardReminder();
    }
}
