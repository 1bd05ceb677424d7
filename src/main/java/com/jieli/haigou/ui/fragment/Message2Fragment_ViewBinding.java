/*
 * Binds three views of Message2Fragment: the refresh layout, the list, and the no-data panel. It
 * looks each one up by id in the source view and writes it into the fragment's fields. unbind
 * nulls those fields and drops the target, so the binding can be cleared only once.
 */
package com.jieli.haigou.ui.fragment;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Message2Fragment_ViewBinding<T extends Message2Fragment> implements Unbinder {
  protected T target;

  @UiThread
  public Message2Fragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each quoted field name is used in the error the lookup raises when the id is missing or the
    // view has another type.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recyclerView'", RecyclerView.class);
    target.lyNodata = Utils.findRequiredViewAsType(source, R.id.ly_nodata, "field 'lyNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call lands here and throws, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycle = null;
    target.recyclerView = null;
    target.lyNodata = null;

    this.target = null;
  }
}
