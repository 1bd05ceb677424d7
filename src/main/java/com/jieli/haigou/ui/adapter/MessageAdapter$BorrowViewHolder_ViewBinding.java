/*
 * Connects a MessageAdapter.BorrowViewHolder to the six views of a message row. The constructor
 * finds each view by resource id, checks its type and stores it in the holder, and unbind drops
 * all six references. unbind may run only once per binding object.
 */
package com.jieli.haigou.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class MessageAdapter$BorrowViewHolder_ViewBinding<T extends MessageAdapter.BorrowViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MessageAdapter$BorrowViewHolder_ViewBinding(T target, View view) {
        this.target = target;
        // A missing id or a view of another class makes the lookup throw, and the error message
        // names the field.
        target.ivTag = Utils.findRequiredViewAsType(view, R.id.iv_tag, "field 'ivTag'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.lyItem = Utils.findRequiredViewAsType(view, R.id.ly_item, "field 'lyItem'", LinearLayout.class);
        target.btDelete = Utils.findRequiredViewAsType(view, R.id.bt_delete, "field 'btDelete'", Button.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is nulled before the fields are cleared, a repeated unbind fails at the
        // check above.
        this.target = null;

        target.ivTag = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
        target.lyItem = null;
        target.btDelete = null;
    }
}
