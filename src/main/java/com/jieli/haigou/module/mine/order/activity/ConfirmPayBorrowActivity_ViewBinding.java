/*
 * Connects ConfirmPayBorrowActivity to its layout. The constructor finds each view by id under the
 * source view, stores typed views in the activity's fields and attaches debouncing listeners that
 * forward to onViewClicked. unbind reverses all of it by nulling the fields and removing the
 * listeners it kept.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class ConfirmPayBorrowActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null after unbind, so a second unbind throws.
     */
    private ConfirmPayBorrowActivity target;

    @UiThread
    public ConfirmPayBorrowActivity_ViewBinding(ConfirmPayBorrowActivity target) {
        // Uses the window's decor view as the search root, so it is valid only after the
        // activity's layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmPayBorrowActivity_ViewBinding(final ConfirmPayBorrowActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or the view has the wrong type; the string names the field
        // in that error.
        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
        // text_next is both a field and a click target, so it is found once and then cast, and the
        // same view gets the listener.
        View view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onViewClicked'");
        target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
        // Clickable views are kept in fields so that unbind can remove their listeners.
        nextView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked, which
        // also runs its own ClickUtils check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.layout_first, "field 'mLayoutFirst' and method 'onViewClicked'");
        target.mLayoutFirst = Utils.castView(view, R.id.layout_first, "field 'mLayoutFirst'", LinearLayout.class);
        firstLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTextNameFirst = Utils.findRequiredViewAsType(source, R.id.text_name_first, "field 'mTextNameFirst'", TextView.class);
        target.mTextNumberFirst = Utils.findRequiredViewAsType(source, R.id.text_number_first, "field 'mTextNumberFirst'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_second, "field 'mLayoutSecond' and method 'onViewClicked'");
        target.mLayoutSecond = Utils.castView(view, R.id.layout_second, "field 'mLayoutSecond'", LinearLayout.class);
        secondLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTextNameSecond = Utils.findRequiredViewAsType(source, R.id.text_name_second, "field 'mTextNameSecond'", TextView.class);
        target.mTextNumberSecond = Utils.findRequiredViewAsType(source, R.id.text_number_second, "field 'mTextNumberSecond'", TextView.class);
        // left_image, left_image1, layout_add_bank and text_phone are bound only for clicks and
        // have no activity field.
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
        leftImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.left_image1, "method 'onViewClicked'");
        leftImage1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_add_bank, "method 'onViewClicked'");
        addBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_phone, "method 'onViewClicked'");
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and nulling target first makes a second call fail on the null check.
        ConfirmPayBorrowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to the views.
        target.centerText = null;
        target.tvPayMoney = null;
        target.mTextNext = null;
        target.mRecyclerView = null;
        target.mLayoutFirst = null;
        target.mTextNameFirst = null;
        target.mTextNumberFirst = null;
        target.mLayoutSecond = null;
        target.mTextNameSecond = null;
        target.mTextNumberSecond = null;

        // Removing each listener stops clicks from reaching the activity after unbind.
        nextView.setOnClickListener(null);
        nextView = null;
        firstLayoutView.setOnClickListener(null);
        firstLayoutView = null;
        secondLayoutView.setOnClickListener(null);
        secondLayoutView = null;
        leftImageView.setOnClickListener(null);
        leftImageView = null;
        leftImage1View.setOnClickListener(null);
        leftImage1View = null;
        addBankView.setOnClickListener(null);
        addBankView = null;
        phoneView.setOnClickListener(null);
        phoneView = null;
    }

    /**
     * Views with listeners, each kept only until unbind.
     */
    private View nextView;
    private View firstLayoutView;
    private View secondLayoutView;
    private View leftImageView;
    private View leftImage1View;
    private View addBankView;
    private View phoneView;
}
