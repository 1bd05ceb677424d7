/*
 * Binds the views of one ActiveViewHolder by looking up each required id in the item view and
 * casting it to the field's type, and clears those fields again in unbind. The description passed
 * with each lookup names the field in the error raised when the id is missing or has the wrong
 * type.
 */
package com.jieli.haigou.module.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.CornerTextView;
import com.jieli.haigou.view.RoundCornerImageView;

public class ActiveFragmentAdapter$ActiveViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  private ActiveFragmentAdapter.ActiveViewHolder target;

  @UiThread
  public ActiveFragmentAdapter$ActiveViewHolder_ViewBinding(
      ActiveFragmentAdapter.ActiveViewHolder target, View source) {
    this.target = target;

    target.ivHuodong = Utils.findRequiredViewAsType(source, R.id.iv_huodong, "field 'ivHuodong'", RoundCornerImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.ly_item, "field 'lyItem'", LinearLayout.class);
    // mViewTop is a plain View, so it is looked up without a type cast.
    target.mViewTop = Utils.findRequiredView(source, R.id.view_top, "field 'mViewTop'");
    target.messageImgGoing = Utils.findRequiredViewAsType(source, R.id.message_img_going, "field 'messageImgGoing'", LinearLayout.class);
    target.messageImgOverdue = Utils.findRequiredViewAsType(source, R.id.message_img_overdue, "field 'messageImgOverdue'", LinearLayout.class);
    target.messageTvAll = Utils.findRequiredViewAsType(source, R.id.message_tv_all, "field 'messageTvAll'", CornerTextView.class);
    target.ivHuodongMask = Utils.findRequiredViewAsType(source, R.id.iv_huodong_mask, "field 'ivHuodongMask'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveFragmentAdapter.ActiveViewHolder target = this.target;
    // A second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the holder drop its references to the item's views.
    target.ivHuodong = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.lyItem = null;
    target.mViewTop = null;
    target.messageImgGoing = null;
    target.messageImgOverdue = null;
    target.messageTvAll = null;
    target.ivHuodongMask = null;
  }
}
