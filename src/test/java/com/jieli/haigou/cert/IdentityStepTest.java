/*
 * Runs the identity-card step end to end. Photos of both sides come back from a faked camera
 * intent, and the server returns the card data with those photos. The correction screen fills in
 * the name, address and number, and confirming saves the identity on the user record and opens the
 * liveness check. A second test opens the correction screen directly and checks that a number
 * failing validation is refused. setUp resets the data, logs in user 1 and grants the camera
 * permission the photo taps need.
 */
package com.jieli.haigou.cert;

import static com.jieli.haigou.cert.CertFlow.app;
import static com.jieli.haigou.TestShop.login;
import static com.jieli.haigou.cert.CertFlow.next;
import static com.jieli.haigou.cert.CertFlow.start;
import static com.jieli.haigou.cert.CertFlow.tap;
import static com.jieli.haigou.cert.CertFlow.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.EditText;
import android.widget.ImageView;

import com.jieli.haigou.R;
import com.jieli.haigou.TestShop;
import com.jieli.haigou.sdk.linkface.LinkLivenessActivity;
import com.jieli.haigou.ui.activity.YiTuShenfenzhengActivity;
import com.jieli.haigou.ui.activity.YiTuShenfenzhengJiuCuoActivity;
import com.jieli.haigou.ui.activity.YiTuShenfenzhengResult1Activity;
import com.jieli.haigou.ui.bean.IdCardData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/**
 * The identity step: the card's photos from the camera go to the stand-in, what it reads comes
 * back on the result screen, the user corrects it and confirms, and the identity is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityStepTest {
    /**
     * Digits 7 to 14 give the birthday 1992.08.15 asserted on the result screen once this number
     * is entered.
     */
    private static final String NUMBER = "320106199208152011";
    /**
     * The live user record from login: fields the server writes during the step are read from it
     * directly.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() {
        TestShop.server().data().reset();
        user = login("1");
        // Granted up front so tapping a card side goes straight to the capture intent asserted in
        // takePhoto.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Taps a side of the card; the system camera answers with a small photo. */
    private void takePhoto(Activity screen, int side) throws Exception {
        tap(screen, side);
        // The tap must have launched an image-capture intent. Its result is delivered by hand
        // below.
        Intent camera = shadowOf(app()).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A small bitmap coloured per side, saved as JPEG so the screen can decode it from a file
        // URI.
        Bitmap photo = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(side == R.id.iv_zheng ? 0xFF88AACC : 0xFFCC8844);
        File file = new File(app().getCacheDir(), "card-" + side + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Delivers the capture result with the file's URI, as the system would after taking a
        // picture.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ImageView shown = screen.findViewById(side);
        // The photo is loaded asynchronously. A BitmapDrawable in the side's view shows it has
        // been read.
        TestShop.waitUntil(() -> shown.getDrawable() instanceof BitmapDrawable);
    }

    private static void fill(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    @Test
    public void cardPhotosAreSentAndTheConfirmedIdentitySaved() throws Exception {
        YiTuShenfenzhengActivity photos = start(YiTuShenfenzhengActivity.class, "2");
        takePhoto(photos, R.id.iv_zheng);
        takePhoto(photos, R.id.iv_fan);
        tap(photos, R.id.tv_login);
        // the stand-in reads no text from a picture: a new user's card comes back to be filled in,
        // with the photos as sent
        YiTuShenfenzhengResult1Activity result = next(YiTuShenfenzhengResult1Activity.class);
        // The card data reaches the result screen as a serializable extra. Its front image is the
        // sent photo in base64.
        IdCardData card = (IdCardData) result.getIntent().getSerializableExtra("idCard");
        byte[] front = Base64.decode(card.getCardTypeFront(), Base64.DEFAULT);
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the returned bytes are the photo that
        // was sent.
        assertEquals((byte) 0xFF, front[0]);
        assertEquals((byte) 0xD8, front[1]);
        // With no number yet, the sex can't be derived and shows 未知.
        assertEquals("未知", text(result, R.id.tv_xingbie));

        tap(result, R.id.tv_jiucuo);
        YiTuShenfenzhengJiuCuoActivity correction = next(YiTuShenfenzhengJiuCuoActivity.class);
        fill(correction, R.id.tv_name, "赵磊");
        fill(correction, R.id.tv_address, "江苏省南京市鼓楼区中山路1号");
        fill(correction, R.id.tv_sfz, NUMBER);
        // Confirming closes the correction screen and hands its values back. The result screen
        // then derives sex and birthday from NUMBER.
        tap(correction, R.id.tv_login);
        assertTrue(correction.isFinishing());
        assertEquals("赵磊", text(result, R.id.tv_name));
        assertEquals("男", text(result, R.id.tv_xingbie));
        assertEquals("1992.08.15", text(result, R.id.tv_birthday));

        // Confirming on the result screen saves the identity and moves on to the liveness screen.
        tap(result, R.id.tv_login);
        next(LinkLivenessActivity.class);
        assertEquals("身份证认证成功", ShadowToast.getTextOfLatestToast());
        assertEquals("赵磊", user.get("name"));
        assertEquals(NUMBER, user.get("idCard"));
        // autonymStatus 1 marks the identity step done on the server's record.
        assertEquals(1, ((Number) user.get("autonymStatus")).intValue());
    }

    @Test
    public void aNumberTheValidatorRejectsIsRefused() {
        // Built with no number, so only the typed one is validated.
        IdCardData card = new IdCardData();
        card.setName("赵磊");
        card.setAddress("江苏省南京市鼓楼区中山路1号");
        Intent intent = new Intent(app(), YiTuShenfenzhengJiuCuoActivity.class).putExtra("idCard", card);
        YiTuShenfenzhengJiuCuoActivity correction = org.robolectric.Robolectric.buildActivity(YiTuShenfenzhengJiuCuoActivity.class, intent).setup().get();
        fill(correction, R.id.tv_sfz, "320106199208152012"); // wrong check digit
        // The birthday field shows the validator's message as soon as the number is typed, before
        // any tap.
        assertEquals("身份证输入错误,无法识别", text(correction, R.id.tv_birthday));
        tap(correction, R.id.tv_login);
        assertEquals("身份证输入错误,无法识别", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the correction screen open.
        assertFalse(correction.isFinishing());
    }
}
