/*
 * Handles the result of the user-amount query started by ActionRouter.startOrderFlow. A successful
 * result with a positive total amount goes through checkCertification. Once every stage passes, a
 * bound bank card (bankStatus 1) leads to the goods detail page for the returned goodId and
 * amount, and an unbound card leads to a dialog whose close opens the add-card page. A zero or
 * negative amount still runs checkCertification, so that the user's next unfinished stage is
 * opened or announced. Failures hide the progress indicator and pick a message by network and
 * server state.
 */
package com.jieli.haigou.manager;

import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui.activity.BankCardAddActivity;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui2.activity.GoodsDetailActivity;
import com.jieli.haigou.ui2.bean.QueryUserAmountInfo;
import com.jieli.haigou.ui2.bean.RenZhengData;
import com.jieli.haigou.ui2.dialog.GoodsTishiDialog;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.NumberParser;
import com.jieli.haigou.util.ToastUtils;

import rx.Subscriber;

final class AmountQuerySubscriber extends Subscriber {
    /**
     * Used for progress, messages, dialogs and starting the next page. All callbacks run on the
     * main thread, as set up by startOrderFlow.
     */
    final BaseActivity activity;

    AmountQuerySubscriber(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNext(Object result) {
        handleAmountResult((BaseModel<QueryUserAmountInfo>) result);
    }

    @Override
    public void onCompleted() {
        activity.hideProgress();
    }

    @Override
    public void onError(Throwable e1) {
        activity.hideProgress();
        if (!AppUtils.isNetworkAvailable(activity)) {
            ToastUtils.getInstance().show(activity, AppConfig.networkUnavailableMsg);
        } else if (AppPrefs.isChangeOnline(activity)) {
            ToastUtils.getInstance().show(activity, AppConfig.serverBusyMsg);
        } else {
            JiekuanDialog jiekuanDialog = new JiekuanDialog(activity,
                    "失败原因", e1.getMessage());
            jiekuanDialog.show();
        }
    }

    public void handleAmountResult(BaseModel<QueryUserAmountInfo> result) {
        // Acts only when the result code equals AppConfig.successCode. A null result or any other
        // code does nothing.
        if (result != null && AppConfig.successCode.equals(result.getCode())) {
            if (result.getData().getTotalAmount() > 0) {
                final UserStaticData userStatas = AppPrefs.getUserStaticData(activity);

                RenZhengData rdata = AppPrefs.getUserRenzheng(activity);
                // The flag comes from the stored RenZhengData zhiMa value and falls back to the
                // user's own zmStatus when none is stored. A flag of 1 makes checkCertification
                // enforce the Zhima stage.
                int flag;
                if (rdata == null) {
                    flag = userStatas.getZmStatus();
                } else {
                    flag = rdata.getZhiMa();
                }
                // No subscription container is passed, so any face-verification request started
                // from here is untracked.
                if (ActionRouter.checkCertification(activity, flag,
                        userStatas, NoOpAmountCallback.getInstance(), null)) {
                    if (userStatas != null && userStatas.getBankStatus() == 1) {
                        // An empty goodId shows a no-goods notice instead of opening the detail
                        // page.
                        if (!NumberParser.isEmptyString(result.getData().getGoodId())) {
                            GoodsDetailActivity.start(activity,
                                    result.getData().getGoodId(),
                                    result.getData().getTotalAmount());
                        } else {
                            new GoodsTishiDialog(activity, "抱歉，暂无可售商品", "知道了") {
                                @Override
                                public void closeDialog() {
                                    super.closeDialog();
                                }
                            }.show();
                        }
                    } else {
                        new GoodsTishiDialog(activity, "您还未绑定银行卡", "立即绑定") {
                            @Override
                            public void closeDialog() {
                                super.closeDialog();
                                BankCardAddActivity.start(activity);
                            }
                        }.show();
                    }
                }
            } else {
                final UserStaticData userStatas = AppPrefs.getUserStaticData(activity);
                RenZhengData rdata = AppPrefs.getUserRenzheng(activity);
                // The boolean result is ignored here: the call is made only so that the next stage
                // is opened or announced.
                ActionRouter.checkCertification(activity,
                        rdata == null ? userStatas.getZmStatus() : rdata.getZhiMa(), userStatas,
                        NoOpRetryCallback.getInstance(), null);
            }
        }
    }
}
