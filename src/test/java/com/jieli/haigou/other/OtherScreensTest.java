/*
 * Starts screens from the com.jieli.haigou.module package under Robolectric and checks that each
 * shows an expected text, along with a few dialog and home-shell behaviors. signIn resets the
 * server data and stores a user built from JSON straight into AppPrefs, so no login request is
 * made. The table-driven test turns each SCREENS row into an intent by parsing its extras string,
 * loads the class by name, and waits for the text through assertShows. That wait polls because
 * some texts come with a screen's first answer. Dialog checks show a dialog, search its window for
 * each text, then dismiss it.
 */
package com.jieli.haigou.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.components.view.dialog.CommonDialog;
import com.jieli.haigou.components.view.dialog.CommonTipDialog;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.components.view.dialog.LoadingDialog;
import com.jieli.haigou.module.home.MainActivity;
import com.jieli.haigou.module.home.fragment.ActiveActivity;
import com.jieli.haigou.module.home.view.InstructionsDialog;
import com.jieli.haigou.module.mine.order.activity.MyBillActivity;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each screen of the other version (module/) that is built starts under Robolectric with its layout,
 * for a signed-in user ("2") of the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Before
    public void signIn() {
        TestShop.server().data().reset();
        // Gson fills only the three given fields; every other UserData field keeps the bean's own
        // default.
        UserData user = new Gson().fromJson("{\"id\":\"2\",\"account\":\"13800000002\",\"userName\":\"张伟\"}", UserData.class);
        AppPrefs.setUser(RuntimeEnvironment.getApplication(), user);
    }

    @Test
    public void homeShellShowsTheShopsTopicsAndItsTabs() {
        Activity main = start(MainActivity.class, new Intent());
        View root = main.getWindow().getDecorView();
        // The home section text appears only after the shell's data has loaded, so the test polls
        // for it.
        TestShop.waitUntil(() -> TestShop.findText(root, "新品推荐") != null);
        assertShows(main, "首页");
        main.findViewById(R.id.layout_menu_borrow).performClick();
        // Runs work queued by the tab click before the borrow tab's text is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(main, "立即借款");
        main.findViewById(R.id.layout_menu_goods).performClick();
        TestShop.waitUntil(() -> TestShop.findText(root, "手机数码") != null);
    }

    /** An advert's page closed after the home shell has gone shows no next advert on the gone shell. */
    @Test
    public void advertPageClosedAfterTheHomeShellLeftShowsNothing() {
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        // The looper is idled inside the condition, so each poll runs any posted work, such as the
        // showing of the advert dialog.
        TestShop.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Reaches the advert pager through fixed nesting, the first child three levels under the
        // content view; a change to the dialog's layout nesting breaks these casts.
        ViewPager adverts = (ViewPager) ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0);
        adverts.getChildAt(0).performClick(); // 新人礼包 opens its page
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The shell is destroyed before the page is even created, so the page closes with no live
        // shell.
        shell.pause().stop().destroy();
        // Building and then at once destroying the web page acts as a user closing it.
        Robolectric.buildActivity(MyWebView.class, page).setup().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        // getShownDialogs counts every dialog shown in this test, so a second advert dialog would
        // make the count 2.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Screen (in module/), its extras ("key=value,..."; key:i, key:d, key:b for an int, double or
     * boolean, key:o for an empty bean of that class), a text it shows.
     */
    private static final String[][] SCREENS = {
            {"home.fragment.ActiveActivity", "", "活动"},
            {"mine.address.activity.AddressActivity", "type=1", "新增收货地址"},
            {"mine.address.activity.AddressAddActivity", "", "设为默认地址"},
            {"mine.bank.activity.BankCardActivity", "", "添加银行卡"},
            {"mine.bank.activity.BankCardAddActivity", "returnType=1", "查看支持的银行"},
            {"mine.bank.activity.BankCardUnbindActivity", "", "解绑银行卡"},
            {"mine.bank.activity.SupportBankActivity", "", "支持银行"},
            {"mine.bank.camera.CameraActivity", "", "拍摄银行卡正面"},
            {"mine.authen.activity.CompanyEditActivity", "name=某某科技有限公司", "所在单位"},
            {"mine.authen.activity.ContactsListActivity", "type=1", "通讯录"},
            {"mine.order.activity.AfterSaleDetailActivity", "orderId=203", "27 英寸 2K 高清显示器"},
            {"mine.order.activity.AfterSaleRecordActivity", "orderId=203,status=1", "售后记录"},
            {"mine.order.activity.BorrowBeginActivity", "", "可借金额(元)"},
            {"mine.order.activity.BorrowConfirmActivity", "bAmount=1000", "借款金额(元)"},
            {"mine.order.activity.BorrowDetailActivity", "borrowingAmount:d=1000,bean:o=network.bean.BorrowData$BorrowBean", "日利率(%)"},
            {"mine.order.activity.BorrowSuccessActivity", "bAmount=1000", "借款申请成功，放款后将打入您的银行卡"},
            {"mine.order.activity.ConfirmPayBorrowActivity", "orderId=L1,payMoney=1007.00,bean:o=network.bean.ProtocolBean", "还款金额(元)"},
            {"mine.order.activity.ConfirmPayShopActivity", "orderId=201,payMoney=129.00", "确认支付"},
            {"mine.order.activity.EligibilityApplicationActivity", "goodsId=2,specId=4,price=499,whiteAmount=3000,payType=0", "申请白条购买资格"},
            {"mine.order.activity.GoodsDetailActivity", "goodsId=1", "规格"},
            {"mine.order.activity.LogisticsDetailActivity", "orderId=203", "物流详情"},
            {"mine.order.activity.MyBillActivity", "", "立即还款"},
            {"mine.order.activity.OrderActivity", "goodsId=1,specId=1,payType=1", "提交订单"},
            {"mine.order.activity.OrderDetailActivity", "orderId=201", "订单编号"},
            {"mine.order.activity.OrderDetailBorrowActivity", "orderId=L1,returnType=1", "借款详情"},
            {"mine.order.activity.OrderListActivity", "", "订单中心"},
            {"mine.order.activity.OrderListBorrowActivity", "returnType:i=0", "白条订单"},
            {"mine.order.activity.PayRepaymentHistoryActivity", "orderId=L1", "还款记录"},
            {"mine.order.activity.PayResultBorrowActivity", "isSuccess:b=true", "继续借款"},
            {"mine.order.activity.WhiteBuySuccessActivity", "bean:o=network.bean.WhiteSubmitOrderData$DataBean", "白条购买成功"},
            {"mine.order.activity.WhiteExamineActivity", "goodsId=2,specId=4,orderId=L2,payType=0,status=2", "很抱歉，白条审核未通过"},
            {"mine.order.activity.WhiteOrderDetailActivity", "orderId=L2", "订单编号"},
    };

    @Test
    @SuppressWarnings("unchecked")
    public void screensStartWithTheirLayouts() throws ClassNotFoundException {
        for (String[] screen : SCREENS) {
            Intent intent = new Intent();
            // An empty extras string splits into one empty entry, which falls through to the last
            // branch and is skipped by its isEmpty check.
            for (String extra : screen[1].split(",")) {
                // Each non-empty entry needs an = or kv[1] is out of range; a value is cut at any
                // further = and at commas, so it cannot contain either.
                String[] kv = extra.split("=");
                if (kv[0].endsWith(":i")) {
                    // Strips the two-letter type suffix: "returnType:i=0" puts Integer 0 under
                    // "returnType".
                    intent.putExtra(kv[0].substring(0, kv[0].length() - 2), Integer.parseInt(kv[1]));
                } else if (kv[0].endsWith(":d")) {
                    intent.putExtra(kv[0].substring(0, kv[0].length() - 2), Double.parseDouble(kv[1]));
                } else if (kv[0].endsWith(":o")) {
                    // The class name is relative to com.jieli.haigou, so
                    // "network.bean.ProtocolBean" loads
                    // com.jieli.haigou.network.bean.ProtocolBean; Gson builds it from an empty
                    // object, so its fields keep their defaults.
                    Object bean = new Gson().fromJson("{}", Class.forName("com.jieli.haigou." + kv[1]));
                    // The cast requires the bean class to implement Serializable; if it does not,
                    // a ClassCastException is thrown here.
                    intent.putExtra(kv[0].substring(0, kv[0].length() - 2), (java.io.Serializable) bean);
                } else if (kv[0].endsWith(":b")) {
                    intent.putExtra(kv[0].substring(0, kv[0].length() - 2), Boolean.parseBoolean(kv[1]));
                } else if (!extra.isEmpty()) {
                    // Untyped entries go in as Strings, so "bAmount=1000" gives the screen the
                    // text "1000", not a number.
                    intent.putExtra(kv[0], kv[1]);
                }
            }
            // Screen names are relative to com.jieli.haigou.module, and each screen is checked
            // before the next one is started.
            assertShows(start((Class<? extends Activity>) Class.forName("com.jieli.haigou.module." + screen[0]), intent), screen[2]);
        }
    }

    @Test
    public void aBillWithNothingToRepayTurnsRepaymentOff() {
        // user 2's loans are all repaid: the bill answers with no orders
        Activity bill = start(MyBillActivity.class, new Intent());
        View confirm = bill.findViewById(R.id.text_confirm);
        // No text is checked here; the repay button's clickable flag is the only sign awaited.
        TestShop.waitUntil(() -> !confirm.isClickable());
    }

    @Test
    public void dialogsShowWhatTheyAreGiven() {
        // ActiveActivity serves only as the context the dialogs below are built on.
        Activity host = start(ActiveActivity.class, new Intent());
        assertShows(new CommonTipDialog(host, "提示内容", "知道了"), "提示内容", "知道了");
        assertShows(new DebugErrorDialog(host, "失败原因", "超时"), "失败原因", "超时");
        assertShows(new LoadingDialog(host, "加载中"), "加载中");
        assertShows(new InstructionsDialog(host), "借款到期后请按时还款");
        // The builder's dialog is not returned here, so it is found as the latest shown dialog.
        new CommonDialog.Builder(host).setFirstContent("确认收货？").show();
        assertNotNull(TestShop.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认收货？"));
    }

    private static void assertShows(Dialog dialog, String... texts) {
        // The dialog is shown first because its window content is what gets searched; dismissing
        // it afterwards keeps it from staying up while the next one is checked.
        dialog.show();
        for (String text : texts) {
            // The message names the dialog class and the missing text, for example "LoadingDialog
            // shows 加载中".
            assertNotNull(dialog.getClass().getSimpleName() + " shows " + text, TestShop.findText(dialog.getWindow().getDecorView(), text));
        }
        dialog.dismiss();
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        // setClass sets the target on the caller's own intent, so its extras and the class reach
        // the screen together.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        // setup takes the activity through create, start and resume, so its layout is inflated and
        // its first requests begin.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void assertShows(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        TestShop.waitUntil(() -> TestShop.findText(root, text) != null); // some come with the screen's first answer
    }
}
