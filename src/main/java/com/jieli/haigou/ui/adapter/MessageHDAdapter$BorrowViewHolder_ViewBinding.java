/*
 * Connects a MessageHDAdapter.BorrowViewHolder to the nine views of an activity message row. The
 * constructor looks each one up by resource id in the inflated row and stores it in the holder,
 * and unbind clears all nine fields. Each binding object can be unbound only once.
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

public class MessageHDAdapter$BorrowViewHolder_ViewBinding<T extends MessageHDAdapter.BorrowViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MessageHDAdapter$BorrowViewHolder_ViewBinding(T target, View view) {
        this.target = target;
        // Typed lookups throw when the id is absent or the view is not of the expected class, and
        // the quoted name identifies the field in that error.
        target.ivHuodong = Utils.findRequiredViewAsType(view, R.id.iv_huodong, "field 'ivHuodong'", RoundCornerImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.lyItem = Utils.findRequiredViewAsType(view, R.id.ly_item, "field 'lyItem'", LinearLayout.class);
        // mViewTop is a plain View field, so this lookup checks only that the view exists, with no
        // type cast.
        target.mViewTop = Utils.findRequiredView(view, R.id.view_top, "field 'mViewTop'");
        target.messageImgGoing = Utils.findRequiredViewAsType(view, R.id.message_img_going, "field 'messageImgGoing'", LinearLayout.class);
        target.messageImgOverdue = Utils.findRequiredViewAsType(view, R.id.message_img_overdue, "field 'messageImgOverdue'", LinearLayout.class);
        target.messageTvAll = Utils.findRequiredViewAsType(view, R.id.message_tv_all, "field 'messageTvAll'", CornerTextView.class);
        target.ivHuodongMask = Utils.findRequiredViewAsType(view, R.id.iv_huodong_mask, "field 'ivHuodongMask'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null first turns a second unbind into an exception rather than a
        // silent repeat.
        this.target = null;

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
