/*
 * Declares the bank card screen's view callbacks, which cover a single card, the card list, the
 * bind result, company data and the three-element check result. The presenter interface adds
 * nothing beyond BaseContract.Presenter.
 */
package com.jieli.haigou.ui2.contract;

import com.jieli.haigou.base.BaseContract;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui.bean.BankCardList;
import com.jieli.haigou.ui2.bean.Company;
import com.jieli.haigou.ui2.bean.ThreeElement;

/**
 * 银行卡管理
 */
public interface BankCardContract {
    interface BankCardPresenter<T> extends BaseContract.Presenter<T> {
    }

    interface BankCardView extends BaseContract.View2 {
        void showBankCard(BankCard bankCard);
        void showBankCardList(BankCardList bankCardList);
        void onBankCardBound(BaseBean result);
        void showCompany(Company company);
        void showThreeElement(ThreeElement result);
    }
}
