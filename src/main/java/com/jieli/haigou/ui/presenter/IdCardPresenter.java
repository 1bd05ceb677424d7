/*
 * Backs the identity-card verification screen with three independent requests: uploading the front
 * and back images, fetching the channel selection for "ocr", and checking whether an id number is
 * already bound. Each runs on the io scheduler, is observed on the main thread and is registered
 * through addSubscription. onNext casts the result to the expected bean and hands it to the view
 * when one is set, onError sends a labelled message to showError, and onCompleted hides loading.
 * No state is kept between calls beyond the injected api and the inherited view.
 */
package com.jieli.haigou.ui.presenter;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.BasePresenter;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.ui.bean.ChannelSelect;
import com.jieli.haigou.ui.bean.IdCard;
import com.jieli.haigou.ui.contract.IdCardContract;

public class IdCardPresenter extends BasePresenter<IdCardContract.IdCardView> implements IdCardContract.Presenter<IdCardContract.IdCardView> {
    private HaigouApi api;

    public IdCardPresenter(HaigouApi api){
        this.api = api;
    }

    /**
     * Sends the two image arguments with the token through uploadIdCardImages and passes the
     * IdCard reply to showIdCard; the strings are forwarded unchanged, so their format is whatever
     * the caller supplies.
     */
    public void verifyIdCard(String token, String front, String back) {
        addSubscription(api.uploadIdCardImages(token, front, back)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((IdCard) result);
                    }

                    public void handleResult(IdCard data) {
                        if (view!=null){
                            view.showIdCard(data);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // Only the message prefix differs between the three error paths, and it is
                        // what tells the failing request apart on screen.
                        view.showError("验证身份证:"+throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                }));
    }


    public void loadChannelSelect() {
        // The channel type is always the literal "ocr", so this method only ever asks for that one
        // selection.
        addSubscription(api.getChannelSelect("ocr")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object result) {
                        // A reply that is not a ChannelSelect fails this cast instead of reaching
                        // the view.
                        handleResult((ChannelSelect) result);
                    }

                    public void handleResult(ChannelSelect data) {
                        if (view!=null){
                            view.showChannels(data);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        view.showError("选择认证活体:"+throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Sends the id card number through api.checkIdCardBound and passes the returned BaseBean unchanged
     * to showBindStatus.
     */
    public void checkIdCardBound(String userId, String idCard) {
        addSubscription(api.checkIdCardBound(userId, idCard)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Observer() {
                    @Override
                    public void onNext(Object result) {
                        handleResult((BaseBean) result);
                    }

                    public void handleResult(BaseBean data) {
                        if (view!=null){
                            view.showBindStatus(data);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        view.showError("校验身份证是否已绑定其它账号接口:"+throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                }));

    }
}
