package com.jieli.haigou.unrouted;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.jieli.haigou.TestShop;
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
        Intent classify = new Intent().putExtra("goodTypes", "[{\"classifyNo\":\"1\",\"name\":\"手机\"},{\"classifyNo\":\"2\",\"name\":\"电脑\"}]");
        assertShows(start(AllClassifyActivity.class, classify), "全部分类");
        assertShows(start(ZhifuResultActivity.class, new Intent().putExtra("status", 1)), "支付成功");
        assertShows(start(ZhifuResultActivity.class, new Intent()), "重新支付");
        Intent web = new Intent().putExtra("mWebTitle", "帮助中心").putExtra("mWebUrl", TestShop.server().baseUrl() + "/page/help");
        assertShows(start(BaseWebActivity.class, web), "帮助中心");
        assertFalse(start(SaleReturenActivity.class, new Intent()).isFinishing());
    }

    @Test
    public void dialogsShow() {
        Activity host = start(ZhifuResultActivity.class, new Intent());
        Dialog[] dialogs = {
                new BankTishiDialog(host, "6222000011112222", "HG001", "100", "工商银行", "嗨购"),
                new CommonDialog(host, "提示", false),
                new GestureErrorDialog(host),
                new HighSuccessDialog(host, "认证成功", "额度已提升"),
                new JuhuaDialog(host, ""),
                new NoNetWorkDialog(host),
                new ServiceMoneyDialog(host, "1000"),
                new TishiDialog(host, "请先完成认证")};
        for (Dialog dialog : dialogs) {
            dialog.show();
            assertTrue(dialog.getClass().getSimpleName(), dialog.isShowing());
            dialog.dismiss();
        }
    }

    private static Activity start(Class<? extends Activity> type, Intent intent) {
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void assertShows(Activity activity, String text) {
        assertNotNull(activity.getClass().getSimpleName() + " shows " + text, TestShop.findText(activity.getWindow().getDecorView(), text));
    }
}
