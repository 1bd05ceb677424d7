/*
 * Checks the certification overview and the people centre against seeded users. open logs a user
 * in, starts MyCertifiedActivity and waits until the user data is stored, then row labels and
 * progress counters are read. The tests cover the crawler row, its refusal for a user without
 * real-name certification, and a web authorisation page. That page is answered by posting its form
 * directly and calling the screen's JS bridge. The public helpers sendPageForm, follow and text
 * are also imported by BankCardTest.
 */
package com.jieli.haigou.cert;

import static com.jieli.haigou.TestShop.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.activity.JingDongWebView;
import com.jieli.haigou.ui.activity.PeopleCenterActivity;
import com.jieli.haigou.ui2.activity.MyCertifiedActivity;
import com.jieli.haigou.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** My certification: the sources and their states, the crawler, a web authorisation, the people centre. */
@RunWith(RobolectricTestRunner.class)
public class MyCertifiedTest {

    @Before
    public void setUp() {
        TestShop.server().data().reset();
    }

    @Test
    public void listsSourcesAndTaobaoCrawlerStateFollows() {
        ActivityController<MyCertifiedActivity> controller = open("3");
        Activity screen = controller.get();
        assertEquals("已认证", text(screen, R.id.tv_shiming));
        assertEquals("未认证", text(screen, R.id.tv_qinshu));
        // Counters read done/total. User 3 has one of four basic steps done and none of the six
        // others.
        assertEquals("1/4", text(screen, R.id.tv_jindu1));
        assertEquals("未认证", text(screen, R.id.tv_taobao));
        assertEquals("0/6", text(screen, R.id.tv_jindu2));

        // For a certified user the crawler row starts its login. The success toast marks that it
        // went through.
        screen.findViewById(R.id.ly_taobao).performClick();
        TestShop.waitUntil(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        // Coming back to the screen later: the back end has heard of the crawl from its service.
        // (Each return asks again, so an answer to an earlier question can't have the last word.)
        TestShop.waitUntil(() -> {
            // Each resume makes the screen ask for the states again. The loop ends only on a pass
            // whose answer shows the row done.
            controller.pause().resume();
            return "已认证".equals(text(screen, R.id.tv_taobao));
        });
        // The crawl counts toward the second group, taking it from 0/6 to 1/6.
        assertEquals("1/6", text(screen, R.id.tv_jindu2));
    }

    @Test
    public void crawlerNeedsRealNameFirst() {
        // User 1 lacks real-name certification, so the crawler row is refused with a toast.
        Activity screen = open("1").get();
        screen.findViewById(R.id.ly_alipy).performClick();
        TestShop.waitUntil(() -> "请先完成实名认证".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the row's label unchanged.
        assertEquals("未认证", text(screen, R.id.tv_alipy));
    }

    @Test
    public void centralBankPageAuthorisesAndStateFollows() throws Exception {
        Activity screen = open("3").get();
        screen.findViewById(R.id.ly_yanghang).performClick();
        // follow passes over any other screen started first and builds this one from the app's
        // intent, so mWebUrl is present.
        JingDongWebView web = follow(JingDongWebView.class);
        assertEquals("央行", text(web, R.id.center_text));

        // What the page does: the user sends the login form, the answer calls wx.actionFromJs(1).
        String page = sendPageForm(web.getIntent().getStringExtra("mWebUrl"), "account=lina88&password=pw1234");
        assertTrue(page, page.contains("wx.actionFromJs(1)"));
        // Invokes the bridge method the answer page calls. The screen then closes the web page and
        // refreshes its rows.
        web.actionFromJs(1);

        TestShop.waitUntil(() -> "已认证".equals(text(screen, R.id.tv_yanghang)));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
        // The authorised source counts in the second group's progress, just as the crawl did.
        assertEquals("1/6", text(screen, R.id.tv_jindu2));
    }

    @Test
    public void peopleCenterShowsUsersData() {
        login("2");
        // Started straight after login, without the overview storing user data first.
        Activity screen = Robolectric.buildActivity(PeopleCenterActivity.class).setup().get();
        // The fields fill from server answers. Waiting on these two lets the remaining ones be
        // read directly.
        TestShop.waitUntil(() -> "已绑定".equals(text(screen, R.id.tv_bank)) && "张伟".equals(text(screen, R.id.tv_real_name)));
        assertEquals("张伟", text(screen, R.id.tv_real_name));
        // The ID number and phone come back masked, with only leading and trailing characters
        // shown.
        assertEquals("1****************X", text(screen, R.id.tv_id_card));
        assertEquals("138****0002", text(screen, R.id.tv_phone));
        assertEquals("已认证", text(screen, R.id.tv_shiming));
        assertEquals("已认证", text(screen, R.id.tv_yys));
    }

    private static ActivityController<MyCertifiedActivity> open(String id) {
        login(id);
        ActivityController<MyCertifiedActivity> controller = Robolectric.buildActivity(MyCertifiedActivity.class).setup();
        // Stored user data means the screen's first load has answered, so callers can read labels
        // at once.
        TestShop.waitUntil(() -> AppPrefs.getUserStaticData(controller.get()) != null);
        return controller;
    }

    /** Sends a web page's form as the page in the web view would, and answers the next page. */
    public static String sendPageForm(String url, String form) throws Exception {
        HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
        // setDoOutput makes HttpURLConnection send a POST, whose body is the form string as given,
        // encoded UTF-8.
        post.setDoOutput(true);
        try (OutputStream out = post.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the input stream sends the request and returns the whole answer page.
        return new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The given screen as the app started it (screens started before it are passed over). */
    public static <T extends Activity> T follow(Class<T> screen) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes each intent it returns. Polling until the expected class
        // appears discards screens started before it, and intents without a component are skipped.
        TestShop.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent() != null && screen.getName().equals(next[0].getComponent().getClassName()));
        return Robolectric.buildActivity(screen, next[0]).setup().get();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
