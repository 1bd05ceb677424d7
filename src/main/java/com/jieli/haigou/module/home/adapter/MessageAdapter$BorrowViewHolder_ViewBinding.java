/*
 * Binds the six views of a MessageAdapter.BorrowViewHolder to its fields and clears them in
 * unbind. The tag icon, title, time, content, tappable row body and delete button are each looked
 * up by id in the row view. Each one is cast to its declared type. The holder's ButterKnife.bind
 * call creates this binding when a row is inflated.
 */
package com.jieli.haigou.module.home.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class MessageAdapter$BorrowViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.BorrowViewHolder target;

  @UiThread
  public MessageAdapter$BorrowViewHolder_ViewBinding(MessageAdapter.BorrowViewHolder target,
      View source) {
    this.target = target;

    // Any of the six ids missing from adapter_xiaoxi, or present with another view type, makes
    // this lookup throw when the row is created.
    target.ivTag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'ivTag'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.lyItem = Utils.findRequiredViewAsType(source, R.id.ly_item, "field 'lyItem'", LinearLayout.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.bt_delete, "field 'btDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.BorrowViewHolder target = this.target;
    // A second unbind throws instead of clearing again. The target is dropped first, then every
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTag = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.lyItem = null;
    target.btDelete = null;
  }
}
