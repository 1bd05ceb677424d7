/*
 * Opens ShareMyActivity, then checks through its inner WebView, found with WebBridgeTest.inner,
 * that the invitation page was loaded for user 2. The test then calls the page's JSG bridge as the
 * page's invite button does and taps choices in the popup the call opens. Each test resets the
 * server data and logs in user "2", whose id appears in the loaded URL.
 */
package com.jieli.haigou.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.activity.ShareMyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Invite friends: the invitation page asks the app to share, the user picks where. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Before
    public void setUp() {
        TestShop.server().data().reset();
        TestShop.login("2");
    }

    @Test
    public void theInvitationPageOpensTheShareChoicesAndAChoiceReachesTheShareService() {
        Activity invite = Robolectric.buildActivity(ShareMyActivity.class).setup().get();
        WebView web = WebBridgeTest.inner(invite);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("invitation.html?userId=2"));

        // The share call idles the looper, so the popup exists before getLatestPopupWindow reads
        // it.
        share(invite, web);
        PopupWindow choices = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        choices.getContentView().findViewById(R.id.ly_wechat).performClick();
        // WeChat is not installed under Robolectric, so the WeChat choice only shows a toast and
        // the same popup is tapped again afterwards.
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());

        // Idling lets the first choice's work finish before the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        choices.getContentView().findViewById(R.id.ly_weibo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the share stand-in has no platform to hand the page to, and answers so
        assertEquals("分享失败未接入分享平台", ShadowToast.getTextOfLatestToast());
        // Picking Weibo closes the choices, unlike the WeChat tap before it.
        assertFalse(choices.isShowing());
    }

    /** What the page's "invite" button calls: window.JSG.JSCallExtention({type 15, invitation}). */
    private static void share(Activity invite, WebView web) {
        ((ShareMyActivity) shadowOf(web).getJavascriptInterface("JSG")).JSCallExtention("{\"type\":15,\"invitation\":"
                + "{\"title\":\"邀请好友得佣金\",\"content\":\"最高拿奖500元\",\"httpUrl\":\"https://www.shop.example/h5/h5Page/register.html\"}}");
        // The bridge call's work on the main thread runs here.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
