/*
 * Wires GoodsDetailActivity's view fields and click handler to a root view, following
 * ButterKnife's Unbinder form. The constructor looks up each required id, casts it into the
 * activity's field, and gives the six clickable views a DebouncingOnClickListener that forwards to
 * onClicked. Two of them, ll_select_type and ll_select_service, are kept only for their clicks and
 * have no field. unbind reverses the work, nulling the fields and detaching the listeners, and may
 * be called only once.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.MyScrollview;
import com.jieli.haigou.view.SnapUpCountDownTimerView;
import com.jieli.haigou.view.AdvancedWebView;
import com.zhouwei.mzbanner.MZBannerView;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind checks it to reject a second call.
   */
  private GoodsDetailActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener later.
   */
  private View leftImageClickView;
  private View leftImage1ClickView;
  private View lyJieqianClickView;
  private View kefuClickView;
  private View selectTypeClickView;
  private View selectServiceClickView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // When no root is given, the window's decor view is used, so every id must exist in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names the field and method that needed this view, so a missing id fails with
    // a message pointing at them.
    view = Utils.findRequiredView(source, R.id.left_image, "field 'leftImage' and method 'onClicked'");
    // castView checks that the found view is an ImageView before assigning it to the field.
    target.leftImage = Utils.castView(view, R.id.left_image, "field 'leftImage'", ImageView.class);
    leftImageClickView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one; onClicked then filters again through ClickUtils.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image1, "field 'leftImage1' and method 'onClicked'");
    target.leftImage1 = Utils.castView(view, R.id.left_image1, "field 'leftImage1'", ImageView.class);
    leftImage1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Views that are never clicked are only found, type-checked and assigned in one call.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.tvZhishi = Utils.findRequiredViewAsType(source, R.id.tv_zhishi, "field 'tvZhishi'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvsubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvsubTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", AdvancedWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollview.class);
    target.tvJiekuan = Utils.findRequiredViewAsType(source, R.id.tv_jiekuan, "field 'tvJiekuan'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", SnapUpCountDownTimerView.class);
    view = Utils.findRequiredView(source, R.id.ly_jieqian, "field 'lyJieqian' and method 'onClicked'");
    target.lyJieqian = Utils.castView(view, R.id.ly_jieqian, "field 'lyJieqian'", LinearLayout.class);
    lyJieqianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.lyToolbar = Utils.findRequiredViewAsType(source, R.id.ly_toolbar, "field 'lyToolbar'", LinearLayout.class);
    target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'mTvKefu' and method 'onClicked'");
    target.mTvKefu = Utils.castView(view, R.id.tv_kefu, "field 'mTvKefu'", ImageView.class);
    kefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mTvSelectService = Utils.findRequiredViewAsType(source, R.id.tv_select_service, "field 'mTvSelectService'", TextView.class);
    // Only the click handler is wired for this id; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onClicked'");
    selectTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_service, "method 'onClicked'");
    selectServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImage = null;
    target.leftImage1 = null;
    target.centerText = null;
    target.mMZBanner = null;
    target.tvZhishi = null;
    target.tvMoney = null;
    target.tvTitle = null;
    target.tvsubTitle = null;
    target.webview = null;
    target.scrollView = null;
    target.tvJiekuan = null;
    target.timeView = null;
    target.lyJieqian = null;
    target.lyToolbar = null;
    target.mTvSelectType = null;
    target.mTvKefu = null;
    target.mTvSelectService = null;

    // Removing the listeners matters because each anonymous listener holds the activity, and the
    // views could otherwise keep it alive.
    leftImageClickView.setOnClickListener(null);
    leftImageClickView = null;
    leftImage1ClickView.setOnClickListener(null);
    leftImage1ClickView = null;
    lyJieqianClickView.setOnClickListener(null);
    lyJieqianClickView = null;
    kefuClickView.setOnClickListener(null);
    kefuClickView = null;
    selectTypeClickView.setOnClickListener(null);
    selectTypeClickView = null;
    selectServiceClickView.setOnClickListener(null);
    selectServiceClickView = null;
  }
}
