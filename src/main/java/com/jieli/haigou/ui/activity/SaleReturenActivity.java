/*
 * Displays an after-sale return screen. It supplies the activity_sale_return layout, binds its
 * title bar, order, goods and address views by id, and injects dependencies through the app
 * component. The lifecycle hooks and the error callback are empty, so this code loads and shows no
 * data.
 */
package com.jieli.haigou.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.contract.SaleReturnView;
import com.jieli.haigou.ui.presenter.EmptyPresenter2;

/**
 * @描述：售后返回界面
 */
public class SaleReturenActivity extends BaseRVActivity<EmptyPresenter2> implements SaleReturnView {


    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.left_image1)
    ImageView leftImage1;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.right_image)
    ImageView rightImage;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_orderId)
    TextView tvOrderId;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.tv_money_goods)
    TextView tvMoneyGoods;
    @BindView(R.id.ly_goods)
    LinearLayout lyGoods;
    @BindView(R.id.tv_get_type)
    TextView tvGetType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sale_return;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds a component from the app-wide one and injects this activity, filling its injected
        // fields.
        DaggerAppComponent.builder().initialize(appComponent).build().inject(this);

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind searches the activity's current content for each bound id, so it only
        // succeeds once the layout is set; it runs after super.onCreate for that reason.
        ButterKnife.bind(this);
    }


}
