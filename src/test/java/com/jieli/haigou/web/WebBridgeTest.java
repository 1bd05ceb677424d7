/*
 * Opens the app's web screens with the mWebUrl and mWebTitle extras. Robolectric's shadow WebView
 * is then used to check the title, the URL actually loaded and the registered JavaScript
 * interfaces. Bridge methods are called directly on the registered interface object, as page
 * script would call them. The first test covers the shop's own pages. The second checks that on a
 * page from another site no user id is added and bridge calls have no effect. inner is shared with
 * ShareTest.
 */
package com.jieli.haigou.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.activity.JingDongWebView;
import com.jieli.haigou.ui.activity.MyBannerWebView;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.ui.activity.ShareMyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The web screens over X5WebView: title, the address they load, and the page's script calls. */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @Before
    public void setUp() {
        TestShop.server().data().reset();
        // Logging in user 2 makes the loaded URLs carry userId=2.
        TestShop.login("2");
    }

    @Test
    public void aPageShowsItsTitleAndItsScriptCallsReachTheApp() {
        Activity page = open(MyWebView.class, "https://h5.shop.example/h5/activity/newcomer.html", "新人礼包");
        assertEquals("新人礼包", ((TextView) page.findViewById(R.id.center_text)).getText().toString());
        WebView web = inner(page);
        // The screen appends the platform and user id to the page address. The URL is used as the
        // failure message.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("newcomer.html?platform=android_2.0.0&userId=2"));

        // window.JSG.JSCallExtention('{"type":4}') from the page opens the invite screen
        ((MyWebView) shadowOf(web).getJavascriptInterface("JSG")).JSCallExtention("{\"type\":4}");
        // The screen start posted by the bridge call is queued during this idle.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShareMyActivity.class.getName(), next.getComponent().getClassName());

        // a certification page reports its result through window.wx.actionFromJs(1)
        Activity jd = open(JingDongWebView.class, "https://h5.shop.example/auth/jd.html", "京东");
        ((JingDongWebView) shadowOf(inner(jd)).getJavascriptInterface("wx")).actionFromJs(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(jd.isFinishing());
    }

    @Test
    public void aPageFromAnotherSiteGetsNeitherTheUserIdNorTheBridge() {
        // Both screen types go through the same checks.
        for (Class<? extends Activity> type : java.util.Arrays.asList(MyWebView.class, MyBannerWebView.class)) {
            Activity page = open(type, "https://ads.other.example/landing.html", "活动");
            WebView web = inner(page);
            assertFalse(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("userId=2"));
            // The interface object is cast to its own screen class so that the same two calls can
            // be made on it. The calls must have no effect: no screen is started and the page does
            // not finish.
            Object bridge = shadowOf(web).getJavascriptInterface("JSG");
            if (bridge instanceof MyWebView) {
                ((MyWebView) bridge).JSCallExtention("{\"type\":4}");
                ((MyWebView) bridge).actionFromJs("1");
            } else {
                ((MyBannerWebView) bridge).JSCallExtention("{\"type\":4}");
                ((MyBannerWebView) bridge).actionFromJs("1");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // Null means that no activity start was queued.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertFalse(page.isFinishing());
        }
    }

    private static Activity open(Class<? extends Activity> type, String url, String title) {
        // The intent names its component, so buildActivity starts exactly this screen with the two
        // extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("mWebUrl", url).putExtra("mWebTitle", title);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The system web view inside the X5 stand-in. */
    static WebView inner(Activity page) {
        // The layouts name the X5 container either webView or webview, so the first id is tried
        // and then the second. The container's first child is the system WebView.
        ViewGroup x5 = page.findViewById(R.id.webView) != null ? page.findViewById(R.id.webView) : page.findViewById(R.id.webview);
        return (WebView) x5.getChildAt(0);
    }
}
