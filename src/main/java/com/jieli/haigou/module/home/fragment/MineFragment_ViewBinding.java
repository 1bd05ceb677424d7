/*
 * Wires MineFragment to its layout: the constructor looks up each required view in the given
 * source view, stores sixteen of them in the fragment's fields, and attaches a debounced click
 * listener to thirteen views that all forward to target.onViewClicked. Those thirteen clicked
 * views are also kept in this class so unbind can remove their listeners. unbind then clears the
 * fragment fields, and it can succeed only once per binding.
 */
package com.jieli.haigou.module.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 个人中心
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It stays set until unbind, and null afterwards marks the bindings as
   * cleared so a second unbind fails.
   */
  private MineFragment target;

  /**
   * Each view field here holds one clicked view only so unbind can detach its listener. Several of
   * them, such as the address, auth and shop entries, have no fragment field and are reachable
   * only through this class.
   */
  private View viewLyUser;

  private View viewIvUserIcon;

  private View viewTextBank;

  private View viewTextAddress;

  private View viewTextAuth;

  private View viewTextShop;

  private View viewLayoutWhite;

  private View viewLayoutWhiteOrder;

  private View viewLayoutBorrowTurn;

  private View viewTextHelp;

  private View viewTextService;

  private View viewImageSetting;

  private View viewLayoutBorrowOrder;

  /**
   * Must run on the UI thread after a layout holding all these ids has been put into source. The
   * quoted strings name the field or method in the exception raised when a lookup fails.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Finds the view by id and casts it to the given class. A missing id or a view of another
    // class throws rather than leaving the field null.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.tvUser = Utils.findRequiredViewAsType(source, R.id.tv_user, "field 'tvUser'", TextView.class);
    View view;
    // A view that is both a field and a click source is looked up once with findRequiredView and
    // then cast, so the same instance is stored in the fragment and receives the listener.
    view = Utils.findRequiredView(source, R.id.ly_user, "field 'lyUser' and method 'onViewClicked'");
    target.lyUser = Utils.castView(view, R.id.ly_user, "field 'lyUser'", LinearLayout.class);
    viewLyUser = view;
    // The debouncing listener drops any click that arrives before the re-enable step it posts to
    // the main thread has run, and this state is shared by all such listeners, so a fast double
    // tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor forwards to the same onViewClicked, so the fragment
        // must tell the sources apart by v.getId().
        target.onViewClicked(v);
      }
    });
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mLayoutTop'", RelativeLayout.class);
    target.mLayoutBorrow = Utils.findRequiredViewAsType(source, R.id.layout_borrow, "field 'mLayoutBorrow'", LinearLayout.class);
    target.mLayoutWhiteAmount = Utils.findRequiredViewAsType(source, R.id.layout_white_amount, "field 'mLayoutWhiteAmount'", LinearLayout.class);
    target.mImageWhite = Utils.findRequiredViewAsType(source, R.id.image_white, "field 'mImageWhite'", ImageView.class);
    target.mTextDescribeWhite = Utils.findRequiredViewAsType(source, R.id.text_describe_white_amount, "field 'mTextDescribeWhite'", TextView.class);
    target.mTextWhiteAmount = Utils.findRequiredViewAsType(source, R.id.text_white_amount, "field 'mTextWhiteAmount'", TextView.class);
    target.mTextBorrowAmount = Utils.findRequiredViewAsType(source, R.id.text_borrow_amount, "field 'mTextBorrowAmount'", TextView.class);
    target.mTextDescribeBorrow = Utils.findRequiredViewAsType(source, R.id.text_describe_borrow, "field 'mTextDescribeBorrow'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_usericon, "field 'mIvUserIcon' and method 'onViewClicked'");
    target.mIvUserIcon = Utils.castView(view, R.id.iv_usericon, "field 'mIvUserIcon'", ImageView.class);
    viewIvUserIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutWhiteAll = Utils.findRequiredViewAsType(source, R.id.layout_white_all, "field 'mLayoutWhiteAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_bank, "field 'mTextBank' and method 'onViewClicked'");
    target.mTextBank = Utils.castView(view, R.id.text_bank, "field 'mTextBank'", TextView.class);
    viewTextBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // mViewBank is kept as a plain View, so no cast is done and any view type with this id is
    // accepted.
    target.mViewBank = Utils.findRequiredView(source, R.id.view_bank, "field 'mViewBank'");
    // From here on only listeners are bound. The lookup still throws if the id is missing, but the
    // fragment gets no field for these views.
    view = Utils.findRequiredView(source, R.id.text_address, "method 'onViewClicked'");
    viewTextAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_auth, "method 'onViewClicked'");
    viewTextAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_shop, "method 'onViewClicked'");
    viewTextShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_white, "method 'onViewClicked'");
    viewLayoutWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_white_order, "method 'onViewClicked'");
    viewLayoutWhiteOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_borrow_turn, "method 'onViewClicked'");
    viewLayoutBorrowTurn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_help, "method 'onViewClicked'");
    viewTextHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_service, "method 'onViewClicked'");
    viewTextService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_setting, "method 'onViewClicked'");
    viewImageSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_borrow_order, "method 'onViewClicked'");
    viewLayoutBorrowOrder = view;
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
    MineFragment target = this.target;
    // A second unbind throws here instead of reaching the view fields below, which were nulled by
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment fields drops its references to the bound views, so they can be
    // collected while the fragment object lives on.
    target.scrollView = null;
    target.tvUser = null;
    target.lyUser = null;
    target.mLayoutTop = null;
    target.mLayoutBorrow = null;
    target.mLayoutWhiteAmount = null;
    target.mImageWhite = null;
    target.mTextDescribeWhite = null;
    target.mTextWhiteAmount = null;
    target.mTextBorrowAmount = null;
    target.mTextDescribeBorrow = null;
    target.refresh = null;
    target.mIvUserIcon = null;
    target.mLayoutWhiteAll = null;
    target.mTextBank = null;
    target.mViewBank = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target. The view reference is then dropped as well.
    viewLyUser.setOnClickListener(null);
    viewLyUser = null;
    viewIvUserIcon.setOnClickListener(null);
    viewIvUserIcon = null;
    viewTextBank.setOnClickListener(null);
    viewTextBank = null;
    viewTextAddress.setOnClickListener(null);
    viewTextAddress = null;
    viewTextAuth.setOnClickListener(null);
    viewTextAuth = null;
    viewTextShop.setOnClickListener(null);
    viewTextShop = null;
    viewLayoutWhite.setOnClickListener(null);
    viewLayoutWhite = null;
    viewLayoutWhiteOrder.setOnClickListener(null);
    viewLayoutWhiteOrder = null;
    viewLayoutBorrowTurn.setOnClickListener(null);
    viewLayoutBorrowTurn = null;
    viewTextHelp.setOnClickListener(null);
    viewTextHelp = null;
    viewTextService.setOnClickListener(null);
    viewTextService = null;
    viewImageSetting.setOnClickListener(null);
    viewImageSetting = null;
    viewLayoutBorrowOrder.setOnClickListener(null);
    viewLayoutBorrowOrder = null;
  }
}
