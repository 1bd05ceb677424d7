/*
 * Connects the fields of OrderDetailActivity to the views of its layout by id, and routes clicks
 * on four views (right text, back image, ly_jieqian and tv_no_network) to the activity's single
 * onViewClicked. Most views are looked up with findRequiredViewAsType, which fails with the quoted
 * field description when the id is absent or the view has a different class; three are taken as
 * plain Views. unbind is the reverse: it nulls every field it set, removes the four click
 * listeners and clears target, so it can run only once per binding.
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
import com.jieli.haigou.view.SnapUpCountDownTimerView;

/**
 * One binding per activity instance. The four View fields below hold the click sources only so
 * that unbind can detach their listeners.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
    protected T target;

    private View viewTvNoNetwork;

    private View viewRightText;

    private View viewLeftImage;

    private View viewLyJieqian;

    @UiThread
    public OrderDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        // right_text is both a field (mTvRight) and a click source, so it is fetched once as a
        // View and then cast, rather than looked up twice.
        View view = Utils.findRequiredView(source, R.id.right_text, "field 'mTvRight' and method 'onViewClicked'");
        target.mTvRight = Utils.castView(view, R.id.right_text, "field 'mTvRight'", TextView.class);
        viewRightText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // From here on each line stores one view. A missing id, or a view of another class, throws
        // IllegalStateException with the quoted description, so renaming an id in the layout needs
        // the matching change here.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        // Id tv_yan is stored in ivYan as a TextView, so the activity field must accept a TextView
        // whatever its prefix reads.
        target.ivYan = Utils.findRequiredViewAsType(source, R.id.tv_yan, "field 'ivYan'", TextView.class);
        target.tvStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_status_time, "field 'tvStatusTime'", TextView.class);
        target.tvMoneyDetail = Utils.findRequiredViewAsType(source, R.id.tv_money_detail, "field 'tvMoneyDetail'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.lyTime = Utils.findRequiredViewAsType(source, R.id.ly_time, "field 'lyTime'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTimeDetail = Utils.findRequiredViewAsType(source, R.id.tv_time_detail, "field 'tvTimeDetail'", TextView.class);
        target.tvShoujia = Utils.findRequiredViewAsType(source, R.id.tv_shoujia, "field 'tvShoujia'", TextView.class);
        // Rows come in pairs of an ll/ly LinearLayout and a tv TextView (llFuwufei with tvFuwufei,
        // llKuaidi with tvKuaidi, lyWeiyuejin with tvWeiyuejin). This gives the activity a handle
        // on the container as well as on its text.
        target.llFuwufei = Utils.findRequiredViewAsType(source, R.id.ll_fuwufei, "field 'llFuwufei'", LinearLayout.class);
        target.tvFuwufei = Utils.findRequiredViewAsType(source, R.id.tv_fuwufei, "field 'tvFuwufei'", TextView.class);
        target.llKuaidi = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi, "field 'llKuaidi'", LinearLayout.class);
        target.tvKuaidi = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi, "field 'tvKuaidi'", TextView.class);
        target.lyWeiyuejin = Utils.findRequiredViewAsType(source, R.id.ly_weiyuejin, "field 'lyWeiyuejin'", LinearLayout.class);
        target.tvWeiyuejin = Utils.findRequiredViewAsType(source, R.id.tv_weiyuejin, "field 'tvWeiyuejin'", TextView.class);
        target.lyYouhuiquan = Utils.findRequiredViewAsType(source, R.id.ly_youhuiquan, "field 'lyYouhuiquan'", LinearLayout.class);
        target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
        // The id here is ll_zhuanmain_blank, while the amount below uses tv_zhuanmai_money. Both
        // spellings must match the layout exactly as written.
        target.llZhuanmainBlank = Utils.findRequiredViewAsType(source, R.id.ll_zhuanmain_blank, "field 'llZhuanmainBlank'", LinearLayout.class);
        target.tvzhuanmaiMoney = Utils.findRequiredViewAsType(source, R.id.tv_zhuanmai_money, "field 'tvzhuanmaiMoney'", TextView.class);
        target.tvGoumairen = Utils.findRequiredViewAsType(source, R.id.tv_goumairen, "field 'tvGoumairen'", TextView.class);
        target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
        target.tvDaozhangTime = Utils.findRequiredViewAsType(source, R.id.tv_daozhang_time, "field 'tvDaozhangTime'", TextView.class);
        target.lyGoods = Utils.findRequiredViewAsType(source, R.id.ly_goods, "field 'lyGoods'", LinearLayout.class);
        // ivGoods is the only ImageView in this binding.
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
        target.tvMoneyGoods = Utils.findRequiredViewAsType(source, R.id.tv_money_goods, "field 'tvMoneyGoods'", TextView.class);
        target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
        target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
        target.lyAddress = Utils.findRequiredViewAsType(source, R.id.ly_address, "field 'lyAddress'", LinearLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llXieyi = Utils.findRequiredViewAsType(source, R.id.ll_xieyi, "field 'llXieyi'", LinearLayout.class);
        target.lyZhuanmai = Utils.findRequiredViewAsType(source, R.id.ly_zhuanmai, "field 'lyZhuanmai'", LinearLayout.class);
        target.tvZhuanmai = Utils.findRequiredViewAsType(source, R.id.tv_zhuanmai, "field 'tvZhuanmai'", TextView.class);
        target.tvStatusShow = Utils.findRequiredViewAsType(source, R.id.tv_status_show, "field 'tvStatusShow'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        // The four action rows (Cancle, Pay, Receiving, Refund) each bind an ll container and a tv
        // label. None of them gets a click listener in this binding.
        target.llOrderCancle = Utils.findRequiredViewAsType(source, R.id.ll_order_cancle, "field 'llOrderCancle'", LinearLayout.class);
        target.tvOrderCancle = Utils.findRequiredViewAsType(source, R.id.tv_order_cancle, "field 'tvOrderCancle'", TextView.class);
        target.llOrderPay = Utils.findRequiredViewAsType(source, R.id.ll_order_pay, "field 'llOrderPay'", LinearLayout.class);
        target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
        target.llOrderReceiving = Utils.findRequiredViewAsType(source, R.id.ll_order_receiving, "field 'llOrderReceiving'", LinearLayout.class);
        target.tvOrderReceiving = Utils.findRequiredViewAsType(source, R.id.tv_order_receiving, "field 'tvOrderReceiving'", TextView.class);
        target.llOrderRefund = Utils.findRequiredViewAsType(source, R.id.ll_order_refund, "field 'llOrderRefund'", LinearLayout.class);
        target.tvOrderRefund = Utils.findRequiredViewAsType(source, R.id.tv_order_refund, "field 'tvOrderRefund'", TextView.class);
        target.llBtnProcess = Utils.findRequiredViewAsType(source, R.id.ll_btn_process, "field 'llBtnProcess'", LinearLayout.class);
        target.tvReceiving = Utils.findRequiredViewAsType(source, R.id.tv_receiving, "field 'tvReceiving'", TextView.class);
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
        target.tvJiekuan = Utils.findRequiredViewAsType(source, R.id.tv_jiekuan, "field 'tvJiekuan'", TextView.class);
        // timeView is typed as SnapUpCountDownTimerView, so the view at time_view must be that
        // class or a subclass.
        target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", SnapUpCountDownTimerView.class);
        // ly_jieqian is bound both as a field and as a click source, the same way as right_text.
        view = Utils.findRequiredView(source, R.id.ly_jieqian, "field 'lyJieqian' and method 'onViewClicked'");
        target.lyJieqian = Utils.castView(view, R.id.ly_jieqian, "field 'lyJieqian'", LinearLayout.class);
        viewLyJieqian = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // lyNoNetwork is only a field, while the clickable tv_no_network further down gets no
        // field.
        target.lyNoNetwork = Utils.findRequiredViewAsType(source, R.id.ly_no_network, "field 'lyNoNetwork'", LinearLayout.class);
        // These three use findRequiredView without a class, so the fields are plain View; id
        // iv_dianji lands in mIvKsjq.
        target.mRlKsjq = Utils.findRequiredView(source, R.id.rl_ksjq, "field 'mRlKsjq'");
        target.mIvKsjq = Utils.findRequiredView(source, R.id.iv_dianji, "field 'mIvKsjq'");
        target.mVshadow = Utils.findRequiredView(source, R.id.v_shadow, "field 'mVshadow'");
        target.tvSalesReturn = Utils.findRequiredViewAsType(source, R.id.tv_sales_return, "field 'tvSalesReturn'", TextView.class);
        // left_image and tv_no_network are click sources only. The activity tells all four click
        // sources apart by view id.
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
        viewLeftImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClicked'");
        viewTvNoNetwork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is null only after a previous unbind, so a second call throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Fields are cleared in the same order they were bound, which drops the activity's
        // references to the view tree.
        target.centerText = null;
        target.mTvRight = null;
        target.tvStatus = null;
        target.ivYan = null;
        target.tvStatusTime = null;
        target.tvMoneyDetail = null;
        target.tvMoney = null;
        target.lyTime = null;
        target.tvTime = null;
        target.tvTimeDetail = null;
        target.tvShoujia = null;
        target.llFuwufei = null;
        target.tvFuwufei = null;
        target.llKuaidi = null;
        target.tvKuaidi = null;
        target.lyWeiyuejin = null;
        target.tvWeiyuejin = null;
        target.lyYouhuiquan = null;
        target.tvYouhuiquan = null;
        target.llZhuanmainBlank = null;
        target.tvzhuanmaiMoney = null;
        target.tvGoumairen = null;
        target.tvBankCard = null;
        target.tvDaozhangTime = null;
        target.lyGoods = null;
        target.ivGoods = null;
        target.tvGoodsName = null;
        target.tvGuige = null;
        target.tvMoneyGoods = null;
        target.llLogistics = null;
        target.tvLogistics = null;
        target.lyAddress = null;
        target.tvName = null;
        target.tvTel = null;
        target.tvAddress = null;
        target.llXieyi = null;
        target.lyZhuanmai = null;
        target.tvZhuanmai = null;
        target.tvStatusShow = null;
        target.tvOrderNo = null;
        target.tvOrderTime = null;
        target.llOrderCancle = null;
        target.tvOrderCancle = null;
        target.llOrderPay = null;
        target.tvOrderPay = null;
        target.llOrderReceiving = null;
        target.tvOrderReceiving = null;
        target.llOrderRefund = null;
        target.tvOrderRefund = null;
        target.llBtnProcess = null;
        target.tvReceiving = null;
        target.tvPay = null;
        target.tvJiekuan = null;
        target.timeView = null;
        target.lyJieqian = null;
        target.lyNoNetwork = null;
        target.mRlKsjq = null;
        target.mIvKsjq = null;
        target.mVshadow = null;
        target.tvSalesReturn = null;

        // Each stored click view gets a null listener, so a late click cannot reach the activity
        // after unbinding.
        viewRightText.setOnClickListener(null);
        viewRightText = null;
        viewLeftImage.setOnClickListener(null);
        viewLeftImage = null;
        viewLyJieqian.setOnClickListener(null);
        viewLyJieqian = null;
        viewTvNoNetwork.setOnClickListener(null);
        viewTvNoNetwork = null;

        // Clearing target last marks this binding as used up.
        this.target = null;
    }
}
