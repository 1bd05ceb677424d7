/*
 * Connects a coupon row holder to its item view. The constructor looks up six TextViews by id and
 * stores them in the holder's fields. unbind clears those fields and its own target, so the holder
 * no longer points at the row's views. Construction fails if the row layout lacks any of the ids.
 */
package com.jieli.haigou.ui2.dialog;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jieli.haigou.R;

public class GoodCouponDialog$GoodCouponAdapter$GoodCouponViewHolder_ViewBinding<T extends GoodCouponDialog.GoodCouponAdapter.GoodCouponViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodCouponDialog$GoodCouponAdapter$GoodCouponViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Field names differ from the ids they read: tvPrice comes from amount and tvSure from
    // tv_show, so renaming an id means changing this lookup.
    target.type = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.tvPrice = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.amount, "field 'tvPrice'", TextView.class);
    target.tvPriceTag = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.remark, "field 'tvPriceTag'", TextView.class);
    target.tvSubtitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.detail, "field 'tvSubtitle'", TextView.class);
    target.tvTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.date, "field 'tvTime'", TextView.class);
    target.tvSure = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvSure'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.type = null;
    target.tvPrice = null;
    target.tvPriceTag = null;
    target.tvSubtitle = null;
    target.tvTime = null;
    target.tvSure = null;

    this.target = null;
  }
}
