/*
 * Connects OrderActivity's view fields and its onViewClicked handler to the views of the inflated
 * layout, and later disconnects them. The constructor finds each required view by id inside the
 * source view and stores it in the matching field of the target. For seven clickable ids it
 * attaches a DebouncingOnClickListener that forwards to target.onViewClicked. Those views are kept
 * in fields of their own so that unbind can remove the listeners after nulling the target's
 * fields, and unbind works once per instance.
 */
package com.jieli.haigou.module.mine.order.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jieli.haigou.R;

public class OrderActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private OrderActivity target;

    /**
     * Kept so unbind can clear their click listeners. Of these views, only viewTextSubmit also has
     * a field on the target, mTextSubmit.
     */
    private View viewTextSubmit;
    private View viewLeftImage;
    private View viewLayoutAddress;
    private View viewNoNetwork;
    private View viewAgreementBorrow;
    private View viewAgreementWithhold;
    private View viewLayoutCheck;

    @UiThread
    public OrderActivity_ViewBinding(OrderActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderActivity_ViewBinding(final OrderActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the given description if the id is missing from source
        // or the view is not of the stated class. A layout change that removes or retypes one of
        // these views therefore breaks binding.
        target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
        target.mTextPhone = Utils.findRequiredViewAsType(source, R.id.text_phone, "field 'mTextPhone'", TextView.class);
        target.mTextAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'mTextAddress'", TextView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.lyGoods = Utils.findRequiredViewAsType(source, R.id.ly_goods, "field 'lyGoods'", LinearLayout.class);
        target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tvHeji'", TextView.class);
        View view;
        // text_submit is both a field and a click target. It is found once as a plain View, cast
        // for the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.text_submit, "field 'mTextSubmit' and method 'onViewClicked'");
        target.mTextSubmit = Utils.castView(view, R.id.text_submit, "field 'mTextSubmit'", TextView.class);
        viewTextSubmit = view;
        // The debouncing listener drops a click that follows another too closely before doClick
        // runs. This is in addition to the ClickUtils check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lyNoNetwork = Utils.findRequiredViewAsType(source, R.id.ly_no_network, "field 'lyNoNetwork'", LinearLayout.class);
        target.llPeisong = Utils.findRequiredViewAsType(source, R.id.ll_peisong, "field 'llPeisong'", LinearLayout.class);
        target.mTextPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTextPayType'", TextView.class);
        target.mLayoutAddressShow = Utils.findRequiredViewAsType(source, R.id.layout_address_show, "field 'mLayoutAddressShow'", LinearLayout.class);
        target.mTextAddressAdd = Utils.findRequiredViewAsType(source, R.id.text_address_add, "field 'mTextAddressAdd'", TextView.class);
        target.mImageCheck = Utils.findRequiredViewAsType(source, R.id.image_check, "field 'mImageCheck'", ImageView.class);
        target.mLayoutWhiteTime = Utils.findRequiredViewAsType(source, R.id.layout_white_time, "field 'mLayoutWhiteTime'", LinearLayout.class);
        target.mLayoutWhitePay = Utils.findRequiredViewAsType(source, R.id.layout_white_pay, "field 'mLayoutWhitePay'", LinearLayout.class);
        target.mLayoutProtocol = Utils.findRequiredViewAsType(source, R.id.layout_protocol, "field 'mLayoutProtocol'", LinearLayout.class);
        target.mTextWhiteDay = Utils.findRequiredViewAsType(source, R.id.text_white_day, "field 'mTextWhiteDay'", TextView.class);
        target.mTextWhitePay = Utils.findRequiredViewAsType(source, R.id.text_white_pay, "field 'mTextWhitePay'", TextView.class);
        target.mTextWhiteLastTime = Utils.findRequiredViewAsType(source, R.id.text_white_time, "field 'mTextWhiteLastTime'", TextView.class);
        // This id has no field on the target, so only the view is kept for unbind and the
        // description names just the method.
        view = Utils.findRequiredView(source, R.id.left_image, "method 'onViewClicked'");
        viewLeftImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
        viewLayoutAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_network, "method 'onViewClicked'");
        viewNoNetwork = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_agreement_borrow, "method 'onViewClicked'");
        viewAgreementBorrow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_agreement_withhold, "method 'onViewClicked'");
        viewAgreementWithhold = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_check, "method 'onViewClicked'");
        viewLayoutCheck = view;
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
        OrderActivity target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the target no longer holds references to the views once
        // unbound.
        target.centerText = null;
        target.mTextName = null;
        target.mTextPhone = null;
        target.mTextAddress = null;
        target.ivGoods = null;
        target.tvGoodsName = null;
        target.tvGuige = null;
        target.tvMoney = null;
        target.lyGoods = null;
        target.tvHeji = null;
        target.mTextSubmit = null;
        target.lyNoNetwork = null;
        target.llPeisong = null;
        target.mTextPayType = null;
        target.mLayoutAddressShow = null;
        target.mTextAddressAdd = null;
        target.mImageCheck = null;
        target.mLayoutWhiteTime = null;
        target.mLayoutWhitePay = null;
        target.mLayoutProtocol = null;
        target.mTextWhiteDay = null;
        target.mTextWhitePay = null;
        target.mTextWhiteLastTime = null;

        // Removing the listeners stops these views from calling onViewClicked on the target after
        // unbinding.
        viewTextSubmit.setOnClickListener(null);
        viewTextSubmit = null;
        viewLeftImage.setOnClickListener(null);
        viewLeftImage = null;
        viewLayoutAddress.setOnClickListener(null);
        viewLayoutAddress = null;
        viewNoNetwork.setOnClickListener(null);
        viewNoNetwork = null;
        viewAgreementBorrow.setOnClickListener(null);
        viewAgreementBorrow = null;
        viewAgreementWithhold.setOnClickListener(null);
        viewAgreementWithhold = null;
        viewLayoutCheck.setOnClickListener(null);
        viewLayoutCheck = null;
    }
}
