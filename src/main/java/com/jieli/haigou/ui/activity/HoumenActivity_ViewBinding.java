/*
 * ButterKnife-style binder for HoumenActivity. The constructor looks up each required view in
 * source, assigns ten typed views to the activity's fields and gives nine clickable views a
 * listener that forwards to target.onClick. Each clickable view is also kept in a private field so
 * that unbind can detach its listener later. unbind clears every field it set, both on the
 * activity and here, and can run only once; a second call throws IllegalStateException.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.SwitchView;

public class HoumenActivity_ViewBinding<T extends HoumenActivity> implements Unbinder {
  protected T target;

  /**
   * These nine views are held only so unbind can remove their listeners; the activity has no
   * fields for them.
   */
  private View viewLeftImage;

  private View viewTvLogopen;

  private View viewTvLogcolse;

  private View viewTvLogsave;

  private View viewLyBaseurl1;

  private View viewLyBaseurl2;

  private View viewLyBaseurl3;

  private View viewLyBaseurl4;

  private View viewLyBaseurl5;

  /**
   * Must run on the main thread, after the layout has been inflated into source.
   */
  @UiThread
  public HoumenActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type. A layout change therefore breaks binding at once instead of leaving a
    // null field.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", ListView.class);
    target.switchview = Utils.findRequiredViewAsType(source, R.id.switchview, "field 'switchview'", SwitchView.class);
    target.tvBaseurl = Utils.findRequiredViewAsType(source, R.id.tv_baseurl, "field 'tvBaseurl'", EditText.class);
    target.tvBaseurl1 = Utils.findRequiredViewAsType(source, R.id.tv_baseurl1, "field 'tvBaseurl1'", TextView.class);
    target.tvBaseurl2 = Utils.findRequiredViewAsType(source, R.id.tv_baseurl2, "field 'tvBaseurl2'", TextView.class);
    target.tvBaseurl3 = Utils.findRequiredViewAsType(source, R.id.tv_baseurl3, "field 'tvBaseurl3'", TextView.class);
    target.tvBaseurl4 = Utils.findRequiredViewAsType(source, R.id.tv_baseurl4, "field 'tvBaseurl4'", TextView.class);
    target.tvBaseurl5 = Utils.findRequiredViewAsType(source, R.id.tv_baseurl5, "field 'tvBaseurl5'", TextView.class);
    // btn_ok only gets its field here; its click listener is set in HoumenActivity.initViews.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    viewLeftImage = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks, then calls doClick, which
    // passes the view to onClick for the id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logopen, "method 'onClick'");
    viewTvLogopen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logcolse, "method 'onClick'");
    viewTvLogcolse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logsave, "method 'onClick'");
    viewTvLogsave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_baseurl1, "method 'onClick'");
    viewLyBaseurl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_baseurl2, "method 'onClick'");
    viewLyBaseurl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_baseurl3, "method 'onClick'");
    viewLyBaseurl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_baseurl4, "method 'onClick'");
    viewLyBaseurl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_baseurl5, "method 'onClick'");
    viewLyBaseurl5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to views of a layout that is going away.
    target.centerText = null;
    target.recycle = null;
    target.switchview = null;
    target.tvBaseurl = null;
    target.tvBaseurl1 = null;
    target.tvBaseurl2 = null;
    target.tvBaseurl3 = null;
    target.tvBaseurl4 = null;
    target.tvBaseurl5 = null;
    target.btnOk = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewTvLogopen.setOnClickListener(null);
    viewTvLogopen = null;
    viewTvLogcolse.setOnClickListener(null);
    viewTvLogcolse = null;
    viewTvLogsave.setOnClickListener(null);
    viewTvLogsave = null;
    viewLyBaseurl1.setOnClickListener(null);
    viewLyBaseurl1 = null;
    viewLyBaseurl2.setOnClickListener(null);
    viewLyBaseurl2 = null;
    viewLyBaseurl3.setOnClickListener(null);
    viewLyBaseurl3 = null;
    viewLyBaseurl4.setOnClickListener(null);
    viewLyBaseurl4 = null;
    viewLyBaseurl5.setOnClickListener(null);
    viewLyBaseurl5 = null;

    // Clearing target last makes any later unbind hit the guard above.
    this.target = null;
  }
}
