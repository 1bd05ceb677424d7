/*
 * Drives the About screen's version check and APK download under Robolectric, and each test starts
 * from reset server data. openAbout reaches About as a user would: it taps an entry on the
 * settings screen and builds the activity from the intent that tap started. tap idles the main
 * looper around each click, so queued work and work posted by the click have run before the next
 * check. Started intents are taken from an ordered queue one at a time, so the install intent has
 * to be consumed before the guide's.
 */
package com.jieli.haigou.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.ui.activity.AboutActivity;
import com.jieli.haigou.ui.activity.SettingActivity;
import com.jieli.haigou.ui.activity.SplashActivity;
import com.jieli.haigou.ui.dialog.DownloadingDialog;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings → About: the update check against the stand-in's 2.1.0 and its download. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Before
    public void setUp() {
        // Resetting first keeps a cleared version table or changed rows from an earlier test out
        // of this one.
        TestShop.server().data().reset();
        // Granting storage permission up front makes a permission check pass under Robolectric
        // with no prompt, so the download can reach its file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aboutFindsTheNewVersionAndDownloadsItWithProgress() {
        Activity about = openAbout();
        // contentEquals compares the characters whether getText returns a String or a styled
        // CharSequence; the label changes only once the version answer has come back, so the test
        // polls for it.
        TestShop.waitUntil(() -> "有更新".contentEquals(((TextView) about.findViewById(R.id.tv_updata)).getText()));

        tap(about.findViewById(R.id.ly_3));
        TestShop.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) update.findViewById(R.id.tv_content)).getText().toString().contains("绑卡流程更顺畅"));
        tap(update.findViewById(R.id.tv_queding));

        assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadingDialog);
        // The bar is looked up now, while the downloading dialog is the latest one, and its
        // progress is read only after the install intent appears.
        NumberProgressBar bar = ShadowDialog.getLatestDialog().findViewById(R.id.pb_downloading_content);
        TestShop.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // getNextStartedActivity removes this intent from the queue, so the later guide tap finds
        // its own intent next.
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(bar.getProgress() > 0);
        assertTrue(new File(about.getExternalFilesDir("apk"), "haigou_2.1.0.apk").length() > 0);

        // the guide again, from About
        tap(about.findViewById(R.id.ly_2));
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), guide.getComponent().getClassName());
        assertTrue(guide.getBooleanExtra("isAboutReturn", false));
    }

    @Test
    public void withoutANewerVersionAboutSaysItIsUpToDate() {
        // With the version rows gone, the check finds no version to offer, which both the label
        // and the toast must reflect.
        TestShop.server().data().table("appVersions").clear();
        Activity about = openAbout();
        TestShop.waitUntil(() -> "最新版本".contentEquals(((TextView) about.findViewById(R.id.tv_updata)).getText()));
        tap(about.findViewById(R.id.ly_3));
        TestShop.waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Activity openAbout() {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings.findViewById(R.id.ly_3));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
    }

    private static void tap(View view) {
        // Idling before the click runs pending layout and posted work so the view is ready; idling
        // after runs what the click posted, such as starting an activity or showing a dialog.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
