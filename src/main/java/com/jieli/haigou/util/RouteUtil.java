/*
 * Navigation helpers. The certification check is handed to ActionRouter, and the home helpers
 * bring MainActivity to the front, optionally announcing a tab change on EventBus first.
 */
package com.jieli.haigou.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.module.home.MainActivity;
import com.jieli.haigou.module.mine.order.activity.BorrowBeginActivity;
import com.jieli.haigou.network.bean.UserStaticBean;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui2.bean.support.Main2ChanegEvent;

import org.greenrobot.eventbus.EventBus;

import rx.subscriptions.CompositeSubscription;

/**
 * 页面之间的跳转与认证检查。
 */
public class RouteUtil {

    /**
     * 认证是否都已完成；第一个未完成的步骤给出提示或打开它的认证页并返回 false（检查同 ActionRouter.checkCertification）
     */
    public static boolean checkUserStatic(Context context, UserStaticBean status, ActionRouter.AuthCallback callback) {
        Gson gson = new Gson();
        // The Gson round trip copies the bean into a UserStaticData through JSON; only fields with
        // matching serialized names carry over, and the rest keep their defaults.
        UserStaticData data = gson.fromJson(gson.toJson(status), UserStaticData.class);
        return ActionRouter.checkCertification(context, 0, data, callback, new CompositeSubscription());
    }

    /**
     * 回到首页（关闭其上的页面）
     */
    public static void backToMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // An existing MainActivity is reused and every activity above it is closed, rather than a
        // new instance being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // Finishing also closes the caller when no MainActivity was in the back stack to clear
        // down to.
        activity.finish();
    }

    /**
     * 借款页
     */
    public static void startBorrow(Context context) {
        BorrowBeginActivity.start(context);
    }

    /**
     * 回到首页的商城标签
     */
    public static void toGoodsList(Activity activity) {
        // A plain post reaches only subscribers registered right now, and it goes out before
        // backToMain starts the activity.
        EventBus.getDefault().post(new Main2ChanegEvent(2));
        backToMain(activity);
    }
}
