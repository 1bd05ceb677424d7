/*
 * Shows one of four fixed option lists, chosen by the integer "type" extra, and closes itself when
 * a Certified1Event arrives on the EventBus. start puts the page type into the intent. initViews
 * reads it, sets up a vertical RecyclerView with Certified1EditAdapter and registers with
 * EventBus. initData then fills all four lists but hands only the matching one, with its titles,
 * to the adapter. The back image and the event both just call finish, and onDestroy unregisters.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.adapter.Certified1EditAdapter;
import com.jieli.haigou.ui.bean.support.Certified1Event;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 认证信息编辑页_4个选项
 */
public class Certified1EditActivity extends BaseActivity {

    /**
     * centerText and tvType get their titles in initData; the generated binding class assigns
     * these fields from the layout.
     */
    @BindView(R.id.center_text)
    TextView centerText;

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    private Certified1EditAdapter adapter;

    /**
     * Values 1 to 4 select education, marital status, job type or work years. initData reads this
     * value and the adapter, so it relies on initViews having run first.
     */
    private int pageType;
    private List<String> eduLevels = new ArrayList<>();
    private List<String> maritalStatuses = new ArrayList<>();
    private List<String> jobTypes = new ArrayList<>();
    private List<String> workYears = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_certified_1_edit;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        // Paired with unregister in onDestroy; without this registration eventFinish is never
        // called.
        EventBus.getDefault().register(this);
        // A missing extra falls back to 1, so the education list is shown.
        pageType = getIntent().getIntExtra("type", 1);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayoutManager);
        adapter = new Certified1EditAdapter(this);
        recycleview.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // Every call fills all four lists even though only one is displayed, and nothing clears
        // them, so a second call would append duplicates.
        eduLevels.add("初中及以下");
        eduLevels.add("中专");
        eduLevels.add("高中/职高/技校");
        eduLevels.add("大专");
        eduLevels.add("本科");
        eduLevels.add("硕士及以上");

        maritalStatuses.add("未婚");
        maritalStatuses.add("已婚有子女");
        maritalStatuses.add("已婚无子女");
        maritalStatuses.add("离异");

        jobTypes.add("其他");
        jobTypes.add("销售经理");
        jobTypes.add("程序员/设计师/产品经理");
        jobTypes.add("维修工");
        jobTypes.add("服务员");
        jobTypes.add("营业员");
        jobTypes.add("司机");
        jobTypes.add("工程师");
        jobTypes.add("厨师");
        jobTypes.add("文员");
        jobTypes.add("采购员");
        jobTypes.add("客服专员");
        jobTypes.add("教师");
        jobTypes.add("理发师");
        jobTypes.add("会计");
        jobTypes.add("快递员");
        jobTypes.add("医生");
        jobTypes.add("网店店长");
        jobTypes.add("教练");
        jobTypes.add("编辑");
        jobTypes.add("翻译");
        jobTypes.add("律师");

        workYears.add("1年以下");
        workYears.add("1-5年");
        workYears.add("5-10年");
        workYears.add("10年以上");

        // For example, start(ctx, 3) shows the 22-entry job list titled 职业类型. A value outside 1 to
        // 4 matches no case, so the adapter gets no data and the titles stay as the layout sets
        // them.
        switch (pageType) {
            case 1:
                centerText.setText("学历水平");
                tvType.setText("选择学历水平");
                adapter.setData(eduLevels);
                break;
            case 2:
                centerText.setText("婚姻状况");
                tvType.setText("选择婚姻状况");
                adapter.setData(maritalStatuses);
                break;
            case 3:
                centerText.setText("职业类型");
                tvType.setText("选择职业类型");
                adapter.setData(jobTypes);
                break;
            case 4:
                centerText.setText("工作年限");
                tvType.setText("选择工作年限");
                adapter.setData(workYears);
                break;
        }
    }


    @Override
    protected void injectComponent(AppComponent appComponent) {

    }

    @Override
    public void attachPresenter() {

    }

    public static void start(Context activity, int pageType) {
        Intent intent = new Intent(activity, Certified1EditActivity.class);
        // The key "type" must match the one read in initViews.
        intent.putExtra("type", pageType);
        activity.startActivity(intent);
    }

    @OnClick({R.id.left_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
        }
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread. Any posted Certified1Event
     * closes every registered instance of this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventFinish(Certified1Event event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering avoids events reaching an activity that has already been destroyed.
        EventBus.getDefault().unregister(this);
    }
}
