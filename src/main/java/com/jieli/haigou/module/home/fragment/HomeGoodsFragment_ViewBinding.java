/*
 * Connects HomeGoodsFragment's two @BindView fields to views found by id in the given layout, and
 * nulls them on unbind. findRequiredViewAsType fails when a view with that id is missing or has
 * another type.
 */
package com.jieli.haigou.module.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeGoodsFragment_ViewBinding implements Unbinder {
    private HomeGoodsFragment target;

    @UiThread
    public HomeGoodsFragment_ViewBinding(HomeGoodsFragment target, View source) {
        this.target = target;

        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);

        target.idRecycleView=Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'idRecycleView'",RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        HomeGoodsFragment target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.refresh = null;

        target.idRecycleView=null;
    }
}
