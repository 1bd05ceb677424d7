/*
 * Shows a live camera preview under a crop frame and turns one captured frame into a cropped JPEG
 * whose file name goes back to the caller. Callers launch it with startForResult and read the
 * "fileName" extra when the result code is RESULT_CODE. A shutter tap grabs the next preview frame
 * and stops the preview. A worker thread then converts, rotates, crops and saves the frame before
 * finishing. The crop rectangle is taken from the on-screen positions of the frame views as
 * fractions of the preview size, so it relies on the layout built in initViews.
 */
package com.jieli.haigou.module.mine.bank.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.util.BitmapFileUtil;
import com.jieli.haigou.util.BitmapUtil;
import com.jieli.haigou.util.ClickUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.IOException;
import com.jieli.haigou.util.AppUtils;

/**
 * 相机界面
 */
public class CameraActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1000;
    /**
     * Set only after a successful save; if the write fails the activity finishes without a result,
     * so the caller sees the default cancelled code.
     */
    public static final int RESULT_CODE = 1001;
    @BindView(R.id.camera_preview)
    CameraPreview mCameraPreview;
    @BindView(R.id.layout_container_crop)
    LinearLayout mLayoutContainerCrop;
    @BindView(R.id.image_crop)
    ImageView mImageCrop;
    @BindView(R.id.view_crop_left)
    View mViewCropLeft;
    @BindView(R.id.layout_title)
    RelativeLayout mLayoutTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder()
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.preview_mock)
                .fitsSystemWindows(true)
                .init();
        // The crop frame is 90% of the available width and 0.63 times that wide in height; an
        // available width of 1000 px gives a 900 x 567 px frame, while the container gets the same
        // width at full height.
        int w = (int) (AppUtils.getAvailableWidth(this, 0) * 0.9);
        int h = (int) (w * 0.63);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(w, h);
        mLayoutContainerCrop.setLayoutParams(layoutParams);
        mImageCrop.setLayoutParams(imageParams);
        mImageCrop.setImageResource(R.drawable.bank_scan_border);
        mCameraPreview.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    @Override
    public void attachPresenter() {

    }

    @OnClick({R.id.camera_preview, R.id.image_take_photo, R.id.layout_back})
    public void onClick(View view) {
        // Clicks that ClickUtils.isValidClick rejects for this view id are dropped before any
        // action.
        if (!ClickUtils.isValidClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.camera_preview:
                mCameraPreview.focus();
                break;
            case R.id.image_take_photo:
                takePhoto();
                break;
            case R.id.layout_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The preview is disabled here and not enabled again, since both outcomes of cropAndSave
        // finish the activity.
        mCameraPreview.setEnabled(false);
        //调用camera的单次拍照
        CameraHolder.getCamera().setOneShotPreviewCallback(new Camera.PreviewCallback() {
            @Override
            public void onPreviewFrame(final byte[] data, Camera camera) {
                // The preview size is read before stopping so the raw bytes can be decoded with
                // matching dimensions; stopping freezes the on-screen image while the work runs.
                final Camera.Size size = camera.getParameters().getPreviewSize();
                camera.stopPreview();
                // Decoding, rotating, cropping and writing the file happen off the main thread,
                // and cropAndSave, including setResult and finish, also runs on this worker
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        int w = size.width;
                        int h = size.height;
                        //处理data，生成预览图片
                        Bitmap bitmap = BitmapUtil.fromPreviewData(data, w, h);
                        Bitmap rotateBitmap = BitmapUtil.rotate(bitmap, 90f);
                        //裁剪并保存
                        cropAndSave(rotateBitmap);
                    }
                }).start();
            }
        });
    }

    /**
     * 裁剪、保存
     */
    private void cropAndSave(Bitmap bitmap) {
        // Each edge is a fraction of the preview. Left is the width of the spacer view beside the
        // frame, and right adds the frame image's right edge to that width. Top and bottom add the
        // title bar height to the frame image's own top and bottom. For example, a 54 px spacer on
        // a 1080 px wide preview gives leftRatio 0.05, which on a 720 px wide bitmap puts cropX at
        // 36.
        float leftRatio = (float) mViewCropLeft.getWidth() / (float) mCameraPreview.getWidth();
        float topRatio = (float) (mImageCrop.getTop() + mLayoutTitle.getHeight()) / (float) mCameraPreview.getHeight();
        float rightRatio = (float) (mViewCropLeft.getWidth() + mImageCrop.getRight()) / (float) mCameraPreview.getWidth();
        float bottomRatio = (float) (mImageCrop.getBottom() + mLayoutTitle.getHeight()) / (float) mCameraPreview.getBottom();
        int cropX = (int) (leftRatio * bitmap.getWidth());
        int cropY = (int) (topRatio * bitmap.getHeight());
        int cropW = (int) ((rightRatio - leftRatio) * bitmap.getWidth());
        int cropH = (int) ((bottomRatio - topRatio) * bitmap.getHeight());
        Bitmap cropBitmap = Bitmap.createBitmap(bitmap, cropX, cropY, cropW, cropH);
        String fileName = "bank_" + System.currentTimeMillis() + ".jpg";
        File file = BitmapFileUtil.createImageFile(fileName);
        try {
            BitmapFileUtil.saveBitmap(file, cropBitmap);
        } catch (IOException e) {
            CrashReport.postCatchedException(e);
            finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("fileName", fileName);
        setResult(RESULT_CODE, intent);
        finish();
    }

    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, CameraActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mCameraPreview != null) {
            mCameraPreview.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mCameraPreview != null) {
            mCameraPreview.onStop();
        }
    }
}
