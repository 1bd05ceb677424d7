/*
 * Captures both sides of an ID card, by camera or from the gallery, sends them for recognition,
 * and opens the result page only after a bind check returns a success code. Tapping a side sets
 * pickFront; for the camera, CAMERA permission is requested first. openPicker then starts a picker
 * or a capture into a new file. onActivityResult decodes, downscales and Base64-encodes the photo
 * on a worker thread, and IdCardCallback stores it on the main thread. Submitting needs both
 * images, then verifyIdCard leads to showIdCard, which calls checkIdCardBound, which leads to
 * showBindStatus. The OCR channel from loadChannelSelect is kept in type and passed to the result
 * page.
 */
package com.jieli.haigou.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alvolix.tracking.core.BehaviorAgent;
import com.alvolix.tracking.core.BehaviorEvent;
import com.alvolix.tracking.core.Page;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.bean.ChannelSelect;
import com.jieli.haigou.ui.bean.IdCard;
import com.jieli.haigou.ui.bean.IdCardData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.contract.IdCardContract;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.IdCardPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.BitmapUtil;
import com.jieli.haigou.util.CameraStorage;
import com.jieli.haigou.util.PermissionHelper;
import com.jieli.haigou.util.ToastUtils;
import com.linkface.idcards.IDCardViewData;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 身份证拍照：拍摄人像面和国徽面，上传识别后校验是否已绑定其它账号，再进入识别结果页
 */
public class YiTuShenfenzhengActivity extends BaseRVActivity<IdCardPresenter> implements IdCardContract.IdCardView {
    ImageView leftImage;
    TextView centerText;
    ImageView ivZheng;
    ImageView ivFan;
    TextView tvLogin;

    /**
     * Request codes tell onActivityResult which side a result belongs to, even if pickFront has
     * changed since the picker opened.
     */
    private static final int REQUEST_FRONT = 1;
    private static final int REQUEST_BACK = 2;
    /** 上传前把照片缩到最长边不超过这个像素 */
    private static final int MAX_SIDE = 1280;

    /**
     * initViews replaces the default "1" with the intent extra, even when that extra is absent and
     * therefore null.
     */
    private String returnType = "1";
    /**
     * Stays empty when no user is stored, and is sent as-is to both server calls.
     */
    private String userId = "";
    /** 识别渠道（getChannelSelect 的 ocr），原样交给结果页 */
    private String type = "";
    /** 正反面照片（Base64 JPEG） */
    private String frontImage;
    /**
     * Each side stays null until a photo for it has been decoded; the submit branch checks both
     * for null.
     */
    private String backImage;
    /**
     * Holds the latest successful recognition. It is reset to null whenever either photo is
     * replaced, so an outdated result is not forwarded.
     */
    private IdCardData idCardData;
    /** false 拍照，true 从相册选取（tv_change 切换） */
    private boolean fromAlbum = false;
    /**
     * The side the next pick fills; the tap handler sets it before choosePhoto.
     */
    private boolean pickFront = true;
    /**
     * The file the camera writes to for the current capture. It is null for gallery picks, so
     * loadPhoto goes straight to the returned Uri.
     */
    private File photoFile;
    /**
     * The same array is used to make the request and to match results in
     * onRequestPermissionsResult.
     */
    private String[] permissions = {Manifest.permission.CAMERA};

    @Override
    public int getLayoutId() {
        return R.layout.activity_shenfenzheng;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("身份证认证");
        returnType = getIntent().getStringExtra("returnType");
        UserData user = AppPrefs.getUser(this);
        if (user != null) {
            userId = user.getId();
        }
    }

