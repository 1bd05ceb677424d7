/*
 * Runs the requests a startup screen makes through HaigouApi, each subscribed on the io scheduler,
 * observed on the main thread and registered with addSubscription. Most calls pass a typed or
 * BaseModel-wrapped reply to a DiscountContract.DiscountView method, hide loading on completion
 * and show a toast on error. The push registration and push binding calls report nothing to the
 * view. The refund call only writes through AppPrefs when a reply arrives. The two advert calls
 * replace an empty wdid with the literal "nouserid", so they still reach the server when no user
 * id is known.
 */
package com.jieli.haigou.ui2.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui.bean.Updata;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui2.bean.BouncedInfo;
import com.jieli.haigou.ui2.bean.DataType;
import com.jieli.haigou.ui2.bean.FindDiscountInfo;
import com.jieli.haigou.ui2.bean.RenZheng;
import com.jieli.haigou.ui2.contract.DiscountContract;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.LogUtils;

import java.util.List;

public class StartupPresenter extends BasePresenter<DiscountContract.DiscountView> implements DiscountContract.DiscountPresenter<DiscountContract.DiscountView> {

    /**
     * HaigouApi instance shared by every request below; private here, unlike the public field in
     * the other presenters.
     */
    private HaigouApi model;

    public StartupPresenter(HaigouApi model) {
        this.model = model;
    }

    /**
     * Checks for a new app version and passes the Updata reply to showUpdate.
     */
    @Override
    public void loadUpdate() {
        //版本更新
        addSubscription(model.checkUpdate().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(final Object o) {
                Updata data = (Updata) o;
                handleUpdate(data);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("版本更新:" + e.getMessage());
            }
        }));

    }

    private void handleUpdate(Updata data) {
        if (null != view) {
            view.showUpdate(data);
        }
    }


    /**
     * Reads the JPush registration ID from the application instance and reports it to
     * reportPushRegistration together with the passed jpushID. All three callbacks only write
     * fixed info-level log lines with the tag "info". Nothing reaches the view, and hideLoading is
     * not called on any path.
     */
    @Override
    public void registerDevice(String jpushID) {
        //极光RegistrationID
        String jpushKeyId = JPushInterface.getRegistrationID(BaseApplication.getInstance());
        LogUtils.logInfo("clientId="+jpushKeyId);
        addSubscription(model.reportPushRegistration(jpushID,jpushKeyId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(Object o) {
                Log.i("info","1111111111");
            }

            @Override
            public void onCompleted() {
                Log.i("info","22222222222222");
            }

            @Override
            public void onError(Throwable e) {
                Log.i("info","333333333333");
            }
        }));
    }

    /**
     * Binds wdid to jpushKeyId through bindPushClient. All callbacks are empty, so the reply and
     * any error are discarded; the subscription is still kept through addSubscription.
     */
    @Override
    public void reportEvent(String wdid, String jpushKeyId) {
        addSubscription(model.bindPushClient(wdid, jpushKeyId)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));

    }

    @Override
    public void loadBouncedInfo(String wdid) {
        //启动广告页
        if (TextUtils.isEmpty(wdid)) {
            wdid = "nouserid";
        }
        addSubscription(model.getBouncedInfo(wdid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {
                        // The cast to BaseModel<BouncedInfo> is unchecked: generics are erased, so
                        // only the BaseModel type is verified at runtime.
                        BaseModel<BouncedInfo> model = (BaseModel<BouncedInfo>) o;
                        handleBouncedInfo(model);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("启动广告页提示:" + e.getMessage());
                    }
                }));
    }

    private void handleBouncedInfo(BaseModel<BouncedInfo> data) {
        // Forwards the whole BaseModel wrapper, not only its inner data, to showBounced.
        view.showBounced(data);
    }

    /**
     * Reports that advert page pageid was seen, using markBouncedRead with the same empty-wdid
     * substitution as loadBouncedInfo. The reply is ignored in onNext. Errors reuse
     * loadBouncedInfo's toast label, so failures from the two calls show the same prefix.
     */
    @Override
    public void loadAdvert(String pageid, String wdid) {
        //更新广告页状态
        if (TextUtils.isEmpty(wdid)) {
            wdid = "nouserid";
        }
        addSubscription(model.markBouncedRead(pageid, wdid)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast("启动广告页提示:" + e.getMessage());
                    }
                }));
    }

    /**
     * Requests user statistics for wdid and shows the UserStatic reply when a view is attached.
     */
    @Override
    public void loadUserStatic(String wdid) {
        //用户状态
        addSubscription(model.getUserStatistics(wdid).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(Object o) {
                UserStatic data = (UserStatic) o;
                handleUserStatic(data);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("用户状态:" + e.getMessage());
            }
        }));
    }

    private void handleUserStatic(UserStatic data) {
        if (null != view) {
            view.showUserStatic(data);
        }
    }


    /**
     * Requests the RenZheng switch for userId; the handler drops a null payload as well as a
     * missing view.
     */
    @Override
    public void loadRealNameStatus(String userId) {
        //认证控制开关
        addSubscription(model.getRenZheng(userId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(Object o) {
                RenZheng data = (RenZheng) o;
                handleRenZheng(data);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("认证控制开关:" + e.getMessage());
            }
        }));
    }

    private void handleRenZheng(RenZheng data) {
        if (null != view && data != null) {
            view.showRenZheng(data);
        }
    }

    /**
     * Fetches the coupon list for the popup, passing page, size and type to getFindDiscountList
     * unchanged as strings.
     */
    @Override
    public void loadCoupons(String wdid, String page, String size, String type) {
        //优惠券弹窗
        addSubscription(model.getFindDiscountList(wdid, page, size, type).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(Object o) {
                BaseModel<List<FindDiscountInfo>> model = (BaseModel<List<FindDiscountInfo>>) o;
                handleDiscounts(model);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("优惠券弹窗数据:" + e.getMessage());
            }
        }));
    }

    private void handleDiscounts(BaseModel<List<FindDiscountInfo>> data) {
        // Hands the whole BaseModel with its FindDiscountInfo list to showDiscounts.
        view.showDiscounts(data);
    }

    /**
     * Loads the payment type list from getAndroidPayDataTypes; the reply arrives as a BaseModel
     * wrapping a List of DataType.
     */
    @Override
    public void loadPaymentSwitch() {
        //延期支付开关
        addSubscription(model.getAndroidPayDataTypes().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(Object o) {
                BaseModel<List<DataType>> model = (BaseModel<List<DataType>>) o;
                handleDataType(model);
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("延期支付开关:" + e.getMessage());
            }
        }));
    }

    private void handleDataType(BaseModel<List<DataType>> data) {
        if (null != view) {
            // Only the first list entry is shown. For example, a reply holding [A, B] leads to
            // showDataType(A). The wrapped list must be non-null and hold at least one element.
            view.showDataType(data.getData().get(0));
        }
    }

    /**
     * context is final so the anonymous Observer can capture it for the AppPrefs write. The
     * request sends mobile and uotoken to applyRefund.
     */
    @Override
    public void cancelOrder(final Context context, String mobile, String uotoken) {
        addSubscription(model.applyRefund(mobile, uotoken).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Observer() {
            @Override
            public void onNext(Object o) {
                // The reply content is not read. Any emitted item leads to AppPrefs.saveObject
                // being called with an empty string and "cancel_order_id".
                AppPrefs.saveObject(context, "", "cancel_order_id");
            }


            @Override
            public void onCompleted() {
                view.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                view.showToast("取消订单:" + e.getMessage());
            }
        }));
    }
}
