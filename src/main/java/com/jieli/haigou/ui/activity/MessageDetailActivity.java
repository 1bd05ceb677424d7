/*
 * Shows the details of one message. The static start method puts a XiaoxiData into the launching
 * Intent under the "xiaoxi" key, and initData reads it back to fill the title, time and content
 * views. initViews sets the toolbar title and the app name. The view fields and the back-button
 * click are wired by the matching view binding class.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.bean.XiaoxiData;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_appname)
    TextView tvAppname;


    private XiaoxiData xiaoxiData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiaoxi_detail;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("消息详情");
        tvAppname.setText(getResources().getString(R.string.app_name));
    }

    @Override
    public void initData() {
        // The cast relies on start having stored a XiaoxiData under this same key; launched
        // without it, the extra is null and the setText calls below throw.
        xiaoxiData = (XiaoxiData) getIntent().getSerializableExtra("xiaoxi");
        tvTitle.setText(xiaoxiData.getName());
        tvTime.setText(xiaoxiData.getTimeZone());
        tvContent.setText(xiaoxiData.getContent());

    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void attachPresenter() {

    }

    @OnClick(R.id.left_image)
    public void onClick() {
        finish();
    }

    public static void start(Context context, XiaoxiData xiaoxiData) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        // The key must stay identical to the one read in initData.
        intent.putExtra("xiaoxi", xiaoxiData);
        context.startActivity(intent);
    }
}
