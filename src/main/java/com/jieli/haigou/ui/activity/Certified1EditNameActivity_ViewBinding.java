/*
 * Binds five views into the activity and wires clicks on right_text and left_image into
 * onViewClicked through debouncing listeners. unbind clears the target and its fields.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class Certified1EditNameActivity_ViewBinding<T extends Certified1EditNameActivity> implements Unbinder {
    protected T target;

    private View rightTextView;
    private View leftImageView;

    @UiThread
    public Certified1EditNameActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        // right_text is looked up once as a plain View, so the same instance serves as the typed
        // field and as the click source. castView then checks that it is a TextView.
        View view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
        target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
        // rightTextView and leftImageView keep references to the clickable views; unbind does not
        // clear them.
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.lyCretifide1 = Utils.findRequiredViewAsType(source, R.id.ly_cretifide1, "field 'lyCretifide1'", LinearLayout.class);
        leftImageView = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
        leftImageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind, since target becomes null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerText = null;
        target.rightText = null;
        target.etName = null;
        target.tvNum = null;
        target.lyCretifide1 = null;
    }
}
