/*
 * Binds GoodsDetailActivity's views through ButterKnife. The constructor looks up twenty-four
 * fields by id and attaches nine click listeners, each passing the clicked view to the activity's
 * onViewClicked. unbind clears those fields, detaches the listeners and releases the activity.
 * Four ids are both fields and click targets, while the other five click ids have no field and
 * only route taps.
 */
package com.jieli.haigou.ui2.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.jieli.haigou.R;
import com.jieli.haigou.view.AdvancedWebView;
import com.jieli.haigou.view.MyScrollview;
import com.jieli.haigou.view.SnapUpCountDownTimerView;
import com.zhouwei.mzbanner.MZBannerView;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  protected T target;

  /**
   * Click views are held here only so unbind can remove their listeners. The first four also back
   * activity fields, and the rest are reached only through these fields.
   */
  private View leftImageClick;

  private View leftImage1Click;

  private View lyJieqianClick;

  private View llServiceInfoClick;

  private View kefuClick;

  private View selectTypeClick;

  private View selectServiceClick;

  private View toPostClick;

  private View selectCouponClick;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, then kept for the listener.
    view = Utils.findRequiredView(source, R.id.left_image, "field 'leftImage' and method 'onViewClicked'");
    target.leftImage = Utils.castView(view, R.id.left_image, "field 'leftImage'", ImageView.class);
    leftImageClick = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after another, so a double
    // tap reaches onViewClicked once.
    leftImageClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Both back arrows, left_image and left_image1, go to the same handler, which receives the
    // clicked view itself.
    view = Utils.findRequiredView(source, R.id.left_image1, "field 'leftImage1' and method 'onViewClicked'");
    target.leftImage1 = Utils.castView(view, R.id.left_image1, "field 'leftImage1'", ImageView.class);
    leftImage1Click = view;
    leftImage1Click.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    // Typed lookups check the view's class and throw on a mismatch, for example if banner were not
    // an MZBannerView.
    target.mMZBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mMZBanner'", MZBannerView.class);
    target.tvZhishi = Utils.findRequiredViewAsType(source, R.id.tv_zhishi, "field 'tvZhishi'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale_tag, "field 'tvSale'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvsubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvsubTitle'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", AdvancedWebView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollview.class);
    target.tvJiekuan = Utils.findRequiredViewAsType(source, R.id.tv_jiekuan, "field 'tvJiekuan'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", SnapUpCountDownTimerView.class);
    view = Utils.findRequiredView(source, R.id.ly_jieqian, "field 'lyJieqian' and method 'onViewClicked'");
    target.lyJieqian = Utils.castView(view, R.id.ly_jieqian, "field 'lyJieqian'", LinearLayout.class);
    lyJieqianClick = view;
    lyJieqianClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.lyToolbar = Utils.findRequiredViewAsType(source, R.id.ly_toolbar, "field 'lyToolbar'", LinearLayout.class);
    target.mTvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'mTvSelectType'", TextView.class);
    // tv_kefu is looked up without a type, so no class check happens and the field receives it as
    // a plain View. The separate iv_kefu id is the one wired for clicks.
    target.mTvKefu = Utils.findRequiredView(source, R.id.tv_kefu, "field 'mTvKefu'");
    target.mTvSelectService = Utils.findRequiredViewAsType(source, R.id.tv_select_service, "field 'mTvSelectService'", TextView.class);
    target.mTvPostTo = Utils.findRequiredViewAsType(source, R.id.tv_post_to, "field 'mTvPostTo'", TextView.class);
    target.mTvHasGood = Utils.findRequiredViewAsType(source, R.id.tv_has_good, "field 'mTvHasGood'", TextView.class);
    target.mTvSubBtn = Utils.findRequiredViewAsType(source, R.id.tv_sub_btn, "field 'mTvSubBtn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_service_info, "field 'mLlServiceInfo' and method 'onViewClicked'");
    target.mLlServiceInfo = Utils.castView(view, R.id.ll_service_info, "field 'mLlServiceInfo'", LinearLayout.class);
    llServiceInfoClick = view;
    llServiceInfoClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLlCoupon'", LinearLayout.class);
    target.mFlexboxLayout = Utils.findRequiredViewAsType(source, R.id.flexboxLayout, "field 'mFlexboxLayout'", FlexboxLayout.class);
    // From here on, the click ids have no field: each view is found, kept for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_kefu, "method 'onViewClicked'");
    kefuClick = view;
    kefuClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onViewClicked'");
    selectTypeClick = view;
    selectTypeClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_service, "method 'onViewClicked'");
    selectServiceClick = view;
    selectServiceClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_post, "method 'onViewClicked'");
    toPostClick = view;
    toPostClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_coupon, "method 'onViewClicked'");
    selectCouponClick = view;
    selectCouponClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target first means a repeated call fails at the null check instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-four fields are nulled, so the activity holds no view references after unbind.
    target.leftImage = null;
    target.leftImage1 = null;
    target.centerText = null;
    target.mMZBanner = null;
    target.tvZhishi = null;
    target.tvMoney = null;
    target.tvSale = null;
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
    target.mTvPostTo = null;
    target.mTvHasGood = null;
    target.mTvSubBtn = null;
    target.mLlServiceInfo = null;
    target.mLlCoupon = null;
    target.mFlexboxLayout = null;

    // Each of the nine click views loses its listener, which held the activity, before its own
    // field is cleared.
    leftImageClick.setOnClickListener(null);
    leftImageClick = null;
    leftImage1Click.setOnClickListener(null);
    leftImage1Click = null;
    lyJieqianClick.setOnClickListener(null);
    lyJieqianClick = null;
    llServiceInfoClick.setOnClickListener(null);
    llServiceInfoClick = null;
    kefuClick.setOnClickListener(null);
    kefuClick = null;
    selectTypeClick.setOnClickListener(null);
    selectTypeClick = null;
    selectServiceClick.setOnClickListener(null);
    selectServiceClick = null;
    toPostClick.setOnClickListener(null);
    toPostClick = null;
    selectCouponClick.setOnClickListener(null);
    selectCouponClick = null;

    this.target = null;
  }
}
