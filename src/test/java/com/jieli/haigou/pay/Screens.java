package com.jieli.haigou.pay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.util.AppPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Small steps the order, pay and resale tests share. */
final class Screens {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private Screens() {
    }

    /** The seeded certified user "2" as the app stores it after login (with its certification statuses, as the app stores them once loaded). */
    static void loginCertifiedUser() {
        Gson gson = new Gson();
        Application app = RuntimeEnvironment.getApplication();
        TestShop.login("2");
        AppPrefs.setUserStaticData(app, gson.fromJson("{\"autonymStatus\":1,\"ocrStatus\":1,\"bankStatus\":1}", UserStaticData.class));
    }

    /** The next screen the app starts (waiting for it), set up as the system would. */
    static <T extends Activity> T next(Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type, started(type)).setup();
        OPENED.add(screen);
        return screen.get();
    }

    /** Closes the screens a test opened (the app's event bus and screen stack outlive a test). */
    static void closeAll() {
        for (ActivityController<?> screen : OPENED) {
            screen.pause().stop().destroy();
        }
        OPENED.clear();
    }

    /** The intent of the next screen the app starts, which must be of this type. */
    static Intent started(Class<? extends Activity> type) {
        Application app = RuntimeEnvironment.getApplication();
        TestShop.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("started " + intent.getComponent().getClassName());
        }
        return intent;
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the screen shows the text, and returns its view. */
    static TextView shown(Activity screen, String text) {
        TestShop.waitUntil(() -> TestShop.findText(screen.getWindow().getDecorView(), text) != null);
        return TestShop.findText(screen.getWindow().getDecorView(), text);
    }

    static void click(View view) {
        view.performClick();
        TestShop.waitUntil(() -> true);
    }
}
