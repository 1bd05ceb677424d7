/*
 * Binds the two view fields of a GoodsAdapter.ItemViewHolder to their views in an item row, and
 * clears them on unbind; a second unbind throws.
 */
package com.jieli.haigou.ui2.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class GoodsAdapter$ItemViewHolder_ViewBinding<T extends GoodsAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodsAdapter$ItemViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The ivGoods field takes the view_indica_line view as a plain View, with no cast.
    target.ivGoods = Utils.findRequiredView(source, R.id.view_indica_line, "field 'ivGoods'");
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvGoodsName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoods = null;
    target.tvGoodsName = null;
  }
}
