/*
 * Runs multi-step order actions: paying, selling an order for cash, cancelling an order and
 * confirming receipt. pay and sellForCash first read the stored real-name status. Only status 1
 * lets them ask the server for the default bank card. A non-empty card list then opens the payment
 * or cash-sale screen, and an empty one sends the user to add a card. cancelOrder and
 * confirmOrderReceipt report the server's answer through a VoidCallback.
 */
package com.jieli.haigou.okhttp.helper;

import android.content.Context;

import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.base.AppLogger;
import com.jieli.haigou.okhttp.base.JsonParser;
import com.jieli.haigou.okhttp.callback.StringCallback;
import com.jieli.haigou.okhttp.callback.VoidCallback;
import com.jieli.haigou.ui.activity.BankCardAddActivity;
import com.jieli.haigou.ui.activity.CertifiedActivity;
import com.jieli.haigou.ui.bean.BankCardData;
import com.jieli.haigou.ui.bean.BankCardList;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui2.activity.PayNowActivity;
import com.jieli.haigou.ui2.activity.SellToMoneyActivity;
import com.jieli.haigou.ui2.bean.SoldForCash;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.ToastUtils;

import java.util.List;

public class CoreBusinessUtil {

    private static CoreBusinessUtil instance = null;

    private CoreBusinessUtil() {
    }

    /**
     * Creates the single instance lazily. The second check inside the lock stops two threads that
     * both saw null from each creating an instance.
     */
    public static CoreBusinessUtil getInstance() {
        CoreBusinessUtil inst = instance;
        if (inst == null) {
            synchronized (CoreBusinessUtil.class) {
                inst = instance;
                if (inst == null) {
                    inst = new CoreBusinessUtil();
                    instance = inst;
                }
            }
        }

        return inst;
    }

