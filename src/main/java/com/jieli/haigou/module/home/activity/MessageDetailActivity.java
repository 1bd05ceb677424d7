/*
 * Displays one message handed over as a serializable extra. initView sets the fixed header title
 * and the app name, then loadData reads the extra and fills in the message's name, time text and
 * content. start is the matching way to open the screen, storing the bean under the same "xiaoxi"
 * key.
 */
package com.jieli.haigou.module.home.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.network.bean.MessageData;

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
    private MessageData.DataBean messageBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiaoxi_detail;
    }

    @Override
    public void initView() {
        immersionBar.c(true).a(R.color.white).b(true).f();
        centerText.setText("消息详情");
        tvAppname.setText(getResources().getString(R.string.app_name));

    }

    @Override
    public void loadData() {
        // The cast and the calls below need the extra stored by start under "xiaoxi", so the key
        // must stay the same in both places.
        messageBean = (MessageData.DataBean) getIntent().getSerializableExtra("xiaoxi");
        tvTitle.setText(messageBean.getName());
        tvTime.setText(messageBean.getTimeZone());
        tvContent.setText(messageBean.getContent());
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {

    }


    @Override
    public void onDestroyHook() {

    }

    /**
     * The back image closes the screen.
     */
    @OnClick(R.id.left_image)
    public void onClick() {
        finish();
    }

    public static void start(Context context, MessageData.DataBean dataBean) {
        Intent starter = new Intent(context, MessageDetailActivity.class);
        starter.putExtra("xiaoxi", dataBean);
        context.startActivity(starter);
    }
}
