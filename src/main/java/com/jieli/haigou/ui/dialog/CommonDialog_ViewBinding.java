/*
 * Binds a CommonDialog. tv_title and et_num are looked up with type checks and stored in its
 * fields, and tv_quxiao and tv_queding get debouncing listeners that forward to target.onClick.
 * unbind clears those fields and listeners, and throws if called again.
 */
package com.jieli.haigou.ui.dialog;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class CommonDialog_ViewBinding<T extends CommonDialog> implements Unbinder {
    protected T target;

    private View viewTvQuxiao;

    private View viewTvQueding;

    @UiThread
    public CommonDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // et_num must be an EditText, not just a TextView, or binding fails here.
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);

        View view;
        // These two buttons have no fields on the dialog, so only the view references here are
        // kept, for detaching later.
        view = Utils.findRequiredView(source, R.id.tv_quxiao, "method 'onClick'");
        viewTvQuxiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_queding, "method 'onClick'");
        viewTvQueding = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }


    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.etNum = null;

        viewTvQuxiao.setOnClickListener(null);
        viewTvQuxiao = null;

        viewTvQueding.setOnClickListener(null);
        viewTvQueding = null;

        // Clearing target last marks this binding as spent for the guard above.
        this.target = null;
    }
}
