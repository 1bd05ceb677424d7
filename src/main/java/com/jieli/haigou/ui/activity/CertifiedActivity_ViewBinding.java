/*
 * Binds CertifiedActivity's title text and routes clicks on both the back image and the next
 * button to the same onClick, which tells them apart by view id. Missing views throw with the
 * quoted description. unbind clears the field, removes both listeners and throws when the bindings
 * are already cleared.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class CertifiedActivity_ViewBinding<T extends CertifiedActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the left_image view so unbind can remove its listener.
     */
    private View tvSubmitView;
    /**
     * Holds the tv_next view for the same purpose.
     */
    private View ivIdViewTaobao;

    @UiThread
    public CertifiedActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
        tvSubmitView = view;
        // The debouncing listener filters taps that arrive before the previous one has been
        // handled, so one burst of taps gives one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onClick'");
        ivIdViewTaobao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.centerText = null;
        tvSubmitView.setOnClickListener(null);
        ivIdViewTaobao.setOnClickListener(null);
        this.target = null;
    }
}
