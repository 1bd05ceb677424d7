/*
 * Tests the Mine tab of the main screen for user 2 under Robolectric. setUp resets the server
 * data, logs in, opens the tab and waits for the credit area to load. The tests then read the
 * shown user data, follow the screen each entry starts, and run the avatar change from gallery
 * pick through crop to upload. The last test scrolls the page so the header bar fades in. text
 * reads views only inside the tab's scrollView, and tap idles the main looper before and after
 * each click.
 */
package com.jieli.haigou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui2.activity.Main2Activity;
import com.jieli.haigou.util.AppPrefs;

import java.io.File;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Mine tab of the main screen, for the fully certified user "2". */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Built in setUp with the Mine tab already shown; every test works on this one activity.
     */
    private Activity main;

    @Before
    public void setUp() {
        TestShop.server().data().reset();
        TestShop.login("2");
        main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // ly_menu4 is the fourth tab, the one labelled 我的.
        tap(main.findViewById(R.id.ly_menu4));
        // the credit area follows the certification: granted, and an order still to pay
        TestShop.waitUntil(() -> "当前剩余应付(元)".contentEquals(text(R.id.tv_money_top)));
    }

    @Test
    public void showsTheUserAndEachEntryOpensItsScreen() {
        // The phone number shows with its middle digits masked by asterisks.
        assertEquals("138****0002", text(R.id.tv_user));
        assertEquals("199", text(R.id.tv_user_money));
        // tv_num2 can fill in after the credit area, so it is waited for before the point counts
        // are read.
        TestShop.waitUntil(() -> "4".contentEquals(text(R.id.tv_num2)));
        assertEquals("3", text(R.id.v_point)); // to pay
        assertEquals("3", text(R.id.v_point_goods)); // to receive

        // Map.of has no fixed iteration order, so the entries are tapped in any order; each tap
        // only has to start its own screen, and three entries share OrderListActivity.
        Map<Integer, String> entries = Map.of(R.id.ly_1, "order.OrderListActivity", R.id.ly_1_pay, "order.OrderListActivity",
                R.id.ly_1_goods, "order.OrderListActivity", R.id.ly_1_sale, "order.AfterSaleActivity",
                R.id.ly_2, "YouhuijuanActivity", R.id.tv_bank, "BankCardActivity", R.id.ly_3, "AddressActivity",
                R.id.ly_5, "MyCertifiedActivity", R.id.ly_4, "ShareMyActivity", R.id.ly_8, "SettingActivity");
        for (Map.Entry<Integer, String> entry : entries.entrySet()) {
            tap(main.findViewById(entry.getKey()));
            String opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
            // Matching the end of the class name, dot included, checks the screen without
            // repeating the package.
            assertTrue(opened, opened.endsWith("." + entry.getValue()));
        }
    }

    @Test
    public void changingTheAvatarUploadsAndShowsIt() {
        tap(main.findViewById(R.id.iv_usericon));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_1)); // from the gallery
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // The pick result hands back a content uri; the app answers by starting the crop, which is
        // read next.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        // The crop result returns a 150 by 150 bitmap in the data extra.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));

        TestShop.waitUntil(() -> AppPrefs.getUser(main).getHeadUrl() != null);
        String headUrl = AppPrefs.getUser(main).getHeadUrl();
        // The key is everything after /img/: .../img/head/2123.jpg gives head/2123.jpg, which
        // matches "2" followed by digits.
        String key = headUrl.substring(headUrl.indexOf("/img/") + 5);
        assertTrue(headUrl, key.matches("head/2\\d+\\.jpg"));
        assertEquals("img/" + key, TestShop.server().data().find("users", "id", "2").get("headUrl"));
        // The upload lands under the app's files dir at oss/example-bucket/ plus the key, and the
        // file must not be empty.
        assertTrue(new File(main.getFilesDir(), "oss/example-bucket/" + key).length() > 0);
    }

    @Test
    public void scrollingDownFadesTheHeaderBarIn() {
        View header = null;
        // Walks up from the scroll view through its parents until one of them contains the
        // toolbar, which sits outside the scroll view.
        for (View page = main.findViewById(R.id.scrollView); header == null; page = (View) page.getParent()) {
            header = page.findViewById(R.id.toolbar);
        }
        assertEquals(View.GONE, header.getVisibility());
        // A 300 px scroll is enough for the bar to show; the idle runs the update the scroll
        // posts.
        main.findViewById(R.id.scrollView).scrollTo(0, 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, header.getVisibility());
    }

    private String text(int id) {
        // the home tab has views under the same ids: look in the Mine tab's own page
        return ((TextView) main.findViewById(R.id.scrollView).findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        // The idle before lets an earlier tap's debounce end; the idle after runs what the click
        // posts.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
