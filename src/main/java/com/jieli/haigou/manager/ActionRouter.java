/*
 * Turns a JSON action string into navigation. handleAction reads its type and opens pages, posts a
 * Main2ChanegEvent, opens a share popup or starts the amount query, and most of its cases require
 * a stored user via checkLogin. checkCertification walks the user's stored verification statuses
 * in a fixed order and either opens the first unfinished step, shows a notice, or reports that
 * every step is done. startFaceVerify and startOrderFlow are the two asynchronous paths; both
 * query HaigouApi on an IO thread and handle the result on the main thread. The share popup passes
 * platform choices to SharePlatformListener, which relies on the install checks at the end of this
 * class.
 */
package com.jieli.haigou.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.sdk.face.live.FaceLivenessActivity;
import com.jieli.haigou.sdk.linkface.LinkLivenessActivity;
import com.jieli.haigou.ui.activity.BankCardActivity;
import com.jieli.haigou.ui.activity.BankCardAddActivity;
import com.jieli.haigou.ui.activity.Certified1Activity;
import com.jieli.haigou.ui.activity.Certified2Activity;
import com.jieli.haigou.ui.activity.Certified3Activity;
import com.jieli.haigou.ui.activity.CertifiedActivity;
import com.jieli.haigou.ui.activity.CertifiedZhimaActivity;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.ui.activity.RegisterActivity;
import com.jieli.haigou.ui.activity.ShareMyActivity;
import com.jieli.haigou.ui.activity.YouhuijuanActivity;
import com.jieli.haigou.ui.bean.ChannelSelect;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.dialog.SharePopup;
import com.jieli.haigou.ui2.activity.GoodsDetailActivity;
import com.jieli.haigou.ui2.activity.Main2Activity;
import com.jieli.haigou.ui2.activity.MyCertifiedActivity;
import com.jieli.haigou.ui2.activity.OrderCenterActivity;
import com.jieli.haigou.ui2.activity.OrderDetailActivity;
import com.jieli.haigou.ui2.bean.RenZhengData;
import com.jieli.haigou.ui2.bean.support.Main2ChanegEvent;
import com.jieli.haigou.ui2.dialog.GoodsTishiDialog;
import com.jieli.haigou.util.ActivityStack;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.util.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import rx.Observer;
import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局路由管理器
 * 根据 JSON 中的 type 跳转对应页面
 */
public class ActionRouter {

