package com.jieli.haigou;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jieli.haigou.standin.ShopServer;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.AppPrefs;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The back end's stand-in for tests (started once, on 127.0.0.1 and a free port), and waiting
 * for the app's background requests.
 */
public final class TestShop {
    private static ShopServer server;

    private TestShop() {
    }

    public static synchronized ShopServer server() {
        if (server == null) {
            try {
                server = ShopServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Logs the seeded user with this id in, as the app stores a login; returns its row. */
    public static Map<String, Object> login(String id) {
        Map<String, Object> row = server().data().find("users", "id", id);
        String json = "{\"id\":\"" + id + "\",\"account\":\"" + row.get("account") + "\"}";
        AppPrefs.setUser(RuntimeEnvironment.getApplication(), new Gson().fromJson(json, UserData.class));
        return row;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.nanoTime() + 15_000_000_000L;
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting");
    }

    /** The first shown TextView under root whose text contains the given text, or null. */
    public static TextView findText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
