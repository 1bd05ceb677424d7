/*
 * Robolectric tests for the main screen's goods tab: its banner, its category list, and each
 * category's goods page with paging, pull-to-refresh and an empty view. openGoodsTab builds the
 * main screen and returns the tab fragment tagged "goods". page checks the ViewPager's current
 * index and returns the view of the child fragment whose "type" argument matches the category
 * number. addRow inserts rows built from key-value pairs into the server data before any screen
 * loads. Looper idling, row lookup and pulling come from HomeTabTest.
 */
package com.jieli.haigou.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.home.HomeTabTest;
import com.jieli.haigou.ui2.activity.GoodsDetailActivity;
import com.jieli.haigou.ui2.activity.Main2Activity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The goods tab: the categories and, per category, its goods page by page. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTabTest {

    @Before
    public void setUp() {
        // Reset so that rows added in one test do not carry into the next.
        TestShop.server().data().reset();
    }

    @Test
    public void categoriesListTheirGoodsWithLoadMoreAndRefresh() {
        // 8 more computers on the stand-in: 11 in that category, two pages of 10
        for (int i = 1; i <= 8; i++) {
            // classifyNo "2" puts each row in the category the test opens below, and the page's
            // count checks use these rows.
            addRow("goods", "classifyNo", "2", "goodsTitle", "办公好物 " + i, "subTitle", "", "online", true, "sales", 0);
        }
        Fragment tab = openGoodsTab();
        // a tap on the first banner opens the goods it names
        ViewGroup banner = (ViewGroup) ((ViewGroup) tab.getView().findViewById(R.id.banner_normal)).getChildAt(0);
        TestShop.waitUntil(() -> banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first banner must open goods 2.
        assertEquals("2", detail.getStringExtra("goodsId"));

        RecyclerView categories = tab.getView().findViewById(R.id.id_recyclerview);
        TestShop.waitUntil(() -> TestShop.findText(categories, "服饰鞋包") != null);
        assertNotNull(TestShop.findText(categories, "手机数码"));
        ((View) TestShop.findText(categories, "电脑办公").getParent()).performClick();
        HomeTabTest.idle();
        // After the tap on the category row, the header shows that category.
        assertEquals("电脑办公", ((TextView) tab.getView().findViewById(R.id.tv_goods_type)).getText().toString());

        // Category 2's page must be the current pager item, index 1.
        View page = page(tab, 1, "2");
        RecyclerView goods = page.findViewById(R.id.id_recyclerview);
        SmartRefreshLayout refresh = page.findViewById(R.id.refresh);
        // The first page holds 10 of the 11 goods.
        TestShop.waitUntil(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() == 10);
        assertNotNull(HomeTabTest.row(goods, 0, "静音无线键鼠套装"));
        // Scrolling far past the end reaches the bottom, where a pull of -400 triggers load more
        // and brings in the eleventh item.
        goods.scrollBy(0, 100000);
        HomeTabTest.idle();
        HomeTabTest.pull(refresh, -400);
        TestShop.waitUntil(() -> goods.getAdapter().getItemCount() == 11);
        // a pull at the top starts again from the first page
        goods.scrollToPosition(0);
        HomeTabTest.idle();
        HomeTabTest.pull(refresh, 400);
        // Refresh replaces the list with the first page again, so the count falls back to 10.
        TestShop.waitUntil(() -> goods.getAdapter().getItemCount() == 10);
    }

    @Test
    public void aCategoryWithoutGoodsShowsItsEmptyView() {
        // The new category has classifyNo 5 and sort 5, and no goods row points at it.
        addRow("categories", "classifyNo", "5", "classifyName", "图书文具", "sort", 5);
        Fragment tab = openGoodsTab();
        RecyclerView categories = tab.getView().findViewById(R.id.id_recyclerview);
        // The list loads asynchronously, so the test polls until position 5 holds the new
        // category.
        TestShop.waitUntil(() -> HomeTabTest.row(categories, 5, "图书文具") != null);
        ((View) HomeTabTest.row(categories, 5, "图书文具").getParent()).performClick();
        HomeTabTest.idle();
        // The empty category's page must be the current pager item, index 4.
        View page = page(tab, 4, "5");
        TestShop.waitUntil(() -> page.findViewById(R.id.view_empty).getVisibility() == View.VISIBLE);
        // With no goods, the refresh layout is hidden while the empty view is visible.
        assertEquals(View.GONE, page.findViewById(R.id.refresh).getVisibility());
        assertNotNull(TestShop.findText(page, "该分类暂无商品"));
    }

    /** The main screen with its goods tab chosen. */
    static Fragment openGoodsTab() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        // ly_menu2 selects the goods tab; the idle lets the fragment transaction commit before the
        // lookup.
        main.findViewById(R.id.ly_menu2).performClick();
        HomeTabTest.idle();
        return main.getSupportFragmentManager().findFragmentByTag("goods");
    }

    /** The shown page of the goods tab (at index): its category's goods. */
    private static View page(Fragment tab, int index, String classifyNo) {
        // Checking the current index proves the tap switched the pager, and not only that a page
        // for the category exists.
        assertEquals(index, ((ViewPager) tab.getView().findViewById(R.id.view_pager)).getCurrentItem());
        for (Fragment page : tab.getChildFragmentManager().getFragments()) {
            // Each child page carries its category number in its "type" argument.
            if (classifyNo.equals(page.getArguments().getString("type"))) {
                return page.getView();
            }
        }
        throw new AssertionError("no page for category " + classifyNo);
    }

    private static void addRow(String table, Object... kv) {
        Map<String, Object> row = new HashMap<>();
        // Keys and values alternate, so kv must have even length with String keys; an odd length
        // throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < kv.length; i += 2) {
            row.put((String) kv[i], kv[i + 1]);
        }
        TestShop.server().data().insert(table, row);
    }
}
