/*
 * Binds TieFragment's list and its empty-state panel by id from the source view into the
 * fragment's fields. unbind clears them and the target, and a repeat call throws
 * IllegalStateException.
 */
package com.jieli.haigou.ui.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public class TieFragment_ViewBinding<T extends TieFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TieFragment_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a mismatched view type makes the lookup fail, and its error names the quoted
    // field.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", PullLoadMoreRecyclerView.class);
    target.noShowView = Utils.findRequiredViewAsType(source, R.id.ly_no_show, "field 'noShowView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The null target marks bindings that were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;
    target.noShowView = null;

    this.target = null;
  }
}