    @Override
    public void initData() {
        // The channel arrives later in showChannels; until then, or if that call fails, type stays
        // empty.
        presenter.loadChannelSelect();
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    /**
     * returnType is stored as an extra and later forwarded unchanged to the result page.
     */
    public static void start(Context context, String returnType) {
        Intent intent = new Intent(context, YiTuShenfenzhengActivity.class);
        intent.putExtra("returnType", returnType);
        context.startActivity(intent);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.iv_zheng:
                BehaviorAgent.onClick(BehaviorEvent.ClickEvents.VERIFY_ID_PIC_FRONT);
                // pickFront is set before the permission request, so openPicker, which may run
                // later from the callback, still knows the side.
                pickFront = true;
                choosePhoto();
                break;
            case R.id.iv_fan:
                BehaviorAgent.onClick(BehaviorEvent.ClickEvents.VERIFY_ID_PIC_BACK);
                pickFront = false;
                choosePhoto();
                break;
            case R.id.tv_change:
                // The toggle only affects later taps; photos already taken are kept.
                fromAlbum = !fromAlbum;
                ToastUtils.getInstance().showToast(this, fromAlbum ? "已切换为从相册选择照片" : "已切换为拍照");
                break;
            case R.id.tv_login:
                // The front is checked first: with no photos taken, only the front prompt appears.
                if (frontImage == null) {
                    ToastUtils.getInstance().showToast(this, "请拍摄身份证人像面");
                    return;
                }
                if (backImage == null) {
                    ToastUtils.getInstance().showToast(this, "请拍摄身份证国徽面");
                    return;
                }
                // The progress indicator stays up across both server calls. It is hidden in
                // showIdCard on failure, in showBindStatus, or in showError.
                showProgress("正在识别...");
                presenter.verifyIdCard(userId, frontImage, backImage);
                break;
        }
    }

