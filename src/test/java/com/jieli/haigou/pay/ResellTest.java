/*
 * Drives the resale of order 209 for cash by calling CoreBusinessUtil.sellForCash from a plain
 * host activity. The tests then check the sell screen's figures, the toast, and the order's row on
 * the test server. Each test starts from reset server data with the certified user logged in, and
 * tearDown destroys the screens it opened.
 */
package com.jieli.haigou.pay;

import static com.jieli.haigou.pay.Screens.click;
import static com.jieli.haigou.pay.Screens.next;
import static com.jieli.haigou.pay.Screens.shown;
import static com.jieli.haigou.pay.Screens.started;
import static com.jieli.haigou.pay.Screens.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.okhttp.helper.CoreBusinessUtil;
import com.jieli.haigou.ui.activity.BankCardAddActivity;
import com.jieli.haigou.ui2.activity.SellToMoneyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Reselling the unpaid delay-payment order 209 (129.00) for cash, from the orders' "卖了换钱". */
@RunWith(RobolectricTestRunner.class)
public class ResellTest {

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
    public void showsResaleValueAndDefaultCardThenOrderIsResold() {
        sellForCash();
        SellToMoneyActivity sell = next(SellToMoneyActivity.class);
        assertEquals("129.00", text(sell, R.id.tv_money_goods));
        // less the company's 3% poundage
        assertEquals("125.13", text(sell, R.id.tv_money_zhuanmai));
        shown(sell, "尾号6789");
        assertEquals("中国工商银行 储蓄卡", text(sell, R.id.tv_bank_info));
        shown(sell, "转卖服务由佳禾二手回收服务有限公司提供");

        click(sell.findViewById(R.id.tv_zhuanmai));
        // The screen finishes only after the server confirms the resale, so the toast and the
        // order row are checked after that point.
        TestShop.waitUntil(sell::isFinishing);
        assertEquals("确认转卖成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> order = TestShop.server().data().find("orders", "id", "209");
        assertEquals(1, ((Number) order.get("status")).intValue());
        // "1" is the seeded default card, the one shown as 尾号6789.
        assertEquals("1", order.get("resellCardId"));
        // The stored amount is a Double compared within 0.001: 129.00 − 3.87 = 125.13.
        assertEquals(125.13, (Double) order.get("actualAccountAmount"), 0.001);
    }

    @Test
    public void withoutBankCardTheUserIsSentToAddOne() {
        // With no card, sellForCash opens BankCardAddActivity instead of the sell screen, and
        // order 209 keeps status 0.
        TestShop.server().data().table("bankCards").clear();
        sellForCash();
        started(BankCardAddActivity.class);
        assertEquals("暂未绑定银行卡，请先进行绑定", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((Number) TestShop.server().data().find("orders", "id", "209").get("status")).intValue());
    }

    private static void sellForCash() {
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        CoreBusinessUtil.getInstance().sellForCash(orders, "209");
    }
}
