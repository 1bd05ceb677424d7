/*
 * Butter Knife binding for the activity list row holder. The constructor looks up every annotated
 * view in the inflated row and stores it in the holder's fields. unbind clears those fields and
 * the kept target, so a second unbind is rejected. The holder's constructor creates this binding
 * through ButterKnife.bind, and each field must exist in the row layout with the stated type.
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
import com.jieli.haigou.view.CornerTextView;
import com.jieli.haigou.view.RoundCornerImageView;

public class ActiveFragmentAdapter$ActiveViewHolder_ViewBinding<T extends ActiveFragmentAdapter.ActiveViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ActiveFragmentAdapter$ActiveViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row or has another view type; the
    // quoted field name appears in that error message.
    target.ivHuodong = Utils.findRequiredViewAsType(source, R.id.iv_huodong, "field 'ivHuodong'", RoundCornerImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.ly_item, "field 'lyItem'", LinearLayout.class);
    // The top spacer is only ever hidden, so it is looked up as a plain View with no cast.
    target.mViewTop = Utils.findRequiredView(source, R.id.view_top, "field 'mViewTop'");
    target.messageImgGoing = Utils.findRequiredViewAsType(source, R.id.message_img_going, "field 'messageImgGoing'", LinearLayout.class);
    target.messageImgOverdue = Utils.findRequiredViewAsType(source, R.id.message_img_overdue, "field 'messageImgOverdue'", LinearLayout.class);
    target.messageTvAll = Utils.findRequiredViewAsType(source, R.id.message_tv_all, "field 'messageTvAll'", CornerTextView.class);
    target.ivHuodongMask = Utils.findRequiredViewAsType(source, R.id.iv_huodong_mask, "field 'ivHuodongMask'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so unbinding twice throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivHuodong = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.lyItem = null;
    target.mViewTop = null;
    target.messageImgGoing = null;
    target.messageImgOverdue = null;
    target.messageTvAll = null;
    target.ivHuodongMask = null;

    // Dropping the reference both releases the holder and arms the double-unbind check above.
    this.target = null;
  }
}
