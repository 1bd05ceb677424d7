/*
 * Drives the bank-card screens under Robolectric against the test shop server: the list, adding a
 * card, refusals and unbinding. Each test resets the seeded data and binds the pay SDK's service
 * so the add screen's signing reaches it. The SDK's paid flag is cleared afterwards so one test's
 * success doesn't carry into the next. follow and text come from MyCertifiedTest, and shown lays
 * the list out so its rows exist to be searched.
 */
package com.jieli.haigou.card;

import static com.jieli.haigou.TestShop.login;
import static com.jieli.haigou.cert.MyCertifiedTest.follow;
import static com.jieli.haigou.cert.MyCertifiedTest.sendPageForm;
import static com.jieli.haigou.cert.MyCertifiedTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.activity.BankCardActivity;
import com.jieli.haigou.ui.activity.BankCardAddActivity;
import com.jieli.haigou.ui.activity.BankCardUnActivity;
import com.jieli.haigou.ui.activity.WeidaiWebView;
import com.yintong.secure.service.PayService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Bank cards: the list, adding a card (Lianlian or Weidai signing), refusals, unbinding. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {
    /**
     * A number the add screen accepts and maps to the bank asserted in addedCardShowsInList. Its
     * last four digits are checked on the list row.
     */
    private static final String CCB_CARD = "6217001234567890122";

    @Before
    public void setUp() {
        TestShop.server().data().reset();
        // The host binds the pay SDK's service as the system would.
        Application app = RuntimeEnvironment.getApplication();
        // Without this, the add screen's bind to PayService would find no service. onBind(null)
        // supplies the binder the SDK's own service returns.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PayService.class),
                Robolectric.setupService(PayService.class).onBind(null));
    }

    @After
    public void tearDown() {
        // The paid flag is set through a static call and outlives the test.
        // wrongNumberAndUnsignedCardAreRefused needs it false.
        PayService.setPaidForTest(false);
    }

    @Test
    public void addedCardShowsInList() {
        login("3");
        Activity list = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        // User 3 has no cards, so the empty view must show before the add button is used.
        TestShop.waitUntil(() -> list.findViewById(R.id.ly_nodata).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.right_text).performClick();
        Activity add = follow(BankCardAddActivity.class);
        ((TextView) add.findViewById(R.id.et_bankcard)).setText(CCB_CARD);
        add.findViewById(R.id.ly_bank).performClick();
        // Tapping the bank row looks the bank up from the typed number. The wait ends once its
        // name is filled in.
        TestShop.waitUntil(() -> "中国建设银行".equals(text(add, R.id.tv_bank)));

        // Makes the pay SDK report signing as completed, which lets the add screen finish with its
        // success toast.
        PayService.setPaidForTest(true);
        shadowOf(Looper.getMainLooper()).idle(); // a click is taken once the last one is handled
        add.findViewById(R.id.tv_next).performClick();
        TestShop.waitUntil(add::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // The list screen stays open and reloads on its own after the card is added. The empty
        // view going away shows it did.
        TestShop.waitUntil(() -> list.findViewById(R.id.ly_nodata).getVisibility() == View.GONE);
        TestShop.waitUntil(() -> TestShop.findText(shown(list), "中国建设银行") != null);
        RecyclerView cards = shown(list);
        // The row shows the number masked. Stripping non-digits must leave 0122, the tail of
        // CCB_CARD.
        assertEquals("0122", ((TextView) cards.findViewById(R.id.tv_carddetail)).getText().toString().replaceAll("\\D", ""));
    }

    @Test
    public void wrongNumberAndUnsignedCardAreRefused() {
        login("3");
        Activity add = Robolectric.buildActivity(BankCardAddActivity.class).setup().get();
        TextView number = add.findViewById(R.id.et_bankcard);
        // An empty number is refused synchronously, so the toast can be read without waiting.
        add.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());

        number.setText("6217001234567890123"); // check digit wrong
        // next idles the main thread first, so the repeated tap isn't dropped by the click
        // debounce.
        next(add);
        TestShop.waitUntil(() -> "银行卡号有误，请核对".equals(ShadowToast.getTextOfLatestToast()));

        number.setText(CCB_CARD); // the pay SDK answers that the signing wasn't completed
        next(add);
        TestShop.waitUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        // The unfinished signing must leave no card stored for that number.
        assertNull(TestShop.server().data().find("bankCards", "cardNumber", CCB_CARD));
    }

    @Test
    public void weidaiBankIsBoundOnItsSigningPage() throws Exception {
        login("3");
        Activity add = Robolectric.buildActivity(BankCardAddActivity.class).setup().get();
        ((TextView) add.findViewById(R.id.et_bankcard)).setText("6217991234567890124");
        // This number's bank is signed on a web page instead of through the pay SDK, so the add
        // screen opens WeidaiWebView.
        add.findViewById(R.id.tv_next).performClick();
        WeidaiWebView web = follow(WeidaiWebView.class);
        assertEquals("微贷", text(web, R.id.center_text));

        // Posts the signing page's form with an empty body. The answer page must carry the script
        // call back into the app.
        String page = sendPageForm(web.getIntent().getStringExtra("mWebUrl"), "");
        assertTrue(page, page.contains("wx.actionFromJs(1)"));
        // Calls the bridge method the page script would call, then idles so the toast and the add
        // screen's finish take effect.
        web.actionFromJs(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // The add screen was opened directly with no list behind it, so a new list screen is
        // started to see the bound card.
        Activity list = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        TestShop.waitUntil(() -> TestShop.findText(shown(list), "中国邮政储蓄银行") != null);
    }

    @Test
    public void unbindRemovesCard() {
        login("2");
        Activity list = Robolectric.buildActivity(BankCardActivity.class).setup().get();
        TestShop.waitUntil(() -> TestShop.findText(shown(list), "中国工商银行") != null);
        // User 2 starts with one card. Tapping its row opens the unbind screen for it.
        shown(list).findViewById(R.id.ly_bank).performClick();
        Activity card = follow(BankCardUnActivity.class);
        assertEquals("中国工商银行", text(card, R.id.tv_cardname));
        assertEquals("储蓄卡", text(card, R.id.tv_type));

        card.findViewById(R.id.ly_jiebang).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm dialog is created during the idle above. Its confirm button sends the
        // unbind.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding).performClick();
        TestShop.waitUntil(card::isFinishing);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        TestShop.waitUntil(() -> list.findViewById(R.id.ly_nodata).getVisibility() == View.VISIBLE);
        assertNull(TestShop.findText(shown(list), "中国工商银行"));
    }

    /**
     * Idles before clicking so a tap soon after the previous one on the same button is taken.
     */
    private static void next(Activity add) {
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.tv_next).performClick();
    }

    /** The card list laid out as on a screen. */
    private static RecyclerView shown(Activity list) {
        RecyclerView cards = list.findViewById(R.id.recycler_list);
        // Measuring and laying out in a fixed 480 by 1600 frame makes the RecyclerView create its
        // row views. Without this, findViewById and findText would see no rows.
        cards.measure(0, 0);
        cards.layout(0, 0, 480, 1600);
        return cards;
    }
}
