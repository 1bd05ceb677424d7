/*
 * Lists the user's saved delivery addresses and lets them add, edit, delete or set a default
 * address. When opened with type 2, tapping an address returns it to the caller. initViews sets up
 * the list and registers on the EventBus, then initData reads the stored user id and asks the
 * presenter for the addresses. Results come back through showAddressList, onAddressDeleted and
 * showToast. Any AddressEvent reloads the list. A picked address, or a null after a successful
 * delete, is announced with an AddressSelectEvent.
 */
package com.jieli.haigou.ui2.activity;

import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.bean.QueryAddressListInfo;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui2.adapter.AddressAdapter;
import com.jieli.haigou.ui2.bean.Address;
import com.jieli.haigou.ui2.bean.support.AddressEvent;
import com.jieli.haigou.ui2.bean.support.AddressSelectEvent;
import com.jieli.haigou.ui2.contract.AddressContract;
import com.jieli.haigou.ui2.presenter.AddressPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 地址管理
 */
public class AddressActivity extends BaseRVActivity<AddressPresenter>
        implements AddressContract.AddressView, AddressAdapter.OnAddressActionListener {
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.ly_nodata)
    LinearLayout lyNodata;

    private AddressAdapter adapter;
    /**
     * Holds the address last passed to onSetDefault.
     */
    private QueryAddressListInfo selectedAddress;
    /**
     * Stays null when no user is stored, and that null is still passed to loadAddress and
     * deleteAddress.
     */
    private String userId;
    /**
     * Read from the "type" extra in initViews. Only the value 2 makes onAddressClick return a
     * selection.
     */
    private int addressType;// 1 地址管理，2 选择地址

    @Override
    public int getLayoutId() {
        return R.layout.activity2_address;
    }

    @Override
    public void initViews() {
        // Registering before initData runs lets the first reload event be received. onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
        immersionBar.statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .init();

        centerText.setText("地址管理");
        // An intent without the extra falls back to 1, management mode.
        addressType = getIntent().getIntExtra("type", 1);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(manager);
        adapter = new AddressAdapter(this);
        adapter.setListener(this);
        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        UserData data = AppPrefs.getUser(this);
        if (data != null) {
            userId = data.getId();
        }
        presenter.loadAddress(userId);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build().inject(this);
    }

    @Override
    public void onSetDefault(QueryAddressListInfo address) {
        if (address != null) {
            selectedAddress = address;
            presenter.setDefaultAddress(address.getId());
        }
    }

    @Override
    public void onEdit(QueryAddressListInfo address) {
        // The third argument is false only when this is the sole address. The row being edited is
        // itself counted, so one row gives false.
        AddressAddActivity.start(this, address, adapter.getItemCount() != 1);
    }

    @Override
    public void onDelete(String addressId) {
        // The progress indicator is hidden again by onAddressDeleted or by showToast on failure.
        showProgress("");
        presenter.deleteAddress(addressId, userId);
    }

    @Override
    public void onAddressClick(QueryAddressListInfo address) {
        // In management mode a row click does nothing here.
        if(addressType == 2){
            EventBus.getDefault().post(new AddressSelectEvent(address));
            // The selection is posted before finishing so that subscribers receive it while this
            // screen is still alive.
            finish();
        }
    }

    @Override
    public void showAddressList(Address address) {
        hideProgress();
        // Only a code equal to AppConfig.successCode is handled. Other codes leave the list and
        // no-data view unchanged, with progress already hidden.
        if (AppConfig.successCode.equals(address.getCode())) {
            // A null or empty list shows the no-data view and gives the adapter an empty list, so
            // rows from an earlier load do not stay on screen.
            if (address.getData() != null && address.getData().size()>0) {
                lyNodata.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                adapter.setAddresses(address.getData());
            } else {
                lyNodata.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                adapter.setAddresses(new ArrayList<QueryAddressListInfo>());
            }
        }
    }

    @Override
    public void onAddressEdited(BaseBean result) {
    }

    @Override
    public void onAddressDeleted(BaseBean result) {
        hideProgress();
        if (AppConfig.successCode.equals(result.getCode())) {
            ToastUtils.getInstance().show(this, "删除地址成功");
            // A null selection is posted once the delete has succeeded.
            EventBus.getDefault().post(new AddressSelectEvent(null));
            // Reloads from the server so that both the list and the no-data view reflect the
            // removal.
            presenter.loadAddress(userId);
        } else {
            ToastUtils.getInstance().show(this, result.getMsg());
        }
    }

    @Override
    public void showToast(String msg) {
        hideProgress();
        // Checks run in order. No network shows the network message. Otherwise, if the
        // change-online flag is set, the server-busy message is shown. Only in the remaining case
        // is the presenter's message shown in a dialog.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConfig.networkUnavailableMsg);
        } else if (AppPrefs.isChangeOnline(this)) {
            ToastUtils.getInstance().show(this, AppConfig.serverBusyMsg);
        } else {
            new JiekuanDialog(this, "失败原因", msg).show();
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent event) {
        // The event's contents are not read; any AddressEvent triggers a reload with the stored
        // userId.
        presenter.loadAddress(userId);
    }

    @OnClick({R.id.left_image, R.id.ly_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.left_image:
                finish();
                break;
            case R.id.ly_add:
                // No address is edited here, so the flag is simply whether any row exists: 0 rows
                // gives false, 1 or more gives true.
                AddressAddActivity.start(this, null, adapter.getItemCount() != 0);
                break;
        }
    }

    /**
     * type 1 opens management mode and 2 opens selection mode; it is stored under the "type" extra
     * that initViews reads.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the register call in initViews, so events stop reaching a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
