/*
 * Loads the user's statistics, the coupon list and the auth switch, and claims a coupon chosen by
 * list position. The coupons field is state shared across calls: loadCoupons fills it,
 * receiveCoupon reads an entry by position and removeCoupon drops one. Positions given by the view
 * must therefore match the list last delivered by onYouhuiListLoaded. Each request runs on the io
 * scheduler, returns on the main thread and is registered through addSubscription. After a claim
 * the view gets a new amount: the stored user amount plus the coupon's discount.
 */
package com.jieli.haigou.ui.presenter;

import android.text.TextUtils;

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.bean.YouhuiTieData;
import com.jieli.haigou.ui.bean.Youhuijuan;
import com.jieli.haigou.ui.contract.tie.TieContract;
import com.jieli.haigou.ui.contract.tie.TieView;
import com.jieli.haigou.ui2.bean.RenZheng;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class CouponPresenter extends BasePresenter<TieView> implements TieContract<TieView> {

    public HaigouApi apiService;
    /**
     * Mirrors what the view last received; it starts empty, so calling receiveCoupon before a
     * loadCoupons result arrives throws IndexOutOfBoundsException.
     */
    private List<YouhuiTieData> coupons = new ArrayList<>();

    /**
     * Package-private constructor, which CouponPresenterFactory can call because it is in the same
     * package.
     */
    CouponPresenter(HaigouApi apiService) {
        this.apiService = apiService;
    }


    @Override
    public void loadUserStatic(String userId) {
        addSubscription(apiService.getUserStatistics(userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {

                    @Override
                    public void onNext(Object o) {
                        handleUserStatic((UserStatic) o);
                    }

                    public void handleUserStatic(UserStatic data) {
                        if (view != null) {
                            view.onUserStaticLoaded(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are printed to standard output as well as shown in the view.
                        System.out.println("*******用户状态*********" + e.getMessage());
                        view.showError("用户状态userStatic:" + e.getMessage());
                    }
                }));

    }

    @Override
    public void loadCoupons(String userId, String type) {
        addSubscription(apiService.getVoucherList(userId, type, "2")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {

                    @Override
                    public void onNext(Object o) {
                        handleCoupons((Youhuijuan) o);
                    }

                    public void handleCoupons(Youhuijuan data) {
                        // New results replace the coupons already held. The view always
                        // gets the whole list from this load only.
                        coupons.clear();
                        coupons.addAll(data.getData());
                        view.onYouhuiListLoaded(coupons);
                    }


                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("提额券:" + e.getMessage());
                    }
                }));
    }


    @Override
    public void receiveCoupon(String userId, final int position) {
        //领取提额券
        final YouhuiTieData coupon = coupons.get(position);
        // The coupon is read before the request starts and captured as final, so a removeCoupon
        // call while the request is running does not change which coupon handleReceive reports.
        addSubscription(apiService.selectVoucher(userId, coupon.getId())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        handleReceive((BaseBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }

                    public void handleReceive(BaseBean data) {
                        // The stored amount may be missing or empty; in that case the sum starts
                        // from 0.
                        String useramount = AppPrefs.getUserAmount(BaseApplication.getInstance());
                        if (useramount == null || TextUtils.isEmpty(useramount)) {
                            useramount = "0";
                        }
                        useramount = AppUtils.toIntegerString(useramount);
                        // Integer.valueOf throws NumberFormatException if the normalised text is
                        // not a plain decimal integer.
                        int old_balance = Integer.valueOf(useramount).intValue();
                        String coupdiscount = AppUtils.toIntegerString(coupon.getDiscountAmount());//优惠卷的优惠额度;
                        // Worked example: a stored amount that normalises to 1000 and a discount
                        // that normalises to 500 give 1500, which is passed to the view as the
                        // string "1500".
                        int new_useramount = old_balance + (Integer.valueOf(coupdiscount).intValue());
                        // position is handed back so the view knows which list item this claim was
                        // for.
                        view.onTieResult(data, "" + new_useramount, coupon.getPeriodValidity(), coupon.getDiscountType(), position);
                    }
                }));
    }

    @Override
    public void removeCoupon(int position) {
        // Positions at or past the end are ignored without error, so a late call after the list
        // has shrunk does nothing.
        if (coupons != null && coupons.size() > 0 && position < coupons.size()) {
            coupons.remove(position);
        }
    }


    @Override
    public void loadAuthControl(String userId) {
        addSubscription(apiService.getRenZheng(userId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {

                    @Override
                    public void onNext(Object o) {
                        handleRenZheng((RenZheng) o);
                    }

                    public void handleRenZheng(RenZheng data) {
                        // Unlike the other handlers here, a null result is dropped as well as a
                        // missing view.
                        if (view != null && data != null) {
                            view.onZhimaResult(data);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError("认证控制开关:" + e.getMessage());
                    }
                }));
    }
}
