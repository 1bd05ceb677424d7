package com.jieli.haigou.cert;

import static com.jieli.haigou.cert.CertFlow.app;
import static com.jieli.haigou.cert.CertFlow.idle;
import static com.jieli.haigou.cert.CertFlow.login;
import static com.jieli.haigou.cert.CertFlow.next;
import static com.jieli.haigou.cert.CertFlow.tap;
import static com.jieli.haigou.cert.CertFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.sdk.linkface.LinkLivenessActivity;
import com.jieli.haigou.ui.activity.CertifiedActivity;
import com.jieli.haigou.ui.activity.YiTuShenfenzhengActivity;
import com.jieli.haigou.ui2.activity.Main2Activity;
import com.jieli.haigou.ui2.linkface.FaceOverlapFragment;
import com.jieli.haigou.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

/**
 * The certification gate (ActionRouter.checkCertification) as buying on credit reaches it: the
 * main screen's loan tab asks for the user's amount and sends an uncertified user to the next step.
 */
@RunWith(RobolectricTestRunner.class)
public class CertGateTest {
    private Map<String, Object> user;

    @Before
    public void setUp() {
        TestShop.server().data().reset();
        user = login("1");
    }

    /** The main screen, logged in, with the user's step states loaded; its loan tab tapped. */
    private void buyOnCredit() {
        // created only: its home tab's pages are not needed to tap the tab bar
        Activity main = Robolectric.buildActivity(Main2Activity.class).create().get();
        TestShop.waitUntil(() -> AppPrefs.getUserStaticData(app()) != null);
        tap(main, R.id.ly_menu3);
    }

    @Test
    public void buyingLeadsANewUserToTheCertificationHub() {
        buyOnCredit();
        CertifiedActivity hub = next(CertifiedActivity.class);
        assertEquals("实名认证", text(hub, R.id.center_text));
        tap(hub, R.id.tv_next);
        next(YiTuShenfenzhengActivity.class);
        assertTrue(hub.isFinishing());
    }

    @Test
    public void livenessRunsAsFarAsItsStandInsLet() {
        user.put("autonymStatus", 1);
        buyOnCredit();
        // the "ocr" channel is Linkface: its check starts on the camera's first frame, and its
        // stand-in, which has no face model, never sees the action made, so the action times out
        LinkLivenessActivity liveness = next(LinkLivenessActivity.class);
        assertNotNull(TestShop.findText(liveness.getWindow().getDecorView(), "请稍候"));
        FaceOverlapFragment camera = (FaceOverlapFragment) liveness.getFragmentManager().findFragmentById(R.id.overlapFragment);
        camera.onPreviewFrame(new byte[64], null);
        idle();
        assertEquals("请眨眨眼", text(liveness, R.id.noteText));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNotNull(TestShop.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "动作超时"));
        assertEquals(0, ((Number) user.getOrDefault("ocrStatus", 0)).intValue());
    }
}
