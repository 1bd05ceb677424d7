/*
 * Presenter for the goods category screen that loads the category list and banner data and passes
 * both to the attached view. Categories come from an RxJava observable on HaigouApi: the request
 * runs on the io scheduler, results arrive on the main thread, and the subscription goes to
 * addSubscription. Banners come from an ApiRequests callback that parses the JSON text into a
 * Banner with JsonParser. The two loads are independent and may finish in either order.
 */
package com.jieli.haigou.ui2.presenter;

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.base.JsonParser;
import com.jieli.haigou.okhttp.callback.DefaultCallback;
import com.jieli.haigou.ui.bean.Banner;
import com.jieli.haigou.ui2.bean.GoodsTypeInfo;
import com.jieli.haigou.ui2.contract.GoodsTypeContract;
import com.jieli.haigou.util.AppPrefs;
import rx.Observer;

import java.util.List;

public class GoodsTypePresenter extends BasePresenter<GoodsTypeContract.GoodsTypeView> implements GoodsTypeContract.GoodsTypePresenter<GoodsTypeContract.GoodsTypeView> {
    private HaigouApi apiService;
    public GoodsTypePresenter(HaigouApi apiService) {
        this.apiService = apiService;
    }

    public void loadGoodsTypes() {
        // The loading indicator is hidden in onCompleted, after onNext has passed the data to the
        // view.
        addSubscription(apiService.getGoodsTypes().subscribeOn(rx.schedulers.Schedulers.io())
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
                        // Generic types are erased, so at run time this cast checks only for
                        // BaseModel; the list element type is not checked until the elements are
                        // used.
                        handleGoodsTypes((BaseModel<List<GoodsTypeInfo>>) o);

                    }

                    private void handleGoodsTypes(BaseModel<List<GoodsTypeInfo>> data) {
                        if (null != view) {
                            view.showGoodsTypes(data);
                        }
                    }
                }));
    }

    //获取Banner信息
    @Override
    public void loadBanner() {
        // Passes the user object stored in preferences, read fresh on each call.
        ApiRequests.queryBannerInfo("", AppPrefs.getUser(BaseApplication.getInstance()), new DefaultCallback() {
            @Override
            public void onSuccess(String data, int id) {
                Banner banner;
                // Parsing happens whether or not a view is attached; the result is used only if
                // one is.
                banner = JsonParser.parse(data, Banner.class);
                if (view!=null){
                    view.showBanners(banner);
                }
            }

            @Override
            public void onError(Exception e, int id) {
                // Both view calls sit inside a try block, so an exception they throw, such as a
                // NullPointerException when no view is attached, is printed instead of escaping
                // the callback.
                try {
                    // The "Banner:" prefix tells this failure apart from the category request's
                    // toast.
                    view.showToast("Banner:" + e.getMessage());
                    view.hideLoading();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
