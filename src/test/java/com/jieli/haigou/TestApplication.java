package com.jieli.haigou;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.jieli.haigou.util.ActivityStack;
import com.jieli.haigou.util.AppPrefs;
import com.yintong.secure.service.PayService;

import org.robolectric.Robolectric;

/**
 * The app as tests run it: before it starts, its own base-address setting (the one HoumenActivity
 * writes) points it at the back end's stand-in on this machine. Each test starts as a new run of the
 * app would: no screens from an earlier test on the screen stack or the event bus, ButterKnife's
 * clicks enabled (it ignores a click until the main looper has run after the previous one), and the
 * pay SDK's service bound as the system would bind it, answering unpaid.
 */
public class TestApplication extends BaseApplication {
    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ActivityStack.getActivityStack().clear();
        PayService.setPaidForTest(false);
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, PayService.class),
                Robolectric.setupService(PayService.class).onBind(null));
        AppPrefs.setBaseUrl(this, TestShop.server().baseUrl());
        AppPrefs.setChangeOnline(this, false);
        super.onCreate();
    }

    /**
     * Robolectric ends each test here: what the test's requests and pictures still deliver is
     * handled now, within this test, and not while the next test sets up.
     */
    @Override
    public void onTerminate() {
        Glide.tearDown();
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        super.onTerminate();
    }
}
