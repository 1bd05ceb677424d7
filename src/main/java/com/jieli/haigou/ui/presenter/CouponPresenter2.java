/*
 * Loads the user's coupons and the coupons usable on one order, and forwards both to the
 * YouhuijuanContract view. Both methods run their api call on the io scheduler, deliver on the
 * main thread and register the subscription through addSubscription. loadCoupons keeps its results
 * in the presenter's own coupons list and passes that same list object to the view, so a view
 * holding it sees its contents replaced on the next reload; selectCoupon forwards its reply
 * without storing it. Completion calls onRequestComplete in both methods.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.ui.bean.YouhuiTieData;
import com.jieli.haigou.ui.bean.Youhuijuan;
import com.jieli.haigou.ui.bean.YouhuijuanSelect;
import com.jieli.haigou.ui.contract.YouhuijuanContract;

import java.util.ArrayList;
import java.util.List;

public class CouponPresenter2 extends BasePresenter<YouhuijuanContract.YouhuijuanView> implements YouhuijuanContract.Presenter<YouhuijuanContract.YouhuijuanView> {
    /**
     * Reused across loads: it is cleared and refilled on each reply but never replaced, so its
     * identity stays the same for the presenter's life.
     */
    private List<YouhuiTieData> coupons = new ArrayList<>();
    private HaigouApi api;

    /**
     * Package-private, so only code in this package, such as CouponPresenterFactory2, can
     * construct it.
     */
    CouponPresenter2(HaigouApi api){
        this.api = api;
    }

    public void loadCoupons(String token, String mobile) {
        // The third argument is the fixed string "1", sent on every request.
        addSubscription(api.getVoucherList(token, mobile,"1")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((Youhuijuan) result);
                    }

                    public void handleResult(Youhuijuan data) {

                        // Clearing first makes each reply replace the previous contents instead of
                        // appending; if data.getData() returns null, addAll throws a
                        // NullPointerException after the list has already been emptied.
                        coupons.clear();
                        coupons.addAll(data.getData());
                        if (view!=null){
                            view.onYouhuiListLoaded(coupons);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        view.showError("优惠券:"+throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestComplete();
                    }
                }));
    }

    /**
     * Asks getAvailableVouchers which coupons apply to orderId for this user and passes the
     * YouhuijuanSelect reply straight to onYouhuijuanSelected.
     */
    public void selectCoupon(String userId, String token, String mobile, String orderId) {
        addSubscription(api.getAvailableVouchers(userId, token, mobile, orderId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((YouhuijuanSelect) result);
                    }

                    public void handleResult(YouhuijuanSelect data) {
                        if (view!=null){
                            view.onYouhuijuanSelected(data);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        view.showError("选择优惠券:"+throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.onRequestComplete();
                    }
                }));
    }
}
