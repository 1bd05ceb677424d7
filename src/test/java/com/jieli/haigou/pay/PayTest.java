/*
 * Drives order payment under Robolectric against the test shop's server, in two ways: withholding
 * from the signed card, confirmed by the SMS code the server stored, and paying through the pay
 * SDK service, bound in the same process. setUp resets the server data, logs in the certified user
 * and marks the SDK as unpaid. tearDown destroys every screen that Screens.next opened. Screens
 * waits for the next started activity and for texts to appear. Each test checks the result screen
 * and then reads order 201's status from the server's "orders" table.
 */
package com.jieli.haigou.pay;

import static com.jieli.haigou.pay.Screens.click;
import static com.jieli.haigou.pay.Screens.next;
import static com.jieli.haigou.pay.Screens.shown;
import static com.jieli.haigou.pay.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.okhttp.helper.CoreBusinessUtil;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.ui.activity.PayResultActivity;
import com.jieli.haigou.ui2.activity.PayNowActivity;
import com.jieli.haigou.ui2.activity.ZhiShowOrderActivity;
import com.yintong.secure.service.PayService;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** Paying an order: by withholding from the signed card with its SMS code, and through the pay SDK. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Before
    public void setUp() {
        // Order 201 and the cards come back to their seeded state here, so a status of 13 left by
        // a paid test cannot break the 0 that other tests expect.
        TestShop.server().data().reset();
        Screens.loginCertifiedUser();
        // The paid flag is static and outlives a test, so paySdkAnswersUnpaidUntilItPays relies on
        // this reset to get the unpaid answer first.
        PayService.setPaidForTest(false);
    }

    @After
    public void tearDown() {
        // The event bus and the screen stack outlive a test, so screens left open would still
        // react to later tests' events.
        Screens.closeAll();
    }

    @Test
    public void smsCodeOfTheWithholdPaysAndResultFollows() {
        PayNowActivity pay = payScreen();
        assertEquals("129.00", text(pay, R.id.tv_payMoney));
        shown(pay, "佳禾二手回收服务有限公司");

        // Setting the text is all the app needs to submit the code; no confirm button is pressed
        // before the result screen is awaited.
        enterCode(pay, smsCode());
        PayResultActivity result = next(PayResultActivity.class);
        assertEquals("支付成功", text(result, R.id.tv_result));
        assertEquals("继续购物", text(result, R.id.btn_right));
        // A successful withhold moves order 201 from status 0 to 13.
        assertEquals(13, status("201"));
    }

    @Test
    public void wrongSmsCodeFailsThePayment() {
        PayNowActivity pay = payScreen();
        String code = smsCode();
        // Only the first digit changes, so the entered code always differs from the stored one:
        // "123456" becomes "223456" and "456789" becomes "156789".
        enterCode(pay, code.startsWith("1") ? "2" + code.substring(1) : "1" + code.substring(1));
        PayResultActivity result = next(PayResultActivity.class);
        assertEquals("支付失败", text(result, R.id.tv_result));
        assertEquals("验证码错误，支付失败", text(result, R.id.tv_script));
        // A failed payment leaves the order at its seeded status 0.
        assertEquals(0, status("201"));
    }

    @Test
    public void paySdkAnswersUnpaidUntilItPays() {
        Application app = RuntimeEnvironment.getApplication();
        // Binding is set up so that the app's bindService for PayService reaches this service's
        // binder directly.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PayService.class),
                Robolectric.setupService(PayService.class).onBind(null));
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        ZhiShowOrderActivity.startActivity(orders, "201", 1);
        ZhiShowOrderActivity order = next(ZhiShowOrderActivity.class);
        shown(order, "待付款");
        shown(order, "尾号6789");
        // While the paid flag is false, the SDK answers "unpaid" and the app shows the failure
        // screen with "支付未完成".
        click(order.findViewById(R.id.ll_ok));
        PayResultActivity unpaid = next(PayResultActivity.class);
        assertEquals("支付失败", text(unpaid, R.id.tv_result));
        assertEquals("支付未完成", text(unpaid, R.id.tv_script));
        assertEquals(0, status("201"));

        PayService.setPaidForTest(true);
        click(order.findViewById(R.id.ll_ok));
        // the app shows the result a moment (1.5 s) after the SDK answers
        TestShop.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        assertEquals("支付成功", text(next(PayResultActivity.class), R.id.tv_result));
        // Reopening the order shows whether the server now treats it as paid.
        ZhiShowOrderActivity.startActivity(orders, "201", 1);
        shown(next(ZhiShowOrderActivity.class), "成功支付(元)");
    }

    /** The card picked in the order's card list is the one the payment is asked of. */
    @Test
    public void payingAnOrderUsesTheCardPickedForIt() {
        // The seeded card 1 is copied and only its number is changed. The id is removed so that
        // insert assigns a new one, and that new id is the value the last assertion expects.
        Map<String, Object> second = new HashMap<>(TestShop.server().data().find("bankCards", "id", "1"));
        second.remove("id");
        second.put("cardNumber", "6222021001123451234");
        Object secondId = TestShop.server().data().insert("bankCards", second).get("id");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PayService.class),
                Robolectric.setupService(PayService.class).onBind(null));
        ZhiShowOrderActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), "201", 1);
        ZhiShowOrderActivity order = next(ZhiShowOrderActivity.class);
        shown(order, "尾号6789");
        // ly_bank opens a popup card list. Row 1 is the second row, which is the inserted card
        // ending in 1234.
        click(order.findViewById(R.id.ly_bank));
        RecyclerView cards = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.recycle);
        click(cards.getChildAt(1).findViewById(R.id.ly_item));
        shown(order, "尾号1234");
        click(order.findViewById(R.id.ll_ok));
        next(PayResultActivity.class);
        // The payment request creates a reimbursement row for order 201, and its cardId records
        // which card was charged.
        assertEquals(secondId, TestShop.server().data().find("reimbursements", "orderId", "201").get("cardId"));
    }

    /** An order page that was left no longer acts on the verification result. */
    @Test
    public void aLeftOrderPageIgnoresTheVerificationResult() {
        TestShop.server().data().table("bankCards").clear(); // without a card the result opens card entry
        ZhiShowOrderActivity.startActivity(Robolectric.buildActivity(Activity.class).setup().get(), "201", 1);
        shown(next(ZhiShowOrderActivity.class), "待付款");
        // The order page is destroyed before the verification event is posted.
        Screens.closeAll();
        EventBus.getDefault().post(new RenzhengEvent("5"));
        // Idling delivers the posted event on the main thread. No queued activity start then shows
        // that the closed page did not act on the result.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The pay screen for the seeded unpaid order 201 (129.00), opened the way the app opens it. */
    private static PayNowActivity payScreen() {
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        CoreBusinessUtil.getInstance().pay(orders, 0, "201", "129.00", "1", 0);
        PayNowActivity pay = next(PayNowActivity.class);
        // The card tail is awaited before the click because the card is loaded from the server.
        shown(pay, "6789");
        click(pay.findViewById(R.id.tv_pay));
        // The code dialog appears only after the server answers, so the helper waits until the
        // newest dialog holds the pay_password_input field.
        TestShop.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.pay_password_input) != null);
        return pay;
    }

    /** The code the stand-in texted to the card's phone for this payment. */
    private static String smsCode() {
        // The reimbursement row for order 201 is created when the pay screen requests payment, and
        // it holds the code that was sent.
        return (String) TestShop.server().data().find("reimbursements", "orderId", "201").get("validateCode");
    }

    private static void enterCode(PayNowActivity pay, String code) {
        // The newest dialog is the code dialog that payScreen waited for.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pay_password_input)).setText(code);
    }

    private static int status(String orderId) {
        // The status is read through Number because the stored JSON number's boxed type is not
        // fixed.
        return ((Number) TestShop.server().data().find("orders", "id", orderId).get("status")).intValue();
    }
}
