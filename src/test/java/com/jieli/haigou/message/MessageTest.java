/*
 * Tests the message screens under Robolectric against the test server. The three cases are reading
 * each message from the home tab's icon until the unread point clears, deleting every message down
 * to the empty list, and notices pushed through JPushInterface. Each test resets the server data
 * and logs a user in with TestShop.login before building a screen. Later screens are taken from
 * the application's started intents by next. Effects on the server are checked by polling its
 * tables with TestShop.waitUntil.
 */
package com.jieli.haigou.message;

import static com.jieli.haigou.TestShop.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.activity.MessageActivity;
import com.jieli.haigou.ui.activity.MessageDetailActivity;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.ui.activity.YouhuijuanActivity;
import com.jieli.haigou.ui.bean.XiaoxiData;
import com.jieli.haigou.ui2.activity.HiddenActivity;
import com.jieli.haigou.ui2.activity.Main2Activity;

import java.time.Duration;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The message screen: from the home tab's message icon, read each message, and an empty list; and
 * notices pushed to the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Before
    public void setUp() {
        // Reset so the message and mark tables hold only their seeded rows, which the mark counts
        // below depend on.
        TestShop.server().data().reset();
    }

    @Test
    public void readingEachMessageClearsTheHomeTabsUnreadPoint() {
        // Logged in as user 2, whose unread messages make the home tab's point show.
        login("2");
        Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        TestShop.waitUntil(() -> main.findViewById(R.id.iv_message) != null);
        // The point is found under the same parent as the message icon, not across the whole
        // screen.
        View point = ((View) main.findViewById(R.id.iv_message).getParent()).findViewById(R.id.v_point);
        TestShop.waitUntil(() -> point.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.iv_message).performClick();
        Activity messages = next(MessageActivity.class);
        View list = messages.findViewById(R.id.recycle);
        // both kinds in one list: the user's order messages and the notices to everyone
        TestShop.waitUntil(() -> TestShop.findText(list, "转卖成功") != null);
        assertNotNull(TestShop.findText(list, "618年中大促预告"));

        RecyclerView rows = messages.findViewById(R.id.recycleview);
        // The count is read on each pass; each row is scrolled into view and the looper idled so
        // its view holder exists.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            String title = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
            row.findViewById(R.id.ly_item).performClick();
            Activity detail = next(MessageDetailActivity.class);
            // The detail screen must show the same title as the row tapped.
            assertEquals(title, ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
            // one read at a time: the unread counts it asks for answer in order
            Object id = ((XiaoxiData) detail.getIntent().getSerializableExtra("xiaoxi")).getId();
            // Waits for a mark row for this message with user id 2; userId goes through
            // String.valueOf so it matches whether it is stored as a number or a string.
            TestShop.waitUntil(() -> TestShop.server().data().where("messageMarks", "messageId", id).stream()
                    .anyMatch(mark -> "2".equals(String.valueOf(mark.get("userId")))));
        }
        // The main activity stays built throughout, so the same point view is checked once every
        // message has been read.
        TestShop.waitUntil(() -> point.getVisibility() != View.VISIBLE);
    }

    @Test
    public void deletingEveryMessageShowsTheEmptyList() {
        login("1");
        Activity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The delete button exists only once rows are bound, so its presence means the list has
        // loaded.
        TestShop.waitUntil(() -> messages.findViewById(R.id.bt_delete) != null);
        RecyclerView rows = messages.findViewById(R.id.recycleview);
        // two quick deletes, the second on the last row before the list has redrawn: only the
        // first row goes
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        View last = rows.findViewHolderForAdapterPosition(2).itemView;
        String lastTitle = ((TextView) last.findViewById(R.id.tv_title)).getText().toString();
        first.findViewById(R.id.bt_delete).performClick();
        last.findViewById(R.id.bt_delete).performClick();
        // One second of looper time lets the first delete finish and the list redraw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Two rows left, with the last title still shown, prove that the second tap, on a row view
        // captured before the redraw, removed nothing.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertNotNull(TestShop.findText(rows, lastTitle));
        // Each pass deletes whatever row is at position 0 and waits a second, until the adapter is
        // empty.
        while (rows.getAdapter().getItemCount() > 0) {
            rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_delete).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertNotNull(TestShop.findText(messages.getWindow().getDecorView(), "暂无消息"));

        // the deletions reached the server: opened again, the list is empty
        TestShop.waitUntil(() -> TestShop.server().data().where("messageMarks", "userId", "1").size() == 3);
        Activity again = Robolectric.buildActivity(MessageActivity.class).setup().get();
        TestShop.waitUntil(() -> TestShop.findText(again.getWindow().getDecorView(), "暂无消息") != null);
    }

    @Test
    public void pushedNoticesShowAndOpenWhatTheySay() {
        login("2");
        Robolectric.buildActivity(Main2Activity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        // The page address is on the test server, so the web screen's extra can be compared with
        // it exactly.
        String page = TestShop.server().baseUrl() + "/page/help";
        // This notice carries a url; the next one carries skipType 6 and no url, and below they
        // open MyWebView and YouhuijuanActivity.
        JPushInterface.deliverMessage(app, "{\"title\":\"新品上架\",\"content\":\"星耀X20 今日开售\",\"url\":\"" + page + "\"}");
        JPushInterface.deliverMessage(app, "{\"title\":\"优惠券到账\",\"content\":\"满100减10\",\"skipType\":\"6\"}");
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        // Each delivery posts its own notification; the loop branches on the title, so their order
        // in the list isn't relied on.
        assertEquals(2, shown.size());
        for (Notification notification : shown) {
            String title = notification.extras.getString(Notification.EXTRA_TITLE);
            // a tap goes through the hidden screen to the main screen, which opens the notice
            try {
                // Sending the content intent does what a tap does: it starts HiddenActivity, which
                // starts Main2Activity, and only then is the notice's target started.
                notification.contentIntent.send();
            } catch (PendingIntent.CanceledException e) {
                throw new AssertionError(e);
            }
            next(HiddenActivity.class);
            next(Main2Activity.class);
            // Taken from the application, the intent after the main screen is the one the notice
            // opens.
            Intent opened = shadowOf(app).getNextStartedActivity();
            if ("新品上架".equals(title)) {
                assertEquals(MyWebView.class.getName(), opened.getComponent().getClassName());
                assertEquals(page, opened.getStringExtra("mWebUrl"));
            } else {
                assertEquals("优惠券到账", title);
                assertEquals(YouhuijuanActivity.class.getName(), opened.getComponent().getClassName());
            }
        }
    }

    private static Activity next(Class<? extends Activity> type) {
        // No polling here: the start must already have happened, or the intent is null and the
        // test fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
