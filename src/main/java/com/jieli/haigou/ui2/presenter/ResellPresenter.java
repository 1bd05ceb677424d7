/*
 * Runs the resale screen's requests against HaigouApi and passes each reply to the bank card view.
 * Each method subscribes to an API observable on the IO scheduler, handles its callbacks on the
 * Android main thread and registers the subscription through addSubscription. onNext casts the
 * emitted object to the reply type and forwards it only when the inherited view field is set.
 * onCompleted hides the loading indicator, and onError shows a toast with a fixed prefix and the
 * error message.
 */
package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui.bean.BankCardList;
import com.jieli.haigou.ui2.bean.Company;
import com.jieli.haigou.ui2.bean.ThreeElement;
import com.jieli.haigou.ui2.contract.BankCardContract;

public class ResellPresenter  extends BasePresenter<BankCardContract.BankCardView> implements BankCardContract.BankCardPresenter<BankCardContract.BankCardView>{

    /**
     * Set once in the constructor; unlike OrderPresenter's field it is private.
     */
    private HaigouApi apiService;

    public ResellPresenter(HaigouApi apiService){
        this.apiService = apiService;
    }

    public void submitResellInfo(String orderId,String userId,String bankCardId,String price,String companyId) {
        // The five arguments go to settleOrder in the order received, and the reply is reported
        // through onBankCardBound.
        addSubscription(apiService.settleOrder(orderId, userId, bankCardId, price, companyId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean) o);
                    }

                    public void handleResult(BaseBean baseBean) {
                        if (view != null) {
                            view.onBankCardBound(baseBean);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // onCompleted is not called after onError under the Rx contract, so the
                        // loading indicator is hidden only when the request succeeds.
                        view .hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.showToast("确认转卖接口:" + t.getMessage());
                    }
                }));
    }

    public void loadBankCards(String userId) {
        // Same request and handling as OrderPresenter.loadBankCards, delivered to this presenter's
        // bank card view.
        addSubscription(apiService.getBankCardList(userId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BankCardList) o);
                    }

                    public void handleResult(BankCardList bankCards) {
                        if (view != null) {
                            view.showBankCardList(bankCards);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view .hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        System.out.println("*************查询银行卡**********"+t.getMessage());
                        view.showToast("查询银行卡:" + t.getMessage());
                    }
                }));
    }

    public void loadDefaultBankCard(String userId) {
        // Requests a single BankCard for the user and passes it to showBankCard. Errors are
        // printed to standard output as well as shown in the toast.
        addSubscription(apiService.getBankCard(userId)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BankCard) o);
                    }

                    public void handleResult(BankCard bankCard) {
                        if (view != null) {
                            view.showBankCard(bankCard);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view .hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        System.out.println("*************默认银行卡**********"+t.getMessage());
                        view.showToast("默认银行卡:" + t.getMessage());
                    }
                }));
    }

    public void loadCompanyConfig() {
        // Takes no arguments; the Company reply goes to showCompany.
        addSubscription(apiService.getCompanyInfo()
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((Company) o);
                    }

                    public void handleResult(Company company) {
                        if (view != null) {
                            view.showCompany(company);

                        }
                    }

                    @Override
                    public void onCompleted() {
                        view .hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.showToast("转卖公司配置接口:" + t.getMessage());
                    }
                }));
    }

    public void verifyThreeElements(String cardNo) {
        // Sends only the card number and passes the ThreeElement reply to showThreeElement.
        addSubscription(apiService.getThreeElements(cardNo)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((ThreeElement) o);
                    }

                    public void handleResult(ThreeElement threeElement) {
                        if (view != null) {
                            view.showThreeElement(threeElement);

                        }
                    }

                    @Override
                    public void onCompleted() {
                        view .hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        view.showToast("认证三要素:" + t.getMessage());
                    }
                }));
    }

}
