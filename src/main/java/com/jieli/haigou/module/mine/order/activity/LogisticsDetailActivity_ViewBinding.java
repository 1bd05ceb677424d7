/*
 * Connects LogisticsDetailActivity to its layout. The constructor looks up the title, list and
 * header views by id, stores them in the activity's fields, and routes clicks on left_image to
 * onViewClicked. unbind reverses this by clearing those fields and the listener, and it may run
 * only once.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class LogisticsDetailActivity_ViewBinding implements Unbinder {
    private LogisticsDetailActivity target;

    private View viewLeftImage;

    @UiThread
    public LogisticsDetailActivity_ViewBinding(LogisticsDetailActivity target) {
        // Uses the window's decor view as the search root, so every looked-up id must exist in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsDetailActivity_ViewBinding(final LogisticsDetailActivity target,
                                               View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at binding time if the id is missing or the view has
        // another type, instead of leaving a null field.
        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text,
                "field 'centerText'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleview,
                "field 'mRecyclerView'", RecyclerView.class);
        target.tvLogistcsDetalTitle = Utils.findRequiredViewAsType(source, R.id.tv_logistcs_detal_title,
                "field 'tvLogistcsDetalTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
        // Kept only so unbind can detach the listener.
        viewLeftImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsDetailActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerText = null;
        target.mRecyclerView = null;
        target.tvLogistcsDetalTitle = null;

        viewLeftImage.setOnClickListener(null);
        viewLeftImage = null;
    }
}
