/*
 * Bottom-sheet dialog showing a goods header, a row of spec buttons and a row of buy-type buttons
 * built from specData, plus close and confirm actions. Each tap records its choice in selectedSpec
 * or selectedType and restyles its row; a spec tap also updates the price. Taps on items report
 * the current pair to the listener with goPay false, and confirm reports it with goPay true. The
 * first spec and first type are preselected in onCreate without calling the listener.
 */
package com.jieli.haigou.module.mine.order.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jieli.haigou.R;
import com.jieli.haigou.ui2.bean.GoodDetailBean;
import com.jieli.haigou.ui.bean.SpecListBean;
import com.jieli.haigou.network.bean.SpecListData;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择规格与购买方式。点规格或购买方式只回调选中结果（goPay 为 false），点“确定”回调 goPay 为 true。
 */
public class OrderSelectDialog extends Dialog {

    /**
     * 选中规格的回调：type 为购买方式编码（buyTypeCode）
     */
    public interface OnSpecSelectListener {
        /**
         * spec is never null when this is called; type may be null when no buy type was available.
         */
        void onSpecSelected(SpecListBean spec, String type, boolean goPay);
    }

    private final GoodDetailBean.DataBean goods;
    private final SpecListData specData;
    private final OnSpecSelectListener listener;
    /**
     * Buttons are kept in the same order as their source lists, so index 0 here matches index 0 of
     * getSpecList or getBuyTypeList.
     */
    private final List<TextView> specViews = new ArrayList<>();
    private final List<TextView> typeViews = new ArrayList<>();
    private SpecListBean selectedSpec;
    private String selectedType;
    private TextView priceView;

    /**
     * fragmentManager 不用：弹窗是普通 Dialog。
     */
    public OrderSelectDialog(Activity activity, GoodDetailBean.DataBean goods, SpecListData specData,
                             FragmentManager fragmentManager, OnSpecSelectListener listener) {
        super(activity);
        this.goods = goods;
        this.specData = specData;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_order_select);
        Window window = getWindow();
        if (window != null) {
            // The window is pinned to the bottom at full width, wrapping its content height.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Looked up before any selection, because selectSpec writes the price into it.
        priceView = findViewById(R.id.text_price);
        // goods may be null, in which case the header keeps its layout defaults; specData, by
        // contrast, is dereferenced below and must be non-null.
        if (goods != null) {
            ((TextView) findViewById(R.id.text_goods_name)).setText(goods.getGoodsTitle());
            if (goods.getGoodsImages() != null && !goods.getGoodsImages().isEmpty()) {
                Glide.with(getContext()).load(goods.getGoodsImages().get(0).getImageUrl())
                        .apply(new RequestOptions().placeholder(R.drawable.default_image_square))
                        .into((ImageView) findViewById(R.id.image_goods));
            }
        }
        LinearLayout specLayout = findViewById(R.id.layout_spec);
        if (specData.getSpecList() != null) {
            for (SpecListBean spec : specData.getSpecList()) {
                TextView item = addItem(specLayout, spec.getSpec(), specViews);
                // Each lambda captures this iteration's spec and item, so every button selects its
                // own entry.
                item.setOnClickListener(v -> {
                    selectSpec(spec, item);
                    notifySelection(false);
                });
            }
        }
        LinearLayout typeLayout = findViewById(R.id.layout_buy_type);
        if (specData.getBuyTypeList() != null) {
            for (SpecListData.BuyTypeBean type : specData.getBuyTypeList()) {
                TextView item = addItem(typeLayout, type.getBuyTypeName(), typeViews);
                item.setOnClickListener(v -> {
                    selectType(type.getBuyTypeCode(), item);
                    notifySelection(false);
                });
            }
        }
        // 默认选中第一个规格和第一种购买方式
        if (!specViews.isEmpty()) {
            // Preselection skips notifySelection, so opening the dialog does not call the
            // listener.
            selectSpec(specData.getSpecList().get(0), specViews.get(0));
        }
        if (!typeViews.isEmpty()) {
            selectType(specData.getBuyTypeList().get(0).getBuyTypeCode(), typeViews.get(0));
        }
        findViewById(R.id.image_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.text_confirm).setOnClickListener(v -> notifySelection(true));
    }

    private TextView addItem(LinearLayout parent, String text, List<TextView> group) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextSize(14);
        // 8 dp in pixels, used as 8 dp vertically and 16 dp horizontally, e.g. 24 px and 48 px at
        // density 3.
        int padding = (int) (8 * getContext().getResources().getDisplayMetrics().density);
        item.setPadding(padding * 2, padding, padding * 2, padding);
        parent.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        group.add(item);
        return item;
    }

    /**
     * 选中的一项为主题色白字，其余灰底黑字
     */
    private void highlight(List<TextView> group, TextView selected) {
        for (TextView item : group) {
            // Reference comparison: only the tapped view is marked, even when two labels share the
            // same text.
            boolean on = item == selected;
            item.setBackgroundResource(on ? R.color.bg_color : R.color.c_f5f5f5);
            item.setTextColor(on ? Color.WHITE : Color.parseColor("#333333"));
        }
    }

    private void selectSpec(SpecListBean spec, TextView item) {
        selectedSpec = spec;
        highlight(specViews, item);
        priceView.setText(spec.getPrice());
    }

    private void selectType(String type, TextView item) {
        // Stores the buy type code, not the display name shown on the button.
        selectedType = type;
        highlight(typeViews, item);
    }

    private void notifySelection(boolean goPay) {
        // With no selected spec or no listener the tap does nothing, so confirming with an empty
        // spec list never reports.
        if (selectedSpec != null && listener != null) {
            listener.onSpecSelected(selectedSpec, selectedType, goPay);
        }
    }

    public void showDialog() {
        show();
    }

    public void dismissDialog() {
        dismiss();
    }
}
