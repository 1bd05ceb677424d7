/*
 * ButterKnife binder for MineFragment. The constructor looks up each view by id under source,
 * casts it into the fragment's fields, and attaches debounced click listeners that all route to
 * target.onViewClicked. Views with a click handler are also kept in private fields so that unbind
 * can detach their listeners. unbind should be called once the view tree is finished with: it
 * nulls the fragment's view fields, clears every listener and then the target, and a second call
 * throws.
 */
package com.jieli.haigou.ui2.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.HtmlTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind. A null value is what marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * Each private *View field keeps one clickable view so that unbind can remove its listener.
   * Views bound only to fragment fields, such as tvUser or homeHeader, get no listener and are not
   * kept here.
   */
  private View lyUserView;

  private View tvFunctionView;

  private View ivUserIconView;

  private View ivUserIconCopyView;

  private View ly5View;

  private View ly1View;

  private View ly2View;

  private View ly3View;

  private View ly4View;

  private View ly6View;

  private View ly7View;

  private View ly8View;

  private View ly8CopyView;

  private View tvBankView;

  private View ly1PayView;

  private View ly1GoodsView;

  private View ly1SaleView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // This variable is reused for each clickable view. The view is found, optionally cast into its
    // fragment field, saved in its private field, and then given its listener.
    View view;
    // findRequiredViewAsType both finds and casts. The quoted text only labels the binding in the
    // exception message.
    target.homeHeader = Utils.findRequiredViewAsType(source, R.id.iv_home_header, "field 'homeHeader'", ImageView.class);
    target.buttonBar = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBar'", ButtonBarLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    target.tvUserCopy = Utils.findRequiredViewAsType(source, R.id.tv_user_copy, "field 'tvUserCopy'", TextView.class);
    // The view is found as a plain View first, so the same reference can be cast into lyUser,
    // stored for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.ly_user, "field 'lyUser' and method 'onViewClicked'");
    target.lyUser = Utils.castView(view, R.id.ly_user, "field 'lyUser'", LinearLayout.class);
    lyUserView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view v is the only thing that tells onViewClicked which control was pressed, because
        // every handler calls the same method.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onViewClicked'");
    target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
    tvFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The money, time, count, invite and refresh views below are display-only: they are assigned
    // to fields but get no listener.
    target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    target.tvMoneyTop = Utils.findRequiredViewAsType(source, R.id.tv_money_top, "field 'tvMoneyTop'", TextView.class);
    target.lyMoneyBottom = Utils.findRequiredViewAsType(source, R.id.ly_money_bottom, "field 'lyMoneyBottom'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTimeDetail = Utils.findRequiredViewAsType(source, R.id.tv_time_detail, "field 'tvTimeDetail'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    // The cast checks the class at bind time, so tv_invite must be declared as an HtmlTextView in
    // the layout.
    target.mTvInvite = Utils.findRequiredViewAsType(source, R.id.tv_invite, "field 'mTvInvite'", HtmlTextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_usericon, "field 'mIvUserIcon' and method 'onViewClicked'");
    target.mIvUserIcon = Utils.castView(view, R.id.iv_usericon, "field 'mIvUserIcon'", ImageView.class);
    ivUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The _copy ids are separate views with their own bindings, so each needs its own listener and
    // its own unbind entry.
    view = Utils.findRequiredView(source, R.id.iv_usericon_copy, "field 'mIvUserIconCopy' and method 'onViewClicked'");
    target.mIvUserIconCopy = Utils.castView(view, R.id.iv_usericon_copy, "field 'mIvUserIconCopy'", ImageView.class);
    ivUserIconCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vPoint = Utils.findRequiredViewAsType(source, R.id.v_point, "field 'vPoint'", TextView.class);
    target.vPointGoods = Utils.findRequiredViewAsType(source, R.id.v_point_goods, "field 'vPointGoods'", TextView.class);
    target.vPointSafe = Utils.findRequiredViewAsType(source, R.id.v_point_safe, "field 'vPointSafe'", TextView.class);
    // llXiane and mTextMessageUnknown are bound as plain View, so no cast is made and any view
    // class fits those ids.
    target.llXiane = Utils.findRequiredView(source, R.id.ll_xiane, "field 'llXiane'");
    view = Utils.findRequiredView(source, R.id.ly_5, "field 'mLy5' and method 'onViewClicked'");
    // mLy5 is typed View in the fragment, so the found view is stored without a cast.
    target.mLy5 = view;
    ly5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTextMessageUnknown = Utils.findRequiredView(source, R.id.tv_CustomerService_unknown, "field 'mTextMessageUnknown'");
    // From here on the views are click-only. The fragment has no field for them, so the private
    // field is the only reference that lets unbind clear the listener.
    view = Utils.findRequiredView(source, R.id.ly_1, "method 'onViewClicked'");
    ly1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_2, "method 'onViewClicked'");
    ly2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_3, "method 'onViewClicked'");
    ly3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_4, "method 'onViewClicked'");
    ly4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_6, "method 'onViewClicked'");
    ly6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_7, "method 'onViewClicked'");
    ly7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_8, "method 'onViewClicked'");
    ly8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_8_copy, "method 'onViewClicked'");
    ly8CopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bank, "method 'onViewClicked'");
    tvBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_1_pay, "method 'onViewClicked'");
    ly1PayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_1_goods, "method 'onViewClicked'");
    ly1GoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Any new clickable id needs a matching private field and a clearing step in unbind. Otherwise
    // its listener keeps a reference to target after unbinding.
    view = Utils.findRequiredView(source, R.id.ly_1_sale, "method 'onViewClicked'");
    ly1SaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Subclass overrides must call super.unbind so that these fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is copied into a local so the fragment's fields can be cleared through it.
    // this.target is nulled only at the end.
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of dereferencing
    // view fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the finished view tree be collected while the
    // fragment object itself lives on.
    target.homeHeader = null;
    target.buttonBar = null;
    target.scrollView = null;
    target.toolbar = null;
    target.tvUser = null;
    target.tvUserCopy = null;
    target.lyUser = null;
    target.tvFunction = null;
    target.tvUserMoney = null;
    target.tvMoneyTop = null;
    target.lyMoneyBottom = null;
    target.tvTime = null;
    target.tvTimeDetail = null;
    target.tvNum2 = null;
    target.mTvInvite = null;
    target.refresh = null;
    target.mIvUserIcon = null;
    target.mIvUserIconCopy = null;
    target.vPoint = null;
    target.vPointGoods = null;
    target.vPointSafe = null;
    target.llXiane = null;
    target.mLy5 = null;
    target.mTextMessageUnknown = null;

    // Each listener is removed before its field is dropped. The anonymous listeners capture
    // target, so a view still holding one would keep the fragment reachable.
    lyUserView.setOnClickListener(null);
    lyUserView = null;
    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;
    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    ivUserIconCopyView.setOnClickListener(null);
    ivUserIconCopyView = null;
    ly5View.setOnClickListener(null);
    ly5View = null;
    ly1View.setOnClickListener(null);
    ly1View = null;
    ly2View.setOnClickListener(null);
    ly2View = null;
    ly3View.setOnClickListener(null);
    ly3View = null;
    ly4View.setOnClickListener(null);
    ly4View = null;
    ly6View.setOnClickListener(null);
    ly6View = null;
    ly7View.setOnClickListener(null);
    ly7View = null;
    ly8View.setOnClickListener(null);
    ly8View = null;
    ly8CopyView.setOnClickListener(null);
    ly8CopyView = null;
    tvBankView.setOnClickListener(null);
    tvBankView = null;
    ly1PayView.setOnClickListener(null);
    ly1PayView = null;
    ly1GoodsView.setOnClickListener(null);
    ly1GoodsView = null;
    ly1SaleView.setOnClickListener(null);
    ly1SaleView = null;

    // This is cleared last, and it is the flag the guard at the top checks on any later call.
    this.target = null;
  }
}
