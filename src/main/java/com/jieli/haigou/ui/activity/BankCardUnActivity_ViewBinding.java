/*
 * Connects BankCardUnActivity's annotated fields and click handler to the inflated layout. The
 * constructor looks up each view by id and assigns it into the activity. It also attaches
 * debounced click listeners to the unbind row and the back arrow, and both listeners call onClick.
 * unbind reverses this by clearing the fields and detaching the listeners.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.ShangshabanChangeTextSpaceView;

public class BankCardUnActivity_ViewBinding<T extends BankCardUnActivity> implements Unbinder {
    protected T target;

    /**
     * Views that received click listeners, kept so unbind can detach them.
     */
    private View jiebangView;
    private View backView;

    /**
     * Each required lookup throws an exception naming the field if the id is missing from the
     * layout, so the layout and the annotations must stay in step.
     */
    @UiThread
    public BankCardUnActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        target.tvCardname = Utils.findRequiredViewAsType(source, R.id.tv_cardname, "field 'tvCardname'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.ivCardimg = Utils.findRequiredViewAsType(source, R.id.iv_cardimg, "field 'ivCardimg'", ImageView.class);
        target.tvCarddetail = Utils.findRequiredViewAsType(source, R.id.tv_carddetail, "field 'tvCarddetail'", ShangshabanChangeTextSpaceView.class);
        target.lyBank = Utils.findRequiredViewAsType(source, R.id.ly_bank, "field 'lyBank'", LinearLayout.class);

        // The unbind row is both a bound field and a click source. It is found once, cast to
        // LinearLayout for the field, and reused for the listener.
        View view = Utils.findRequiredView(source, R.id.ly_jiebang, "field 'lyJiebang' and method 'onClick'");
        target.lyJiebang = Utils.castView(view, R.id.ly_jiebang, "field 'lyJiebang'", LinearLayout.class);
        jiebangView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before its reset runs, so a
        // fast double tap opens only one confirmation dialog.
        jiebangView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mIvBankBg = Utils.findRequiredViewAsType(source, R.id.iv_bank_bg, "field 'mIvBankBg'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
        backView = view;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and returns, so the clearing below runs only
        // once.
        if (target == null) {
            return;
        }

        target.centerText = null;
        target.tvCardname = null;
        target.tvType = null;
        target.ivCardimg = null;
        target.tvCarddetail = null;
        target.lyBank = null;
        target.lyJiebang = null;
        target.mIvBankBg = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the activity through the anonymous callbacks.
        jiebangView.setOnClickListener(null);
        jiebangView = null;
        backView.setOnClickListener(null);
        backView = null;

        this.target = null;
    }
}
