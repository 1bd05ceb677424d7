/*
 * Binds the code-entry dialog's views from an inflated source view into the dialog's fields: six
 * digit text views, six plain views, a countdown text and a custom keyboard. It also sends clicks
 * on the countdown text and the close image to the dialog's single onClick. The constructor must
 * run once the dialog's layout exists. unbind clears every bound field, detaches both listeners,
 * and throws IllegalStateException if it is called a second time.
 */
package com.jieli.haigou.module.mine.bank.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class InputMsgCodeDialog_ViewBinding implements Unbinder {
  private InputMsgCodeDialog target;

  /**
   * Kept only so unbind can remove the close image's click listener, because the dialog has no
   * field for that view.
   */
  private View imageCloseView;

  /**
   * Same view as target.mTextCountDown, kept here so unbind can detach its listener after the
   * target's field is cleared.
   */
  private View textCountDownView;

  @UiThread
  public InputMsgCodeDialog_ViewBinding(InputMsgCodeDialog target, View source) {
    this.target = target;

    View view;
    target.mTextOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'mTextOne'", TextView.class);
    target.mTextTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'mTextTwo'", TextView.class);
    target.mTextThree = Utils.findRequiredViewAsType(source, R.id.text_three, "field 'mTextThree'", TextView.class);
    target.mTextFour = Utils.findRequiredViewAsType(source, R.id.text_four, "field 'mTextFour'", TextView.class);
    target.mTextFive = Utils.findRequiredViewAsType(source, R.id.text_five, "field 'mTextFive'", TextView.class);
    target.mTextSix = Utils.findRequiredViewAsType(source, R.id.text_six, "field 'mTextSix'", TextView.class);
    // The countdown view is both stored as a field and given a listener, so it is looked up once
    // and then cast to TextView instead of using findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.text_count_down, "field 'mTextCountDown' and method 'onClick'");
    target.mTextCountDown = Utils.castView(view, R.id.text_count_down, "field 'mTextCountDown'", TextView.class);
    textCountDownView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, so onClick
    // receives at most one of a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCustomerKeyboard = Utils.findRequiredViewAsType(source, R.id.custom_key_board, "field 'mCustomerKeyboard'", CustomerKeyboard.class);
    target.mViewOne = Utils.findRequiredView(source, R.id.view_one, "field 'mViewOne'");
    target.mViewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'mViewTwo'");
    target.mViewThree = Utils.findRequiredView(source, R.id.view_three, "field 'mViewThree'");
    target.mViewFour = Utils.findRequiredView(source, R.id.view_four, "field 'mViewFour'");
    target.mViewFive = Utils.findRequiredView(source, R.id.view_five, "field 'mViewFive'");
    target.mViewSix = Utils.findRequiredView(source, R.id.view_six, "field 'mViewSix'");
    // The close image is bound only for its click; the dialog's onClick must tell it apart from
    // the countdown by the view's id.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onClick'");
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InputMsgCodeDialog target = this.target;
    // Clearing this.target before nulling the fields makes any later unbind call fail here instead
    // of dereferencing released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextOne = null;
    target.mTextTwo = null;
    target.mTextThree = null;
    target.mTextFour = null;
    target.mTextFive = null;
    target.mTextSix = null;
    target.mTextCountDown = null;
    target.mCustomerKeyboard = null;
    target.mViewOne = null;
    target.mViewTwo = null;
    target.mViewThree = null;
    target.mViewFour = null;
    target.mViewFive = null;
    target.mViewSix = null;

    textCountDownView.setOnClickListener(null);
    textCountDownView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
  }
}
