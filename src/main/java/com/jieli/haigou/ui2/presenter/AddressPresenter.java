/*
 * Presenter for the address screen that saves, lists, deletes and sets a default address, then
 * reports each result to the attached view. It uses two request styles. Saving and setting the
 * default go through ApiRequests callbacks, which parse the raw JSON text with JsonParser. Listing
 * and deleting use RxJava observables from the injected HaigouApi: the request runs on the io
 * scheduler, results are delivered on the Android main thread, and each subscription is handed to
 * BasePresenter's addSubscription. The view field comes from BasePresenter, and most result paths
 * check it for null before calling it.
 */
package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.base.JsonParser;
import com.jieli.haigou.okhttp.callback.DefaultCallback;
import com.jieli.haigou.ui2.bean.Address;
import com.jieli.haigou.ui2.contract.AddressContract;
import com.jieli.haigou.util.AppPrefs;
import rx.Observer;

public class AddressPresenter extends BasePresenter<AddressContract.AddressView> implements AddressContract.AddressPresenter<AddressContract.AddressView> {
    /**
     * Used only by the observable-based calls; the callback-based calls go through static
     * ApiRequests methods instead.
     */
    private HaigouApi apiService;
    public AddressPresenter(HaigouApi apiService) {
        this.apiService = apiService;
    }
    @Override
    public void submitAddress(String id, String consigneeName, String consigneeTelephone, String provinceId, String cityId, String areaId, String addressDetail, String postalCode, String createDate, String isDefault, String remarks, String userId) {
        // All twelve fields go to the request unchanged; the callback turns the response text into
        // a BaseBean for the view.
        ApiRequests.saveAddress(id, consigneeName, consigneeTelephone, provinceId, cityId, areaId, addressDetail, postalCode, createDate, isDefault, remarks, userId,  new DefaultCallback() {
            @Override
            public void onSuccess(String data, int id) {
                // Parsing happens before the view check, so the response is parsed even when no
                // view is attached.
                BaseBean baseBean = JsonParser.parse(data, BaseBean.class);
                if (view!=null){
                    view.onAddressEdited(baseBean);
                    view.hideLoading();
                }

            }

            @Override
            public void onError(Exception e, int id) {
                if (view != null) {
                    // Concatenating with an empty string turns a null message into the text
                    // "null", so showToast never receives null here.
                    view.showToast(e.getMessage() + "");
                }
            }
        });
    }


    @Override
    public void loadAddress(String userId) {
        // subscribeOn(io) keeps the network call off the main thread, while observeOn(mainThread)
        // makes onNext, onError and onCompleted run on the UI thread, where view calls are
        // allowed.
        addSubscription(apiService.getAddressList(userId).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(e.getMessage() + "");
                    }

                    @Override
                    public void onNext(Object o) {
                        // The Observer is raw, so the item arrives as Object and is cast to
                        // Address; any other emitted type would throw ClassCastException here.
                        handleAddress(((Address) o));

                    }

                    private void handleAddress(Address data) {
                        if (null != view) {
                            view.showAddressList(data);
                        }
                    }
                }));
    }

    @Override
    public void deleteAddress(String id,String orderId) {
        // Same scheduling pattern as loadAddress; the response is cast to BaseBean and forwarded
        // to onAddressDeleted.
        addSubscription(apiService.deleteAddress(id,orderId).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(e.getMessage() + "");
                    }

                    @Override
                    public void onNext(Object o) {
                        handleDeleted(((BaseBean) o));

                    }

                    private void handleDeleted(BaseBean data) {
                        if (null != view) {
                            view.onAddressDeleted(data);
                        }
                    }
                }));
    }

    @Override
    public void setDefaultAddress(String orderId) {
        // The stored user object is read from preferences at call time and sent with the id.
        ApiRequests.updateAddressStatus(AppPrefs.getUser(BaseApplication.getInstance()),orderId, new DefaultCallback() {
            @Override
            public void onSuccess(String data, int id) {
                // The parsed BaseBean is not given to the view; success is shown by reloading the
                // list instead.
                BaseBean baseBean = JsonParser.parse(data, BaseBean.class);
                if (view!=null){
                    // Reloads with the stored user's id, so the view receives a fresh list through
                    // showAddressList that reflects the new default.
                    loadAddress(AppPrefs.getUser(BaseApplication.getInstance()).getId());
                    view.hideLoading();
                }

            }

            @Override
            public void onError(Exception e, int id) {
                if (view != null) {
                    view.showToast(e.getMessage() + "");
                }
            }
        });
    }
}
