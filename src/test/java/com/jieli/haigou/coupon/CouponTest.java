/*
 * Robolectric tests for user 2's coupons: the coupon popup on the main screen, receiving a
 * temporary credit-raise coupon and using it, and the coupon screen's usable list and its history
 * page. Each test resets server data and logs in. tap idles the main looper before and after a
 * click, so queued work and the click's effects are settled. next takes the next started intent,
 * checks its target class and builds that activity from it, so the test follows screens in the
 * order the app starts them.
 */
package com.jieli.haigou.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.activity.YouhuijuanActivity;
import com.jieli.haigou.ui.activity.YouhuijuanOldActivity;
import com.jieli.haigou.ui.dialog.YouhuijuanPop;
import com.jieli.haigou.ui2.activity.Main2Activity;
import com.jieli.haigou.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Coupons: the main screen's popup, the coupon screen's two tabs and the history. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Before
    public void setUp() {
        // Reset comes before login, so the login sees seeded data.
        TestShop.server().data().reset();
        TestShop.login("2");
    }

    @Test
    public void popupCouponIsReceivedAndTheRaiseCouponUsed() {
        TestShop.server().data().table("bounced").clear(); // no adverts before the coupon popup today
        Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // the update offer may open before or after it, so the popup is looked for among all shown
        TestShop.waitUntil(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof YouhuijuanPop));
        // The wait above ensures a YouhuijuanPop is among the shown dialogs, so get() finds one.
        Dialog popup = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof YouhuijuanPop).findFirst().get();
        assertNotNull(TestShop.findText(popup.getWindow().getDecorView(), "临时提额券"));
        // Receiving the coupon must dismiss the popup and store its id, 306, in prefs.
        tap(popup.findViewById(R.id.btn_yhj));
        assertFalse(popup.isShowing());
        assertEquals("306", AppPrefs.loadObject(main, "tempVoucherId")); // not offered again

        tap(main.findViewById(R.id.ly_menu4));
        // The count comes from the server, so it is polled until it reads 4, its value after the
        // popup coupon was received.
        TestShop.waitUntil(() -> "4".contentEquals(((TextView) main.findViewById(R.id.tv_num2)).getText()));
        tap(main.findViewById(R.id.ly_2));
        // next builds the coupon screen from the exact intent that ly_2 started, so the screen
        // keeps that intent's extras.
        Activity coupons = next(YouhuijuanActivity.class);
        tap(coupons.findViewById(R.id.ly_menu2));
        // The use button exists only after the second tab's list has loaded.
        TestShop.waitUntil(() -> coupons.findViewById(R.id.ly_use) != null);
        tap(coupons.findViewById(R.id.ly_use));
        TestShop.waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tie_result_success) != null);
        // The dialog shows the new limit, 2673, while the server stores only the raise itself as
        // tempAmount 500, which is checked below.
        assertEquals("本次成功提升额度至2673元",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tie_amount)).getText().toString());
        // After use, the tab shows its empty text, so the used coupon has left the list.
        assertNotNull(TestShop.findText(coupons.findViewById(R.id.content_frame), "暂无提额券"));
        assertEquals(500.0, (double) TestShop.server().data().find("users", "id", "2").get("tempAmount"), 0);
    }

    @Test
    public void usableCouponsAreListedAndUsedOrExpiredOnesInTheHistory() {
        // The screen is opened with tab set to 1; the list checked below must hold only usable
        // coupons.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YouhuijuanActivity.class).putExtra("tab", 1);
        Activity coupons = Robolectric.buildActivity(YouhuijuanActivity.class, intent).setup().get();
        View list = coupons.findViewById(R.id.content_frame);
        TestShop.waitUntil(() -> TestShop.findText(list, "满300元减30元") != null);
        assertNotNull(TestShop.findText(list, "无门槛10元现金券"));
        // The "满200元减20元" coupon must be missing here, because it belongs in the history as
        // expired.
        assertEquals(null, TestShop.findText(list, "满200元减20元"));

        tap(coupons.findViewById(R.id.history));
        Activity history = next(YouhuijuanOldActivity.class);
        View old = history.getWindow().getDecorView();
        assertNotNull(TestShop.findText(old, "历史优惠券"));
        TestShop.waitUntil(() -> TestShop.findText(old, "已过期") != null);
        // Three getParent steps climb from the title text to its row, so the expired label is
        // checked inside that coupon's row and not anywhere on the page.
        View expired = (View) TestShop.findText(old, "满200元减20元").getParent().getParent().getParent();
        assertNotNull(TestShop.findText(expired, "已过期"));
        assertNotNull(TestShop.findText(old, "已使用"));
        assertNotNull(TestShop.findText(old, "使用时间："));
    }

    private static void tap(View view) {
        // Idling before the click settles pending layout and posted work; idling after it runs
        // what the click posted, such as an activity start or a dialog dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity next(Class<? extends Activity> type) {
        // getNextStartedActivity removes the intent it returns, so each call gives the following
        // start, and a wrong screen fails the class-name check.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
