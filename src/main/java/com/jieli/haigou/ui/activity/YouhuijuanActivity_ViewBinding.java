/*
 * Connects a YouhuijuanActivity to its layout: the constructor fills the activity's view fields
 * and attaches debounced click listeners on both tab containers, the back image and the history
 * entry, all of them forwarding to OnItemClicked. unbind reverses this by clearing the activity's
 * fields, detaching each listener through the references kept here, and dropping the target.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class YouhuijuanActivity_ViewBinding<T extends YouhuijuanActivity> implements Unbinder {
  protected T target;

  private View menu2View;

  private View leftImageView;

  private View historyView;

  private View menu1View;

  @UiThread
  public YouhuijuanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    // ly_menu2 is both stored in the activity's mLyMenu2 field and made clickable, so one lookup
    // serves both purposes; a missing id throws, naming both uses in the message.
    view = Utils.findRequiredView(source, R.id.ly_menu2, "field 'mLyMenu2' and method 'OnItemClicked'");
    target.mLyMenu2 = view;
    menu2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image, "method 'OnItemClicked'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.history, "method 'OnItemClicked'");
    historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnItemClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_menu1, "method 'OnItemClicked'");
    menu1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnItemClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Once target has been set to null, later unbind calls do nothing.
    if (target == null) {
      return;
    }
    target.view1 = null;
    target.view2 = null;
    target.tv1 = null;
    target.tv2 = null;
    target.mLyMenu2 = null;

    // The listeners are detached using this binding's own view references, since the activity does
    // not keep fields for left_image, history or ly_menu1.
    menu2View.setOnClickListener(null);
    menu2View = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    historyView.setOnClickListener(null);
    historyView = null;
    menu1View.setOnClickListener(null);
    menu1View = null;

    target = null;
  }

}