    private PermissionHelper.PermissionCallback permissionCallback = new PermissionHelper.PermissionCallback() {
        @Override
        public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, String[] permisionResults) {
            // 0 is PackageManager.PERMISSION_GRANTED. Only the first result is checked because
            // CAMERA is the only permission requested.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                openPicker();
            } else {
                ToastUtils.getInstance().showToast(YiTuShenfenzhengActivity.this, "获取相机权限失败");
            }
        }

        @Override
        public void onRefused() {
            ToastUtils.getInstance().showToast(YiTuShenfenzhengActivity.this, "获取相机权限失败");
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this.permissions, permissionCallback);
    }

    /**
     * 相册选取不需要权限，拍照先申请相机权限。
     */
    private void choosePhoto() {
        if (fromAlbum) {
            openPicker();
        } else {
            PermissionHelper.requestPermissions(this, permissions, permissionCallback);
        }
    }

    private void openPicker() {
        // For example, pickFront true gives request code 1 (REQUEST_FRONT).
        int requestCode = pickFront ? REQUEST_FRONT : REQUEST_BACK;
        if (fromAlbum) {
            // Clearing the file makes a gallery result ignore any camera file left from an earlier
            // capture.
            photoFile = null;
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, requestCode);
        } else {
            // getExternalFilesDir returns null when external storage is unavailable, so internal
            // app storage is used instead.
            File dir = getExternalFilesDir(null);
            if (dir == null) {
                dir = getFilesDir();
            }
            // A timestamp makes each capture a new file, such as idcard_front_ followed by the
            // current milliseconds and .jpg.
            photoFile = new File(dir, (pickFront ? "idcard_front_" : "idcard_back_") + System.currentTimeMillis() + ".jpg");
            startActivityForResult(CameraStorage.buildCaptureIntent(photoFile), requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and unrelated request codes return early and leave the current images
        // untouched.
        if (resultCode != Activity.RESULT_OK || (requestCode != REQUEST_FRONT && requestCode != REQUEST_BACK)) {
            return;
        }
        // The file is copied to a final local because a later pick can reassign photoFile while
        // the thread runs. The side is fixed from the request code.
        final File file = photoFile;
        final IdCardCallback callback = new IdCardCallback(requestCode == REQUEST_FRONT);
        // 解码、压缩放到子线程，结果经 YiTuIdCardRunnable 回到主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = loadPhoto(file, data);
                // A decode failure only shows a toast, and the side keeps its previous image.
                if (bitmap == null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.getInstance().showToast(YiTuShenfenzhengActivity.this, "读取照片失败，请重新拍摄");
                        }
                    });
                    return;
                }
                // image is filled in before the result is posted to the main thread, so
                // onIdCardCaptured can read it.
                callback.image = toBase64(bitmap);
                // 本版本没有本地证件识别，识别由服务端（uploadIdCardImages）完成，故无 IDCardViewData
                runOnUiThread(YiTuIdCardRunnable.create(callback, file, null, bitmap));
            }
        }).start();
    }

    /**
     * 拍照结果优先读文件，其次读返回的 Uri（相册或 MediaStore），最后用相机返回的缩略图。
     */
    private Bitmap loadPhoto(File file, Intent data) {
        // The first pass reads only the width and height, without pixels. BitmapUtil turns these
        // into inSampleSize toward MAX_SIDE, and the second pass decodes the reduced bitmap. A
        // missing or empty file skips straight to the Uri fallback.
        if (file != null && file.exists() && file.length() > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            options.inSampleSize = BitmapUtil.sampleSize(options.outWidth, options.outHeight, MAX_SIDE);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap != null) {
                return bitmap;
            }
        }
        // The fallback Uri is the one a gallery returns; for camera captures without one, it is
        // the Uri CameraStorage kept.
        Uri uri = data != null ? data.getData() : null;
        if (uri == null && file != null) {
            uri = CameraStorage.getCaptureUri();
        }
        if (uri != null) {
            Bitmap bitmap = BitmapUtil.decode(this, uri, MAX_SIDE);
            if (bitmap != null) {
                return bitmap;
            }
        }
        // As a last resort, uses the small Bitmap a camera may return in the "data" extra.
        if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            return (Bitmap) data.getExtras().get("data");
        }
        // Null means all three sources failed; the caller then shows the read-failure toast.
        return null;
    }

    private String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 80. NO_WRAP leaves out line breaks, so the image is one unbroken string.
        // Base64 uses 4 characters per 3 bytes, so a 30,000-byte JPEG becomes 40,000 characters.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 一次拍摄（或选取）的结果，在主线程显示到对应的一面。
     */
    class IdCardCallback {
        /**
         * Fixed at creation from the request code, not from pickFront.
         */
        private final boolean front;
        /**
         * Written on the worker thread and read on the main thread in onIdCardCaptured.
         */
        String image;

        IdCardCallback(boolean front) {
            this.front = front;
        }

        /**
         * Returns without changes if the activity is finishing, so no view is updated after the
         * user has left.
         */
        void onIdCardCaptured(File file, IDCardViewData idCardData, Bitmap bitmap) {
            if (isFinishing()) {
                return;
            }
            if (front) {
                frontImage = image;
                ivZheng.setImageBitmap(bitmap);
            } else {
                backImage = image;
                ivFan.setImageBitmap(bitmap);
            }
            // 换了照片，之前的识别结果作废
            YiTuShenfenzhengActivity.this.idCardData = null;
            if (file != null) {
                // The camera file is deleted once it has been decoded and shown; gallery picks
                // pass null, so nothing is deleted.
                file.delete();
            }
        }
    }

    @Override
    public void showIdCard(IdCard idCard) {
        // Needs both a success code and non-null data; otherwise the progress indicator is hidden
        // and the server message is shown.
        if (AppConfig.successCode.equals(idCard.getCode()) && idCard.getData() != null) {
            idCardData = idCard.getData();
            // The result is saved before the bind check, so it stays stored even if that check
            // later fails.
            AppPrefs.setIdCardData(this, idCardData);
            // 再查该身份证号是否已绑定其它账号
            presenter.checkIdCardBound(userId, idCardData.getIdCard());
        } else {
            hideProgress();
            ToastUtils.getInstance().showToast(this, idCard.getMsg());
        }
    }

    @Override
    public void showBindStatus(BaseBean result) {
        hideProgress();
        if (AppConfig.successCode.equals(result.getCode())) {
            // If a new photo reset idCardData while the check was pending, the success is ignored
            // and the user stays on this page.
            if (idCardData != null) {
                YiTuShenfenzhengResult1Activity.start(this, idCardData, type, returnType);
                finish();
            }
        } else {
            ToastUtils.getInstance().showToast(this, result.getMsg());
        }
    }

    @Override
    public void showChannels(ChannelSelect channelSelect) {
        if (AppConfig.successCode.equals(channelSelect.getCode()) && channelSelect.getData() != null) {
            // A non-success response leaves type as it was, empty unless set earlier.
            type = channelSelect.getData().getOcr();
        }
    }

    @Override
    public void showError(String msg) {
        hideProgress();
        // The checks run in order: no network first, then the isChangeOnline flag, and otherwise a
        // dialog with the raw message.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.networkUnavailableMsg);
        } else if (AppPrefs.isChangeOnline(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.serverBusyMsg);
        } else {
            new JiekuanDialog(this, "失败原因", msg).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onLeavingPage in onPause, so each visible stretch of the page is tracked
        // once.
        BehaviorAgent.onEnteringPage(Page.ID_VERIFY_PAGE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BehaviorAgent.onLeavingPage(Page.ID_VERIFY_PAGE);
    }
}
