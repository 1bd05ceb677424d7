package com.jieli.haigou.cert;

import static com.jieli.haigou.cert.CertFlow.app;
import static com.jieli.haigou.cert.CertFlow.idle;
import static com.jieli.haigou.TestShop.login;
import static com.jieli.haigou.cert.CertFlow.next;
import static com.jieli.haigou.cert.CertFlow.tap;
import static com.jieli.haigou.cert.CertFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.sdk.linkface.LinkLivenessActivity;
import com.jieli.haigou.ui.activity.Certified1Activity;
import com.jieli.haigou.ui.activity.CertifiedActivity;
import com.jieli.haigou.ui.activity.YiTuShenfenzhengActivity;
import com.jieli.haigou.ui2.activity.Main2Activity;
import com.jieli.haigou.ui2.activity.MyCertifiedActivity;
import com.jieli.haigou.util.AppPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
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
    public void addingABankCardLeadsANewUserToTheHubToo() {
        // My Certification stores the user's step states but not the certification switches
        Activity mine = Robolectric.buildActivity(MyCertifiedActivity.class).setup().get();
        TestShop.waitUntil(() -> AppPrefs.getUserStaticData(app()) != null);
        ActionRouter.handleAction(mine, "{\"type\":13}");
        next(CertifiedActivity.class);
    }

    @Test
    public void livenessTriedAgainAfterATimeoutLeadsToTheWorkInfoStep() throws Exception {
        user.put("autonymStatus", 1);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        buyOnCredit();
        // the "ocr" channel is Linkface: its check starts on the front camera's first frame
        LinkLivenessActivity liveness = next(LinkLivenessActivity.class);
        assertNotNull(TestShop.findText(liveness.getWindow().getDecorView(), "请稍候"));
        Camera camera = ReflectionHelpers.getField(liveness.getFragmentManager().findFragmentById(R.id.overlapFragment), "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        shadowOf(camera).invokePreviewCallback(frame);
        idle();
        assertEquals("请眨眨眼", text(liveness, R.id.noteText));

        // the blink is done; no frames for the mouth before the timer ends: it times out, and the
        // user tries again on the same motion
        for (int i = 1; i <= 20; i++) {
            Arrays.fill(frame, (byte) (i * 12));
            shadowOf(camera).invokePreviewCallback(frame);
            idle();
            if (i == 5) {
                assertEquals("请张张嘴", text(liveness, R.id.noteText));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
                View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
                assertNotNull(TestShop.findText(dialog, "动作超时"));
                TestShop.findText(dialog, "再试一次").performClick();
                assertEquals("请张张嘴", text(liveness, R.id.noteText));
            } else if (i == 10) {
                assertEquals("请上下点头", text(liveness, R.id.noteText));
            }
        }
        // after the fourth motion the pictures are uploaded and the gate's next step opens
        next(Certified1Activity.class);
        assertEquals("活体认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ((Number) user.get("ocrStatus")).intValue());
        assertTrue(liveness.isFinishing());
        // the pictures saved for the check are deleted once it has succeeded
        assertFalse(new File(LinkLivenessActivity.saveDir, "livenessVideoResult.mp4").exists());
    }
}
