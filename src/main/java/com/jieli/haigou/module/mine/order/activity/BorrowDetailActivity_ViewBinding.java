/*
 * Connects a BorrowDetailActivity to its layout by filling ten view fields and routing clicks on
 * five views to the activity's single onClick method. The lookups use ButterKnife's Utils helpers,
 * which throw if a required id is absent from the layout. The constructor keeps each clickable
 * view in a field of this class so that unbind can detach its listener later. unbind nulls the
 * target first, so it works once and any later call throws IllegalStateException. It then clears
 * every field and listener so nothing here keeps the activity's views reachable.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

/**
 * Holds the activity and the clickable views only between construction and unbind.
 */
public class BorrowDetailActivity_ViewBinding implements Unbinder {
  private BorrowDetailActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's own mTextNext field is nulled
   * separately.
   */
  private View textNextView;

  private View leftImageView;

  private View agreementBorrowView;

  private View agreementWithholdView;

  private View layoutCheckView;

  @UiThread
  public BorrowDetailActivity_ViewBinding(BorrowDetailActivity target) {
    // Uses the window's decor view as the lookup root, so ids are searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BorrowDetailActivity_ViewBinding(final BorrowDetailActivity target, View source) {
    this.target = target;

    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'mTextTitle'", TextView.class);
    View view;
    // text_next is looked up once as a plain View and then cast, so one instance serves as both
    // the mTextNext field and the click source.
    view = Utils.findRequiredView(source, R.id.text_next, "field 'mTextNext' and method 'onClick'");
    target.mTextNext = Utils.castView(view, R.id.text_next, "field 'mTextNext'", TextView.class);
    textNextView = view;
    // DebouncingOnClickListener drops repeat clicks delivered before the UI thread re-enables it,
    // then calls doClick, which forwards to onClick with the clicked view so the activity can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTextBorrowAmount = Utils.findRequiredViewAsType(source, R.id.text_borrow_amount, "field 'mTextBorrowAmount'", TextView.class);
    target.mTextDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'mTextDay'", TextView.class);
    target.mTextRate = Utils.findRequiredViewAsType(source, R.id.text_rate, "field 'mTextRate'", TextView.class);
    target.mTextInterest = Utils.findRequiredViewAsType(source, R.id.text_interest, "field 'mTextInterest'", TextView.class);
    target.mTextStillAmount = Utils.findRequiredViewAsType(source, R.id.text_still_amount, "field 'mTextStillAmount'", TextView.class);
    target.mTextReturnEnd = Utils.findRequiredViewAsType(source, R.id.text_return_end, "field 'mTextReturnEnd'", TextView.class);
    target.mTextActualAmount = Utils.findRequiredViewAsType(source, R.id.text_actual_amount, "field 'mTextActualAmount'", TextView.class);
    // mImageCheck is the last bound field; the views below get listeners but no activity field.
    target.mImageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'mImageCheck'", ImageView.class);
    // left_image has no activity field, so its description string names only the method, and it is
    // used only in error messages if the id is missing.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onClick'");
    leftImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agreement_borrow, "method 'onClick'");
    agreementBorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_agreement_withhold, "method 'onClick'");
    agreementWithholdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_check, "method 'onClick'");
    layoutCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowDetailActivity target = this.target;
    // Throwing here makes a second unbind fail loudly instead of touching views that are already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mTextNext = null;
    target.mTextBorrowAmount = null;
    target.mTextDay = null;
    target.mTextRate = null;
    target.mTextInterest = null;
    target.mTextStillAmount = null;
    target.mTextReturnEnd = null;
    target.mTextActualAmount = null;
    target.mImageCheck = null;

    // Each listener is removed before its reference is dropped, because the view would otherwise
    // keep the anonymous listener and, through it, the activity.
    textNextView.setOnClickListener(null);
    textNextView = null;
    leftImageView.setOnClickListener(null);
    leftImageView = null;
    agreementBorrowView.setOnClickListener(null);
    agreementBorrowView = null;
    agreementWithholdView.setOnClickListener(null);
    agreementWithholdView = null;
    layoutCheckView.setOnClickListener(null);
    layoutCheckView = null;
  }
}
