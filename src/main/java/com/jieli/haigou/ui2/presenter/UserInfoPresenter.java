/*
 * Presenter that feeds the goods-detail view: goods description, authentication info, user
 * statistics, goods detail, spec list, SKU state and address options. Four loaders use RxJava
 * observables on HaigouApi, with requests on the io scheduler, results on the main thread, and
 * subscriptions registered through addSubscription. The other three use ApiRequests callbacks that
 * parse the response text with JsonParser or fastjson. Each result path hides the loading
 * indicator. checkSkuState uses its isRebuy flag to send one response to either of two view
 * methods. Address results are rewrapped into the same BaseModel shape used by the other loaders.
 */
package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.base.JsonParser;
import com.jieli.haigou.okhttp.callback.DefaultCallback;
import com.jieli.haigou.ui.bean.AuthenInfo;
import com.jieli.haigou.ui.bean.CheckSkuStateInfo;
import com.jieli.haigou.ui.bean.QueryAddressListInfo;
import com.jieli.haigou.ui.bean.SpecListInfo;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.bean.YanzhengBitmap;
import com.jieli.haigou.ui2.bean.Address;
import com.jieli.haigou.ui2.bean.GoodDetailBean;
import com.jieli.haigou.ui2.bean.ServiceInfoListInfo;
import com.jieli.haigou.ui2.contract.GoodDetailContract;
import com.jieli.haigou.util.AppPrefs;
import rx.Observer;

import java.util.List;

public class UserInfoPresenter extends BasePresenter<GoodDetailContract.GoodDetailView> implements GoodDetailContract.GoodDetailPresenter<GoodDetailContract.GoodDetailView> {
    /**
     * Public field holding the API used by the four observable-based loaders.
     */
    public HaigouApi apiService;
    public UserInfoPresenter(HaigouApi apiService) {
        this.apiService = apiService;
    }

    public void loadGoodsDescription(String goodsId) {
        addSubscription(apiService.getGoodsDescription(goodsId).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(e.getMessage()+"");
                        // Unlike the address presenter, each observable error path here also hides
                        // the loading indicator after the toast.
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Observer delivers Object, so this cast fails with
                        // ClassCastException if the observable emits another type.
                        handleDescription((YanzhengBitmap)o);

                    }

                    private void handleDescription(YanzhengBitmap data) {
                        if(null != view) {
                            // Only the wrapper's inner data is passed on, not the wrapper itself.
                            view.showGoodsDescription(data.getData());
                        }
                    }
                }));
    }

    @Override
    public void loadAuthenInfo(String userId) {
        addSubscription(apiService.getAuthenInfo(userId).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(e.getMessage()+"");
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleAuthenInfo((AuthenInfo)o);

                    }

                    private void handleAuthenInfo(AuthenInfo data) {
                        if(null != view) {
                            view.showAuthenInfo(data);
                        }
                    }
                }));
    }

    @Override
    public void loadUserStatic(String value) {
        // The argument is forwarded unchanged to getUserStatistics.
        addSubscription(apiService.getUserStatistics(value).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(e.getMessage()+"");
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleUserStatic((UserStatic)o);

                    }

                    private void handleUserStatic(UserStatic data) {
                        if(null != view) {
                            view.showUserStatic(data);
                        }
                    }
                }));
    }

    @Override
    public void loadGoodsDetail(String goodsDetailId,String skuCode) {
        // The stored user object is sent along with both identifiers, read from preferences on
        // each call.
        ApiRequests.queryGoodsDetail(goodsDetailId, AppPrefs.getUser(BaseApplication.getInstance()), skuCode, new DefaultCallback() {
            @Override
            public void onSuccess(String data, int id) {
                GoodDetailBean goodDetailBean = JsonParser.parse(data, GoodDetailBean.class);
                if (view!=null){
                    view.showGoodDetail(goodDetailBean);
                    view.hideLoading();
                }

            }

            @Override
            public void onError(Exception e, int id) {
                if (view!=null) {
                    // No empty-string concatenation here, so showToast may receive null when the
                    // exception has no message.
                    view.showToast(e.getMessage());
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    public void loadSpecList(String goodsDetailId, String skuCode, int specId, String spec) {
        // The int specId becomes text by concatenation, so 3 is sent as "3".
        ApiRequests.queryGoodsSpecList(goodsDetailId, AppPrefs.getUser(BaseApplication.getInstance()),specId+"",spec, new DefaultCallback() {
            @Override
            public void onSuccess(String data, int id) {
                // The anonymous TypeReference subclass keeps the full generic type, so fastjson
                // builds the data field as SpecListInfo instead of a generic map.
                BaseModel<SpecListInfo> baseModel = com.alibaba.fastjson.JSON.parseObject(data, new com.alibaba.fastjson.TypeReference<BaseModel<SpecListInfo>>() {
                });
                if (view!=null){
                    view.showSpecList(baseModel);
                    view.hideLoading();
                }

            }

            @Override
            public void onError(Exception e, int id) {
                if (view!=null) {
                    view.showToast(e.getMessage());
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    public void checkSkuState(String mainsku, String minsku, String couponId, String tangbaoCheck, String size, boolean isRebuy) {
        // isRebuy is not sent to the server; it only decides which view method gets the parsed
        // result.
        ApiRequests.checkSkuState(mainsku, minsku, couponId, tangbaoCheck, size, new DefaultCallback() {
            @Override
            public void onSuccess(String data, int id) {
                BaseModel<CheckSkuStateInfo> baseModel = com.alibaba.fastjson.JSON.parseObject(data, new com.alibaba.fastjson.TypeReference<BaseModel<CheckSkuStateInfo>>() {
                });
                if (view!=null){
                    // Loading is hidden before either branch runs, so it is cleared on both paths.
                    view.hideLoading();
                    if (isRebuy){
                        // Builds a new wrapper that keeps the response code and message but
                        // replaces the data with the service list. For example, a response whose
                        // data is null yields a wrapper with the same code and message and null
                        // data, instead of a NullPointerException.
                        BaseModel<List<ServiceInfoListInfo>> baseModel1 = new BaseModel<>();
                        baseModel1.setCode(baseModel.getCode());
                        baseModel1.setMsg(baseModel.getMsg());
                        baseModel1.setData(baseModel.getData() == null ? null : baseModel.getData().getServiceList());
                        view.showServiceList(baseModel1);
                    }else {
                        // Not a rebuy, so the view receives the whole SKU-state response.
                        view.showSkuState(baseModel);
                    }

                }

            }

            @Override
            public void onError(Exception e, int id) {
                if (view!=null) {
                    view.showToast(e.getMessage());
                    view.hideLoading();
                }
            }
        });
    }

    @Override
    public void loadAddressList(UserData userData) {
        // userData is dereferenced before the request is built, so a null argument throws here and
        // no request is sent.
        addSubscription(apiService.getAddressList(userData.getId()).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showToast(e.getMessage() + "");
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(Object o) {
                        handleAddress(((Address) o));

                    }

                    private void handleAddress(Address data) {
                        if (null != view) {
                            // Copies data, code and message from Address into a BaseModel, so
                            // showAddressOptions gets the same wrapper type the other loaders
                            // pass.
                            BaseModel<List<QueryAddressListInfo>> baseModel = new BaseModel<>();
                            baseModel.setData(data.getData());
                            baseModel.setCode(data.getCode());
                            baseModel.setMsg(data.getMsg());
                            view.showAddressOptions(baseModel);
                        }
                    }
                }));
    }
}
