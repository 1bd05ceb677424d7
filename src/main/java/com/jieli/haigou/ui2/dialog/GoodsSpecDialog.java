/*
 * Builds and shows a purchase sheet where the user picks a product spec and a payment mode (direct
 * purchase or delayed payment) for goods shown by a GoodsDetailActivity; the host activity must be
 * one, since it is cast to it for its current spec, service label and address. show() runs the
 * steps in a fixed order: create the dialog and find views, attach button handlers, fill the
 * labels and restore earlier choices, apply the stored pay-type rule, disable specs that cannot be
 * bought, then refresh and attach the label listeners. The listeners share the selection state
 * (spec, spec index, pay index), the parallel label text and id lists, and the countdown string.
 * Each change is reported to the SpecSelectListener2 callback.
 */
package com.jieli.haigou.ui2.dialog;

import android.app.Activity;
import android.graphics.Rect;
import androidx.core.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.xiaoneng.uiapi.Ntalker;

import com.bumptech.glide.Glide;
import com.donkingliang.labels.LabelsView;
import com.jieli.haigou.R;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.ui.bean.QueryAddressListInfo;
import com.jieli.haigou.ui.bean.SpecListBean;
import com.jieli.haigou.ui.bean.SpecListInfo;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui2.activity.GoodsDetailActivity;
import com.jieli.haigou.ui2.bean.GoodDetailBean;
import com.jieli.haigou.ui2.bean.ImageIthumView;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.LogUtils;
import com.jieli.haigou.util.NumberParser;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.RoundCornerTransform;
import com.jieli.haigou.view.SnapUpCountDownTimerView;

import java.util.ArrayList;
import java.util.List;

public class GoodsSpecDialog {
    Activity activity;
    private GoodDetailBean.DataBean goodsData;
    private TextView tvShopName;
    private TextView tvDescribe;
    private LabelsView specLabels;
    TextView tvShopPrice;
    private TextView tvJiekuan;
    SnapUpCountDownTimerView timeView;
    private ImageView ivClose;
    /**
     * Index into the spec list; -1 means no spec is selected, which refreshSelection and the label
     * listener set when a spec is deselected or rejected.
     */
    int selectedSpecIndex = 0;
    /**
     * Index into labelTexts and labelIds; -1 means no payment mode is chosen, and every lookup in
     * those lists is guarded on it being at least 0.
     */
    int selectedPayIndex = -1;
    String countdownTime;
    SpecSelectListener2 callback;
    /**
     * Parallel lists: entry i is the text of pay label i and its pay-config id, and direct
     * purchase uses the id "". They are only built inside bindSpecData.
     */
    List<String> labelTexts, labelIds;
    TextView tvSubBtn;
    /**
     * True when maxPrice is positive: only delayed-pay options are offered and specs above
     * maxPrice are disabled. For example, maxPrice 500 gives delayed mode, and a spec priced 520
     * cannot be chosen.
     */
    boolean delayedPay;
    private SpecListInfo specListInfo;
    String specId;
    SpecListBean selectedSpec;
    private LabelsView serviceLabels;
    private int maxPrice;
    private ImageView ivShopPhoto;
    private View installmentLayout;
    private View serviceInfoView;
    private View kefuView;

    /**
     * Only stores its arguments; no view exists until show() runs initViews.
     */
    public GoodsSpecDialog(Activity activity, GoodDetailBean.DataBean data, SpecListInfo specListInfo, int maxPrice, String countdownTime, SpecSelectListener2 callback) {
        this.activity = activity;
        this.callback = callback;
        this.specListInfo = specListInfo;
        this.delayedPay = maxPrice > 0;
        this.maxPrice = maxPrice;
        this.goodsData = data;
        this.countdownTime = countdownTime;
    }

