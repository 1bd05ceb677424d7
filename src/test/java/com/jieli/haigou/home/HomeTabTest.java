/*
 * Tests the main screen and its home tab under Robolectric: the first start from WelcomeActivity
 * through the guide pages, tab switching by tap and by ActionRouter, pull-to-refresh and load-more
 * against the test server, and the notice a logged-in user sees. Each test resets the server data
 * first. Screens are followed by taking the next started intent and building its activity with
 * next, and asynchronous loads are awaited with TestShop.waitUntil. The static helpers row, pull
 * and idle are public and reused elsewhere, as by the goods search test's result check.
 */
package com.jieli.haigou.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.activity.MessageDetailActivity;
import com.jieli.haigou.ui.activity.SplashActivity;
import com.jieli.haigou.ui.activity.WelcomeActivity;
import com.jieli.haigou.ui2.activity.GoodsDetailActivity;
import com.jieli.haigou.ui2.activity.Main2Activity;
import com.jieli.haigou.ui2.fragment.GoodsFragment;
import com.jieli.haigou.ui2.fragment.HomeBorderFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** The main screen (Main2Activity) and its home tab, against the back end's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Before
    public void setUp() {
        // Reset so every test sees the same seeded goods, users and notices; the pull test changes
        // a goods row, and without this the change would carry into later tests.
        TestShop.server().data().reset();
    }

    @Test
    public void startGoesThroughTheGuideToTheHomeTabItems() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Activity guide = next(SplashActivity.class);
        // Two taps on the next-page button and one on the final button walk the guide's pages;
        // each button is looked up again after the previous tap has changed the page.
        for (String button : new String[]{"下一页", "下一页", "立即体验"}) {
            TestShop.findText(guide.getWindow().getDecorView(), button).performClick();
        }
        Main2Activity main = next(Main2Activity.class);
        RecyclerView list = homeList(main);
        // Seven items once the home data is in; row 6, checked below, is the last of them.
        TestShop.waitUntil(() -> list.getAdapter().getItemCount() == 7);

        int[] tabs = {R.id.tv_menu1, R.id.tv_menu2, R.id.tv_menu3, R.id.tv_menu4};
        for (int i = 0; i < tabs.length; i++) {
            // Index i pairs each tab's text view with its label, in the same order as the ids.
            assertEquals(new String[]{"首页", "商品", "借款", "我的"}[i], ((TextView) main.findViewById(tabs[i])).getText().toString());
        }
        // The banner's first child is the ViewPager it pages with; its adapter count reaches 3
        // once the banner data is in.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_normal)).getChildAt(0);
        TestShop.waitUntil(() -> banner.getAdapter().getCount() == 3);
        assertNotNull(TestShop.findText(list, "新品推荐"));
        assertNotNull(TestShop.findText(list, "猜你喜欢"));
        // a new user gets no notice: the home tab asks for it only with a user id
        assertEquals(View.GONE, main.findViewById(R.id.tv_home_notice).getVisibility());
        assertNotNull(row(list, 6, "轻动 S6 智能手环"));

        // the next start shows the saved advert; it has no link, so a tap leaves it counting down
        View again = Robolectric.buildActivity(WelcomeActivity.class).setup().get().getWindow().getDecorView();
        // The advert screen shows a countdown label starting at 3; the first child of that label's
        // parent is what gets tapped as the advert.
        TestShop.waitUntil(() -> TestShop.findText(again, "跳过 3") != null);
        ((ViewGroup) TestShop.findText(again, "跳过 3").getParent()).getChildAt(0).performClick();
        // Three seconds of main-looper time let the countdown run out, after which the welcome
        // screen starts the main screen that next then checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(Main2Activity.class);
    }

    @Test
    public void tabsSwitchByTapAndByTheRouter() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        main.findViewById(R.id.ly_menu2).performClick();
        // idle runs the posted fragment transactions so that the shown tab can be read.
        idle();
        androidx.fragment.app.Fragment goods = shownTab(main);
        assertEquals(GoodsFragment.class, goods.getClass());
        assertTrue(main.findViewById(R.id.ly_menu2).isSelected());
        // router type 10 goes back to the home tab, 9 to the goods tab (the same page)
        ActionRouter.handleAction(main, "{\"type\":10}");
        idle();
        assertEquals(HomeBorderFragment.class, shownTab(main).getClass());
        ActionRouter.handleAction(main, "{\"type\":9}");
        idle();
        // Compared by instance, not class: type 9 shows the same goods fragment again instead of a
        // new one.
        assertEquals(goods, shownTab(main));
        // the loan tab has no page: it asks a new user to log in and keeps the tab shown
        main.findViewById(R.id.ly_menu3).performClick();
        idle();
        // Read from main's shadow, so this is the next screen the main activity itself started.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(GoodsFragment.class, shownTab(main).getClass());
    }

    @Test
    public void pullToRefreshReloadsAndATappedGoodsOpensItsDetail() {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        RecyclerView list = homeList(main);
        TestShop.waitUntil(() -> list.getAdapter().getItemCount() == 7);
        // a new best seller on the stand-in comes first after a pull
        List<Map<String, Object>> goods = TestShop.server().data().table("goods");
        // Setting sales to 99999 on goods id 8 makes it the top seller, so after the pull it moves
        // to row 1 of the list.
        goods.stream().filter(g -> "8".equals(g.get("id"))).findFirst().get().put("sales", 99999);
        SmartRefreshLayout refresh = main.findViewById(R.id.home_parent).findViewById(R.id.refresh);
        // A positive dy of 400 drags down from the top edge, which starts the refresh.
        pull(refresh, 400);
        TestShop.waitUntil(() -> row(list, 1, "清风 1.5 匹变频空调挂机") != null);

        // pulling up at the end loads the next page
        list.scrollBy(0, 100000);
        idle();
        pull(refresh, -400);
        // The count grows to 13 once the next page is appended to the list.
        TestShop.waitUntil(() -> list.getAdapter().getItemCount() == 13);

        ((View) row(list, 1, "清风 1.5 匹变频空调挂机").getParent()).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("8", detail.getStringExtra("goodsId"));
    }

    @Test
    public void aLoggedInUserSeesTheNewestNoticeAndOpensIt() {
        // Logging in user 2 gives the home tab the user id it needs to ask for the notice.
        TestShop.login("2");
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        TextView notice = main.findViewById(R.id.tv_home_notice);
        TestShop.waitUntil(() -> notice.getVisibility() == View.VISIBLE);
        assertEquals("先享后付服务升级", notice.getText().toString());
        notice.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    private static RecyclerView homeList(Activity main) {
        return main.findViewById(R.id.home_parent).findViewById(R.id.id_recyclerview);
    }

    /** The shown text of a list's row, scrolled into view, or null. */
    public static TextView row(RecyclerView list, int position, String text) {
        // Scrolling first makes the layout manager lay out the row; without the idle,
        // findViewByPosition can return null for a row that was off screen.
        list.scrollToPosition(position);
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        return row == null ? null : TestShop.findText(row, text);
    }

    private static androidx.fragment.app.Fragment shownTab(Main2Activity main) {
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Tabs are hidden and shown rather than replaced, so the one not hidden is the current
            // tab; null if every fragment is hidden.
            if (!f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Class<T> type) {
        // Polls with peek, so a start that hasn't happened yet is waited for and not taken as
        // none.
        TestShop.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building the activity from the intent keeps its extras, as a real start would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A finger drag on a refresh layout: down from its top edge (dy > 0) or up from its bottom. */
    public static void pull(SmartRefreshLayout layout, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Downward drags start 5 px inside the top edge and upward ones 5 px above the bottom, so
        // the touch begins within the layout.
        float y = dy > 0 ? 5 : layout.getHeight() - 5;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Each of the ten moves adds a tenth of dy: for dy 400 the finger goes to y 45, 85 …
            // 405, so the layout sees a gradual drag, not a jump.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    public static void idle() {
        // Runs the tasks due now on the main looper without moving its clock forward.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
