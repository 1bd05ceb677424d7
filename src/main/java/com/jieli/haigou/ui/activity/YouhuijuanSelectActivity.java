/*
 * Lets the user choose one coupon from a list loaded for a given apply type, cycle and amount. The
 * launch extras are read in initViews, initData shows a progress indicator and asks
 * CouponPresenter2 for the list, and the presenter reports back through the YouhuijuanView
 * callbacks that fill the list or show an error. Picking a row posts a YouhuiquanEvent carrying
 * the item and its index on the default EventBus and closes the activity, so the choice reaches
 * the caller through that event rather than through an activity result.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.contract.YouhuijuanContract;
import com.jieli.haigou.ui.adapter.YouhuijuanSelectAdapter;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.YouhuiTieData;
import com.jieli.haigou.ui.bean.YouhuijuanData;
import com.jieli.haigou.ui.bean.YouhuijuanSelect;
import com.jieli.haigou.ui.bean.support.YouhuiquanEvent;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.CouponPresenter2;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class YouhuijuanSelectActivity extends BaseRVActivity<CouponPresenter2> implements YouhuijuanContract.YouhuijuanView, YouhuijuanSelectAdapter.OnItemSelectListener {
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.ly_no_show)
    LinearLayout ly_no_show;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.tv_yaoqing)
    TextView tv_yaoqing;

    private YouhuijuanSelectAdapter adapter;
    private List<YouhuijuanData> dataList;
    private String userId;

    private YouhuijuanSelect selectedYouhuijuan;
    /**
     * Index of the previously chosen coupon, defaulting to -1 when the caller passed none; it is
     * used to pre-select a row once the list arrives.
     */
    private int position;

    private String cycle, amount, applyType;

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // initData calls presenter.selectCoupon, so presenter has to be set by the time initData
        // runs.
        DaggerAppComponent.builder().initialize(appComponent).build().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youhuijuan_select;
    }

    @Override
    public void initViews() {
        immersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true).init();

        // All extras come from start; when a key is missing the strings are null and the position
        // is -1, and these values are passed unchanged to the presenter and adapter.
        position = getIntent().getIntExtra("position", -1);
        selectedYouhuijuan = (YouhuijuanSelect) getIntent().getSerializableExtra("youhuijuan");
        UserData userData = AppPrefs.getUser(this);
        if (userData != null) {
            userId = userData.getId();
        }
        centerText.setText("优惠券");
        tv_yaoqing.setVisibility(View.INVISIBLE);
        cycle = getIntent().getStringExtra("cycle");
        amount = getIntent().getStringExtra("amount");
        applyType = getIntent().getStringExtra("applyType");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        adapter = new YouhuijuanSelectAdapter(this);
        adapter.setOnItemSelectListener(this);
        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showProgress("正在加载中...");
        // The progress indicator shown here is hidden again in showError or onRequestComplete.
        presenter.selectCoupon(userId, cycle, amount, applyType);
    }

    @Override
    public void onYouhuiListLoaded(List<YouhuiTieData> data) {
        //no-op
    }

    @Override
    public void onYouhuijuanSelected(YouhuijuanSelect youhuijuanSelect) {
        // A null result leaves the views untouched; a null or empty list hides the recycler and
        // shows the empty-state layout instead.
        if (youhuijuanSelect != null) {
            dataList = youhuijuanSelect.getData();
            if (dataList != null && dataList.size() > 0) {
                ly_no_show.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                adapter.setData(dataList);
            } else {
                recycler.setVisibility(View.GONE);
                ly_no_show.setVisibility(View.VISIBLE);
            }

            // The saved index is applied whenever a list exists and the index does not exceed its
            // size; for example, with 3 items, position 2 and the default -1 are both passed to
            // the adapter.
            if (dataList != null && position <= dataList.size()) {
                adapter.setSelectedPosition(position);
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        hideProgress();
        // When the network is unavailable a generic network message is shown; otherwise the
        // isChangeOnline preference decides between a server-busy toast and a dialog showing the
        // server's error text.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.networkUnavailableMsg);
        } else {
            if (AppPrefs.isChangeOnline(this)) {
                ToastUtils.getInstance().showToast(this, AppConfig.serverBusyMsg);
            } else {
                new JiekuanDialog(this, "失败原因", errorMsg).show();
            }
        }
    }

    @Override
    public void onRequestComplete() {
        hideProgress();
    }

    @OnClick({R.id.right_text, R.id.tv_yaoqing, R.id.left_image})
    public void onClick(View view) {
        // Only left_image has a branch; clicks on right_text and tv_yaoqing reach this method but
        // match no case.
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
        }
    }

    @Override
    public void onItemSelected(YouhuijuanData data, int position) {
        // The result is posted before finish so that subscribers receive the chosen item and its
        // adapter position while the activity is still closing.
        EventBus.getDefault().post(new YouhuiquanEvent(data, position));
        finish();
    }

    /**
     * youhuijuanSelect is carried as an extra and read back with getSerializableExtra; position is
     * the index to pre-select, or -1 when nothing was chosen before.
     */
    public static void start(Context context, String applyType, String cycle, String amount, int position, YouhuijuanSelect youhuijuanSelect) {
        Intent intent = new Intent(context, YouhuijuanSelectActivity.class);
        intent.putExtra("applyType", applyType);
        intent.putExtra("cycle", cycle);
        intent.putExtra("amount", amount);
        intent.putExtra("position", position);
        intent.putExtra("youhuijuan", youhuijuanSelect);
        context.startActivity(intent);
    }
}
