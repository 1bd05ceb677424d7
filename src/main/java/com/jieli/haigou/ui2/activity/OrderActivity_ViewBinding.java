/*
 * Binds the order screen's layout to OrderActivity. The constructor fills 34 view fields on the
 * activity and wires nine click targets to its single onViewClicked handler, and unbind undoes
 * both. Most fields come from a combined find-and-cast. The clickable views are found as plain
 * views, cast into a field when the activity has one, stored here and given a debouncing listener.
 * Four click targets (left_image, tv_daikou, tv_goumai and tv_no_network) have no activity field
 * and are referenced only by this class. Construction must finish before the activity uses these
 * fields, and unbind may run only once.
 */
package com.jieli.haigou.ui2.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
    /**
     * The activity being bound. It is set by the constructor and nulled by the first unbind, which
     * is how a repeated call is detected.
     */
    protected T target;

    /**
     * One reference per clickable view, needed because unbind must reach each listener even for
     * views the activity holds no field for.
     */
    private View viewIvCheck;

    private View viewLyAddressNo;

    private View viewLyAddressShow;

    private View viewLeftImage;

    private View viewLyOk;

    private View viewLyYouhuiquan;

    private View viewTvDaikou;

    private View viewTvGoumai;

    private View viewTvNoNetwork;

    /**
     * Runs on the main thread. A missing id or a view of the wrong class makes ButterKnife throw
     * IllegalStateException quoting the description string, for example "field 'tvTel'" if tv_tel
     * is absent. Fields bound before that point stay set and those after it stay null.
     */
    @UiThread
    public OrderActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.lyGoods = Utils.findRequiredViewAsType(source, R.id.ly_goods, "field 'lyGoods'", LinearLayout.class);
        target.tvFuwufei = Utils.findRequiredViewAsType(source, R.id.tv_fuwufei, "field 'tvFuwufei'", TextView.class);
        target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
        target.tvYouhuiquanEnd = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_end, "field 'tvYouhuiquanEnd'", TextView.class);
        target.ivYouhuiquanEnd = Utils.findRequiredViewAsType(source, R.id.iv_youhuiquan_end, "field 'ivYouhuiquanEnd'", ImageView.class);
        // iv_check is both stored and clickable, so it takes the find, cast, store and listen
        // sequence. The cast to ImageView checks the class, so a different view type under this id
        // fails here rather than at first use.
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
        target.ivCheck = Utils.castView(view, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        viewIvCheck = view;
        // Every listener in this class forwards to the same onViewClicked and passes the tapped
        // view. The debouncing base class drops an extra tap that arrives before it re-enables, so
        // a quick double tap on the ly_ok row does not reach the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
        target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_address_no, "field 'lyAddressNo' and method 'onViewClicked'");
        target.lyAddressNo = Utils.castView(view, R.id.ly_address_no, "field 'lyAddressNo'", LinearLayout.class);
        viewLyAddressNo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_address_show, "field 'lyAddressShow' and method 'onViewClicked'");
        target.lyAddressShow = Utils.castView(view, R.id.ly_address_show, "field 'lyAddressShow'", LinearLayout.class);
        viewLyAddressShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ly_ok, "field 'lyOk' and method 'onViewClicked'");
        target.lyOk = Utils.castView(view, R.id.ly_ok, "field 'lyOk'", LinearLayout.class);
        viewLyOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lyNoNetwork = Utils.findRequiredViewAsType(source, R.id.ly_no_network, "field 'lyNoNetwork'", LinearLayout.class);
        target.llPeisong = Utils.findRequiredViewAsType(source, R.id.ll_peisong, "field 'llPeisong'", LinearLayout.class);
        target.llYanshi = Utils.findRequiredViewAsType(source, R.id.ll_yanshi, "field 'llYanshi'", LinearLayout.class);
        // llPaytype is cast to RelativeLayout, so the view under ll_paytype must be one.
        target.llPaytype = Utils.findRequiredViewAsType(source, R.id.ll_paytype, "field 'llPaytype'", RelativeLayout.class);
        target.mTvZhiFutTime = Utils.findRequiredViewAsType(source, R.id.tv_zhifutime, "field 'mTvZhiFutTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ly_youhuiquan, "field 'lyYouhuiquan' and method 'onViewClicked'");
        target.lyYouhuiquan = Utils.castView(view, R.id.ly_youhuiquan, "field 'lyYouhuiquan'", LinearLayout.class);
        viewLyYouhuiquan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvPostPrice = Utils.findRequiredViewAsType(source, R.id.tv_post_price, "field 'mTvPostPrice'", TextView.class);
        // mLlXieyi, mLlYanTime, mTvSupport and mIvPayType are assigned straight from
        // findRequiredView with no cast, so only their presence is checked, not their class.
        target.mLlXieyi = Utils.findRequiredView(source, R.id.ll_xieyi, "field 'mLlXieyi'");
        target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
        target.tvSale = Utils.findRequiredViewAsType(source, R.id.tv_sale_tag, "field 'tvSale'", TextView.class);
        target.mTvPayApply = Utils.findRequiredViewAsType(source, R.id.tv_pay_apply, "field 'mTvPayApply'", TextView.class);
        target.mLlYan = Utils.findRequiredViewAsType(source, R.id.ll_yan, "field 'mLlYan'", LinearLayout.class);
        target.mLlYanTime = Utils.findRequiredView(source, R.id.ll_yan_time, "field 'mLlYanTime'");
        target.mTvSupport = Utils.findRequiredView(source, R.id.tv_support, "field 'mTvSupport'");
        target.mIvPayType = Utils.findRequiredView(source, R.id.iv_pay_type, "field 'mIvPayType'");
        // The last four click targets have no activity field; the description names only the
        // method, and each view is kept solely so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
        viewLeftImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_daikou, "method 'onViewClicked'");
        viewTvDaikou = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goumai, "method 'onViewClicked'");
        viewTvGoumai = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_no_network is a click target of its own, separate from lyNoNetwork, which is bound
        // above only as a field.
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
        // The local copy lets this.target be nulled first, so a repeated unbind throws at the
        // check instead of failing on the view fields below, which the first call already nulled.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 34 fields are cleared, including the ones found without a cast, so nothing the
        // constructor set is left on the activity.
        target.centerText = null;
        target.tvName = null;
        target.tvTel = null;
        target.tvAddress = null;
        target.ivGoods = null;
        target.tvGoodsName = null;
        target.tvGuige = null;
        target.tvMoney = null;
        target.lyGoods = null;
        target.tvFuwufei = null;
        target.tvYouhuiquan = null;
        target.tvYouhuiquanEnd = null;
        target.ivYouhuiquanEnd = null;
        target.ivCheck = null;
        target.tvHeji = null;
        target.tvOk = null;
        target.lyAddressNo = null;
        target.lyAddressShow = null;
        target.lyOk = null;
        target.lyNoNetwork = null;
        target.llPeisong = null;
        target.llYanshi = null;
        target.llPaytype = null;
        target.mTvZhiFutTime = null;
        target.lyYouhuiquan = null;
        target.mTvPostPrice = null;
        target.mLlXieyi = null;
        target.mTvPay = null;
        target.tvSale = null;
        target.mTvPayApply = null;
        target.mLlYan = null;
        target.mLlYanTime = null;
        target.mTvSupport = null;
        target.mIvPayType = null;
        // Nine listeners are detached, one per stored view. Each one captures the activity through
        // target, so removing it stops a view that outlives the screen from keeping the activity
        // alive or calling into it.
        viewIvCheck.setOnClickListener(null);
        viewIvCheck = null;
        viewLyAddressNo.setOnClickListener(null);
        viewLyAddressNo = null;
        viewLyAddressShow.setOnClickListener(null);
        viewLyAddressShow = null;
        viewLyOk.setOnClickListener(null);
        viewLyOk = null;
        viewLyYouhuiquan.setOnClickListener(null);
        viewLyYouhuiquan = null;
        viewLeftImage.setOnClickListener(null);
        viewLeftImage = null;
        viewTvDaikou.setOnClickListener(null);
        viewTvDaikou = null;
        viewTvGoumai.setOnClickListener(null);
        viewTvGoumai = null;
        viewTvNoNetwork.setOnClickListener(null);
        viewTvNoNetwork = null;
    }
}
