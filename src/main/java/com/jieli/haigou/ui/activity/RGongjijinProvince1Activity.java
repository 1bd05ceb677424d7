/*
 * Shows a province picker made of five grids, each filled with a fixed list of single-character
 * province labels, and opens the second-level page for the province the user taps. initViews
 * builds one ProvinceAdapter per grid and registers this activity as the click listener for all
 * five. initData reads the channel type from the launching intent, asks the presenter for province
 * data, and fills the grids. Province data delivered to setProvinces is kept in cachedProvinces
 * and saved through AppPrefs. onProvinceClick keeps a single selection across the grids, copies
 * the matching province's list onto the tapped item, and passes it with the channel type to
 * RGongjijinProvince2Activity.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.contract.ProvinceContract;
import com.jieli.haigou.ui.adapter.ProvinceAdapter;
import com.jieli.haigou.ui.bean.GProvinceData;
import com.jieli.haigou.ui.bean.SheBao;
import com.jieli.haigou.ui.bean.YanzhengBitmap;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.SocialSecurityPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一级页面
 */

public class RGongjijinProvince1Activity extends BaseRVActivity<SocialSecurityPresenter> implements ProvinceContract.ProvinceView,ProvinceAdapter.OnProvinceClickListener {
    /**
     * The five grids are laid out one per group, and each is paired with the adapter and label
     * list of the same number.
     */
    @BindView(R.id.gridview1)
    NoScrollGridView gridview1;
    @BindView(R.id.gridview2)
    NoScrollGridView gridview2;
    @BindView(R.id.gridview3)
    NoScrollGridView gridview3;
    @BindView(R.id.gridview4)
    NoScrollGridView gridview4;
    @BindView(R.id.gridview5)
    NoScrollGridView gridview5;

    /**
     * Each adapter gets its group number, 1 to 5, when it is built. onProvinceClick switches on
     * that same number to decide which adapter keeps the selection.
     */
    private ProvinceAdapter gridAdapter1;
    private ProvinceAdapter gridAdapter2;
    private ProvinceAdapter gridAdapter3;
    private ProvinceAdapter gridAdapter4;
    private ProvinceAdapter gridAdapter5;

    /**
     * Built once in initData and handed to the adapter with the same number.
     */
    private List<GProvinceData> group1Provinces;
    private List<GProvinceData> group2Provinces;
    private List<GProvinceData> group3Provinces;
    private List<GProvinceData> group4Provinces;
    private List<GProvinceData> group5Provinces;

