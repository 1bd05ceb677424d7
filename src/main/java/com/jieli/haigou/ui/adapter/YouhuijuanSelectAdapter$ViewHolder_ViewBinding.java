/*
 * Connects the holder's view fields to the views of one list row. The constructor looks up each
 * required ID in source and assigns it, failing if a view is missing or of another type. unbind
 * clears every field and the target. ButterKnife.bind in the holder's constructor resolves to this
 * class by its name.
 */
package com.jieli.haigou.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class YouhuijuanSelectAdapter$ViewHolder_ViewBinding<T extends YouhuijuanSelectAdapter.ViewHolder>
  implements Unbinder
{
  protected T target;

  @UiThread
  public YouhuijuanSelectAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.lyYhq = Utils.findRequiredViewAsType(source, R.id.ly_yhq, "field 'lyYhq'", LinearLayout.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  public void unbind() {
    YouhuijuanSelectAdapter.ViewHolder viewHolder = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    viewHolder.amount = null;
    viewHolder.remark = null;
    viewHolder.date = null;
    viewHolder.ivSelect = null;
    viewHolder.lyYhq = null;
    viewHolder.type = null;

    this.target = null;
  }
}
