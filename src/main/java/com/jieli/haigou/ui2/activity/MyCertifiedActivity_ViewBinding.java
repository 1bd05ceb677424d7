/*
 * Binds the views of MyCertifiedActivity's layout to the activity and routes its clicks back to
 * it. The constructor writes 25 view fields on the activity: display-only views get a single
 * find-and-cast each, and ten clickable rows are found, cast, stored here and given a listener.
 * left_image is wired only for clicks and gets no activity field. All eleven listeners forward to
 * the activity's one onViewClicked. unbind nulls every field it set and removes every listener,
 * and it may be called only once.
 */
package com.jieli.haigou.ui2.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class MyCertifiedActivity_ViewBinding<T extends MyCertifiedActivity> implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until the first unbind, which
     * uses null to detect a repeated call.
     */
    protected T target;

    /**
     * Each of these holds a clickable view so unbind can remove its listener; viewLeftImage is the
     * only one with no matching field on the activity.
     */
    private View viewLyShiming;

    private View viewLyQinshu;

    private View viewLyZhima;

    private View viewLyYys;

    private View viewLyAlipy;

    private View viewLyTaobao;

    private View viewLyJd;

    private View viewLyShebao;

    private View viewLyGongjijin;

    private View viewLyYanghang;

    private View viewLeftImage;

    /**
     * Must run on the main thread because it sets listeners on views. If any of the 26 ids looked
     * up is missing from source, or a view has the wrong class, ButterKnife throws
     * IllegalStateException naming the quoted field or method. Binding then stops partway, with
     * the earlier fields already set.
     */
    @UiThread
    public MyCertifiedActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Display-only views get one find-and-cast call each and no listener; only the clickable
        // rows further down need the separate find, cast and store steps.
        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressBar.class);
        target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressBar.class);
        target.tvShiming = Utils.findRequiredViewAsType(source, R.id.tv_shiming, "field 'tvShiming'", TextView.class);
        target.tvQinshu = Utils.findRequiredViewAsType(source, R.id.tv_qinshu, "field 'tvQinshu'", TextView.class);
        target.tvZhima = Utils.findRequiredViewAsType(source, R.id.tv_zhima, "field 'tvZhima'", TextView.class);
        target.tvYys = Utils.findRequiredViewAsType(source, R.id.tv_yys, "field 'tvYys'", TextView.class);
        target.tvAlipy = Utils.findRequiredViewAsType(source, R.id.tv_alipy, "field 'tvAlipy'", TextView.class);
        target.tvTaobao = Utils.findRequiredViewAsType(source, R.id.tv_taobao, "field 'tvTaobao'", TextView.class);
        target.tvJd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tvJd'", TextView.class);
        target.tvShebao = Utils.findRequiredViewAsType(source, R.id.tv_shebao, "field 'tvShebao'", TextView.class);
        target.tvGongjijin = Utils.findRequiredViewAsType(source, R.id.tv_gongjijin, "field 'tvGongjijin'", TextView.class);
        target.tvYanghang = Utils.findRequiredViewAsType(source, R.id.tv_yanghang, "field 'tvYanghang'", TextView.class);
        // Each row is found once as a plain View so that the same object can be cast into the
        // activity's field, kept in viewLyShiming for unbind, and given the listener. The
        // description names both uses, so a failed lookup reports what needed it.
        view = Utils.findRequiredView(source, R.id.ly_shiming, "field 'lyShiming' and method 'onViewClicked'");
        target.lyShiming = Utils.castView(view, R.id.ly_shiming, "field 'lyShiming'", LinearLayout.class);
        viewLyShiming = view;
        // For example, tapping the ly_shiming row calls target.onViewClicked with that
        // LinearLayout as v; all ten rows and left_image share this one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_qinshu, "field 'lyQinshu' and method 'onViewClicked'");
        target.lyQinshu = Utils.castView(view, R.id.ly_qinshu, "field 'lyQinshu'", LinearLayout.class);
        viewLyQinshu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_zhima, "field 'lyZhima' and method 'onViewClicked'");
        target.lyZhima = Utils.castView(view, R.id.ly_zhima, "field 'lyZhima'", LinearLayout.class);
        viewLyZhima = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_yys, "field 'lyYys' and method 'onViewClicked'");
        target.lyYys = Utils.castView(view, R.id.ly_yys, "field 'lyYys'", LinearLayout.class);
        viewLyYys = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_alipy, "field 'lyAlipy' and method 'onViewClicked'");
        target.lyAlipy = Utils.castView(view, R.id.ly_alipy, "field 'lyAlipy'", LinearLayout.class);
        viewLyAlipy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_taobao, "field 'lyTaobao' and method 'onViewClicked'");
        target.lyTaobao = Utils.castView(view, R.id.ly_taobao, "field 'lyTaobao'", LinearLayout.class);
        viewLyTaobao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_jd, "field 'lyJd' and method 'onViewClicked'");
        target.lyJd = Utils.castView(view, R.id.ly_jd, "field 'lyJd'", LinearLayout.class);
        viewLyJd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_shebao, "field 'lyShebao' and method 'onViewClicked'");
        target.lyShebao = Utils.castView(view, R.id.ly_shebao, "field 'lyShebao'", LinearLayout.class);
        viewLyShebao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_gongjijin, "field 'lyGongjijin' and method 'onViewClicked'");
        target.lyGongjijin = Utils.castView(view, R.id.ly_gongjijin, "field 'lyGongjijin'", LinearLayout.class);
        viewLyGongjijin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_yanghang, "field 'lyYanghang' and method 'onViewClicked'");
        target.lyYanghang = Utils.castView(view, R.id.ly_yanghang, "field 'lyYanghang'", LinearLayout.class);
        viewLyYanghang = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvJindu1 and tvJindu2 are bound after the rows; their place in the sequence matters only
        // for which fields are already set if an earlier lookup throws.
        target.tvJindu1 = Utils.findRequiredViewAsType(source, R.id.tv_jindu1, "field 'tvJindu1'", TextView.class);
        target.tvJindu2 = Utils.findRequiredViewAsType(source, R.id.tv_jindu2, "field 'tvJindu2'", TextView.class);
        // left_image is looked up only for its click, so the description names just the method and
        // nothing is written to the activity; viewLeftImage is its sole reference here.
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
        viewLeftImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled before the clears below, while they still
        // have the activity to write to.
        T target = this.target;
        // A second call throws here because the first one nulled the field; without this check it
        // would fail on a null view reference instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 25 view fields the constructor set on the activity are nulled, so the activity stops
        // holding them once this binding is released.
        target.centerText = null;
        target.progress1 = null;
        target.progress2 = null;
        target.tvShiming = null;
        target.tvQinshu = null;
        target.tvZhima = null;
        target.tvYys = null;
        target.tvAlipy = null;
        target.tvTaobao = null;
        target.tvJd = null;
        target.tvShebao = null;
        target.tvGongjijin = null;
        target.tvYanghang = null;
        target.lyShiming = null;
        target.lyQinshu = null;
        target.lyZhima = null;
        target.lyYys = null;
        target.lyAlipy = null;
        target.lyTaobao = null;
        target.lyJd = null;
        target.lyShebao = null;
        target.lyGongjijin = null;
        target.lyYanghang = null;
        target.tvJindu1 = null;
        target.tvJindu2 = null;
        // Each of the 11 listeners is removed before its reference is dropped. The listeners
        // capture the activity, so a view that outlives it would otherwise keep it reachable.
        viewLyShiming.setOnClickListener(null);
        viewLyShiming = null;
        viewLyQinshu.setOnClickListener(null);
        viewLyQinshu = null;
        viewLyZhima.setOnClickListener(null);
        viewLyZhima = null;
        viewLyYys.setOnClickListener(null);
        viewLyYys = null;
        viewLyAlipy.setOnClickListener(null);
        viewLyAlipy = null;
        viewLyTaobao.setOnClickListener(null);
        viewLyTaobao = null;
        viewLyJd.setOnClickListener(null);
        viewLyJd = null;
        viewLyShebao.setOnClickListener(null);
        viewLyShebao = null;
        viewLyGongjijin.setOnClickListener(null);
        viewLyGongjijin = null;
        viewLyYanghang.setOnClickListener(null);
        viewLyYanghang = null;
        viewLeftImage.setOnClickListener(null);
        viewLeftImage = null;
    }
}
