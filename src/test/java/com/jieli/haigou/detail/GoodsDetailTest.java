/*
 * Robolectric tests for the goods detail page. They cover the shown price, image index, spec and
 * service texts, and the spec dialog. They also cover where the buy button leads for a logged-out,
 * a certified and an uncertified user, and how sold-out stock, switched-off delayed pay and a
 * server refusal are handled. open starts the page through GoodsDetailActivity.start from a bare
 * host activity, then builds the started intent into the activity held in screen, so a test can
 * drive its lifecycle later. shown finds a showing dialog by a text it contains, click idles the
 * main looper after each tap, and nextStarted takes the next started intent, or null when none was
 * started.
 */
package com.jieli.haigou.detail;

import static com.jieli.haigou.TestShop.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.donkingliang.labels.LabelsView;
import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.activity.Certified2Activity;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.bean.SpecListBean;
import com.jieli.haigou.ui2.activity.GoodsDetailActivity;
import com.jieli.haigou.ui2.activity.Main2Activity;
import com.jieli.haigou.ui2.activity.OrderActivity;
import com.jieli.haigou.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The goods detail: what it shows, the spec dialog, and where buying leads. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    /**
     * The application whose shadow records started activities and whose prefs the pages read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controller of the page most recently built by open, kept so a test can pause, stop and
     * destroy it.
     */
    private ActivityController<GoodsDetailActivity> screen;

    @Before
    public void reset() {
        // Tests that need a user log in for themselves; the first test buys with no login.
        TestShop.server().data().reset();
    }

    @Test
    public void showsGoodsAndChosenSpecThenLoggedOutBuyGoesToLogin() {
        GoodsDetailActivity detail = open("1");
        assertEquals("星耀 X20 全网通智能手机", text(detail, R.id.tv_title));
        assertEquals("1999.00", text(detail, R.id.tv_money));
        // "1/3" is the image indicator: the first of three pictures.
        assertEquals("1/3", text(detail, R.id.tv_zhishi));
        assertEquals("曜石黑 128G", text(detail, R.id.tv_select_type));
        // bought outright, this spec has the seven-day return tag
        assertEquals("支持7天无理由退货", text(detail, R.id.tv_sale_tag));
        // The detail HTML is loaded after the page opens, so the test polls until the WebView has
        // received data.
        TestShop.waitUntil(() -> shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("goods-1-detail-1.png"));

        View specs = openSpecs(detail);
        // Choosing the 256G spec and then the 15-day term re-prices the page and updates both
        // selection rows and the buy button's subtitle.
        click(TestShop.findText(specs, "曜石黑 256G"));
        click(TestShop.findText(specs, "先发货, 延期15天付款"));
        assertEquals("2399.00", text(detail, R.id.tv_money));
        assertEquals("曜石黑 256G", text(detail, R.id.tv_select_type));
        assertEquals("先发货, 延期15天付款", text(detail, R.id.tv_select_service));
        assertEquals("先收货再付款，下单后15天内支付即可", text(detail, R.id.tv_sub_btn));

        click(detail.findViewById(R.id.ly_jieqian));
        // With no login, buying starts the login page instead of an order.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        // the back arrow closes the page, which then goes away cleanly
        click(detail.findViewById(R.id.left_image));
        assertTrue(detail.isFinishing());
        // Driving the rest of the lifecycle after finish checks that teardown throws nothing.
        screen.pause().stop().destroy();
    }

    @Test
    public void certifiedUserBuysChosenSpecAndTermInOrderConfirmation() {
        login("2");
        GoodsDetailActivity detail = open("1");
        // Buying needs the default address and the user's static data in prefs; both load
        // asynchronously, so the test waits for both before it opens the dialog.
        TestShop.waitUntil(() -> text(detail, R.id.tv_post_to).contains("建国路88号") && AppPrefs.getUserStaticData(app) != null);
        View specs = openSpecs(detail);
        click(TestShop.findText(specs, "冰川白 128G"));
        click(TestShop.findText(specs, "先发货, 延期7天付款"));
        click(specs.findViewById(R.id.ly_jieqian));
        TestShop.waitUntil(() -> shown("享受先享后付服务") != null);
        // tv_queding confirms the delayed-pay notice, after which the order page is started.
        click(shown("享受先享后付服务").findViewById(R.id.tv_queding));

        Intent order = nextStarted();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // For the choices above, the order intent must carry spec id 2, delayPayConfigId 1,
        // payType 2 and addressId 1.
        assertEquals("2", ((SpecListBean) order.getSerializableExtra("spec")).getId());
        assertEquals("1", order.getStringExtra("delayPayConfigId"));
        assertEquals(2, order.getIntExtra("payType", -1));
        assertEquals("1", order.getStringExtra("addressId"));
    }

    @Test
    public void soldOutSkuAndNoSpecChosenAreRefused() {
        // Every spec of goods 2 is set to stock 0 before the page opens, so the page shows the
        // goods as out of stock from the start.
        for (Map<String, Object> spec : TestShop.server().data().where("specs", "goodsId", "2")) {
            spec.put("stock", 0);
        }
        login("2");
        GoodsDetailActivity detail = open("2");
        TestShop.waitUntil(() -> "缺货".equals(text(detail, R.id.tv_has_good)));
        click(detail.findViewById(R.id.ly_jieqian));
        TestShop.waitUntil(() -> "该商品暂无货".equals(ShadowToast.getTextOfLatestToast()));

        // in the dialog the sold-out specs can't be chosen, so none is
        View specs = openSpecs(detail);
        // A sold-out label is disabled, so the buy below runs with no spec chosen.
        assertFalse(TestShop.findText(specs, "珍珠白").isEnabled());
        click(specs.findViewById(R.id.ly_jieqian));
        assertEquals("请选择商品规格", ShadowToast.getTextOfLatestToast());
        // Refused buys start nothing, so no started intent is waiting.
        assertNull(nextStarted());
    }

    @Test
    public void uncertifiedUserIsAskedToActivateBeforeDelayedPay() {
        // Address 1 is copied into a new map, so its original row stays with its owner, and the id
        // is dropped so the copy is inserted without address 1's id.
        Map<String, Object> address = new HashMap<>(TestShop.server().data().find("addresses", "id", "1"));
        address.remove("id");
        address.put("userId", "3");
        // Giving user 3 an address lets the buy get past the address wait and reach the activation
        // prompt.
        TestShop.server().data().insert("addresses", address);
        login("3");
        GoodsDetailActivity detail = open("1");
        TestShop.waitUntil(() -> text(detail, R.id.tv_post_to).contains("建国路88号") && AppPrefs.getUserStaticData(app) != null);
        View specs = openSpecs(detail);
        click(TestShop.findText(specs, "先发货, 延期7天付款"));
        click(specs.findViewById(R.id.ly_jieqian));
        TestShop.waitUntil(() -> shown("您尚未激活服务限额") != null);
        click(shown("您尚未激活服务限额").findViewById(R.id.tv_queding));
        // Confirming the prompt leads to certification instead of an order.
        assertEquals(Certified2Activity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Stock is taken from the check made on buying: a spec sold out after the page opened is refused. */
    @Test
    public void aSpecSoldOutAfterThePageOpenedIsRefusedOnBuying() {
        login("2");
        GoodsDetailActivity detail = open("1");
        TestShop.waitUntil(() -> "有现货".equals(text(detail, R.id.tv_has_good)) && text(detail, R.id.tv_post_to).contains("建国路88号"));
        // Stock drops to 0 only after the page has shown the goods in stock, so the refusal proves
        // that stock is checked again at buying time.
        for (Map<String, Object> spec : TestShop.server().data().where("specs", "goodsId", "1")) {
            spec.put("stock", 0);
        }
        click(detail.findViewById(R.id.ly_jieqian));
        TestShop.waitUntil(() -> "该商品暂无货".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
    }

    /** With delayed pay switched off (data type "0", read by the main screen) only buying outright is offered. */
    @Test
    public void delayPaySwitchedOffLeavesOnlyBuyingOutright() {
        TestShop.server().data().find("dataTypes", "dataType", "androidpay").put("dataValue", "0");
        // The main screen is built only to fetch the data types into prefs, and the test waits for
        // them before it opens the detail.
        Robolectric.buildActivity(Main2Activity.class).setup();
        TestShop.waitUntil(() -> AppPrefs.getDataType(app) != null);
        GoodsDetailActivity detail = open("1");
        click(detail.findViewById(R.id.ll_select_type));
        TestShop.waitUntil(() -> shown("直接购买") != null);
        LabelsView payTypes = shown("直接购买").findViewById(R.id.labels2);
        for (int i = 0; i < payTypes.getChildCount(); i++) { // every pay option shown can be tapped
            click(payTypes.getChildAt(i));
        }
        // Only one pay option remains, and it is the one shown as selected.
        assertEquals(1, payTypes.getChildCount());
        assertEquals("直接购买", text(detail, R.id.tv_select_service));
    }

    /** The service row: its dialog closes from its close icon, and a re-check the server refuses shows why. */
    @Test
    public void serviceDialogClosesAndARefusedRecheckShowsTheServerMessage() {
        login("2");
        GoodsDetailActivity detail = open("1");
        // The service labels load with the goods, and waiting for one ensures the row has content
        // before it is opened.
        TestShop.waitUntil(() -> TestShop.findText(detail.findViewById(R.id.ll_service_info), "正品保障") != null);
        click(detail.findViewById(R.id.ll_service_info));
        View services = shown("服务说明");
        // plugin_call_back closes the dialog; afterwards no showing dialog contains its title.
        click(services.findViewById(R.id.plugin_call_back));
        assertNull(shown("服务说明"));

        View specs = openSpecs(detail);
        // Taking goods 1 offline after the dialog has opened makes the spec re-check on tapping
        // fail, and the server's message appears as a toast.
        TestShop.server().data().find("goods", "id", "1").put("online", false);
        click(TestShop.findText(specs, "冰川白 128G"));
        TestShop.waitUntil(() -> "商品规格不存在或已下架".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the detail the way the home tab does. */
    private GoodsDetailActivity open(String goodsId) {
        // A bare Activity is built only to host start; the intent that start builds is then taken
        // back from the started queue and used to build the real page.
        GoodsDetailActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), goodsId, 0);
        screen = Robolectric.buildActivity(GoodsDetailActivity.class, nextStarted()).setup();
        GoodsDetailActivity detail = screen.get();
        // The title is filled in from the server, so waiting for it means the goods data has
        // arrived.
        TestShop.waitUntil(() -> !text(detail, R.id.tv_title).isEmpty());
        return detail;
    }

    private View openSpecs(GoodsDetailActivity detail) {
        click(detail.findViewById(R.id.ll_select_type));
        // The spec dialog is recognised by the pay-method heading it contains.
        TestShop.waitUntil(() -> shown("付款方式") != null);
        return shown("付款方式");
    }

    private static View shown(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs also returns dialogs that were shown and then dismissed, so
            // isShowing filters those out.
            if (dialog.isShowing() && TestShop.findText(dialog.getWindow().getDecorView(), text) != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    private static void click(View view) {
        // Idling after the click runs what the click posted before the test reads the results.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        // The id must name a TextView on the activity, or the cast or the getText call fails.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        // Returns null when nothing was started, which the refusal tests assert.
        return shadowOf(app).getNextStartedActivity();
    }
}
