/*
 * Connects a YouhuijuanSelectActivity to its layout: the constructor fills the activity's title,
 * right text, empty-state layout, recycler and invite-text fields, and it attaches debounced
 * listeners on right_text, tv_yaoqing and left_image that all forward to onClick. unbind clears
 * those fields, detaches the listeners through the references kept here and drops the target.
 */
package com.jieli.haigou.ui.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class YouhuijuanSelectActivity_ViewBinding<T extends YouhuijuanSelectActivity> implements Unbinder {
  protected T target;

  private View rightTextView;

  private View yaoqingView;

  private View leftImageView;

  @UiThread
  public YouhuijuanSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onClick'");
    // castView checks that the clickable view found above is a TextView before storing it, so the
    // field and the listener share the same view.
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ly_no_show = Utils.findRequiredViewAsType(source, R.id.ly_no_show, "field 'ly_no_show'", LinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_yaoqing, "field 'tv_yaoqing' and method 'onClick'");
    target.tv_yaoqing = Utils.castView(view, R.id.tv_yaoqing, "field 'tv_yaoqing'", TextView.class);
    yaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // left_image gets only a listener, because the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // After the first unbind, target is null and later calls return at once.
    if (target == null) {
      return;
    }
    target.centerText = null;
    target.rightText = null;
    target.ly_no_show = null;
    target.recycler = null;
    target.tv_yaoqing = null;

    // Detaching listeners through the saved references releases the anonymous listeners, each of
    // which holds the activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    yaoqingView.setOnClickListener(null);
    yaoqingView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;

    target = null;
  }

}
