/*
 * Connects a service row holder to its item view. The constructor looks up the support icon and
 * the title and subtitle texts by id into the holder's fields. unbind nulls those fields and its
 * target. A missing id makes construction fail, and a second unbind call throws.
 */
package com.jieli.haigou.ui2.dialog;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jieli.haigou.R;

public class GoodServiceDialog$ServiceInfoAdapter$ServiceInfoViewHoler_ViewBinding<T extends GoodServiceDialog.ServiceInfoAdapter.ServiceInfoViewHoler> implements Unbinder {
  protected T target;

  @UiThread
  public GoodServiceDialog$ServiceInfoAdapter$ServiceInfoViewHoler_ViewBinding(T target, View source) {
    this.target = target;

    target.ivSupport = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_support, "field 'ivSupport'", ImageView.class);
    target.tvTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSupport = null;
    target.tvTitle = null;
    target.tvSubTitle = null;

    this.target = null;
  }
}
