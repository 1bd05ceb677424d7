/*
 * Connects four LinearLayouts of Main2Activity's layout, ly_menu1 to ly_menu4, to the activity.
 * For each one the constructor finds the required view under source, casts it into the activity's
 * field, keeps its own reference and attaches a click listener that forwards to onViewClicked.
 * unbind reverses this by clearing the activity's fields and detaching the listeners, and it may
 * run only once per binding. The activity can read lyMenu1 to lyMenu4 only after construction
 * finishes, and they are null again after unbind.
 */
package com.jieli.haigou.ui2.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class Main2Activity_ViewBinding<T extends Main2Activity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from the activity's fields so unbind can still reach each view to remove its
     * listener after the activity's references are cleared.
     */
    private View viewLyMenu1;

    private View viewLyMenu2;

    private View viewLyMenu3;

    private View viewLyMenu4;

    @UiThread
    public Main2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ly_menu1, "field 'lyMenu1' and method 'onViewClicked'");
        target.lyMenu1 = Utils.castView(view, R.id.ly_menu1, "field 'lyMenu1'", LinearLayout.class);
        viewLyMenu1 = view;
        // All four rows call the same onViewClicked, so the view passed in is what tells them
        // apart; the debouncing listener drops a second click that lands before it re-enables
        // itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_menu2, "field 'lyMenu2' and method 'onViewClicked'");
        target.lyMenu2 = Utils.castView(view, R.id.ly_menu2, "field 'lyMenu2'", LinearLayout.class);
        viewLyMenu2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_menu3, "field 'lyMenu3' and method 'onViewClicked'");
        target.lyMenu3 = Utils.castView(view, R.id.ly_menu3, "field 'lyMenu3'", LinearLayout.class);
        viewLyMenu3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_menu4, "field 'lyMenu4' and method 'onViewClicked'");
        target.lyMenu4 = Utils.castView(view, R.id.ly_menu4, "field 'lyMenu4'", LinearLayout.class);
        viewLyMenu4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the clears below, so a second unbind hits the check above and throws
        // instead of failing on the already-nulled view fields.
        this.target = null;

        target.lyMenu1 = null;
        target.lyMenu2 = null;
        target.lyMenu3 = null;
        target.lyMenu4 = null;
        viewLyMenu1.setOnClickListener(null);
        viewLyMenu1 = null;
        viewLyMenu2.setOnClickListener(null);
        viewLyMenu2 = null;
        viewLyMenu3.setOnClickListener(null);
        viewLyMenu3 = null;
        viewLyMenu4.setOnClickListener(null);
        viewLyMenu4 = null;
    }
}
