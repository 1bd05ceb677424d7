package com.jieli.haigou.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.bean.XiaoxiData;

/**
 * Shows one message passed in through the intent extra "xiaoxi".
 */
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
    private XiaoxiData messageBean;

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
    public void loadData() {
        // The activity must be started with the "xiaoxi" extra. Without it messageBean is null and
        // the setText calls below throw.
        messageBean = (XiaoxiData) getIntent().getSerializableExtra("xiaoxi");
        tvTitle.setText(messageBean.getName());
        tvTime.setText(messageBean.getTimeZone());
        tvContent.setText(messageBean.getContent());
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {

    }


    @Override
    public void onDestroyHook() {

    }

    @OnClick(R.id.left_image)
    public void onClick() {
        finish();
    }

    /**
     * Uses the same "xiaoxi" key that loadData reads. The bean travels as a Serializable because
     * it is read back with getSerializableExtra.
     */
    public static void start(Context context, XiaoxiData dataBean) {
        Intent starter = new Intent(context, MessageDetailActivity.class);
        starter.putExtra("xiaoxi", dataBean);
        context.startActivity(starter);
    }
}