    // 根据渠道配置启动活体认证
    public static void startFaceVerify(final BaseActivity activity, HaigouApi haigouApi, final String id, CompositeSubscription mSubscription) {
        // Progress is shown before the channel query and is hidden in onCompleted or onError below.
        activity.showProgress("");

        // Asks the server which liveness channel to use. The request runs on an IO thread and its
        // callbacks run on the main thread, so they can touch the activity.
        Subscription observable = haigouApi.getChannelSelect("ocr")
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onNext(Object result) {
                        handleChannelSelect((ChannelSelect) result);
                    }

                    @Override
                    public void onCompleted() {
                        activity.hideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.hideProgress();
                        // Errors pick one message: with no network a toast, when isChangeOnline is
                        // set the server-busy toast, and otherwise a dialog showing the exception
                        // message.
                        if (!AppUtils.isNetworkAvailable(activity)) {
                            ToastUtils.getInstance().show(activity, AppConfig.networkUnavailableMsg);
                        } else if (AppPrefs.isChangeOnline(activity)) {
                            ToastUtils.getInstance().show(activity, AppConfig.serverBusyMsg);
                        } else {
                            JiekuanDialog jiekuanDialog = new JiekuanDialog(activity,
                                    "失败原因", e.getMessage());
                            jiekuanDialog.show();
                        }
                    }

                    // Only an ocr value exactly equal to "faceid" picks FaceLivenessActivity;
                    // null, empty or any other value falls back to LinkLivenessActivity. The
                    // caller's id is forwarded unchanged either way.
                    private void handleChannelSelect(ChannelSelect result) {
                        String ocrData = result.getData().getOcr();

                        if (!TextUtils.isEmpty(ocrData) && "faceid".equals(ocrData)) {
                            FaceLivenessActivity.checkLicenseAndLaunch(activity, id);
                        } else {
                            LinkLivenessActivity.startLiveness(activity, id);
                        }
                    }
                });
        // The subscription is tracked only when a container is given, so the caller can cancel the
        // request along with its other subscriptions; with null the request runs untracked.
        if (mSubscription != null) {
            mSubscription.add(observable);
        }
    }

    /**
     * 统一认证检查
     */
    public static boolean checkCertification(final Context context, int flag,
                                              UserStaticData userStatas, AuthCallback callback,
                                              CompositeSubscription mSubscription) {
        // The result stays false unless the final branch is reached. Any exception, such as the
        // one from a null userStatas on the log line, is printed by the catch below and also
        // leaves false.
        boolean isRenZheng = false;
        try {
            LogUtils.logInfo("lmn---" + userStatas.getZhimaAccess());
            // Branches run in a fixed order and the first match wins. The four access values of -1
            // are hard refusals checked before any status. Each stage status then reads 2 as in
            // progress (notice only), 1 as done (move on), and anything else as not started (open
            // that stage's page). Every branch that only shows a dialog or toast calls
            // callback.onPass; branches that open a page or start face verification do not.
            if (userStatas.getAgeAccess() == -1) {
                // Closing any of these four refusal dialogs sets the ShowYanshiDialog preference
                // to true.
                new GoodsTishiDialog(context, "抱歉您的年龄不符合服务标准。", "知道了") {
                    @Override
                    public void closeDialog() {
                        super.closeDialog();
                        AppPrefs.setShowYanshiDialog(context, true);
                    }
                }.show();
                callback.onPass();
            } else if (userStatas.getFaceAccess() == -1) {
                new GoodsTishiDialog(context, "抱歉，人脸验证失败次数过多", "知道了") {
                    @Override
                    public void closeDialog() {
                        super.closeDialog();
                        AppPrefs.setShowYanshiDialog(context, true);
                    }
                }.show();
                callback.onPass();
            } else if (userStatas.getZhimaAccess() == -1) {
                new GoodsTishiDialog(context, "抱歉，您的芝麻信用分不符合平台要求", "知道了") {
                    @Override
                    public void closeDialog() {
                        super.closeDialog();
                        AppPrefs.setShowYanshiDialog(context, true);
                    }
                }.show();
                callback.onPass();
            } else if (userStatas.getOperatorAccess() == -1) {
                new GoodsTishiDialog(context, "抱歉，您的运营商认证结果不符合平台要求", "知道了") {
                    @Override
                    public void closeDialog() {
                        super.closeDialog();
                        AppPrefs.setShowYanshiDialog(context, true);
                    }
                }.show();
                callback.onPass();
            } else if (userStatas.getAutonymStatus() == 2) {
                ToastUtils.getInstance().show(context, "实名正在认证中，请稍后");
                callback.onPass();
            } else if (userStatas.getAutonymStatus() != 1) {
                CertifiedActivity.start(context, "2");
            } else if (userStatas.getOcrStatus() == 2) {
                ToastUtils.getInstance().show(context, "活体正在认证中，请稍后");
                callback.onPass();
            } else if (userStatas.getOcrStatus() == 3) {
                // An ocrStatus of 3 starts face verification with id "1"; any other unfinished
                // value, such as 0, falls to the next branch and uses "2". Both casts need the
                // context to be a BaseActivity.
                startFaceVerify((BaseActivity) context, BaseApplication.getInstance().getAppComponent().getApiService(), "1", mSubscription);
            } else if (userStatas.getOcrStatus() != 1) {
                startFaceVerify((BaseActivity) context, BaseApplication.getInstance().getAppComponent().getApiService(), "2", mSubscription);
            } else if (userStatas.getUserStatus() == 2) {
                ToastUtils.getInstance().show(context, "社会关系正在认证中，请稍后");
                callback.onPass();
            } else if (userStatas.getUserStatus() != 1) {
                ToastUtils.getInstance().show(context, "您尚未激活服务限额");
                Certified1Activity.start(context, "2");
            } else if (userStatas.getKinsfolkStatus() == 2) {
                ToastUtils.getInstance().show(context, "亲属正在认证中，请稍后");
                callback.onPass();
            } else if (userStatas.getKinsfolkStatus() != 1) {
                ToastUtils.getInstance().show(context, "您尚未激活服务限额");
                Certified2Activity.start(context, "2");
            } else if (userStatas.getZmStatus() == 2) {
                ToastUtils.getInstance().show(context, "芝麻信用正在认证中，请稍后");
                callback.onPass();
            } else if (flag == 1 && userStatas.getZmStatus() != 1) {
                if (userStatas.getOperatorStatus() == 1) {
                    CertifiedZhimaActivity.start(context, "1");
                } else {
                    CertifiedZhimaActivity.start(context, "2");
                }
            } else if (userStatas.getOperatorStatus() == 2) {
                ToastUtils.getInstance().show(context, "运营商正在认证中，请稍后");
                callback.onPass();
            } else if (userStatas.getOperatorStatus() != 1) {
                Certified3Activity.start(context);
            } else {
                isRenZheng = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isRenZheng;
    }

    /**
     * 认证结果回调接口
     */
    public interface AuthCallback {
        /**
         * Called by checkCertification when it stops on a notice without opening a page.
         */
        void onPass();
    }

    /**
     * 路由分发
     */
    public static void handleAction(Context context, String jsonStr) {
        // Missing keys never throw here: optInt gives 0 and optString gives an empty string, so an
        // absent type matches no case and does nothing. Malformed JSON, or a missing invitation
        // object in case 15, ends in the JSONException catch below with nothing opened.
        try {
            JSONObject obj = new JSONObject(jsonStr);
            int type = obj.optInt("type");
            String productID = obj.optString("productID");
            String orderID = obj.optString("orderID");
            String urlStr = obj.optString("url");
            String title = obj.optString("title");
            // A null user means not logged in; checkLogin uses that to redirect to the login page.
            UserData user = AppPrefs.getUser(context);

            switch (type) {
                case 1: // 登录
                    checkLogin(user, context);
                    break;

                case 2: // 商品详情
                    // An empty productID opens nothing. The context must be an Activity here.
                    if (!TextUtils.isEmpty(productID))
                        GoodsDetailActivity.start((Activity) context, productID, 0);
                    break;

                case 3: // 注册
                    RegisterActivity.start(context, "1");
                    break;

                case 4: // 我的分享
                    if (checkLogin(user, context)) {
                        ShareMyActivity.start(context);
                    }
                    break;

                case 5: // 订单中心
                    if (checkLogin(user, context)) {
                        OrderCenterActivity.start(context);
                    }
                    break;

                case 6: // 优惠券
                    if (checkLogin(user, context)) {
                        YouhuijuanActivity.start(context, 1);
                    }
                    break;

                case 7: // 实名认证
                    if (checkLogin(user, context)) {
                        CertifiedActivity.start(context, "2");
                    }
                    break;

                case 8: // 我的认证
                    if (checkLogin(user, context)) {
                        MyCertifiedActivity.start(context);
                    }
                    break;

                case 9:
                    // Cases 9, 10, 11 and 17 share one pattern: pages above Main2Activity are
                    // finished first, then a Main2ChanegEvent carrying 1, 0, 2 or 3 respectively
                    // is posted on the default EventBus.
                    finishOtherActivities(context);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Main2ChanegEvent(1));
                    break;

                case 10:
                    finishOtherActivities(context);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Main2ChanegEvent(0));
                    break;

                case 11:
                    finishOtherActivities(context);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Main2ChanegEvent(2));
                    break;

                case 12: // 银行卡
                    if (checkLogin(user, context)) {
                        BankCardActivity.start(context);
                    }
                    break;

                case 13: // 添加银行卡
                    if (checkLogin(user, context)) {
                        UserStaticData userStatus = AppPrefs.getUserStaticData(context);
                        RenZhengData renZheng = AppPrefs.getUserRenzheng(context);
                        // The flag is the stored RenZhengData zhiMa value, or 0 when none is
                        // stored, which skips the Zhima stage. The card page opens only when every
                        // stage passes. The fresh CompositeSubscription is held by nothing else,
                        // so a face-verification request started from here is not cancelled with
                        // any screen.
                        if (checkCertification(context, renZheng == null ? 0 : renZheng.getZhiMa(),
                                userStatus, NoOpAuthCallback.getInstance(), new CompositeSubscription())) {
                            BankCardAddActivity.start(context);
                        }
                    }
                    break;

                case 14: // 订单详情
                    if (checkLogin(user, context)) {
                        if (!TextUtils.isEmpty(orderID))
                            OrderDetailActivity.start(context, orderID, 1, false);
                    }
                    break;

                case 15: // 邀请好友
                    showInvitationShare(context, obj, user);
                    break;

                case 16: // 额度查询
                    if (checkLogin(user, context)) {
                        // checkLogin has already ruled out a null user, so getId is reached only
                        // for a logged-in user. The context must be a BaseActivity.
                        startOrderFlow((BaseActivity) context, user.getId());
                    }
                    break;

                case 17:
                    finishOtherActivities(context);
                    org.greenrobot.eventbus.EventBus.getDefault().post(new Main2ChanegEvent(3));
                    break;

                case 18: // 打开应用市场
                    // Opens this app's own store listing through a market URI. When no installed
                    // app handles it, ActivityNotFoundException is printed and nothing else
                    // happens.
                    String appPkg = "market://details?id=" + context.getPackageName();
                    Intent intent1 = new Intent("android.intent.action.VIEW");
                    intent1.setData(Uri.parse(appPkg));
                    try {
                        context.startActivity(intent1);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;

                case 100: // 打开网页
                    // An empty or missing title is replaced by a fixed default title; the url is
                    // passed as read, even if empty.
                    MyWebView.start(context, urlStr,
                            TextUtils.isEmpty(title) ? "51嗨购" : title);
                    break;
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

    // 登录检查，未登录时跳转登录页
    private static boolean checkLogin(UserData user, Context context) {
        // Returns true only for a non-null user. Otherwise it opens the login page with "1" and
        // returns false, so callers skip their own page.
        if (user == null) {
            LoginActivity.start(context, "1");
            return false;
        }
        return true;
    }

    /**
     * 启动订单流程（查询额度→认证→商品详情）
     */
    public static void startOrderFlow(final BaseActivity activity, String userId) {
        // The amount query is not added to any subscription container, so it cannot be cancelled
        // from here; AmountQuerySubscriber handles its result on the main thread.
        final HaigouApi haigouApi = BaseApplication.getInstance().getAppComponent().getApiService();

        haigouApi.getUserAmountInfo(userId).subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new AmountQuerySubscriber(activity));
    }

    /**
     * 显示邀请好友分享弹窗
     */
    public static void showInvitationShare(Context context, JSONObject obj, UserData user) throws JSONException {
        // getJSONObject throws when "invitation" is absent, and the caller's catch absorbs that.
        // The four fields inside use optString and default to empty strings.
        JSONObject data = obj.getJSONObject("invitation");
        String shareUrlImage = data.optString("imageUrl");
        String shareTitle = data.optString("title");
        String shareContent = data.optString("content");
        String shareUrl = data.optString("httpUrl");

        SharePopup sharePopup = new SharePopup();
        PopupWindow popupWindow = sharePopup.createPopup((Activity) context);
        // The listener receives the popup so it can dismiss it when a share finishes, fails or is
        // cancelled.
        sharePopup.setListener(SharePlatformListener.create(context, shareUrl, user,
                shareTitle, shareUrlImage, shareContent, popupWindow));

        ViewGroup viewGroup = ((Activity) context).findViewById(android.R.id.content);
        // The popup is anchored on the first child of the activity's content view and centred with
        // no offset. The context must be an Activity.
        popupWindow.showAtLocation(viewGroup.getChildAt(0), Gravity.CENTER, 0, 0);
    }

    // 关闭 Main2Activity 之上的页面
    private static void finishOtherActivities(Context context) {
        // Nothing is finished when the caller is itself Main2Activity. Otherwise the stack is
        // walked from the last entry back, finishing each activity until a Main2Activity is met:
        // for [Main2Activity, A, B] it finishes B, then A. With no Main2Activity in the stack,
        // every entry is finished.
        if (!(context instanceof Main2Activity)) {
            LinkedList<Activity> activityStack = ActivityStack.getActivityStack();
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity activity = activityStack.get(i);
                if (activity instanceof Main2Activity) break;
                activity.finish();
            }
        }
    }

    // 检测是否安装微信
    public static boolean isWeChatInstalled(Context context, IWXAPI api) {
        // The WeChat SDK's own check wins when it reports the app installed and API-supported.
        // Otherwise the installed package list is scanned for the WeChat package name, ignoring
        // case.
        if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
            return true;
        }
        PackageManager packageManager = context.getPackageManager();
        List pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = ((PackageInfo) pinfo.get(i)).packageName;
                if ("com.tencent.mm".equalsIgnoreCase(pn)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isQqInstalled(Context context, IWXAPI api) {
        // Decided by the package scan alone: true when either QQ package name is installed,
        // compared ignoring case; false when none matches or the list is null.
        boolean isInstall = false;
        PackageManager packageManager = context.getPackageManager();
        List pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = ((PackageInfo) pinfo.get(i)).packageName;
                if ("com.tencent.qqlite".equalsIgnoreCase(pn) || "com.tencent.mobileqq".equalsIgnoreCase(pn)) {
                    return true;
                }
            }
        }
        return isInstall;
    }
}
