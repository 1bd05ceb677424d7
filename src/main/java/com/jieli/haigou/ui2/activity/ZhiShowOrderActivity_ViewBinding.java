/*
 * Connects each @BindView field of ZhiShowOrderActivity to the view with the matching id inside
 * source, and clears those fields again in unbind. The constructor does every lookup at once, so
 * the activity's view fields are usable only after it runs and until unbind is called. Fields
 * declared as plain View go through findRequiredView; the others use findRequiredViewAsType, which
 * also casts to the field's class.
 */
package com.jieli.haigou.ui2.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.jieli.haigou.R;
import com.jieli.haigou.view.SnapUpCountDownTimerView;

/**
 * Because target is typed T, the same binding also serves subclasses of the activity.
 */
public class ZhiShowOrderActivity_ViewBinding<T extends ZhiShowOrderActivity> implements Unbinder {
  /**
   * Holds the bound activity; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  protected T target;

  @UiThread
  public ZhiShowOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted string only names the field in that error message.
    target.centerText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.timeView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", SnapUpCountDownTimerView.class);
    target.mTvRight = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mTvRight'", TextView.class);
    target.tvTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvMoneyDetail = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_money_detail, "field 'tvMoneyDetail'", TextView.class);
    target.lyTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ly_time, "field 'lyTime'", LinearLayout.class);
    target.tvYouhuiquan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    target.lyYouhuiquan = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ly_youhuiquan, "field 'lyYouhuiquan'", LinearLayout.class);
    target.tvGuige = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    target.tvGoodsName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvShoujia = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_shoujia, "field 'tvShoujia'", TextView.class);
    target.ivGoods = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvMoneyGoods = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_money_goods, "field 'tvMoneyGoods'", TextView.class);
    target.tvName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.lyAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ly_address, "field 'lyAddress'", LinearLayout.class);
    target.tvOrderNo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.mLlLogistics = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'mLlLogistics'", LinearLayout.class);
    target.mTvLogistics = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'mTvLogistics'", TextView.class);
    target.mBtnOk = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mBtnOk'", TextView.class);
    // ll_ok, left_image, ly_bank and v_shadow are declared as View, so no cast is made. The
    // activity uses them for click handling and as the popup anchor.
    target.mLlOk = butterknife.internal.Utils.findRequiredView(source, R.id.ll_ok, "field 'mLlOk'");
    target.tvMoney = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.mLeftImage = butterknife.internal.Utils.findRequiredView(source, R.id.left_image, "field 'mLeftImage'");
    target.mLyBank = butterknife.internal.Utils.findRequiredView(source, R.id.ly_bank, "field 'mLyBank'");
    target.tvBank = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankInfo = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
    target.tvBankWeihao = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_bank_weihao, "field 'tvBankWeihao'", TextView.class);
    target.ivBankicon = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.iv_bankicon, "field 'ivBankicon'", ImageView.class);
    target.mTvAddBankCard = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_add_bankcard, "field 'mTvAddBankCard'", TextView.class);
    target.mVshadow = butterknife.internal.Utils.findRequiredView(source, R.id.v_shadow, "field 'mVshadow'");
  }

  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to its views, and any
    // later code that touches them sees null.
    target.centerText = null;
    target.timeView = null;
    target.mTvRight = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvMoneyDetail = null;
    target.lyTime = null;
    target.tvYouhuiquan = null;
    target.lyYouhuiquan = null;
    target.tvGuige = null;
    target.tvGoodsName = null;
    target.tvShoujia = null;
    target.ivGoods = null;
    target.tvMoneyGoods = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.lyAddress = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.mLlLogistics = null;
    target.mTvLogistics = null;
    target.mBtnOk = null;
    target.mLlOk = null;
    target.tvMoney = null;
    target.mLeftImage = null;
    target.mLyBank = null;
    target.tvBank = null;
    target.tvBankInfo = null;
    target.tvBankWeihao = null;
    target.ivBankicon = null;
    target.mTvAddBankCard = null;
    target.mVshadow = null;
  }
}
