package com.jieli.haigou.ui2.fragment;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.HomefragmentViewpager;

/**
 * Binds HomeBorderFragment's views and sends four click targets to target.onClick. unbind()
 * reverses all of it, so any view added here must also be cleared there.
 */
public class HomeBorderFragment_ViewBinding<T extends HomeBorderFragment> implements Unbinder {
  protected T target;
  /**
   * Click-bound views are kept here so unbind() can detach their listeners after the target's
   * fields are nulled.
   */
  private View messageIconView;
  private View leadMoneyView;
  private View activityFindView;
  private View messageFindView;

  @UiThread
  public HomeBorderFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", HomefragmentViewpager.class);
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity_find, "field 'tvActivity'", TextView.class);
    target.vActivity = Utils.findRequiredView(source, R.id.view_activity_line, "field 'vActivity'");
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message_find, "field 'tvMessage'", TextView.class);
    target.vMessage = Utils.findRequiredView(source, R.id.view_message_line, "field 'vMessage'");
    target.mIvtitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mIvtitle'", ImageView.class);
    target.mLlTitle = Utils.findRequiredView(source, R.id.ll_title, "field 'mLlTitle'");
    View view;
    // One lookup serves both the field and the click. The cast then fails at bind time if the
    // layout's view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'mIvMessage' and method 'onClick'");
    target.mIvMessage = Utils.castView(view, R.id.iv_message, "field 'mIvMessage'", ImageView.class);
    messageIconView = view;
    // All four listeners pass the clicked view to the same target.onClick, so one handler serves
    // every target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onClick(finder);
      }
    });
    target.vPoint = Utils.findRequiredView(source, R.id.v_point, "field 'vPoint'");
    view = Utils.findRequiredView(source, R.id.rl__lead_money, "field 'mLeadMoneyLayout' and method 'onClick'");
    target.mLeadMoneyLayout = Utils.castView(view, R.id.rl__lead_money, "field 'mLeadMoneyLayout'", LinearLayout.class);
    leadMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onClick(finder);
      }
    });
    // Only the click is bound for this row. The target has no field for it.
    view = Utils.findRequiredView(source, R.id.rl_activity_find, "method 'onClick'");
    activityFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onClick(finder);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_find, "method 'onClick'");
    messageFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View finder) {
        target.onClick(finder);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws instead of passing silently, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.pager = null;
    target.tvActivity = null;
    target.vActivity = null;
    target.tvMessage = null;
    target.vMessage = null;
    target.mIvtitle = null;
    target.mLlTitle = null;
    target.mIvMessage = null;
    target.vPoint = null;
    target.mLeadMoneyLayout = null;

    // Listeners are removed so these views stop holding the anonymous listeners, which capture
    // target.
    messageIconView.setOnClickListener(null);
    messageIconView = null;
    leadMoneyView.setOnClickListener(null);
    leadMoneyView = null;
    activityFindView.setOnClickListener(null);
    activityFindView = null;
    messageFindView.setOnClickListener(null);
    messageFindView = null;

    this.target = null;
  }
}
