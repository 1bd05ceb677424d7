package com.jieli.haigou.cert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.jieli.haigou.TestShop;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** What the certification tests share: a logged-in user, following screens, the web pages. */
final class CertFlow {
    private CertFlow() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen the app starts next (waiting for requests to answer), started as Android would. */
    static <T extends Activity> T next(Class<T> expected) {
        return Robolectric.buildActivity(expected, started(expected)).setup().get();
    }

    /** The intent of the screen the app starts next, which must be the expected one. */
    static Intent started(Class<? extends Activity> expected) {
        Intent[] started = new Intent[1];
        TestShop.waitUntil(() -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    static <T extends Activity> T start(Class<T> type, String returnType) {
        return Robolectric.buildActivity(type, new Intent(app(), type).putExtra("returnType", returnType)).setup().get();
    }

    /** Runs what is queued on the main thread. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main thread runs on: ButterKnife lifts its click debounce there. */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Sends a stand-in page's form as the web view's browser would; returns the answer page. */
    static String submitPage(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
