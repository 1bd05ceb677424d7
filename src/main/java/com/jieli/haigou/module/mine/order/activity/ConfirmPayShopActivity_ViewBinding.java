/*
 * Binds ConfirmPayShopActivity's views: the constructor finds each view by id in the source view,
 * stores it in the target's fields, and attaches click listeners that all forward to
 * onViewClicked. Every clickable view is also kept here so that unbind can remove its listener.
 * unbind then clears both the target's fields and these references, and it may be called only
 * once.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class ConfirmPayShopActivity_ViewBinding implements Unbinder {
  private ConfirmPayShopActivity target;

  private View viewLeftImage1;

  private View viewLeftImage;

  private View viewTextNext;

  private View viewTextPhone;

  private View viewLayoutAddBank;

  private View viewTvNoNetwork;

  /**
   * Uses the window's decor view, so the layout must already be set; a required lookup fails if
   * its id is missing.
   */
  @UiThread public ConfirmPayShopActivity_ViewBinding(ConfirmPayShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public ConfirmPayShopActivity_ViewBinding(final ConfirmPayShopActivity target, View source) {
    this.target = target;

    View view;
    // Lookups fail with the quoted field description if the view is missing or has another type.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
    target.lyNoNetwork = Utils.findRequiredViewAsType(source, R.id.ly_no_network, "field 'lyNoNetwork'", LinearLayout.class);
    // text_next is both a field and a click target, so it is looked up once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onViewClicked'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    // The debouncing listener suppresses rapid repeat clicks before onViewClicked applies its own
    // ClickUtils check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycleView'", RecyclerView.class);
    // The remaining click targets have no fields, so only the view is kept, for removing its
    // listener later.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image1, "method 'onViewClicked'");
    viewLeftImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_phone, "method 'onViewClicked'");
    viewTextPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add_bank, "method 'onViewClicked'");
    viewLayoutAddBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClicked'");
    viewTvNoNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    ConfirmPayShopActivity target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerText = null;
    target.tvPayMoney = null;
    target.lyNoNetwork = null;
    target.mTextNext = null;
    target.mRecycleView = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners.
    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewLeftImage1.setOnClickListener(null);
    viewLeftImage1 = null;
    viewTextPhone.setOnClickListener(null);
    viewTextPhone = null;
    viewLayoutAddBank.setOnClickListener(null);
    viewLayoutAddBank = null;
    viewTvNoNetwork.setOnClickListener(null);
    viewTvNoNetwork = null;
  }
}
