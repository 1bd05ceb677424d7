/*
 * Connects WhiteExamineActivity's ten view fields to its layout by id, including the custom
 * WaveProgress bar, and routes taps on next, bottom and back to its onClick. The text_next and
 * text_bottom views serve as both fields and click targets. Each of these is looked up once, cast
 * to TextView, and kept for listener removal. Lookups throw when an id is missing or the view's
 * class does not match, naming the field or method in the message. unbind nulls every field and
 * detaches all three listeners, and a second call throws IllegalStateException.
 */
package com.jieli.haigou.module.mine.order.activity;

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
import com.jieli.haigou.module.mine.order.view.WaveProgress;

public class WhiteExamineActivity_ViewBinding implements Unbinder {
    private WhiteExamineActivity target;

    /**
     * Hold the three clickable views so unbind can detach their listeners.
     */
    private View nextView;
    private View bottomView;
    private View leftImageView;

    @UiThread
    public WhiteExamineActivity_ViewBinding(WhiteExamineActivity target) {
        // Searches the whole window through the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WhiteExamineActivity_ViewBinding(final WhiteExamineActivity target, View source) {
        this.target = target;

        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
        // castView reuses the single lookup for the field, so the field and the click target are
        // the same view.
        target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
        nextView = view;
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // Fails at bind time if the layout's view with this id is not a WaveProgress.
        target.mProgressWave = Utils.findRequiredViewAsType(source, R.id.wave_progress_bar, "field 'mProgressWave'", WaveProgress.class);
        target.mLayoutFinish = Utils.findRequiredViewAsType(source, R.id.layout_white_examine_finish, "field 'mLayoutFinish'", LinearLayout.class);
        target.mLayoutOn = Utils.findRequiredViewAsType(source, R.id.layout_white_examine_on, "field 'mLayoutOn'", LinearLayout.class);
        target.mTextExamineResult = Utils.findRequiredViewAsType(source, R.id.text_examine_result, "field 'mTextExamineResult'", TextView.class);
        target.mImageResult = Utils.findRequiredViewAsType(source, R.id.image_result, "field 'mImageResult'", ImageView.class);
        // Same pattern as text_next: one lookup gives both the mTextBottom field and a click
        // target.
        View view2 = Utils.findRequiredView(source, R.id.text_bottom, "field 'mTextBottom' and method 'onClick'");
        target.mTextBottom = Utils.castView(view2, R.id.text_bottom, "field 'mTextBottom'", TextView.class);
        bottomView = view2;
        bottomView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mLayoutDescribeSuccess = Utils.findRequiredViewAsType(source, R.id.layout_examine_describe_success, "field 'mLayoutDescribeSuccess'", LinearLayout.class);
        target.mTextDescrbeFailed = Utils.findRequiredViewAsType(source, R.id.text_examine_describe_failed, "field 'mTextDescrbeFailed'", TextView.class);

        // The back image has no field and is looked up only to attach the click listener.
        leftImageView = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
        leftImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WhiteExamineActivity target = this.target;
        // Clearing target before nulling the fields makes any repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextTitle = null;
        target.mTextNext = null;
        target.mProgressWave = null;
        target.mLayoutFinish = null;
        target.mLayoutOn = null;
        target.mTextExamineResult = null;
        target.mImageResult = null;
        target.mTextBottom = null;
        target.mLayoutDescribeSuccess = null;
        target.mTextDescrbeFailed = null;

        // Detaching the listeners releases the anonymous classes that capture target.
        nextView.setOnClickListener(null);
        nextView = null;
        bottomView.setOnClickListener(null);
        bottomView = null;
        leftImageView.setOnClickListener(null);
        leftImageView = null;
    }
}
