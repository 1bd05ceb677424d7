/*
 * Walks the app from its launcher as a new user and prints the visible views of each screen. start
 * builds WelcomeActivity, then takes each next started screen with waitForNextScreen. On each
 * screen it waits for the home list if there is one, prints the screen with show, and taps through
 * any pager's next-page or final button. print walks the view tree, printing text views and leaves
 * that have an id; for a ViewPager it prints only the current page, which currentPage finds. After
 * the last screen, the home list is scrolled row by row to print the rows below the first
 * screenful.
 */
package com.jieli.haigou.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the program in its host, Robolectric: the back end's stand-in runs on 127.0.0.1 and the
 * app's own base-address setting points at it (TestApplication); then the launcher starts and this
 * prints what each screen shows as a new user goes on from it, through the guide pages, to the
 * main screen and its home tab (once the tab's list has come in from the stand-in).
 * Run with: mvn -B -q test -Dtest=StartProgram
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() throws Exception {
        // The server's base address is printed first, so the output shows where the app's requests
        // go.
        System.out.println("back end stand-in: " + TestShop.server().baseUrl());
        Activity screen = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        show(screen);
        // At most ten screens are followed; the loop also ends when no new screen starts within
        // waitForNextScreen's five seconds.
        for (int step = 0; step < 10; step++) {
            Activity next = waitForNextScreen();
            if (next == null) {
                break;
            }
            screen = next;
            // The main screen's home tab fills its list from the stand-in: show it once it is in.
            RecyclerView home = screen.findViewById(R.id.id_recyclerview);
            if (home != null) {
                // Waits for more than one item, so the list is printed after its data has come in.
                TestShop.waitUntil(() -> home.getAdapter() != null && home.getAdapter().getItemCount() > 1);
            }
            show(screen);
            // On the guide, read each page and go on as a user does, with the page's button.
            ViewPager pager = findPager(screen.getWindow().getDecorView());
            // Taps continue while the screen is open; once a tap finishes it, this loop ends and
            // the outer loop picks up the screen it started.
            while (pager != null && !screen.isFinishing()) {
                View page = currentPage(pager);
                // The next-page button is tried first and the final button only when it is
                // missing, so each page gets one tap.
                TextView button = page == null ? null : TestShop.findText(page, "下一页");
                if (button == null && page != null) {
                    button = TestShop.findText(page, "立即体验");
                }
                // A page with neither button ends the taps, so a pager without them, such as a
                // banner, is left alone.
                if (button == null) {
                    break;
                }
                System.out.println("  -> tap \"" + button.getText() + "\"");
                button.performClick();
                // A finishing screen is not printed again; the screen after it is printed by the
                // outer loop.
                if (!screen.isFinishing()) {
                    show(screen);
                }
            }
        }
        // and the home list's rows below the first screenful
        RecyclerView home = screen.findViewById(R.id.id_recyclerview);
        if (home != null) {
            // Row 0 is skipped because it is printed with the screen; a row not laid out after the
            // scroll gives null and is not printed.
            for (int i = 1; i < home.getAdapter().getItemCount(); i++) {
                home.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                View row = home.getLayoutManager().findViewByPosition(i);
                if (row != null) {
                    System.out.println("  (home list, row " + i + ")");
                    print(row, screen.getResources(), "    ");
                }
            }
        }
    }

    private static Activity waitForNextScreen() throws Exception {
        // Measured in real time, not looper time: replies arriving off the main thread need real
        // time to land, so each check idles the main looper, then sleeps 20 ms, for up to 5
        // seconds.
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null) {
                @SuppressWarnings("unchecked")
                Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
                return Robolectric.buildActivity(type, intent).setup().get();
            }
            Thread.sleep(20);
        }
        // null tells start that no further screen came and the walk is over.
        return null;
    }

    private static void show(Activity screen) {
        // Idles first so that posted layout and data updates show before the tree is printed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), screen.getResources(), "  ");
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewPager found = findPager(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page a pager shows now: the child whose layout position is the pager's current item. */
    private static View currentPage(ViewPager pager) {
        // One second of looper time lets a page change settle, so the current item's page is laid
        // out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            try {
                // ViewPager keeps each child's page index in a non-public position field of its
                // LayoutParams, read here by reflection. This index is what ties a child to
                // getCurrentItem, since child order need not match page order.
                java.lang.reflect.Field position = ViewPager.LayoutParams.class.getDeclaredField("position");
                position.setAccessible(true);
                if (position.getInt(child.getLayoutParams()) == pager.getCurrentItem()) {
                    return child;
                }
            } catch (ReflectiveOperationException e) {
                // Rethrown unchecked, so a missing field fails the run at once.
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private static void print(View view, Resources res, String indent) {
        // Views that are not VISIBLE are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idOf(view, res);
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            if (pager.getAdapter() != null) {
                String in = idOf((View) view.getParent(), res);
                // Named by its own id, else by its parent's: a pager without an id inside
                // #banner_normal prints as "ViewPager in #banner_normal page 1 of 3".
                String name = !id.isEmpty() ? id + " " : in.isEmpty() ? "" : "in " + in + " ";
                // Pages print 1-based: current item 0 of 3 gives "page 1 of 3".
                System.out.println(indent + "ViewPager " + name + "page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount());
            }
            // Only the current page is printed, so the other pages the pager keeps laid out don't
            // appear.
            View page = currentPage(pager);
            if (page != null) {
                print(page, res, indent);
            }
            return;
        }
        String text = view instanceof TextView ? ((TextView) view).getText().toString().trim() : "";
        boolean leaf = !(view instanceof ViewGroup);
        // A view is printed if it has text, or if it is a leaf with an id not from the action bar;
        // a group with an id but no text isn't printed itself, though its children are walked
        // below.
        if (!text.isEmpty() || (!id.isEmpty() && !id.startsWith("#action_bar") && leaf)) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), res, indent);
            }
        }
    }

    private static String idOf(View view, Resources res) {
        if (view.getId() != View.NO_ID) {
            try {
                // The id's entry name, such as #tv_title; an id with no resource name gives an
                // empty string.
                return "#" + res.getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                return "";
            }
        }
        return "";
    }
}
