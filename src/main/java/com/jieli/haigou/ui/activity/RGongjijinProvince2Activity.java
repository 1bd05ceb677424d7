/*
 * Lists the cities of one province. The launching intent carries the GProvinceData chosen on
 * RGongjijinProvince1Activity and the channel type. initViews reads the channel type first,
 * because Shengshi1Adapter takes it at construction, and then attaches the adapter to a vertical
 * list. initData reads the province and gives its list to that adapter.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.ui.adapter.Shengshi1Adapter;
import com.jieli.haigou.ui.bean.GProvinceData;

/**
 * 二级页面
 */

public class RGongjijinProvince2Activity extends BaseActivity {
    @BindView(R.id.recycleview)
    RecyclerView recycleview;

    private Shengshi1Adapter adapter;
    /**
     * Read from the intent in initData. Its list is null when the first page found no matching
     * entry and none was set earlier.
     */
    private GProvinceData province;
    /**
     * Static handle set in initViews and cleared in onDestroy only while it still points to this
     * page.
     */
    public static RGongjijinProvince2Activity instance;
    private String channelType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_renzheng_sheng1;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        instance=this;
        // Must be read before the adapter is built, since Shengshi1Adapter takes it in its
        // constructor.
        channelType=getIntent().getStringExtra("channelType");
        adapter=new Shengshi1Adapter(this,channelType);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Reads the object stored under the province key by start. When its list is null,
        // adapter.setData is skipped and the adapter is given no data.
        province= (GProvinceData) getIntent().getSerializableExtra("province");
        if(province.getList()!=null){
            adapter.setData(province.getList());
        }
    }

    /**
     * No injection or presenter: this page only shows the data passed in.
     */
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Same guard as on the first page: an older instance being destroyed leaves a newer one's
        // handle in place.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Both keys must match the ones read back in initViews and initData.
     */
    public static void start(Context context, GProvinceData province,String channelType) {
        Intent intent = new Intent(context, RGongjijinProvince2Activity.class);
        intent.putExtra("province",province);
        intent.putExtra("channelType",channelType);
        context.startActivity(intent);
    }
}
