/*
 * Exercises the order list, order detail, logistics and after-sale screens against the shared test
 * server, with its data reset before each test. Screens are built with Robolectric either from
 * hand-made intents (openList, openDetail) or from the intent a previous click started (follow).
 * Checks read the UI through null-tolerant helpers: tab gives a fragment's view or null, row finds
 * the list row for an order number, and text turns any missing view into null. This lets waitUntil
 * conditions be polled before data arrives without throwing. Some assertions read the server's
 * tables directly to see what requests changed.
 */
package com.jieli.haigou.orders;

import static com.jieli.haigou.TestShop.login;
import static com.jieli.haigou.TestShop.findText;
import static com.jieli.haigou.TestShop.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui2.activity.OrderDetailActivity;
import com.jieli.haigou.ui2.activity.order.AfterSaleActivity;
import com.jieli.haigou.ui2.activity.order.AfterSaleDetailActivity;
import com.jieli.haigou.ui2.activity.order.AfterSaleRecordActivity;
import com.jieli.haigou.ui2.activity.order.LogisticsDetailActivity;
import com.jieli.haigou.ui2.activity.order.OrderListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/**
 * The order screens of the certified user "2" (seed-orders.json): the list by state tab, cancel,
 * the detail and receipt, logistics and the after-sale application with its record.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    @Before
    public void setUp() {
        TestShop.server().data().reset();
        login("2");
    }

    @Test
    public void listShowsOrdersByTabAndCancelMovesUnpaidOrderToCancelled() {
        OrderListActivity list = openList(2);
        // The unpaid tab's view is captured once, but row() searches it again on every poll, so it
        // sees the list as it is after the cancel reloads it.
        View unpaid = tab(list, 2);
        waitUntil(() -> row(unpaid, "201") != null);
        assertEquals("待付款", text(row(unpaid, "201"), R.id.tv_status));
        // tab(list, 3) is called inside the condition because the fragment's view may still be
        // null; row(null, ...) returns null, so the wait just keeps polling.
        waitUntil(() -> row(tab(list, 3), "202") != null);
        assertEquals("成功支付", text(row(tab(list, 3), "202"), R.id.tv_status));

        // The cancel asks for confirmation in a dialog, which confirmDialog answers.
        row(unpaid, "201").findViewById(R.id.tv_cancle).performClick();
        confirmDialog();
        // Waiting on both the toast and the row's disappearance ties the check to the list's
        // reload, not only to the request's answer.
        waitUntil(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()) && row(unpaid, "201") == null);
        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(5);
        waitUntil(() -> row(tab(list, 5), "201") != null);
        assertEquals("已取消", text(row(tab(list, 5), "201"), R.id.tv_status));
    }

    @Test
    public void emptyTabShowsEmptyView() {
        // This test runs as user "1", whose first tab is expected to hold no orders.
        login("1");
        OrderListActivity list = openList(0);
        waitUntil(() -> findText(tab(list, 0), "暂无数据") != null);
    }

    @Test
    public void detailShowsOrderAndConfirmingReceiptMovesItOn() {
        Activity detail = openDetail("203", 0);
        // Waiting on the status text makes sure the order's answer has been applied before the
        // other fields are read.
        waitUntil(() -> "待收货".equals(text(detail, R.id.tv_status)));
        assertEquals("27 英寸 2K 高清显示器", text(detail, R.id.tv_goods_name));
        assertEquals("北京市北京市朝阳区建外街道建国路88号SOHO现代城2号楼1502", text(detail, R.id.tv_address));
        assertEquals("张伟", text(detail, R.id.tv_name));
        assertEquals("1299.00", text(detail, R.id.tv_money));
        assertEquals("已付款", text(detail, R.id.tv_money_detail));

        detail.findViewById(R.id.tv_receiving).performClick();
        confirmDialog();
        // The status text is the sign that the receipt request has been answered; the toast and
        // both visibilities are read only after it.
        waitUntil(() -> "已收货".equals(text(detail, R.id.tv_status)));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_receiving).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_order_receiving).getVisibility());
    }

    /** The detail loads the order twice on opening; once left, no countdown of it confirms receipt. */
    @Test
    public void leftDetailConfirmsNoReceiptWhenItsCountdownRunsOut() {
        // Same extras as openDetail, but the controller is kept so the screen can be paused and
        // stopped later.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderId", "203").putExtra("returnType", 1).putExtra("orderType", 0);
        ActivityController<OrderDetailActivity> screen = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        // The countdown text appears only once the order has loaded, so its countdown is running
        // before the screen is left.
        waitUntil(() -> text(screen.get(), R.id.tv_status_time).contains("自动确认收货"));
        // Pausing and stopping without destroying keeps the activity object alive, which is the
        // case where a countdown left running could still act.
        screen.pause().stop();
        // idleFor moves the main looper's clock ten days ahead and runs every task posted for that
        // span, including any timer callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(10)); // past the automatic receipt
        // back in the order list, the order is still to be received at the server
        OrderListActivity list = openList(3);
        // Waiting for the list to show order 202 gives any request sent during the idle time a
        // chance to reach the server before the table is read.
        waitUntil(() -> row(tab(list, 3), "202") != null);
        // The server row is read directly; a status other than 14 would show that the idled
        // countdown changed the order.
        assertEquals(14, ((Number) TestShop.server().data().find("orders", "id", "203").get("status")).intValue());
    }

    @Test
    public void logisticsShowsTrackingStepsNewestFirst() {
        Activity detail = openDetail("203", 0);
        // String.valueOf turns a null text (view not found yet) into "null", so startsWith cannot
        // throw while polling.
        waitUntil(() -> String.valueOf(text(detail, R.id.tv_logistics)).startsWith("快件正在派送中"));
        detail.findViewById(R.id.ll_logistics).performClick();
        Activity logistics = follow(LogisticsDetailActivity.class);
        // getChildCount counts only attached rows, so four laid-out rows must exist before they
        // are read.
        waitUntil(() -> ((RecyclerView) logistics.findViewById(R.id.recycleview)).getChildCount() == 4);
        assertEquals("订单号:   SF1302030001", text(logistics, R.id.tv_logistcs_detal_title));
        RecyclerView steps = logistics.findViewById(R.id.recycleview);
        // Row 0 holds the newest step and row 3 the oldest, which is the newest-first order being
        // checked.
        assertEquals("快件正在派送中，派送员：李师傅，电话 13900000031", text(steps.getChildAt(0), R.id.tv_name));
        assertEquals("您的订单已出库，由顺丰速运配送，运单号 SF1302030001", text(steps.getChildAt(3), R.id.tv_name));
    }

    @Test
    public void afterSaleApplicationIsRecordedAndShownInItsRecord() {
        // the after-sale list: a payable 先享后付 order's 立即付款 opens its detail with the pay button
        View sales = Robolectric.buildActivity(AfterSaleActivity.class).setup().get().getWindow().getDecorView();
        // row() returns null until the after-sale list has loaded, and text(null, ...) gives null,
        // so the comparison is simply false rather than throwing.
        waitUntil(() -> "立即付款".equals(text(row(sales, "206"), R.id.tv_sale)));
        row(sales, "206").findViewById(R.id.tv_sale).performClick();
        Activity pay = follow(OrderDetailActivity.class);
        assertEquals("206", pay.getIntent().getStringExtra("orderId"));
        // isShown is true only when the button and every ancestor are visible, not the button
        // alone.
        waitUntil(() -> pay.findViewById(R.id.tv_pay).isShown());
        assertEquals("立即支付", text(pay, R.id.tv_pay));

        Activity detail = openDetail("204", 0);
        waitUntil(() -> "退货".equals(text(detail, R.id.tv_sales_return)));
        detail.findViewById(R.id.tv_sales_return).performClick();
        Activity apply = follow(AfterSaleDetailActivity.class);
        // Both the button text and the goods name are awaited, since either could be set before
        // the other.
        waitUntil(() -> "提交申请".equals(text(apply, R.id.b_aftersale_doing)) && "纯棉圆领短袖 T 恤".equals(text(apply, R.id.tv_goods_name)));

        apply.findViewById(R.id.b_aftersale_doing).performClick();
        // The state text shows that the submitted application has been answered; only then is the
        // record opened.
        waitUntil(() -> "售后处理中".equals(text(apply, R.id.tv_after_sale_state)));
        apply.findViewById(R.id.rl_after_sale_record).performClick();
        Activity record = follow(AfterSaleRecordActivity.class);
        assertEquals("204", text(record, R.id.tv_order_no));
        assertNotNull(findText(record.findViewById(R.id.recycleview), "申请售后"));
    }

    /** The after-sale detail left before its answer came: the answer no longer loads the picture into it. */
    @Test
    public void afterSaleDetailLeftBeforeItsAnswerDoesNotCrash() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AfterSaleDetailActivity.class).putExtra("orderId", "204");
        ActivityController<AfterSaleDetailActivity> apply;
        // Holding the monitor of the server's data object blocks any code synchronizing on that
        // same object until the screen has been built, paused, stopped and destroyed.
        synchronized (TestShop.server().data()) { // the stand-in answers once the screen has gone
            apply = Robolectric.buildActivity(AfterSaleDetailActivity.class, intent).setup();
            apply.pause().stop().destroy();
        }
        // The condition only reads the wall clock, so waitUntil acts as a two-second wait during
        // which the late answer can arrive.
        long end = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > end);
        // An empty string, not null, means the view exists but the late answer never filled it.
        assertEquals("", text(apply.get(), R.id.tv_goods_name));
    }

    /** A delay-payment order is cancelled through its own request (ApiRequests.cancelOrder). */
    @Test
    public void cancellingUnpaidDelayPaymentOrderRemovesItFromUnpaidTab() {
        OrderListActivity list = openList(2);
        View unpaid = tab(list, 2);
        waitUntil(() -> row(unpaid, "209") != null);
        assertEquals("卖了换钱", text(row(unpaid, "209"), R.id.tv_sale));
        row(unpaid, "209").findViewById(R.id.tv_cancle).performClick();
        confirmDialog();
        waitUntil(() -> row(unpaid, "209") == null && row(unpaid, "201") != null);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    /** A share order under review (status 20) is under 审核中, and its detail says so with no logistics. */
    @Test
    public void shareOrderUnderReviewShowsAsReviewing() {
        Map<String, Object> order = TestShop.server().data().find("orders", "id", "206");
        order.put("status", 20);
        order.put("reviewStatus", 0);
        order.put("gmtCreate", System.currentTimeMillis() + 3_600_000L);
        OrderListActivity list = openList(1);
        waitUntil(() -> row(tab(list, 1), "206") != null);
        assertEquals("审核中", text(row(tab(list, 1), "206"), R.id.tv_status));

        Activity detail = openDetail("206", 2);
        waitUntil(() -> "订单审核中...".equals(text(detail, R.id.tv_zhuanmai)));
        assertEquals("审核中", text(detail, R.id.tv_status));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_logistics).getVisibility());
    }

    private static OrderListActivity openList(int tab) {
        // selectItem picks the tab the list opens on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("selectItem", tab);
        return Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
    }

    /** As the order list opens it: returnType 1, orderType = the order's delayPayStatus. */
    private static Activity openDetail(String orderId, int orderType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderId", orderId).putExtra("returnType", 1).putExtra("orderType", orderType);
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    private static <T extends Activity> T follow(Class<T> type) {
        // Takes the next intent from the application's started-activity queue, checks that it
        // targets the expected class, and builds that screen from it with its extras.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    private static void confirmDialog() {
        // Presses the confirm button of the most recently shown dialog; with no dialog shown,
        // getLatestDialog is null and this throws.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
    }

    private static View tab(OrderListActivity list, int index) {
        // Gives null while the fragment's view has not been created, which callers treat as not
        // found yet.
        return list.fragments.get(index).getView();
    }

    /** The list row showing this order number, or null. */
    private static View row(View root, String orderId) {
        // RecyclerView is tested before the general ViewGroup case, so only its attached rows are
        // compared and their insides are not searched for nested lists.
        if (root instanceof RecyclerView) {
            RecyclerView rows = (RecyclerView) root;
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (orderId.equals(text(rows.getChildAt(i), R.id.tv_order_no))) {
                    return rows.getChildAt(i);
                }
            }
        } else if (root instanceof ViewGroup) {
            // Depth-first in child order: the first match found wins, and a list without the order
            // lets the search go on to its siblings.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), orderId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        // A null root or a missing view gives null rather than an exception, so callers can poll
        // before screens are ready.
        TextView view = root == null ? null : root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static String text(Activity screen, int id) {
        // Searches from the window's decor view, so ids anywhere on the screen are found.
        return text(screen.getWindow().getDecorView(), id);
    }
}
