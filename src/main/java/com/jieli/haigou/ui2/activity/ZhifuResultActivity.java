/*
 * Shows a payment success or failure page, chosen by the "status" extra, and handles its buttons.
 * initViews fills the title, status text, error line, second button text and image for the chosen
 * outcome. onViewClicked either just closes the page or, after a success, also closes the open
 * order detail and order center screens through their static instance handles.
 */
package com.jieli.haigou.ui2.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;

public class ZhifuResultActivity extends BaseActivity{
    //头部title
    @BindView(R.id.center_text)
    TextView centerText;
    //支付状态
    @BindView(R.id.tv_status)
    TextView tvStatus;
    //支付失败描述
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.tv_2)
    TextView tv2;
    //配图
    @BindView(R.id.iv_status)
    ImageView ivStatus;

    @BindView(R.id.left_image1)
    ImageView leftImage1;

    /**
     * Overwritten in initViews from the "status" extra. A missing extra gives 0 and so the failure
     * layout; only 1 counts as success.
     */
    private int status=1;

    @Override
    public int getLayoutId() {
        return R.layout.activity2_zhifu_result;
    }

    @Override
    public void initViews() {
        status=getIntent().getIntExtra("status",0);
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        leftImage1.setVisibility(View.VISIBLE);
        if (status==1){
            centerText.setText("支付成功");
            tvStatus.setText("支付成功");
            tvError.setVisibility(View.GONE);
            tv2.setText("继续购物");
            ivStatus.setImageResource(R.mipmap.payment_success);
        }else {
            centerText.setText("支付失败");
            tvStatus.setText("支付失败");
            tvError.setVisibility(View.VISIBLE);
            tv2.setText("重新支付");
            ivStatus.setImageResource(R.mipmap.payment_fail);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void attachPresenter() {

    }

    @OnClick({R.id.left_image,R.id.left_image1,R.id.tv_1, R.id.tv_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_image://头部的
            case R.id.tv_1:
            case R.id.left_image1:
                finish();
                break;
            case R.id.tv_2:
                // On success, the second button also finishes OrderDetailActivity and
                // OrderCenterActivity when their instance handles are set; on failure it only
                // closes this page.
                if (status==1){
                    //成功要关闭所有的活动
                    if (OrderDetailActivity.instance!=null){
                        OrderDetailActivity.instance.finish();
                    }
                    if (OrderCenterActivity.instance!=null){
                        OrderCenterActivity.instance.finish();
                    }

                }
                finish();
                break;

        }
    }


}
