/*
 * ButterKnife binding that assigns YouhuijuanPop's five view fields from the source view and
 * clears them in unbind. It registers no listeners, since the dialog sets its own in onCreate.
 */
package com.jieli.haigou.ui.dialog;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class YouhuijuanPop_ViewBinding<T extends YouhuijuanPop> implements Unbinder {
  protected T target;

  @UiThread
  public YouhuijuanPop_ViewBinding(T target, View source) {
    this.target = target;

    target.mBtnYhj = Utils.findRequiredViewAsType(source, R.id.btn_yhj, "field 'mBtnYhj'", ImageView.class);
    // mIvClose is declared as a plain View, so no cast is needed and any view type with this id is
    // accepted.
    target.mIvClose = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mRyView = Utils.findRequiredViewAsType(source, R.id.lv_youhuijuan, "field 'mRyView'", RecyclerView.class);
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", FrameLayout.class);
    target.mIvMain = Utils.findRequiredViewAsType(source, R.id.iv_main, "field 'mIvMain'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, as target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnYhj = null;
    target.mIvClose = null;
    target.mRyView = null;
    target.mLlMain = null;
    target.mIvMain = null;

    this.target = null;
  }
}
