/*
 * Connects Certified1Activity's six text views and seven clickable views to the inflated layout.
 * Every click source (the back arrow, the five form rows and the next button) gets its own
 * debounced listener. Each listener forwards the tapped view to onViewClicked, which switches on
 * its id. unbind clears the six fields and detaches and drops all seven listeners, and it does
 * nothing once the target has been released.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class Certified1Activity_ViewBinding<T extends Certified1Activity> implements Unbinder {
    protected T target;

    /**
     * One reference per click source, held only so unbind can remove its listener.
     */
    private View backView;
    private View xueliView;
    private View hunyinView;
    private View zhiyeView;
    private View yearView;
    private View gongsiView;
    private View nextView;

    /**
     * Each lookup throws if its id is absent from the inflated layout, naming the field or method
     * in the message. Renaming an id in the layout therefore needs the matching change here and in
     * the activity's annotations.
     */
    @UiThread
    public Certified1Activity_ViewBinding(final T target, View source) {
        this.target = target;

        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        target.tvXueli = Utils.findRequiredViewAsType(source, R.id.tv_xueli, "field 'tvXueli'", TextView.class);
        target.tvHunyin = Utils.findRequiredViewAsType(source, R.id.tv_hunyin, "field 'tvHunyin'", TextView.class);
        target.tvZhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tvZhiye'", TextView.class);
        target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
        target.tvGongsi = Utils.findRequiredViewAsType(source, R.id.tv_gongsi, "field 'tvGongsi'", TextView.class);
        // Click sources are kept only in fields of this class. Unlike the text views above, they
        // are not bound to activity fields.
        backView = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        xueliView = Utils.findRequiredView(source, R.id.ly_xueli, "method 'onViewClicked'");
        // Debouncing stops a double tap from starting Certified1EditActivity twice. All seven
        // listeners call the same handler, and the id of the view passed in picks the branch.
        xueliView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        hunyinView = Utils.findRequiredView(source, R.id.ly_hunyin, "method 'onViewClicked'");
        hunyinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        zhiyeView = Utils.findRequiredView(source, R.id.ly_zhiye, "method 'onViewClicked'");
        zhiyeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        yearView = Utils.findRequiredView(source, R.id.ly_year, "method 'onViewClicked'");
        yearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        gongsiView = Utils.findRequiredView(source, R.id.ly_gongsi, "method 'onViewClicked'");
        gongsiView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        nextView = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        // Debouncing the next button also keeps a quick double tap from sending addUserInfo twice.
        nextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Repeated calls return here, because the first call ends by clearing target.
        if (target == null) {
            return;
        }

        target.centerText = null;
        target.tvXueli = null;
        target.tvHunyin = null;
        target.tvZhiye = null;
        target.tvYear = null;
        target.tvGongsi = null;

        // Each listener is detached before its reference is dropped, so the views stop pointing
        // back at the activity through the anonymous listeners.
        backView.setOnClickListener(null);
        backView = null;
        xueliView.setOnClickListener(null);
        xueliView = null;
        hunyinView.setOnClickListener(null);
        hunyinView = null;
        zhiyeView.setOnClickListener(null);
        zhiyeView = null;
        yearView.setOnClickListener(null);
        yearView = null;
        gongsiView.setOnClickListener(null);
        gongsiView = null;
        nextView.setOnClickListener(null);
        nextView = null;

        this.target = null;
    }
}
