/*
 * Connects CameraActivity to its layout. The constructors find each required view under the decor
 * view or a given root, store the five widget fields, and route clicks on the preview, shutter and
 * back views to onClick through debouncing listeners. unbind reverses this by nulling the fields
 * and removing the listeners, and it may run only once.
 */
package com.jieli.haigou.module.mine.bank.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class CameraActivity_ViewBinding implements Unbinder {
  private CameraActivity target;

  private View previewClickView;

  private View takePhotoView;

  private View backView;

  @UiThread
  public CameraActivity_ViewBinding(CameraActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CameraActivity_ViewBinding(final CameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field or
    // method in that error; the preview view is kept both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.camera_preview, "field 'mCameraPreview' and method 'onClick'");
    target.mCameraPreview = Utils.castView(view, R.id.camera_preview, "field 'mCameraPreview'", CameraPreview.class);
    previewClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, then hands the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLayoutContainerCrop = Utils.findRequiredViewAsType(source, R.id.layout_container_crop, "field 'mLayoutContainerCrop'", LinearLayout.class);
    target.mImageCrop = Utils.findRequiredViewAsType(source, R.id.image_crop, "field 'mImageCrop'", ImageView.class);
    target.mViewCropLeft = Utils.findRequiredView(source, R.id.view_crop_left, "field 'mViewCropLeft'");
    target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_take_photo, "method 'onClick'");
    takePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CameraActivity target = this.target;
    // A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraPreview = null;
    target.mLayoutContainerCrop = null;
    target.mImageCrop = null;
    target.mViewCropLeft = null;
    target.mLayoutTitle = null;

    previewClickView.setOnClickListener(null);
    previewClickView = null;
    takePhotoView.setOnClickListener(null);
    takePhotoView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
