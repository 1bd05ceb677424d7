/*
 * Connects a Shengshi1Adapter.BorrowViewHolder to the city name text and its clickable container.
 * The constructor finds both by resource id and stores them, and unbind clears them once.
 */
package com.jieli.haigou.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class Shengshi1Adapter$BorrowViewHolder_ViewBinding<T extends Shengshi1Adapter.BorrowViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public Shengshi1Adapter$BorrowViewHolder_ViewBinding(T target, View view) {
        this.target = target;
        // Throws if either id is missing or the view has the wrong class, and the error names the
        // field.
        target.tv_item = Utils.findRequiredViewAsType(view, R.id.tv_item, "field 'tv_item'", TextView.class);
        target.ly_item = Utils.findRequiredViewAsType(view, R.id.ly_item, "field 'ly_item'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw at the check above.
        this.target = null;

        target.tv_item = null;
        target.ly_item = null;
    }
}