    public void show() {
        initViews();
        bindButtons();
        // bindSpecData returns true when the spec list is null or empty, and then nothing else
        // runs and the dialog is not shown.
        if (!bindSpecData()) {
            // Must follow bindSpecData, because it edits the label lists built there;
            // disableUnavailableSpecs must then run before refreshSelection so that the spec
            // labels already exist.
            applyPayState(serviceInfoView);
            disableUnavailableSpecs();
            refreshSelection();
            bindListeners();
            loadShopImage();
            if (selectedSpec != null) {
                // When both a spec and a pay mode were restored, the title shows them together
                // before the dialog appears.
                if (selectedPayIndex >= 0)
                    tvShopName.setText(String.format("  已选: %s; %s;", selectedSpec != null ? selectedSpec.getSpec() : specListInfo.getSpecList().get(0).getSpec(), labelTexts.get(selectedPayIndex)));
            }
            dialog.show();
        }
    }

    private void bindListeners() {
        specLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    selectedSpec = (SpecListBean) data;
                    selectedSpecIndex = position;
                    specId = selectedSpec.getId();
                    // Takes the timer's remaining time so that refreshSelection restarts the
                    // countdown from where it is now, rather than from the value passed to the
                    // constructor.
                    countdownTime = "" + timeView.remainTime;
                    refreshSelection();
                    if (labelTexts.size() > 0 && selectedPayIndex >= 0) {
                        // Selection changes are reported with false as the last argument, while
                        // the buy button passes true.
                        callback.onSpecSelected(selectedSpec, labelTexts.get(selectedPayIndex), labelIds.get(selectedPayIndex), false);
                    }
                    tvShopPrice.setText(selectedSpec.getPrice());
                    if (selectedPayIndex >= 0 && selectedSpecIndex >= 0)
                        updateTitle();
                } else {
                    selectedSpec = null;
                    selectedSpecIndex = -1;
                }
            }
        });
        serviceLabels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                if (isSelect) {
                    selectedPayIndex = position;
                    // The chosen index is saved to AppPrefs as a string.
                    AppPrefs.setGoodPayType(activity, "" + selectedPayIndex);
                    countdownTime = "" + timeView.remainTime;
                    refreshSelection();

                    // Only non-delayed mode shows the note under the button. Direct purchase gets
                    // a fixed string; otherwise the number taken from the label's start is put
                    // into the text, and a result of 0 falls back to the generic delayed-pay
                    // string.
                    if (selectedPayIndex >= 0 && !delayedPay) {
                        tvSubBtn.setVisibility(View.VISIBLE);
                        if ("直接购买".equals(labelTexts.get(selectedPayIndex))) {
                            tvSubBtn.setText(R.string.direct_pay_success);
                        } else {
                            LogUtils.logInfo("数字1为=" + NumberParser.parseLeadingInt(labelTexts.get(selectedPayIndex)));
                            int number = NumberParser.parseLeadingInt(labelTexts.get(selectedPayIndex));
                            if(number==0) {
                                tvSubBtn.setText(R.string.delay_pay_success);
                            }else{
                                tvSubBtn.setText("先收货再付款，下单后" + number + "天内支付即可");

                            }
                        }
                    }
                    if (selectedPayIndex >= 0 && selectedSpecIndex >= 0)
                        updateTitle();
                    // The callback needs a spec, so with no spec selected the pay choice is only
                    // stored locally.
                    if (selectedSpecIndex >= 0) {
                        callback.onSpecSelected(selectedSpec, labelTexts.get(selectedPayIndex), labelIds.get(selectedPayIndex), false);
                    }
                } else {
                    selectedPayIndex = -1;
                }
            }
        });
        // The close icon only dismisses; the selection state stays in this object.
        com.jakewharton.rxbinding.view.RxView.clicks(ivClose).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                dialog.dismiss();
            }
        });
    }

    private void loadShopImage() {
        final List<ImageIthumView> previewItems = new ArrayList<>();
        Rect bounds = new Rect();
        ivShopPhoto.getGlobalVisibleRect(bounds);
        // Uses the goods' first image, so the image list must be non-empty. The preview bounds
        // come from the image view's visible rectangle at the moment this runs.
        ImageIthumView imageIthumView = new ImageIthumView(goodsData.getGoodsImages().get(0).getImageUrl(), bounds);
        Glide.with(activity).load(imageIthumView.getUrl()).centerCrop().transform(new RoundCornerTransform(activity,5)).into(ivShopPhoto);
        previewItems.add(imageIthumView);

        com.jakewharton.rxbinding.view.RxView.clicks(ivShopPhoto).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                // The preview always holds this one image and starts at index 0.
                com.previewlibrary.GPreviewBuilder.from(activity)
                        .setData(previewItems)    //传入图片集合
                        .setCurrentIndex(0)               //传入开始所在位置
                        .setSingleFling(false)
                        .setDrag(false)
                        .setType(com.previewlibrary.GPreviewBuilder.IndicatorType.Dot)   //指示器的样式
                        .start();               //开启
            }
        });
    }

    private boolean bindSpecData() {
        // Restores the activity's earlier spec by matching ids. If several specs match, the last
        // one wins, and with no match the index keeps its current value.
        if (((GoodsDetailActivity) activity).selectedSpec != null && specListInfo.getSpecList() != null)
            for (int i = 0; i < specListInfo.getSpecList().size(); i++) {
                if (specListInfo.getSpecList().get(i).getId().equals(((GoodsDetailActivity) activity).selectedSpec.getId())) {
                    selectedSpecIndex = i;
                }
            }
        // Maps -1 to 0 so the get() call below always has a valid index once the list is known to
        // be non-empty.
        selectedSpecIndex = selectedSpecIndex == -1 ? 0 : selectedSpecIndex;
        if (specListInfo.getSpecList() == null
                || specListInfo.getSpecList().size() <= 0) {
            return true;
        }
        specLabels.setLabels(specListInfo.getSpecList(), SpecLabelTextProvider.getInstance());
        selectedSpec = specListInfo.getSpecList().get(selectedSpecIndex);
        tvShopName.setText(goodsData.getGoodsTitle());
        labelTexts = new ArrayList<>();
        labelIds = new ArrayList<>();
        tvDescribe.setVisibility(View.VISIBLE);
        // In delayed mode only configs with a positive term become labels: terms 0, 7 and 15 give
        // two labels, for 7 and 15 days. Otherwise "直接购买" comes first, followed by one label for
        // each positive term.
        if (delayedPay) {

            for (SpecListInfo.PayConfigListBean payConfigListBean : specListInfo.getPayConfigList()) {
                if (payConfigListBean.getDelayedPayTerm() > 0) {
                    labelTexts.add("延期" + payConfigListBean.getDelayedPayTerm() + "天付款");
                    labelIds.add(payConfigListBean.getId());
                }
            }
        } else {
            labelTexts.add("直接购买");
            labelIds.add("");
            for (SpecListInfo.PayConfigListBean payConfigListBean : specListInfo.getPayConfigList()) {
                if (payConfigListBean.getDelayedPayTerm() > 0) {
                    LogUtils.logInfo("getDelayedPayTerm=" + payConfigListBean.getDelayedPayTerm());
                    labelTexts.add("先发货, 延期" + payConfigListBean.getDelayedPayTerm() + "天付款");
                    labelIds.add(payConfigListBean.getId());
                }
            }

        }

        if (labelTexts.size() > 0) {

            serviceLabels.setLabels(labelTexts);
            // Restores the pay mode by exact text match with the activity's service label; the
            // first match is selected.
            TextView textView = ((GoodsDetailActivity) activity).mTvSelectService;
            if (((GoodsDetailActivity) activity).mTvSelectService != null) {
                for (int i = 0; i < labelTexts.size(); i++) {
                    if (labelTexts.get(i).equals(textView.getText().toString())) {
                        selectedPayIndex = i;
                        serviceLabels.setSelects(selectedPayIndex);

                        break;
                    }
                }
            }
            if ( !delayedPay && selectedPayIndex >= 0) {
                tvSubBtn.setVisibility(View.VISIBLE);
                if (labelTexts.get(selectedPayIndex).equals("直接购买")) {
                    tvSubBtn.setText(R.string.direct_pay_success);
                } else {
                    int number = NumberParser.parseLeadingInt(labelTexts.get(selectedPayIndex));
                    if(number==0) {
                        tvSubBtn.setText(R.string.delay_pay_success);
                    }else{
                        tvSubBtn.setText("先收货再付款，下单后" + number + "天内支付即可");

                    }
                }
            }

        }
        return false;
    }

    private void bindButtons() {
        // The buy button sends users who are not logged in to login, then requires both a spec and
        // a pay mode before the callback is called with true.
        com.jakewharton.rxbinding.view.RxView.clicks(installmentLayout).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                if (AppPrefs.getUser(activity) == null) {
                    LoginActivity.start(activity, "1");
                } else {
                    if (selectedSpecIndex == -1) {
                        ToastUtils.getInstance().showToast(activity, "请选择商品规格");
                    } else if (selectedPayIndex == -1) {
                        ToastUtils.getInstance().showToast(activity, "请选择购买方式");
                    } else {
                        callback.onSpecSelected(selectedSpec, labelTexts.get(selectedPayIndex), labelIds.get(selectedPayIndex), true);
                    }

                }

            }
        });


        // The service info page opened depends only on delayedPay.
        com.jakewharton.rxbinding.view.RxView.clicks(serviceInfoView).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                String url;
                if (delayedPay) {
                    url = "https://h5.shop.example/h5/h5Page/index.html?h5PageTypeCode=37&serviceIntroType=resale";
                } else {
                    url = "https://h5.shop.example/h5/h5Page/index.html?h5PageTypeCode=37";
                }
                MyWebView.start(activity, url, "服务介绍");
            }
        });

        // Chat opens only for a logged-in user; otherwise the login screen opens.
        com.jakewharton.rxbinding.view.RxView.clicks(kefuView).subscribe(new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                if (AppPrefs.getUser(activity) != null) {
                    Ntalker.getBaseInstance().startChat(activity, "YOUR_NTALKER_SETTING_ID", activity.getResources().getString(R.string.app_name), null);
                } else {
                    LoginActivity.start(activity, "1");
                }

            }
        });
    }

    private void initViews() {
        // Full width and wrapped height. Every view field used later is assigned here, which is
        // why show() calls this first.
        dialog = new BaseDialog(activity, R.style.GoodDialog);
        dialog.setWidthPercent(100);
        dialog.setMaxHeightPercent(100);
        dialog.setWindowHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.layout_by_shop, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);
        ivClose = dialogView.findViewById(R.id.iv_close);
        tvShopPrice = dialogView.findViewById(R.id.tv_shop_price);
        tvShopName = dialogView.findViewById(R.id.tv_shop_name);
        ivShopPhoto = dialogView.findViewById(R.id.iv_shop_photo);
        tvDescribe = dialogView.findViewById(R.id.tv_describe);
        specLabels = dialogView.findViewById(R.id.labels);
        tvJiekuan = dialogView.findViewById(R.id.tv_jiekuan);
        serviceLabels = dialogView.findViewById(R.id.labels2);
        timeView = dialogView.findViewById(R.id.time_view);
        installmentLayout = dialogView.findViewById(R.id.ly_jieqian);
        tvSubBtn = dialogView.findViewById(R.id.tv_sub_btn);
        serviceInfoView = dialogView.findViewById(R.id.tv_service_info);
        kefuView = dialogView.findViewById(R.id.tv_kefu);
    }

    /**
     * Public so callers can dismiss or inspect the sheet; it is null until show() runs.
     */
    public BaseDialog dialog;
    private View dialogView;

    /**
     * Applies only when the stored data type value is "0": it hides the description and the given
     * view and cuts the options down to direct purchase alone (non-delayed) or to none (delayed,
     * which also clears the choice). A restored index past the new size, such as 2 with one label
     * left, is reset to -1 and the submit note is hidden.
     */
    private void applyPayState(View view) {
        if (AppPrefs.getDataType(activity) != null && AppPrefs.getDataType(activity).getDataValue().equals("0")) {
            tvDescribe.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            labelTexts.clear();
            labelIds.clear();
            if (!delayedPay) {
                labelTexts.add("直接购买");
                labelIds.add("");
            } else {
                selectedPayIndex = -1;
            }
            if (selectedPayIndex >= labelTexts.size()) {
                selectedPayIndex = -1;
                tvSubBtn.setVisibility(View.GONE);
            }
            serviceLabels.setLabels(labelTexts);
            if (selectedPayIndex >= 0) {
                serviceLabels.setSelects(selectedPayIndex);
            }
        }
    }

    /**
     * Re-enables the buy button, updates the countdown, then keeps the current spec highlighted
     * with its price or clears the spec selection to -1.
     */
    final void refreshSelection() {
        installmentLayout.setEnabled(true);
        updateCountdown();

        if (selectedSpec != null) {
            UserData user = AppPrefs.getUser(activity);
            QueryAddressListInfo defaultAddress = ((GoodsDetailActivity) activity).address;
            // && binds tighter than ||. In delayed mode the spec stays selected if its price is
            // within the limit; otherwise it stays if it is on sale and in stock, or with no user
            // or no default address. Else the selection is cleared to -1.
            if (delayedPay ? Double.parseDouble(selectedSpec.getPrice()) <= maxPrice : selectedSpec.getSaleState() != 0 && selectedSpec.hasGood() || user == null || defaultAddress == null) {

                specLabels.setSelects(selectedSpecIndex);
                tvShopPrice.setText(selectedSpec.getPrice());

            } else {

                selectedSpec = null;
                selectedSpecIndex = -1;
            }
        }
    }

    private void disableUnavailableSpecs() {
        UserData user = AppPrefs.getUser(activity);
        QueryAddressListInfo defaultAddress = ((GoodsDetailActivity) activity).address;
        if (!delayedPay) {
            // Assumes child i is spec i, as set by setLabels on the same list. In non-delayed
            // mode, specs that are off sale or out of stock stay enabled when there is no user or
            // no default address, matching the rule in refreshSelection.
            for (int i = 0; i < specLabels.getChildCount(); i++) {
                if (specListInfo.getSpecList().get(i).getSaleState() == 0
                        || !specListInfo.getSpecList().get(i).hasGood()) {
                    if (user == null || defaultAddress == null) {
                        continue;
                    }
                    specLabels.getChildAt(i).setSelected(false);
                    specLabels.getChildAt(i).setEnabled(false);
                }

            }
        } else {
            // specs priced above the limit cannot be chosen
            for (int i = 0; i < specLabels.getChildCount(); i++) {
                if (Double.parseDouble(specListInfo.getSpecList().get(i).getPrice()) > maxPrice) {
                    specLabels.getChildAt(i).setSelected(false);
                    specLabels.getChildAt(i).setEnabled(false);
                }
            }
        }
    }

    /**
     * Three states: no countdown left (empty or not positive) gives a red "立即购买" button with no
     * timer; no pay mode or direct purchase gives the same button while the timer is loaded but
     * hidden; a delayed mode gives a grey locked button with a visible timer.
     */
    private void updateCountdown() {
        if (TextUtils.isEmpty(countdownTime) || Double.valueOf(countdownTime) <= 0) {
            timeView.setVisibility(View.GONE);
            tvJiekuan.setText("立即购买");
            installmentLayout.setBackgroundColor(ActivityCompat.getColor(activity, R.color.base_red));
        } else if (selectedPayIndex < 0 || labelTexts.get(selectedPayIndex).contains("直接购买")) {
            timeView.setVisibility(View.GONE);
            tvJiekuan.setText("立即购买");
            // The hidden timer is still started, so the remaining time the listeners read stays
            // current.
            timeView.setTimeMiao(countdownTime);
            timeView.start();
            installmentLayout.setBackgroundColor(ActivityCompat.getColor(activity, R.color.base_red));
        } else {
            installmentLayout.setBackgroundColor(ActivityCompat.getColor(activity, R.color.c_d1d1d1));
            timeView.setVisibility(View.VISIBLE);
            tvJiekuan.setText("延期支付锁定中");
            timeView.setTimeMiao(countdownTime);
            timeView.start();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Needs a valid selectedPayIndex; when no spec is selected, it falls back to the first spec's
     * name.
     */
    final void updateTitle() {
        tvShopName.setText(String.format("已选: %s, %s", selectedSpec != null ? selectedSpec.getSpec() : specListInfo.getSpecList().get(0).getSpec(), labelTexts.get(selectedPayIndex)));
    }
}
