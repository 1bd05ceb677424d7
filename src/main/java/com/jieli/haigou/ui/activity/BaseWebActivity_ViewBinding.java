/*
 * Connects BaseWebActivity's header text, browser layout and back arrow to the inflated layout,
 * and detaches them again in unbind.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.BrowserLayout;

public class BaseWebActivity_ViewBinding<T extends BaseWebActivity> implements Unbinder{
    protected T target;

    private View backView;

    @UiThread
    public BaseWebActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The back arrow is looked up before the fields but gets its debounced listener last. That
        // listener calls the no-argument onClick, which finishes the activity.
        backView = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        target.mBrowserLayout = Utils.findRequiredViewAsType(source, R.id.common_web_browser_layout, "field 'mBrowserLayout'", BrowserLayout.class);
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Returns early on a repeated call, because target is cleared at the end of the first one.
        T target = this.target;
        if (target == null) {
            return;
        }

        target.centerText=null;
        target.mBrowserLayout=null;

        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
