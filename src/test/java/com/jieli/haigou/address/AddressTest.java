/*
 * Covers the delivery-address screens through Robolectric: listing, adding with the region picker
 * dialog, moving the default, editing, deleting, and choosing an address for an order. Each test
 * resets the server's data and logs in a seeded user through TestShop.login. Addresses are added
 * either through the screens, with save driving the picker dialog level by level, or straight into
 * the server's addresses table. Results are checked on the list rows found by receiver name and on
 * the server's rows.
 */
package com.jieli.haigou.address;

import static com.jieli.haigou.TestShop.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.bean.QueryAddressListInfo;
import com.jieli.haigou.ui.bean.SpecListBean;
import com.jieli.haigou.ui2.activity.AddressActivity;
import com.jieli.haigou.ui2.activity.AddressAddActivity;
import com.jieli.haigou.ui2.activity.OrderActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The delivery addresses: list, add with the region picker, default, edit, delete, choose. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Restores the seeded rows, so each test starts from the same addresses.
        TestShop.server().data().reset();
        // the user has allowed location, which saving an address asks for
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
    }

    @Test
    public void addsTwoWithRegionPickerAndListsThem() {
        login("1");
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        // Waits for the empty-list text, so the first load has finished before anything is added.
        TestShop.waitUntil(() -> TestShop.findText(list.getWindow().getDecorView(), "您还没有收货地址") != null);

        // The first address is saved without touching the default switch; it ends up as the
        // default below.
        save(openAdd(list), "李雷", "13912345678", "体育西路100号", "广东省", "广州市", "天河区", "石牌街道");
        // with an address listed, the new one may be left out of the default
        TestShop.waitUntil(() -> row(list, "李雷") != null);
        AddressAddActivity second = openAdd(list);
        // Tapping the switch leaves this second address out of the default.
        click(second.findViewById(R.id.switch_nonal));
        save(second, "韩梅梅", "13912345679", "曙光路1号", "浙江省", "杭州市", "西湖区", "北山街道");
        TestShop.waitUntil(() -> row(list, "韩梅梅") != null && row(list, "李雷") != null);
        assertEquals("默认地址", text(row(list, "李雷"), R.id.tv_nonal));
        assertEquals("设为默认", text(row(list, "韩梅梅"), R.id.tv_nonal));
        // The shown address joins province, city, county, street and detail with no separators.
        assertEquals("广东省广州市天河区石牌街道体育西路100号", text(row(list, "李雷"), R.id.tv_address));
        assertEquals("浙江省杭州市西湖区北山街道曙光路1号", text(row(list, "韩梅梅"), R.id.tv_address));
        // Both addresses must be stored on the server for user "1".
        assertEquals(2, TestShop.server().data().where("addresses", "userId", "1").size());
    }

    @Test
    public void defaultMarkMovesAndEditAndDeleteWork() {
        login("2");
        // Inserted on the server before the list opens, so the list loads both addresses at once.
        addSecondAddress("王芳");
        AddressActivity list = Robolectric.buildActivity(AddressActivity.class).setup().get();
        TestShop.waitUntil(() -> row(list, "王芳") != null);
        assertEquals("设为默认", text(row(list, "王芳"), R.id.tv_nonal));

        click(row(list, "王芳").findViewById(R.id.ly_set_nonal));
        // Setting another address as default moves the mark off the seeded one.
        TestShop.waitUntil(() -> "默认地址".equals(text(row(list, "王芳"), R.id.tv_nonal)));
        assertEquals("设为默认", text(row(list, "张伟"), R.id.tv_nonal));

        click(row(list, "张伟").findViewById(R.id.iv_edit));
        AddressAddActivity edit = Robolectric.buildActivity(AddressAddActivity.class, nextStarted()).setup().get();
        // The edit screen opens with the stored region already filled in.
        assertEquals("北京市北京市朝阳区建外街道", text(edit.getWindow().getDecorView(), R.id.tv_showaddress));
        ((TextView) edit.findViewById(R.id.et_user)).setText("张伟伟");
        // The right title button saves the form.
        click(edit.findViewById(R.id.right_text));
        TestShop.waitUntil(() -> row(list, "张伟伟") != null);

        click(row(list, "王芳").findViewById(R.id.bt_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_queding));
        TestShop.waitUntil(() -> "删除地址成功".equals(ShadowToast.getTextOfLatestToast()));
        // With the default address deleted, the one left shows as the default.
        TestShop.waitUntil(() -> "默认地址".equals(text(row(list, "张伟伟"), R.id.tv_nonal)));
        assertNull(row(list, "王芳"));
    }

    @Test
    public void missingNameOrPhoneIsRefused() {
        login("1");
        AddressAddActivity.start(host(), null, false);
        AddressAddActivity add = Robolectric.buildActivity(AddressAddActivity.class, nextStarted()).setup().get();
        click(add.findViewById(R.id.right_text));
        // Checks run in order: name first, then phone presence, then phone format; a 7-digit
        // number fails the format check.
        assertEquals("请输入收货人姓名！", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_user)).setText("李雷");
        click(add.findViewById(R.id.right_text));
        assertEquals("请输入收货人手机号码！", ShadowToast.getTextOfLatestToast());
        ((TextView) add.findViewById(R.id.et_tel)).setText("1391234");
        click(add.findViewById(R.id.right_text));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // Refused input keeps the form open and stores nothing.
        assertTrue(!add.isFinishing() && TestShop.server().data().where("addresses", "userId", "1").isEmpty());
    }

    @Test
    public void addressChosenFromOrderConfirmationIsShownThere() {
        login("2");
        addSecondAddress("王芳");
        Gson gson = new Gson();
        // Server rows are turned into the app's beans by a JSON round trip.
        Map<String, Object> spec = TestShop.server().data().find("specs", "id", "2");
        Map<String, Object> address = TestShop.server().data().find("addresses", "id", "1");
        OrderActivity.start(host(), gson.fromJson(gson.toJson(spec), SpecListBean.class), "1", "", "1", 0,
                gson.fromJson(gson.toJson(address), QueryAddressListInfo.class));
        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, nextStarted()).setup().get();
        // The order screen starts showing the address it was given.
        assertEquals("收货人：张伟", text(order.getWindow().getDecorView(), R.id.tv_name));

        click(order.findViewById(R.id.ly_address_show));
        AddressActivity choose = Robolectric.buildActivity(AddressActivity.class, nextStarted()).setup().get();
        TestShop.waitUntil(() -> row(choose, "王芳") != null);
        click(row(choose, "王芳").findViewById(R.id.ly_address));
        // Tapping a row in the chooser closes it and the order screen then shows the chosen
        // receiver.
        assertTrue(choose.isFinishing());
        assertEquals("收货人：王芳", text(order.getWindow().getDecorView(), R.id.tv_name));
    }

    /** A second, not default, address for user "2" beside the seeded one. */
    private void addSecondAddress(String name) {
        // Edits go to a copy, not to the map find returned, and dropping the id keeps the seeded
        // id off the new row.
        Map<String, Object> second = new HashMap<>(TestShop.server().data().find("addresses", "id", "1"));
        second.remove("id");
        second.put("nickName", name);
        second.put("status", 1);
        TestShop.server().data().insert("addresses", second);
    }

    private AddressAddActivity openAdd(AddressActivity list) {
        click(list.findViewById(R.id.ly_add));
        return Robolectric.buildActivity(AddressAddActivity.class, nextStarted()).setup().get();
    }

    /** Fills the form, picks the region level by level in the picker, and saves. */
    private void save(AddressAddActivity add, String name, String phone, String detail, String... region) {
        ((TextView) add.findViewById(R.id.et_user)).setText(name);
        ((TextView) add.findViewById(R.id.et_tel)).setText(phone);
        ((TextView) add.findViewById(R.id.et_add_detail)).setText(detail);
        // Opens the region picker dialog.
        click(add.findViewById(R.id.ly_address));
        // One name per level; four names go down to the street, after which the picker reports the
        // region.
        for (String level : region) {
            TestShop.waitUntil(() -> pickerItem(level) != null);
            TextView item = pickerItem(level);
            ListView levelList = (ListView) item.getParent();
            // performItemClick goes through the list's click listener, as a tap on that row would.
            levelList.performItemClick(item, levelList.getPositionForView(item), 0);
        }
        click(add.findViewById(R.id.right_text));
        // Saving finishes the form once the server has answered.
        TestShop.waitUntil(add::isFinishing);
    }

    private static TextView pickerItem(String name) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing are searched, so dialogs from earlier saves are skipped.
            TextView item = dialog.isShowing() ? TestShop.findText(dialog.getWindow().getDecorView(), name) : null;
            // Only rows inside a ListView count; the picker's tabs repeat picked names and come
            // before the list, so they would match first.
            if (item != null && item.getParent() instanceof ListView) {
                return item;
            }
        }
        return null;
    }

    /** The list row that shows this receiver's name, or null. */
    private static View row(AddressActivity list, String name) {
        ViewGroup recycler = list.findViewById(R.id.recycler);
        // Only rows currently attached to the recycler are searched, and the name must match
        // exactly.
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            if (name.equals(text(row, R.id.tv_name))) {
                return row;
            }
        }
        return null;
    }

    private static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Intent nextStarted() {
        // Takes the intent off the queue; each started screen can be taken only once.
        return shadowOf(app).getNextStartedActivity();
    }
}
