package com.jieli.haigou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.activity.HoumenActivity;
import com.jieli.haigou.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The base-address screen (no route leads to it): it shows the address the app runs against and
 * stores the one picked, which the app reads when it starts again (as TestApplication's own write
 * is read in every test).
 */
@RunWith(RobolectricTestRunner.class)
public class HoumenTest {

    @Before
    public void setUp() {
        TestShop.server().data().reset();
        TestShop.login("2");
    }

    @Test
    public void storesThePickedBaseAddress() {
        Activity houmen = Robolectric.buildActivity(HoumenActivity.class).setup().get();
        assertEquals(TestShop.server().baseUrl(), ((TextView) houmen.findViewById(R.id.tv_baseurl)).getText().toString());

        houmen.findViewById(R.id.ly_baseurl1).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否将服务器地址设置为http://127.0.0.1:8081", ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        confirm.findViewById(R.id.tv_queding).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the tap's debounce end, as a next tap needs

        // stored for the restart, which logs the user out first (the restart itself is not run)
        assertEquals("http://127.0.0.1:8081", AppPrefs.getBaseUrl(houmen));
        assertFalse(AppPrefs.isChangeOnline(houmen));
        assertNull(AppPrefs.getUser(houmen));
    }
}
