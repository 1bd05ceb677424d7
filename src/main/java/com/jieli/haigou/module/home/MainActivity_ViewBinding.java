/*
 * Looks up MainActivity's views inside a root view, stores them in the activity's fields and sends
 * clicks on the four menu tabs to onViewClicked. The constructor does every lookup at once, and
 * unbind reverses it by clearing the activity fields and detaching the tab listeners. Each
 * instance binds one activity once: after unbind its target is gone and a second unbind throws.
 */
package com.jieli.haigou.module.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

/**
 * Binds MainActivity's advert image and its four menu tabs; a click on a tab goes to
 * onViewClicked. Every view is required, so a missing id fails at bind time.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private MainActivity target;

    /**
     * The tab views are kept here, apart from the activity's typed fields, so unbind can remove
     * their click listeners.
     */
    private View menuHomeView;
    private View menuBorrowView;
    private View menuGoodsView;
    private View menuMineView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no explicit root, views are searched from the window's decor view, so the
        // activity's content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.mImageAd = Utils.findRequiredViewAsType(source, R.id.image_ad, "field 'mImageAd'", ImageView.class);
        // Each tab is looked up and given its listener first, then cast to LinearLayout for the
        // activity field; a tab of any other type fails in castView.
        menuHomeView = bindMenu(source, R.id.layout_menu_home, "field 'mlayoutMenuHome' and method 'onViewClicked'");
        target.mlayoutMenuHome = Utils.castView(menuHomeView, R.id.layout_menu_home, "field 'mlayoutMenuHome'", LinearLayout.class);
        menuBorrowView = bindMenu(source, R.id.layout_menu_borrow, "field 'mlayoutMenuBorrow' and method 'onViewClicked'");
        target.mlayoutMenuBorrow = Utils.castView(menuBorrowView, R.id.layout_menu_borrow, "field 'mlayoutMenuBorrow'", LinearLayout.class);
        menuGoodsView = bindMenu(source, R.id.layout_menu_goods, "field 'mlayoutMenuGoods' and method 'onViewClicked'");
        target.mlayoutMenuGoods = Utils.castView(menuGoodsView, R.id.layout_menu_goods, "field 'mlayoutMenuGoods'", LinearLayout.class);
        menuMineView = bindMenu(source, R.id.layout_menu_mine, "field 'mlayoutMenuMine' and method 'onViewClicked'");
        target.mlayoutMenuMine = Utils.castView(menuMineView, R.id.layout_menu_mine, "field 'mlayoutMenuMine'", LinearLayout.class);
    }

    private View bindMenu(View source, int id, String desc) {
        View view = Utils.findRequiredView(source, id, desc);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Reads the target field at click time rather than a captured copy; unbind
                // detaches this listener, so no click reaches a cleared binding.
                target.onViewClicked(clickedView);
            }
        });
        return view;
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind fails here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageAd = null;
        target.mlayoutMenuHome = null;
        target.mlayoutMenuBorrow = null;
        target.mlayoutMenuGoods = null;
        target.mlayoutMenuMine = null;

        // Removing the listeners means the tab views no longer hold this binding once it is
        // cleared.
        for (View view : new View[]{menuHomeView, menuBorrowView, menuGoodsView, menuMineView}) {
            view.setOnClickListener(null);
        }
        menuHomeView = null;
        menuBorrowView = null;
        menuGoodsView = null;
        menuMineView = null;
    }
}
