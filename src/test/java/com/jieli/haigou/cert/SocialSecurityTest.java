/*
 * Robolectric tests that walk the housing fund and social security login from the province list,
 * through a city, to that city's login form, then check that a correct submit certifies the user
 * and that an empty account or a wrong captcha is refused. Each test starts from reset server data
 * with user 3 logged in. loginPage taps the province and the city, then waits until the form's
 * field rows and a captcha exist. fill writes the account and password into the first two field
 * rows and the code into the captcha box. captcha reads the code from the newest authTasks row on
 * the test server.
 */
package com.jieli.haigou.cert;

import static com.jieli.haigou.TestShop.login;
import static com.jieli.haigou.cert.MyCertifiedTest.follow;
import static com.jieli.haigou.cert.MyCertifiedTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.activity.HighCertifiedActivity;
import com.jieli.haigou.ui.activity.RGongjijinActivity;
import com.jieli.haigou.ui.activity.RGongjijinProvince1Activity;
import com.jieli.haigou.ui.activity.RGongjijinProvince2Activity;
import com.jieli.haigou.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Social security / housing fund: province, city, the city's login fields, submit. */
@RunWith(RobolectricTestRunner.class)
public class SocialSecurityTest {

    @Before
    public void setUp() {
        // Reset runs before login, so both tests start from the same seeded data; user 3 is also
        // the user whose sbStatus the second test checks.
        TestShop.server().data().reset();
        login("3");
    }

    @Test
    public void housingFundLoginThroughProvinceAndCity() {
        ActivityController<HighCertifiedActivity> high = Robolectric.buildActivity(HighCertifiedActivity.class).setup();
        // The housing fund row on the certification page starts the province page that follow
        // picks up below.
        high.get().findViewById(R.id.ly_gongjijin).performClick();
        RGongjijinActivity login = loginPage(follow(RGongjijinProvince1Activity.class), "冀", "石家庄");
        assertEquals("账号登录", text(login, R.id.tv_left));
        assertEquals("身份证登录", text(login, R.id.tv_center));
        assertEquals("联名卡登录", text(login, R.id.tv_right));

        // captcha() is read after loginPage has waited for it, so the code belongs to the task the
        // open form created.
        fill(login, "sjz0003", "pw1234", captcha());
        login.findViewById(R.id.tv_login).performClick();
        // Submitting goes through the server, so the test waits for the page to finish before it
        // reads the toast.
        TestShop.waitUntil(login::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        // A successful login also closes the province page, which is reached through its static
        // instance field.
        assertTrue(RGongjijinProvince1Activity.instance.isFinishing());
        // The page is cycled through pause and resume so it can show the new status, and the label
        // is polled because the new value arrives asynchronously.
        high.pause().resume();
        TestShop.waitUntil(() -> "已认证".equals(text(high.get(), R.id.tv_gongjijin)));
    }

    @Test
    public void emptyFieldAndWrongCaptchaAreRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RGongjijinProvince1Activity.class);
        // The page is started directly with channelType SHE_BAO instead of from the certification
        // page, so this run takes the social security channel and gets its own empty-account
        // prompt.
        Activity provinces = Robolectric.buildActivity(RGongjijinProvince1Activity.class, intent.putExtra("channelType", "SHE_BAO")).setup().get();
        RGongjijinActivity login = loginPage(provinces, "粤", "深圳");
        // An empty account with a valid captcha and password tests only the empty-field check,
        // whose toast appears without any server wait.
        fill(login, "", "pw1234", captcha());
        login.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入社保账号", ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idle(); // a click is taken once the last one is handled
        // Prefixing "x" gives a code that cannot match the real captcha, while the account and
        // password stay valid.
        fill(login, "sz0003", "pw1234", "x" + captcha());
        login.findViewById(R.id.tv_login).performClick();
        TestShop.waitUntil(() -> "图片验证码不正确，请重新获取".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // After the refused submit the user's sbStatus must still be 0; getOrDefault counts a
        // missing field as 0.
        assertEquals(0, ((Number) TestShop.server().data().find("users", "id", "3").getOrDefault("sbStatus", 0)).intValue());
    }

    /** From the province page: taps the province, then the city, and waits for the login form. */
    private static RGongjijinActivity loginPage(Activity provinces, String province, String city) {
        // The province list reaches prefs asynchronously, and before it arrives no province text
        // exists to tap.
        TestShop.waitUntil(() -> AppPrefs.getProvinceList(provinces) != null);
        TestShop.findText(provinces.getWindow().getDecorView(), province).performClick();
        Activity cities = follow(RGongjijinProvince2Activity.class);
        RecyclerView list = cities.findViewById(R.id.recycleview);
        // Measuring and laying out the list at 480x800 makes the RecyclerView bind its rows;
        // without this layout pass findText would find no city row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        TextView row = TestShop.findText(list, city);
        // The city name is used as the assertion message, so a failure names the city that was
        // missing.
        assertNotNull(city, row);
        ((View) row.getParent()).performClick();
        RGongjijinActivity login = follow(RGongjijinActivity.class);
        // The form is ready only when ly_all holds the city's field rows and the server has stored
        // a captcha, and fill depends on both.
        TestShop.waitUntil(() -> ((ViewGroup) login.findViewById(R.id.ly_all)).getChildCount() > 0 && captcha() != null);
        return login;
    }

    /** The picture code the page shows (the user reads it off the image). */
    private static String captcha() {
        // The newest authTasks row is taken as the one the open form shows; an empty table, or a
        // row without a captcha, gives null, which keeps loginPage waiting.
        List<Map<String, Object>> tasks = TestShop.server().data().table("authTasks");
        Object code = tasks.isEmpty() ? null : tasks.get(tasks.size() - 1).get("captcha");
        return code == null ? null : code.toString();
    }

    private static void fill(Activity login, String account, String password, String code) {
        // Field rows are found by position: child 0 of ly_all is the account and child 1 is the
        // password, each with its own et_name input.
        ViewGroup fields = login.findViewById(R.id.ly_all);
        ((TextView) fields.getChildAt(0).findViewById(R.id.et_name)).setText(account);
        ((TextView) fields.getChildAt(1).findViewById(R.id.et_name)).setText(password);
        ((TextView) login.findViewById(R.id.et_yzm)).setText(code);
    }
}
