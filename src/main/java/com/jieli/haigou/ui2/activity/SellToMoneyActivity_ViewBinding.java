/*
 * Connects SellToMoneyActivity to its layout: the constructor fills the activity's twenty-two
 * @BindView fields and sets debounced listeners on the seven IDs named in its @OnClick, each
 * forwarding the tapped view to onViewClicked. Every clickable view is also kept in a private
 * field so unbind can remove its listener. unbind nulls all twenty-two fields, takes the seven
 * listeners off and clears target, so it works once and throws on any later call.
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

public class SellToMoneyActivity_ViewBinding<T extends SellToMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * References to the seven listener-carrying views, used only by unbind; leftImage and
   * tvNoNetwork have no activity field, so these are their only handles.
   */
  private View viewLeftImage1;

  private View viewLyBank;

  private View viewIvCheck;

  private View viewTvHetong;

  private View viewTvZhuanmai;

  private View viewLeftImage;

  private View viewTvNoNetwork;

  @UiThread
  public SellToMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once, cast to ImageView for leftImage1, and the same instance gets the
    // listener; the cast throws if the layout gives that ID another type.
    view = Utils.findRequiredView(source, R.id.left_image1, "field 'leftImage1' and method 'onViewClicked'");
    target.leftImage1 = Utils.castView(view, R.id.left_image1, "field 'leftImage1'", ImageView.class);
    viewLeftImage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Each required lookup throws if the ID is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvMoneyGoods = Utils.findRequiredViewAsType(source, R.id.tv_money_goods, "field 'tvMoneyGoods'", TextView.class);
    target.lyGoods = Utils.findRequiredViewAsType(source, R.id.ly_goods, "field 'lyGoods'", LinearLayout.class);
    target.tvMoneyZhuanmai = Utils.findRequiredViewAsType(source, R.id.tv_money_zhuanmai, "field 'tvMoneyZhuanmai'", TextView.class);
    target.ivBankicon = Utils.findRequiredViewAsType(source, R.id.iv_bankicon, "field 'ivBankicon'", ImageView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
    target.tvBankWeihao = Utils.findRequiredViewAsType(source, R.id.tv_bank_weihao, "field 'tvBankWeihao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ly_bank, "field 'lyBank' and method 'onViewClicked'");
    target.lyBank = Utils.castView(view, R.id.ly_bank, "field 'lyBank'", LinearLayout.class);
    viewLyBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_zhuanmai, "field 'tvZhuanmai' and method 'onViewClicked'");
    target.tvZhuanmai = Utils.castView(view, R.id.tv_zhuanmai, "field 'tvZhuanmai'", TextView.class);
    viewTvZhuanmai = view;
    // setOnClickListener also makes the view clickable; the activity's agreement toggle later
    // turns clickability off and on to block or allow this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // These three are stored as plain View, so no cast is checked; the activity uses them for the
    // popup anchor, the no-network layer and the overlay with its shaking icon.
    target.mVshadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'mVshadow'");
    target.lyNoNetwork = Utils.findRequiredViewAsType(source, R.id.ly_no_network, "field 'lyNoNetwork'", LinearLayout.class);
    target.mRlKsjq = Utils.findRequiredView(source, R.id.rl_ksjq, "field 'mRlKsjq'");
    target.mIvKsjq = Utils.findRequiredView(source, R.id.iv_dianji, "field 'mIvKsjq'");
    // The back image and the retry text get only a listener and no field.
    view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
    viewLeftImage = view;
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
    // A null target means unbind already ran; throwing here avoids calling setOnClickListener on
    // references already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.leftImage1 = null;
    target.centerText = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGuige = null;
    target.tvMoneyGoods = null;
    target.lyGoods = null;
    target.tvMoneyZhuanmai = null;
    target.ivBankicon = null;
    target.tvBank = null;
    target.tvBankInfo = null;
    target.tvBankWeihao = null;
    target.lyBank = null;
    target.ivCompany = null;
    target.tvCompany = null;
    target.ivCheck = null;
    target.tvHetong = null;
    target.tvZhuanmai = null;
    target.mVshadow = null;
    target.lyNoNetwork = null;
    target.mRlKsjq = null;
    target.mIvKsjq = null;

    // The listeners capture target, so removing them from the views drops the views' hold on the
    // activity after the fields are cleared.
    viewLeftImage1.setOnClickListener(null);
    viewLeftImage1 = null;
    viewLyBank.setOnClickListener(null);
    viewLyBank = null;
    viewIvCheck.setOnClickListener(null);
    viewIvCheck = null;
    viewTvHetong.setOnClickListener(null);
    viewTvHetong = null;
    viewTvZhuanmai.setOnClickListener(null);
    viewTvZhuanmai = null;
    viewLeftImage.setOnClickListener(null);
    viewLeftImage = null;
    viewTvNoNetwork.setOnClickListener(null);
    viewTvNoNetwork = null;

    this.target = null;
  }
}
