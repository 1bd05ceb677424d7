/*
 * Connects PayNowActivity to its layout and routes its taps. The constructor fills seventeen view
 * fields on the activity and puts debounced listeners on seven views, and every one of them calls
 * the same onViewClicked with the tapped view. Each clickable view is also kept in a private field
 * so unbind can remove its listener. unbind nulls every field the constructor set and then target,
 * so a second call throws instead of repeating the work.
 */
package com.jieli.haigou.ui2.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class PayNowActivity_ViewBinding<T extends PayNowActivity> implements Unbinder {
  protected T target;

  /**
   * References to the views that carry listeners, kept only for unbind; leftImage, leftImage1 and
   * tvNoNetwork have no activity field, so these are their only handles here.
   */
  private View viewLyBank;

  private View viewIvCheck;

  private View viewTvHetong;

  private View viewTvPay;

  private View viewLeftImage;

  private View viewLeftImage1;

  private View viewTvNoNetwork;

  @UiThread
  public PayNowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_payMoney, "field 'tvPayMoney'", TextView.class);
    target.ivBankicon = Utils.findRequiredViewAsType(source, R.id.iv_bankicon, "field 'ivBankicon'", ImageView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
    target.tvBankInfoType = Utils.findRequiredViewAsType(source, R.id.tv_bank_info_type, "field 'tvBankInfoType'", TextView.class);
    target.tvBankWeihao = Utils.findRequiredViewAsType(source, R.id.tv_bank_weihao, "field 'tvBankWeihao'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, cast for the
    // field, and the same instance then gets the listener.
    view = Utils.findRequiredView(source, R.id.ly_bank, "field 'lyBank' and method 'onViewClicked'");
    target.lyBank = Utils.castView(view, R.id.ly_bank, "field 'lyBank'", LinearLayout.class);
    viewLyBank = view;
    // The anonymous listener captures target, so while it stays on the view the view keeps the
    // activity reachable; unbind clears it for that reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The lookups are ordered as in the layout; the required-view helpers throw if an ID is
    // missing or the cast fails, naming the field in the message.
    target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
    target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    viewIvCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hetong, "field 'tvHetong' and method 'onViewClicked'");
    target.tvHetong = Utils.castView(view, R.id.tv_hetong, "field 'tvHetong'", TextView.class);
    viewTvHetong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.lyNoNetwork = Utils.findRequiredViewAsType(source, R.id.ly_no_network, "field 'lyNoNetwork'", LinearLayout.class);
    // These three are stored as plain View, so no type check is made for them.
    target.mRlKsjq = Utils.findRequiredView(source, R.id.rl_ksjq, "field 'mRlKsjq'");
    target.mIvKsjq = Utils.findRequiredView(source, R.id.iv_dianji, "field 'mIvKsjq'");
    target.mVshadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'mVshadow'");
    // The back image and its second copy get only a listener and no field; both route to
    // onViewClicked like the other five.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    viewLeftImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_image1, "method 'onViewClicked'");
    viewLeftImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClicked'");
    viewTvNoNetwork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; failing here avoids calling setOnClickListener on
    // references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.centerText = null;
    target.tvPayMoney = null;
    target.ivBankicon = null;
    target.tvBank = null;
    target.tvBankInfo = null;
    target.tvBankInfoType = null;
    target.tvBankWeihao = null;
    target.lyBank = null;
    target.ivCompany = null;
    target.tvCompany = null;
    target.ivCheck = null;
    target.tvHetong = null;
    target.tvPay = null;
    target.lyNoNetwork = null;
    target.mRlKsjq = null;
    target.mIvKsjq = null;
    target.mVshadow = null;

    // Listeners are removed through the private references because three of these views are not
    // reachable through the activity at all.
    viewLyBank.setOnClickListener(null);
    viewLyBank = null;
    viewIvCheck.setOnClickListener(null);
    viewIvCheck = null;
    viewTvHetong.setOnClickListener(null);
    viewTvHetong = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewLeftImage1.setOnClickListener(null);
    viewLeftImage1 = null;
    viewTvNoNetwork.setOnClickListener(null);
    viewTvNoNetwork = null;

    this.target = null;
  }
}
