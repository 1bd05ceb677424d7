package com.jieli.haigou.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alvolix.tracking.core.BehaviorAgent;
import com.alvolix.tracking.core.CharClassCompressor;
import com.alvolix.tracking.core.service.EventUploader;
import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.activity.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Behaviour tracking on the login and register screens, as the stand-in receives it. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {
    @Before
    public void setUp() {
        TestShop.server().data().reset();
    }

    @Test
    public void loginAndRegisterScreensUploadPageAndInputEvents() throws Exception {
        long start = System.currentTimeMillis();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class, next).setup();
        ((TextView) register.get().findViewById(R.id.et_tel)).setText("13900001234");
        ((TextView) register.get().findViewById(R.id.et_psd)).setText("Ab12345!");
        register.pause();
        // The agent uploads every 30 s and when the app comes back to the front; start a round now.
        Field agent = BehaviorAgent.class.getDeclaredField("INSTANCE");
        Field uploader = BehaviorAgent.class.getDeclaredField("uploader");
        agent.setAccessible(true);
        uploader.setAccessible(true);
        ((EventUploader) uploader.get(agent.get(null))).uploadNow();

        List<String> got = new ArrayList<>();
        TestShop.waitUntil(() -> {
            got.clear();
            for (Map<String, Object> row : TestShop.server().data().where("trackEvents", "channel", "app")) {
                if ((long) row.get("time") >= start) {
                    got.add(row.get("type") + " " + row.get("name") + " " + row.get("value"));
                }
            }
            return got.stream().anyMatch(event -> event.startsWith("page_leave register "));
        });
        assertTrue(got.contains("page_enter login null") && got.contains("page_enter register null"));
        assertTrue(got.contains("input input_register_user_id d11") && got.contains("input input_register_password a2d5p"));
        assertFalse(got.toString().contains("13900001234") || got.toString().contains("Ab12345"));
        // the check of the libraries it needs, which the agent runs at its start, finds them
        Method check = BehaviorAgent.class.getDeclaredMethod("checkDependencies");
        check.setAccessible(true);
        check.invoke(agent.get(null));
        assertTrue(ShadowLog.getLogsForTag("Fintrace").stream().noneMatch(log -> log.msg.startsWith("Missing dependency")));
    }

    @Test
    public void compressorKeepsOnlyCharacterClassesAndRunLengths() {
        assertEquals("d11", CharClassCompressor.compress("13900001234"));
        assertEquals("A2 a2d2pP2", CharClassCompressor.compress("张三 Ab12,，￥"));
        assertEquals("AaoA", CharClassCompressor.compress("Ｘx\u0001中"));
        assertEquals("", CharClassCompressor.compress(""));
    }
}