    /**
     * Stays null until setProvinces runs. While it is null, onProvinceClick falls back to the copy
     * saved in AppPrefs.
     */
    private List<GProvinceData> cachedProvinces;// 省城市数据缓存
    /**
     * Read from the launching intent under the key used by start, then forwarded both to the
     * presenter and to the next page.
     */
    private String channelType;
    /**
     * Static handle to the live page. It is set in initViews and cleared in onDestroy.
     */
    public static RGongjijinProvince1Activity instance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_renzheng_sheng;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        instance=this;
        // The second argument must match the case values in onProvinceClick, or a tap in that grid
        // will not update the selection.
        gridAdapter1=new ProvinceAdapter(this,1);
        gridAdapter2=new ProvinceAdapter(this,2);
        gridAdapter3=new ProvinceAdapter(this,3);
        gridAdapter4=new ProvinceAdapter(this,4);
        gridAdapter5=new ProvinceAdapter(this,5);
        gridview1.setAdapter(gridAdapter1);
        gridview2.setAdapter(gridAdapter2);
        gridview3.setAdapter(gridAdapter3);
        gridview4.setAdapter(gridAdapter4);
        gridview5.setAdapter(gridAdapter5);
        // All five grids share one listener, so a single handler can coordinate the selection
        // across them.
        gridAdapter1.setOnProvinceClickListener(this);
        gridAdapter2.setOnProvinceClickListener(this);
        gridAdapter3.setOnProvinceClickListener(this);
        gridAdapter4.setOnProvinceClickListener(this);
        gridAdapter5.setOnProvinceClickListener(this);
    }

    @Override
    public void initData() {
        // getStringExtra gives null if the page was opened without this extra. The value is passed
        // along unchanged either way.
        channelType=getIntent().getStringExtra("channelType");
        //请求数据省一级和二级
        presenter.showProgress(channelType);

        // The grid labels are fixed in code. The request above only supplies the per-province
        // lists that are looked up on click.
        group1Provinces=new ArrayList<>();
        group2Provinces=new ArrayList<>();
        group3Provinces=new ArrayList<>();
        group4Provinces=new ArrayList<>();
        group5Provinces=new ArrayList<>();

        // Each block below creates one GProvinceData per label, sets only its province text, and
        // hands the group to its adapter. The groups hold 4, 6, 8, 5 and 8 labels, 31 in all.
        GProvinceData data11=new GProvinceData();
        data11.setProvince("京");
        GProvinceData data12=new GProvinceData();
        data12.setProvince("沪");
        GProvinceData data13=new GProvinceData();
        data13.setProvince("津");
        GProvinceData data14=new GProvinceData();
        data14.setProvince("渝");
        group1Provinces.add(data11);
        group1Provinces.add(data12);
        group1Provinces.add(data13);
        group1Provinces.add(data14);
        gridAdapter1.setData(group1Provinces);

        GProvinceData data21=new GProvinceData();
        data21.setProvince("川");
        GProvinceData data22=new GProvinceData();
        data22.setProvince("鄂");
        GProvinceData data23=new GProvinceData();
        data23.setProvince("甘");
        GProvinceData data24=new GProvinceData();
        data24.setProvince("赣");
        GProvinceData data25=new GProvinceData();
        data25.setProvince("桂");
        GProvinceData data26=new GProvinceData();
        data26.setProvince("贵");
        group2Provinces.add(data21);
        group2Provinces.add(data22);
        group2Provinces.add(data23);
        group2Provinces.add(data24);
        group2Provinces.add(data25);
        group2Provinces.add(data26);
        gridAdapter2.setData(group2Provinces);

        GProvinceData data31=new GProvinceData();
        data31.setProvince("黑");
        GProvinceData data32=new GProvinceData();
        data32.setProvince("吉");
        GProvinceData data33=new GProvinceData();
        data33.setProvince("晋");
        GProvinceData data34=new GProvinceData();
        data34.setProvince("辽");
        GProvinceData data35=new GProvinceData();
        data35.setProvince("鲁");
        GProvinceData data36=new GProvinceData();
        data36.setProvince("蒙");
        GProvinceData data37=new GProvinceData();
        data37.setProvince("闽");
        GProvinceData data38=new GProvinceData();
        data38.setProvince("宁");
        group3Provinces.add(data31);
        group3Provinces.add(data32);
        group3Provinces.add(data33);
        group3Provinces.add(data34);
        group3Provinces.add(data35);
        group3Provinces.add(data36);
        group3Provinces.add(data37);
        group3Provinces.add(data38);
        gridAdapter3.setData(group3Provinces);

        GProvinceData data41=new GProvinceData();
        data41.setProvince("青");
        GProvinceData data42=new GProvinceData();
        data42.setProvince("琼");
        GProvinceData data43=new GProvinceData();
        data43.setProvince("陕");
        GProvinceData data44=new GProvinceData();
        data44.setProvince("苏");
        GProvinceData data45=new GProvinceData();
        data45.setProvince("皖");
        group4Provinces.add(data41);
        group4Provinces.add(data42);
        group4Provinces.add(data43);
        group4Provinces.add(data44);
        group4Provinces.add(data45);
        gridAdapter4.setData(group4Provinces);

        GProvinceData data51=new GProvinceData();
        data51.setProvince("湘");
        GProvinceData data52=new GProvinceData();
        data52.setProvince("新");
        GProvinceData data53=new GProvinceData();
        data53.setProvince("冀");
        GProvinceData data54=new GProvinceData();
        data54.setProvince("豫");
        GProvinceData data55=new GProvinceData();
        data55.setProvince("粤");
        GProvinceData data56=new GProvinceData();
        data56.setProvince("云");
        GProvinceData data57=new GProvinceData();
        data57.setProvince("藏");
        GProvinceData data58=new GProvinceData();
        data58.setProvince("浙");
        group5Provinces.add(data51);
        group5Provinces.add(data52);
        group5Provinces.add(data53);
        group5Provinces.add(data54);
        group5Provinces.add(data55);
        group5Provinces.add(data56);
        group5Provinces.add(data57);
        group5Provinces.add(data58);
        gridAdapter5.setData(group5Provinces);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Supplies the injected presenter that initData and onProvinceClick call.
        DaggerAppComponent.builder().initialize(appComponent).build().inject(this);
    }

    /**
     * Left empty: this page hides no loading indicator of its own.
     */
    @Override
    public void hideLoading() {

    }

    /**
     * Checks run in order. With no network, only the fixed offline message appears and msg is
     * dropped. Otherwise the isChangeOnline flag in AppPrefs chooses between a generic busy toast
     * and a dialog that shows msg itself.
     */
    @Override
    public void showError(String msg) {
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConfig.networkUnavailableMsg);
            return;
        }
        if (AppPrefs.isChangeOnline(this)) {
            ToastUtils.getInstance().show(this, AppConfig.serverBusyMsg);
        } else {
            new JiekuanDialog(this,"失败原因",msg).show();
        }
    }

    /**
     * Not used on this page, like onSheBaoLoaded and onCaptchaLoaded below; each is an empty
     * implementation of ProvinceContract.ProvinceView.
     */
    @Override
    public void onAuthResult(BaseBean listBaseBeanBaseBean) {

    }

    @Override
    public void setProvinces(List<GProvinceData> list) {
        // Keeps the list in memory and also persists it, so a later click can still find it
        // through AppPrefs when the field is null.
        cachedProvinces=list;//缓存省城市数据
        AppPrefs.setProvinceList(this,list);
    }

    @Override
    public void onSheBaoLoaded(SheBao sheBao) {

    }

    @Override
    public void onCaptchaLoaded(YanzhengBitmap bitmap) {

    }

    /**
     * For sections 1 to 5, this marks position in that section's adapter and clears the other
     * four, so only one item stays selected across all grids. It then looks up the tapped label in
     * cachedProvinces, or in the saved AppPrefs copy when nothing is cached, and copies that
     * province's list onto data. Finally it opens the next page. A section outside 1 to 5 changes
     * no selection but still opens the next page.
     */
    @Override
    public void onProvinceClick(GProvinceData data, int section,int position) {
        switch (section){
            case 1:
                gridAdapter1.setSelectedPosition(position);
                //清除其他的选中，只保留 gridAdapter1 中选中的那个item
                gridAdapter2.clearSelection();
                gridAdapter3.clearSelection();
                gridAdapter4.clearSelection();
                gridAdapter5.clearSelection();
                break;
            case 2:
                gridAdapter1.clearSelection();
                //清除其他的选中，只保留 gridAdapter2 中选中的那个item
                gridAdapter2.setSelectedPosition(position);
                gridAdapter3.clearSelection();
                gridAdapter4.clearSelection();
                gridAdapter5.clearSelection();
                break;
            case 3:
                //清除其他的选中，只保留 gridAdapter3 中选中的那个item
                gridAdapter1.clearSelection();
                gridAdapter2.clearSelection();
                gridAdapter3.setSelectedPosition(position);
                gridAdapter4.clearSelection();
                gridAdapter5.clearSelection();
                break;
            case 4:
                //清除其他的选中，只保留 gridAdapter4 中选中的那个item
                gridAdapter1.clearSelection();
                gridAdapter2.clearSelection();
                gridAdapter3.clearSelection();
                gridAdapter4.setSelectedPosition(position);
                gridAdapter5.clearSelection();
                break;
            case 5:
                //清除其他的选中，只保留 gridAdapter5 中选中的那个item
                gridAdapter1.clearSelection();
                gridAdapter2.clearSelection();
                gridAdapter3.clearSelection();
                gridAdapter4.clearSelection();
                gridAdapter5.setSelectedPosition(position);
                break;
        }

        // Matching uses the exact province text. The loop does not stop at the first match, so
        // with duplicate labels the last one wins. Example: if the tapped label equals the
        // province of cachedProvinces.get(3), item 3's list is copied onto data.
        if(cachedProvinces!=null){//已有缓存，直接取出对应省的城市列表
            for (int i=0;i<cachedProvinces.size();i++){
                if(data.getProvince().equals(cachedProvinces.get(i).getProvince())){
                    data.setList(cachedProvinces.get(i).getList());
                }
            }
        }else{//尚无缓存，重新请求并读取本地保存的数据
            // Repeats the request so setProvinces can fill the cache later, then reads the saved
            // copy for this click. If nothing was saved either, data keeps whatever list it
            // already had, which may be null.
            presenter.showProgress(channelType);
            cachedProvinces= AppPrefs.getProvinceList(this);//加载省城市数据局到缓存中
            if(cachedProvinces!=null){
                for (int i=0;i<cachedProvinces.size();i++){
                    if(data.getProvince().equals(cachedProvinces.get(i).getProvince())){
                        data.setList(cachedProvinces.get(i).getList());
                    }
                }
            }
        }
        // data travels as an intent extra read back with getSerializableExtra, so GProvinceData
        // must stay Serializable. Any list copied onto it above travels with it.
        RGongjijinProvince2Activity.start(RGongjijinProvince1Activity.this,data,channelType);
    }

    /**
     * Uses the channelType key that initData reads back.
     */
    public static void start(Context context,String channelType) {
        Intent intent = new Intent(context, RGongjijinProvince1Activity.class);
        intent.putExtra("channelType",channelType);
        context.startActivity(intent);
    }

    /**
     * The back arrow only closes this page.
     */
    @OnClick(R.id.left_image)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only while it still refers to this page, so destroying an older
        // instance cannot null out a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
