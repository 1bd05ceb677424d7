/*
 * Looks up the footer holder's three views in the source view by id and stores them in the
 * holder's fields; unbind reverses this by nulling the same fields. Each lookup fails if its id is
 * missing from the layout or the view has the wrong class, and the quoted field name is used in
 * that error's message.
 */
package com.jieli.haigou.ui2.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class OrderOldAdapter$FooterViewHolder_ViewBinding<T extends OrderOldAdapter.FooterViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public OrderOldAdapter$FooterViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.progressLoad = Utils.findRequiredViewAsType(source, R.id.progress_load, "field " +
                "'progressLoad'", ImageView.class);
        target.tvLoadmore = Utils.findRequiredViewAsType(source, R.id.tv_loadmore, "field " +
                "'tvLoadmore'", TextView.class);
        target.ryFooter = Utils.findRequiredViewAsType(source, R.id.ry_footer, "field 'ryFooter'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The first unbind nulls target, so a second call throws here instead of quietly doing
        // nothing; unbind works only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressLoad = null;
        target.tvLoadmore = null;
        target.ryFooter = null;
    }
}
