/*
 * Starts screens and dialogs directly with hand-built intents and constructor arguments, then
 * checks that each shows an expected text. The text is found by TestShop.findText in the window's
 * decor view. Activities go through Robolectric's full setup. Dialogs are shown on a started host,
 * searched and dismissed one after another. There is no server reset or login here, so nothing may
 * depend on user data except the service rate set in the test.
 */
package com.jieli.haigou.unrouted;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.google.gson.Gson;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui.activity.AllClassifyActivity;
import com.jieli.haigou.ui.activity.BaseWebActivity;
import com.jieli.haigou.ui.activity.SaleReturenActivity;
import com.jieli.haigou.ui.dialog.BankTishiDialog;
import com.jieli.haigou.ui.dialog.CommonDialog;
import com.jieli.haigou.ui.dialog.GestureErrorDialog;
import com.jieli.haigou.ui.dialog.HighSuccessDialog;
import com.jieli.haigou.ui.dialog.JuhuaDialog;
import com.jieli.haigou.ui.dialog.NoNetWorkDialog;
import com.jieli.haigou.ui.dialog.ServiceMoneyDialog;
import com.jieli.haigou.ui.dialog.TishiDialog;
import com.jieli.haigou.ui2.activity.ZhifuResultActivity;
import com.jieli.haigou.util.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens and dialogs that no route reaches in this version start with their layouts.
 */
@RunWith(RobolectricTestRunner.class)
public class UnroutedScreensTest {

    @Test
    public void screensStartWithTheirLayouts() {
        // The categories arrive as a JSON array in the goodTypes extra.
        Intent classify = new Intent().putExtra("goodTypes", "[{\"classifyNo\":\"1\",\"name\":\"手机\"},{\"classifyNo\":\"2\",\"name\":\"电脑\"}]");
        assertShows(start(AllClassifyActivity.class, classify), "全部分类");
        // With status 1 the result screen shows success. With no status extra it offers "重新支付".
        assertShows(start(ZhifuResultActivity.class, new Intent().putExtra("status", 1)), "支付成功");
        assertShows(start(ZhifuResultActivity.class, new Intent()), "重新支付");
        // The help page URL points at the test server's base URL.
        Intent web = new Intent().putExtra("mWebTitle", "帮助中心").putExtra("mWebUrl", TestShop.server().baseUrl() + "/page/help");
        assertShows(start(BaseWebActivity.class, web), "帮助中心");
        assertShows(start(SaleReturenActivity.class, new Intent()), "申请退货");
    }

    @Test
    public void dialogsShowWhatTheyAreGiven() {
        // Any started activity can own the dialogs.
        Activity host = start(ZhifuResultActivity.class, new Intent());
        // ServiceMoneyDialog computes its fee from the stored user rate, so the rate must be
        // stored before that dialog is built.
        AppPrefs.setUserStaticData(host, new Gson().fromJson("{\"platformServiceRate\":\"0.02\"}", UserStaticData.class));
        assertShows(new BankTishiDialog(host, "6222000011112222", "HG001", "100", "工商银行", "嗨购"), "6222000011112222", "转账金额：100元", "转账备注：HG001");
        assertShows(new CommonDialog(host, "请输入金额", false), "请输入金额");
        assertShows(new GestureErrorDialog(host), "手势密码错误次数过多，请重新登录");
        assertShows(new HighSuccessDialog(host, "3000", "5000"), "3000", "5000");
        assertShows(new JuhuaDialog(host, "正在提交"), "正在提交");
        assertShows(new NoNetWorkDialog(host), "网络连接失败，请检查网络设置后重试");
        // the platform fee of 1000 at the user's rate of 0.02
        assertShows(new ServiceMoneyDialog(host, "1000"), "20");
        assertShows(new TishiDialog(host, "请先完成认证"), "请先完成认证");
    }

    private static void assertShows(Dialog dialog, String... texts) {
        // A dialog's content is created during show, so searching the decor view before show would
        // find nothing.
        dialog.show();
        for (String text : texts) {
            // The failure message names the dialog class and the missing text.
            assertNotNull(dialog.getClass().getSimpleName() + " shows " + text, TestShop.findText(dialog.getWindow().getDecorView(), text));
        }
        dialog.dismiss();
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        // Each intent gets the component of the screen it starts.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void assertShows(Activity activity, String text) {
        // Unlike Screens.shown, this does not wait, so the text must be present right after setup.
        assertNotNull(activity.getClass().getSimpleName() + " shows " + text, TestShop.findText(activity.getWindow().getDecorView(), text));
    }
}
