/*
 * Singleton with no state of its own that sends the user to a destination page after a payment or
 * loan flow. toMainTab works on ActivityStack: it finishes the activities recorded after the home
 * activity, or starts the home activity in a new task when none is recorded, then posts a
 * Main2ChanegEvent carrying the tab index. The other methods pick the destination page from the
 * isRepayment flag. toLoanPage starts from the application context and therefore adds
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.jieli.haigou.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.module.home.MainActivity;
import com.jieli.haigou.module.mine.order.activity.BorrowBeginActivity;
import com.jieli.haigou.module.mine.order.activity.MyBillActivity;
import com.jieli.haigou.module.mine.order.activity.OrderDetailActivity;
import com.jieli.haigou.module.mine.order.activity.OrderListActivity;
import com.jieli.haigou.module.mine.order.activity.OrderListBorrowActivity;
import com.jieli.haigou.ui2.bean.support.Main2ChanegEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付、借款流程结束后的页面跳转。
 */
public class ActivityRouter {

    private static final ActivityRouter instance = new ActivityRouter();

    public static ActivityRouter getInstance() {
        return instance;
    }

    /**
     * 回到首页的第 index 个标签：关闭首页之上的页面；首页不在时重新打开
     */
    public void toMainTab(int index) {
        boolean above = false;
        boolean found = false;
        // The stack is copied to an array first, so the loop is unaffected if finish changes the
        // stack. The stack is read from oldest to newest, so whatever follows the first
        // MainActivity counts as above it.
        for (Activity activity : ActivityStack.getActivityStack().toArray(new Activity[0])) {
            if (activity instanceof MainActivity) {
                found = true;
                // Once set, above stays true. A later MainActivity also takes this branch and is
                // kept, while every other activity after the first is finished.
                above = true;
            } else if (above) {
                activity.finish();
            }
        }
        if (!found) {
            Context context = BaseApplication.getInstance();
            context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Posted whether or not the home activity was found.
        EventBus.getDefault().post(new Main2ChanegEvent(index));
    }

    /**
     * 借款页
     */
    public void toLoanPage() {
        Context context = BaseApplication.getInstance();
        context.startActivity(new Intent(context, BorrowBeginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * 我的账单（选择要还的订单）
     */
    public void toRepayment(Context context) {
        MyBillActivity.start(context);
    }

    /**
     * 订单列表：还款后为白条/借款订单，否则为商城订单
     */
    public void toOrderList(Context context, boolean isRepayment) {
        if (isRepayment) {
            OrderListBorrowActivity.start(context, 0);
        } else {
            OrderListActivity.start(context);
        }
    }

    /**
     * 重新支付：还款回到账单，商城订单回到订单详情
     */
    public void toPayAgain(Context context, String orderId, boolean isRepayment) {
        if (isRepayment) {
            // Repayment retries go to the bill page, the same page as toRepayment, rather than to
            // a single order.
            MyBillActivity.start(context);
        } else {
            OrderDetailActivity.start(context, orderId, 0);
        }
    }
}
