/*
 * Butter Knife binding for the name list row holder. The constructor looks up the name text and
 * the row container and assigns them to the holder. unbind nulls both and the kept target, so
 * unbinding twice throws.
 */
package com.jieli.haigou.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class Certified1EditAdapter$BorrowViewHolder_ViewBinding<T extends Certified1EditAdapter.BorrowViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Certified1EditAdapter$BorrowViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.ly_item, "field 'lyItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.lyItem = null;

    this.target = null;
  }
}