    /**
     * Status 2 shows a "verification in progress" toast. Any value other than 1 opens the
     * certification screen, with "8" when payUnit is 0 and "2" otherwise. For example, status 3
     * with payUnit 0 starts CertifiedActivity with "8".
     */
    public void pay(final Context context, final int status, final String orderId, final String payPrice, final String productName, final int payUnit) {
        final UserData user = AppPrefs.getUser(context);

        // 获取实名认证状态
        final UserStaticData userStaticData = AppPrefs.getUserStaticData(context);
        if (userStaticData.getAutonymStatus() == 2) {
            ToastUtils.getInstance().show(context, "实名正在认证中，请稍后");
        } else if (userStaticData.getAutonymStatus() != 1) {
            if (payUnit == 0) {
                CertifiedActivity.start(context, "8");
            } else {
                CertifiedActivity.start(context, "2");
            }
        } else {

            // Only onSuccess is overridden, so a request error reaches OkCallback's empty onError
            // and the user sees nothing.
            ApiRequests.findDefaultBankCard(user, new StringCallback() {
                @Override
                public void onSuccess(String response, int enqueueId) {
                    BankCardList bankCardList = JsonParser.fromJson(response, BankCardList.class);
                    // A response counts as accepted only when its code equals
                    // AppConfig.successCode.
                    if (bankCardList != null && AppConfig.successCode.equals(bankCardList.getCode())) {

                        final List<BankCardData> dataList = bankCardList.getData();
                        // Only the presence of a card is checked. No card data is passed on to the
                        // payment screen.
                        if (dataList != null && dataList.size() > 0) {
                            // Only these seven order status values open PayNowActivity. For
                            // example, status 6 opens it, while status 8 is only logged.
                            if (status == 6 || status == 7 || status == 21 || status ==22 || status == 0 || status == 9 || status==25) {
                                PayNowActivity.start(context, orderId, false, payPrice, productName, payUnit, status);
                            } else {
                                AppLogger.formatMessage("CoreBusinessUtil_pay_状态不是支付状态:" + status);
                            }
                        } else {
                            ToastUtils.getInstance().show(context, "暂未绑定银行卡，请先进行绑定");
                            BankCardAddActivity.start(context);
                        }
                    } else {
                        // Logging is wrapped so that any exception here only prints a stack trace
                        // and leaves the callback without error.
                        try {
                            AppLogger.formatMessage("CoreBusinessUtil_getDefaultBank:" + bankCardList.getCode());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Same real-name gating as pay, except that an unverified user always goes to certification
     * with "2".
     */
    public void sellForCash(final Context context, final String orderId) {
        final UserData user = AppPrefs.getUser(context);

        // 获取实名认证状态
        final UserStaticData userStaticData = AppPrefs.getUserStaticData(context);
        if (userStaticData.getAutonymStatus() == 2) {
            ToastUtils.getInstance().show(context, "实名正在认证中，请稍后");
        } else if (userStaticData.getAutonymStatus() != 1) {
            CertifiedActivity.start(context, "2");
        } else {
            ApiRequests.findDefaultBankCard(user, new StringCallback() {
                @Override
                public void onSuccess(String response, int enqueueId) {
                    BankCardList bankCardList = JsonParser.fromJson(response, BankCardList.class);
                    if (bankCardList != null && AppConfig.successCode.equals(bankCardList.getCode())) {

                        final List<BankCardData> dataList = bankCardList.getData();
                        if (dataList != null && dataList.size() > 0) {
                            // The first card in the returned list is used as the default card for
                            // the cash request.
                            BankCardData bankCardData = dataList.get(0);
                            // 获取默认银行已设置,去请求套现金额
                            ApiRequests.soldForCash(user, orderId, bankCardData.getId(), new StringCallback() {
                                @Override
                                public void onSuccess(String response, int enqueueId) {

                                    SoldForCash soldForCash = JsonParser.fromJson(response, SoldForCash.class);
                                    if (soldForCash != null && AppConfig.successCode.equals(soldForCash.getCode())) {

                                        // The sale screen opens only when data is present. A
                                        // success code with null data does nothing.
                                        if (soldForCash.getData() != null) {
                                            SellToMoneyActivity.start(context, soldForCash.getData(), orderId, false);
                                        }
                                    } else {
                                        try {
                                            AppLogger.formatMessage("CoreBusinessUtil_soldforcash:" + soldForCash.getCode());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            });
                        } else {
                            ToastUtils.getInstance().show(context, "暂未绑定银行卡，请先进行绑定");
                            BankCardAddActivity.start(context);
                        }
                    } else {
                        try {
                            AppLogger.formatMessage("CoreBusinessUtil_getDefaultBank:" + bankCardList.getCode());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * callback is called on every parsed response: onSuccess for the success code, onError for a
     * parse failure or any other code. Request errors never reach it, because only onSuccess is
     * overridden.
     */
    public void cancelOrder(final Context context, String orderId, final VoidCallback callback) {
        final UserData user = AppPrefs.getUser(context);

        ApiRequests.cancelOrderV9(user, orderId, new StringCallback() {
            @Override
            public void onSuccess(String response, int enqueueId) {
                BaseBean baseBean = JsonParser.fromJson(response, BaseBean.class);
                if (baseBean != null && AppConfig.successCode.equals(baseBean.getCode())) {
                    callback.onSuccess();
                } else {
                    try {
                        AppLogger.formatMessage("CoreBusinessUtil_orderCancelDirect:" + baseBean.getMsg());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callback.onError();
                }
            }
        });
    }

    /**
     * Follows the same pattern as cancelOrder, but logs the response code instead of the message.
     */
    public void confirmOrderReceipt(final Context context, String orderId,final VoidCallback callback) {
        UserData user = AppPrefs.getUser(context);

        ApiRequests.confirmReceipt(user, orderId, new StringCallback() {
            @Override
            public void onSuccess(String response, int enqueueId) {
                BaseBean bean = JsonParser.fromJson(response, BaseBean.class);
                if (bean != null && AppConfig.successCode.equals(bean.getCode())) {
                    callback.onSuccess();
                } else {
                    try {
                        AppLogger.formatMessage("CoreBusinessUtil_orderConfirmReceipt:" + bean.getCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    callback.onError();
                }
            }
        });
    }
}
