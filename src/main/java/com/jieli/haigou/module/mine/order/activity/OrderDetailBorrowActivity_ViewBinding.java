/*
 * Binds the borrow-order detail screen's views and click handlers onto an
 * OrderDetailBorrowActivity for ButterKnife. The two-argument constructor looks up each view by id
 * under a source view and writes it into the activity's fields. It also hooks seven clickable
 * views so that every click goes to the activity's single onViewClicked method, which must tell
 * them apart by id. Those seven views are kept in this object's own fields so that unbind can
 * later detach their listeners. unbind may run only once; after it, the activity's view fields are
 * null.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class OrderDetailBorrowActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is also how a second unbind call is detected.
   */
  private OrderDetailBorrowActivity target;

  /**
   * The back-button view has no field on the activity and is kept only here, so unbind can still
   * remove its listener.
   */
  private View viewLeftImage;

  private View viewTextNext;

  private View viewTextPhone;

  private View viewLayoutHistory;

  private View viewLayoutProtocol;

  private View viewTextCheckOrder;

  private View viewLayoutCoupon;

  @UiThread
  public OrderDetailBorrowActivity_ViewBinding(OrderDetailBorrowActivity target) {
    // Uses the window's decor view as the search root, so any id anywhere in the activity's
    // window, the title bar included, can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailBorrowActivity_ViewBinding(final OrderDetailBorrowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field from the quoted
    // description, if the id is absent under the source view or the view is not of the given
    // class. A layout edit that drops or retypes any of these views therefore fails here at bind
    // time rather than later.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mLayoutBottom'", RelativeLayout.class);
    // A view that both fills a field and takes a click is looked up once as a plain View and then
    // cast for the field. The same uncast reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onViewClicked'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    viewTextNext = view;
    // DebouncingOnClickListener drops a click that follows another before its posted re-enable has
    // run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutReviewIn = Utils.findRequiredViewAsType(source, R.id.layout_review_in, "field 'mLayoutReviewIn'", LinearLayout.class);
    target.mLayoutOrderDetail = Utils.findRequiredViewAsType(source, R.id.layout_order_detail, "field 'mLayoutOrderDetail'", LinearLayout.class);
    target.mImageResellLoad = Utils.findRequiredViewAsType(source, R.id.image_resell_load, "field 'mImageResellLoad'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_phone, "field 'mTextPhone' and method 'onViewClicked'");
    target.mTextPhone = Utils.castView(view, R.id.text_phone, "field 'mTextPhone'", TextView.class);
    viewTextPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTextMatchMoney = Utils.findRequiredViewAsType(source, R.id.text_match_money, "field 'mTextMatchMoney'", TextView.class);
    // Field names do not always match their ids: mTextCash reads text_match_cash and mTextTimeEnd
    // reads text_last_return_time. Renaming either side needs the matching line here changed.
    target.mTextCash = Utils.findRequiredViewAsType(source, R.id.text_match_cash, "field 'mTextCash'", TextView.class);
    target.mTextCouponMoney = Utils.findRequiredViewAsType(source, R.id.text_coupon_money, "field 'mTextCouponMoney'", TextView.class);
    target.mTextShouldReturnMoney = Utils.findRequiredViewAsType(source, R.id.text_should_return_money, "field 'mTextShouldReturnMoney'", TextView.class);
    target.mTextTimeEnd = Utils.findRequiredViewAsType(source, R.id.text_last_return_time, "field 'mTextTimeEnd'", TextView.class);
    target.mTextBorrowMoney = Utils.findRequiredViewAsType(source, R.id.text_borrow_money, "field 'mTextBorrowMoney'", TextView.class);
    target.mLayoutAlreadyRepaid = Utils.findRequiredViewAsType(source, R.id.layout_item_already_repaid, "field 'mLayoutAlreadyRepaid'", LinearLayout.class);
    target.mTextInterest = Utils.findRequiredViewAsType(source, R.id.text_interest, "field 'mTextInterest'", TextView.class);
    target.mTextLateAmount = Utils.findRequiredViewAsType(source, R.id.text_late_amount, "field 'mTextLateAmount'", TextView.class);
    target.mTextOrderId = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'mTextOrderId'", TextView.class);
    target.mTextBorrowTime = Utils.findRequiredViewAsType(source, R.id.text_borrow_time, "field 'mTextBorrowTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_protocol, "field 'mLayoutProtocol' and method 'onViewClicked'");
    target.mLayoutProtocol = Utils.castView(view, R.id.layout_protocol, "field 'mLayoutProtocol'", LinearLayout.class);
    viewLayoutProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutReviewError = Utils.findRequiredViewAsType(source, R.id.layout_review_error, "field 'mLayoutReviewError'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_check_order, "field 'mTextCheckOrder' and method 'onViewClicked'");
    target.mTextCheckOrder = Utils.castView(view, R.id.text_check_order, "field 'mTextCheckOrder'", TextView.class);
    viewTextCheckOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutOrderFinish = Utils.findRequiredViewAsType(source, R.id.layout_order_finish, "field 'mLayoutOrderFinish'", RelativeLayout.class);
    target.mTextMoneyType = Utils.findRequiredViewAsType(source, R.id.text_money_type, "field 'mTextMoneyType'", TextView.class);
    target.mTextRate = Utils.findRequiredViewAsType(source, R.id.text_rate, "field 'mTextRate'", TextView.class);
    target.mLayoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mLayoutNoData'", LinearLayout.class);
    target.mTextAlreadyMoney = Utils.findRequiredViewAsType(source, R.id.text_already_money, "field 'mTextAlreadyMoney'", TextView.class);
    target.mLayoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'mLayoutAll'", LinearLayout.class);
    target.mTextTimeDescribe = Utils.findRequiredViewAsType(source, R.id.text_time_describe, "field 'mTextTimeDescribe'", TextView.class);
    // mLayoutHistory is bound to layout_payment_history, another place where the field name and
    // the id differ.
    view = Utils.findRequiredView(source, R.id.layout_payment_history, "field 'mLayoutHistory' and method 'onViewClicked'");
    target.mLayoutHistory = Utils.castView(view, R.id.layout_payment_history, "field 'mLayoutHistory'", LinearLayout.class);
    viewLayoutHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a listener is attached here, because the activity has no field for left_image; the same
    // holds for layout_coupon below.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coupon, "method 'onViewClicked'");
    viewLayoutCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailBorrowActivity target = this.target;
    // A second call finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so this binding has already dropped its
    // reference to the activity if a later step throws.
    this.target = null;

    // Clearing the activity's fields releases its references to the bound views.
    target.mTextTitle = null;
    target.mLayoutBottom = null;
    target.mTextNext = null;
    target.mLayoutReviewIn = null;
    target.mLayoutOrderDetail = null;
    target.mImageResellLoad = null;
    target.mTextPhone = null;
    target.mTextMatchMoney = null;
    target.mTextCash = null;
    target.mTextCouponMoney = null;
    target.mTextShouldReturnMoney = null;
    target.mTextTimeEnd = null;
    target.mTextBorrowMoney = null;
    target.mLayoutAlreadyRepaid = null;
    target.mTextInterest = null;
    target.mTextLateAmount = null;
    target.mTextOrderId = null;
    target.mTextBorrowTime = null;
    target.mLayoutProtocol = null;
    target.mLayoutReviewError = null;
    target.mTextCheckOrder = null;
    target.mLayoutOrderFinish = null;
    target.mTextMoneyType = null;
    target.mTextRate = null;
    target.mLayoutNoData = null;
    target.mTextAlreadyMoney = null;
    target.mLayoutAll = null;
    target.mTextTimeDescribe = null;
    target.mLayoutHistory = null;

    // Each anonymous listener captures the activity, so clearing the listener removes that
    // reference from the view; the kept field is then nulled as well.
    viewTextNext.setOnClickListener(null);
    viewTextNext = null;
    viewTextPhone.setOnClickListener(null);
    viewTextPhone = null;
    viewLayoutProtocol.setOnClickListener(null);
    viewLayoutProtocol = null;
    viewTextCheckOrder.setOnClickListener(null);
    viewTextCheckOrder = null;
    viewLayoutHistory.setOnClickListener(null);
    viewLayoutHistory = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewLayoutCoupon.setOnClickListener(null);
    viewLayoutCoupon = null;
  }
}
