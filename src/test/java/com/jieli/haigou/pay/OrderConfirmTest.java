/*
 * Tests the order confirmation screen for a certified user: the goods and address shown, the
 * coupon applied by default and by hand, creating the order, and the refusal once the address is
 * gone. confirmation() builds the spec and address beans from JSON, opens the screen through
 * OrderActivity.start from a bare Activity, and waits until the coupon line is filled. Server data
 * is reset before each test, and Screens.closeAll runs after each one.
 */
package com.jieli.haigou.pay;

import static com.jieli.haigou.pay.Screens.click;
import static com.jieli.haigou.pay.Screens.next;
import static com.jieli.haigou.pay.Screens.shown;
import static com.jieli.haigou.pay.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.activity.YouhuijuanSelectActivity;
import com.jieli.haigou.ui.bean.QueryAddressListInfo;
import com.jieli.haigou.ui.bean.SpecListBean;
import com.jieli.haigou.ui2.activity.AddressActivity;
import com.jieli.haigou.ui2.activity.OrderActivity;
import com.jieli.haigou.ui2.activity.PayNowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The order confirmation: what it shows, the coupon, creating the order, and no address. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

    @Before
    public void setUp() {
        TestShop.server().data().reset();
        Screens.loginCertifiedUser();
    }

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    @Test
    public void showsOrderAndCouponsThenChosenCouponSetsSumAndOrderIsCreated() {
        OrderActivity order = confirmation();
        assertEquals("收货人：张伟", text(order, R.id.tv_name));
        assertEquals("悦听 Pro 真无线降噪耳机", text(order, R.id.tv_goods_name));
        assertEquals("规格：珍珠白", text(order, R.id.tv_guige));
        assertEquals("499.00", text(order, R.id.tv_money));
        // the biggest usable coupon is applied at once: 满300减30
        assertEquals("30.00", text(order, R.id.tv_youhuiquan));
        // 469.00 is the price 499.00 less the 30.00 coupon.
        assertEquals("469.00", text(order, R.id.tv_heji));

        click(order.findViewById(R.id.ly_youhuiquan));
        YouhuijuanSelectActivity coupons = next(YouhuijuanSelectActivity.class);
        assertEquals("", text(coupons, R.id.right_text)); // no button that does nothing
        shown(coupons, "满300元减30元");
        View row = shown(coupons, "无门槛10元现金券");
        // Climbs from the matched text view to the enclosing coupon row, whose id is ly_yhq,
        // because that row is what takes the click.
        while (row.getId() != R.id.ly_yhq) {
            row = (View) row.getParent();
        }
        click(row);
        // With the 10.00 coupon the sum becomes 499.00 − 10.00 = 489.00.
        assertEquals("10.00", text(order, R.id.tv_youhuiquan));
        assertEquals("489.00", text(order, R.id.tv_heji));

        click(order.findViewById(R.id.ly_ok));
        TestShop.waitUntil(() -> "添加订单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new order is found in the server table by its discountId 302, since its own id is
        // not known in advance.
        Map<String, Object> made = TestShop.server().data().find("orders", "discountId", "302");
        assertEquals(0, ((Number) made.get("status")).intValue());
        // The stored amount is a double, so it is compared within 0.001 of the shown 489.00.
        assertEquals(489.0, (Double) made.get("actualReimAmount"), 0.001);
        // then on to paying it
        PayNowActivity pay = next(PayNowActivity.class);
        assertEquals("489.00", text(pay, R.id.tv_payMoney));
        // The pay screen must receive the id the server gave the new order.
        assertEquals(made.get("id"), pay.getIntent().getStringExtra("orderId"));
    }

    @Test
    public void confirmingAfterTheAddressWasDeletedIsRefused() {
        OrderActivity order = confirmation();
        click(order.findViewById(R.id.ly_address_show));
        AddressActivity addresses = next(AddressActivity.class);
        // Deleting address "1" removes the very address the confirmation carries (its bean has id
        // 1), while the confirmation screen stays open.
        addresses.onDelete("1");
        TestShop.waitUntil(() -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()));

        click(order.findViewById(R.id.ly_ok));
        // The toast is read with no wait, so the refusal must be shown during the click itself.
        assertEquals("请添加收货地址", ShadowToast.getTextOfLatestToast());
        // The orders table must still hold nine rows, showing that no order was added.
        assertEquals(9, TestShop.server().data().table("orders").size());
    }

    /** The confirmation as the goods detail opens it: buying 悦听 Pro 珍珠白 (499.00) outright. */
    private static OrderActivity confirmation() {
        Gson gson = new Gson();
        SpecListBean spec = gson.fromJson("{\"id\":\"4\",\"spec\":\"珍珠白\",\"price\":\"499.00\",\"is7ToReturn\":true}", SpecListBean.class);
        QueryAddressListInfo address = gson.fromJson("{\"id\":\"1\",\"nickName\":\"张伟\",\"phone\":\"13800000002\","
                + "\"address\":\"北京市朝阳区建国路88号\"}", QueryAddressListInfo.class);
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        OrderActivity.start(detail, spec, "2", "0", "1", 0, address);
        OrderActivity order = next(OrderActivity.class);
        // An empty coupon text means the coupon answer has not arrived yet; the tests read the
        // totals only after it has.
        TestShop.waitUntil(() -> !text(order, R.id.tv_youhuiquan).isEmpty());
        return order;
    }
}
