/*
 * Drives the account screens the way a user would, through Robolectric, against the local server
 * from TestShop. Each test resets the server's data, steps through the screens, and checks three
 * things: the toasts shown, the user stored by AppPrefs, and rows in the server's tables. Screens
 * opened by the app are followed by taking the next started intent and building that activity from
 * it. SMS codes are read from the server's smsCodes table instead of a phone.
 */
package com.jieli.haigou.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.activity.PsdEdit1Activity;
import com.jieli.haigou.ui.activity.PsdEdit2Activity;
import com.jieli.haigou.ui.activity.RegisterActivity;
import com.jieli.haigou.ui.activity.SettingActivity;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Register, log in and out, change and reset the password, as a user does, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Before
    public void setUp() {
        // Seeded rows come back before each test, so changes such as new passwords never reach the
        // next test.
        TestShop.server().data().reset();
    }

    @Test
    public void registerNewPhoneWithSmsCodeLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_register);
        RegisterActivity register = follow(RegisterActivity.class);
        type(register, R.id.et_tel, "13900001234");
        click(register, R.id.tv_mail);
        // Type "0" is the code row this registration produces, as this test reads it.
        String code = smsCode("13900001234", "0");
        type(register, R.id.et_psd, "abc12345");
        // Picks a code sure to differ from the sent one: if the sent code is 000000 it types
        // 111111, otherwise 000000, so the first submit must be refused.
        type(register, R.id.et_yanzhengma, "000000".equals(code) ? "111111" : "000000");
        click(register, R.id.tv_register);
        TestShop.waitUntil(() -> toastShows("验证码不正确"));
        // A refused code must not create the user row.
        assertNull(TestShop.server().data().find("users", "account", "13900001234"));

        type(register, R.id.et_yanzhengma, code);
        click(register, R.id.tv_register);
        TestShop.waitUntil(() -> AppPrefs.getUser(register) != null && register.isFinishing());
        Map<String, Object> row = TestShop.server().data().find("users", "account", "13900001234");
        assertEquals("abc12345", row.get("pwd"));
        assertEquals(row.get("id"), AppPrefs.getUser(register).getId());
        // A completed registration closes the login screen under it as well.
        assertTrue(toastShows("注册成功") && login.isFinishing());
    }

    @Test
    public void logoutThenPasswordLoginRefusesEmptyPhoneAndWrongPassword() {
        signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ly_loginout);
        // Logging out goes through a confirmation dialog; the test taps its confirm button.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding));
        assertNull(AppPrefs.getUser(setting));
        assertTrue(setting.isFinishing());

        LoginActivity login = passwordLogin("", "123456");
        // The empty phone is refused on the spot, so no waiting is needed.
        assertTrue(toastShows("请输入手机号码"));
        passwordLogin("13800000001", "654321");
        // The wrong password is refused by the server, so the toast arrives only after its answer.
        TestShop.waitUntil(() -> toastShows("账号或密码错误"));
        assertNull(AppPrefs.getUser(login));

        LoginActivity again = passwordLogin("13800000001", "123456");
        TestShop.waitUntil(() -> AppPrefs.getUser(again) != null);
        // The seeded user with this phone has id "1".
        assertEquals("1", AppPrefs.getUser(again).getId());
        assertTrue(toastShows("登录成功") && again.isFinishing());
    }

    @Test
    public void changePasswordNeedsOldOneAndCode() {
        signIn();
        click(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.ly_2);
        PsdEdit1Activity edit1 = follow(PsdEdit1Activity.class);
        // The phone field is filled in from the logged-in user's account.
        assertEquals("13800000001", ((TextView) edit1.findViewById(R.id.et_name)).getText().toString());
        click(edit1, R.id.tv_mail);
        type(edit1, R.id.et_yanzhengma, smsCode("13800000001", "3"));
        click(edit1, R.id.tv_next);
        PsdEdit2Activity edit2 = follow(PsdEdit2Activity.class);
        type(edit2, R.id.et_psd, "newpass1");
        click(edit2, R.id.tv_next);
        TestShop.waitUntil(() -> toastShows("密码修改成功"));
        assertTrue(edit1.isFinishing() && edit2.isFinishing());
        // The stored user's password is updated too, not only the server row.
        assertEquals("newpass1", AppPrefs.getUser(edit2).getPwd());

        passwordLogin("13800000001", "newpass1");
        TestShop.waitUntil(() -> toastShows("登录成功"));
    }

    @Test
    public void changePasswordWithCodeSentOnAnEarlierVisit() {
        signIn();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.ly_2);
        PsdEdit1Activity first = follow(PsdEdit1Activity.class);
        click(first, R.id.tv_mail);
        String code = smsCode("13800000001", "3");
        // Going back ends this screen before the code is used.
        click(first, R.id.left_image);
        // back again within the minute no new code may be sent, so the one received is typed in
        click(setting, R.id.ly_2);
        PsdEdit1Activity again = follow(PsdEdit1Activity.class);
        type(again, R.id.et_yanzhengma, code);
        click(again, R.id.tv_next);
        PsdEdit2Activity edit2 = follow(PsdEdit2Activity.class);
        type(edit2, R.id.et_psd, "newpass2");
        click(edit2, R.id.tv_next);
        TestShop.waitUntil(() -> toastShows("密码修改成功"));
        // Checked on the server row, since the change must be sent there.
        assertEquals("newpass2", TestShop.server().data().find("users", "id", "1").get("pwd"));
    }

    @Test
    public void resetForgottenPasswordWithCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Switching to password login reveals the forgotten-password link.
        click(login, R.id.ly_pwd);
        click(login, R.id.tv_forget);
        RegisterActivity forget = follow(RegisterActivity.class);
        // The forgotten-password flow reuses RegisterActivity under another title.
        assertEquals("忘记密码", ((TextView) forget.findViewById(R.id.tv_register_title)).getText().toString());
        type(forget, R.id.et_tel, "13800000003");
        click(forget, R.id.tv_mail);
        type(forget, R.id.et_yanzhengma, smsCode("13800000003", "2"));
        type(forget, R.id.et_psd, "reset888");
        click(forget, R.id.tv_register);
        TestShop.waitUntil(() -> toastShows("密码修改成功") && forget.isFinishing());

        LoginActivity again = passwordLogin("13800000003", "reset888");
        TestShop.waitUntil(() -> AppPrefs.getUser(again) != null);
        assertEquals("3", AppPrefs.getUser(again).getId());
    }

    /** The user as LoginActivity keeps it after a password login. */
    private static void signIn() {
        // The JSON holds only id and account; the password is set apart because it is not in that
        // JSON.
        UserData user = new Gson().fromJson("{\"id\":\"1\",\"account\":\"13800000001\"}", UserData.class);
        user.setPwd("123456");
        AppPrefs.setUser(RuntimeEnvironment.getApplication(), user);
    }

    private static LoginActivity passwordLogin(String phone, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.ly_pwd);
        type(login, R.id.et_tel, phone);
        type(login, R.id.et_psd, pwd);
        click(login, R.id.tv_login);
        return login;
    }

    /** The code the stand-in sent by SMS to the phone for this use (as its smsCodes table holds it). */
    private static String smsCode(String phone, String type) {
        // A one-element array, because the lambda cannot assign a local.
        String[] code = new String[1];
        TestShop.waitUntil(() -> {
            for (Map<String, Object> row : TestShop.server().data().where("smsCodes", "phone", phone)) {
                // Keeps the code of the last row for this phone whose type matches, so a later
                // code for the same use wins; waiting goes on until one exists.
                code[0] = type.equals(row.get("type")) ? (String) row.get("code") : code[0];
            }
            return code[0] != null;
        });
        return code[0];
    }

    private static <T extends Activity> T follow(Class<T> type) {
        Intent[] next = new Intent[1];
        // Each call takes the intent off the queue, so every started screen can be followed only
        // once.
        TestShop.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // Fails the test if a different screen was opened than the one expected.
        assertEquals(type.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, next[0]).setup().get();
    }

    /** A tap, then the main looper runs (ButterKnife takes one click a frame). */
    private static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static boolean toastShows(String text) {
        // Plain text toasts are matched by their text; toasts with a custom view are matched by
        // searching that view for the text.
        return ShadowToast.showedToast(text) || shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(toast -> toast.getView() != null && TestShop.findText(toast.getView(), text) != null);
    }
}
