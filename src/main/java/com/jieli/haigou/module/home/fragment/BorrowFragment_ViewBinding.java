/*
 * Binds BorrowFragment's title bar, title text and back image by id from the fragment's root view
 * and routes clicks on text_next to its onClick. There is only the two-argument constructor, so
 * the caller supplies the root view. unbind nulls the three fields, removes the click listener and
 * throws if called twice.
 */
package com.jieli.haigou.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class BorrowFragment_ViewBinding implements Unbinder {
    private BorrowFragment target;

    private View viewTextNext;

    @UiThread
    public BorrowFragment_ViewBinding(final BorrowFragment target, View source) {
        this.target = target;

        View view;
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
        target.mImageLeft = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'mImageLeft'", ImageView.class);
        // text_next is looked up only as a click target and is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.text_next, "method 'onClick'");
        viewTextNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BorrowFragment target = this.target;
        // Guards against a second unbind; target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutTitle = null;
        target.mTextTitle = null;
        target.mImageLeft = null;

        // Clears the listener so the button no longer refers to the fragment through it.
        viewTextNext.setOnClickListener(null);
        viewTextNext = null;
    }
}
