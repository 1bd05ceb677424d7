/*
 * Lists the user's saved addresses and lets them be edited, deleted, made default or added; in
 * selection mode a tapped row is sent back. The presenter loads the list for the user id read from
 * stored prefs, and onAddressListSuccess either fills the adapter or shows the empty view. Adapter
 * callbacks route edit, delete and select actions here. A successful delete posts an
 * AddressChangedEvent and reloads the list. EventBus registration runs from initViews until
 * onDestroy, so an AddressEvent posted by the add screen reloads the list.
 */
package com.jieli.haigou.module.mine.address.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.components.event.AddressChangedEvent;
import com.jieli.haigou.ui2.bean.support.AddressEvent;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.address.adapter.AddressAdapter;
import com.jieli.haigou.module.mine.address.contract.AddressContract;
import com.jieli.haigou.module.mine.address.presenter.AddressPresenter;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.ui2.bean.Address;
import com.jieli.haigou.ui.bean.QueryAddressListInfo;

public class AddressActivity extends BaseRVActivity<AddressPresenter> implements AddressContract.AddressView, AddressAdapter.OnAddressActionListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.ly_nodata)
    LinearLayout lyNodata;
    /**
     * Reports row actions back to this activity through the listener set in initViews.
     */
    private AddressAdapter adapter;
    private int type;  //1地址列表 2选择地址后返回
    /**
     * Stays null when no user is stored; requests are still sent with that value.
     */
    private String userId;
    /**
     * Holds the row whose default flag was last requested.
     */
    private QueryAddressListInfo selectedAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }


    @Override
    public void initViews() {
        // Registered here and unregistered in onDestroy. The add screen's AddressEvent
        // reloads this list.
        EventBus.getDefault().register(this);
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText(R.string.title_address);
        // Defaults to 1 when no "type" extra is given, so only an explicit 2 makes row taps return
        // a choice.
        type = getIntent().getIntExtra("type", 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AddressActivity.this);
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        adapter = new AddressAdapter(this);
        adapter.setListener(this);
        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        UserData bean = AppPrefs.getUser(this);
        if (bean != null) {
            userId = bean.getId();
        }
        // First load; the result arrives in onAddressListSuccess, and failures arrive in
        // showError.
        presenter.getAddressList(userId);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder()
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onSaveSuccess(BaseBean bean) {

    }


    @Override
    public void onAddressSelected(QueryAddressListInfo addressBean) {
        if (addressBean != null) {
            selectedAddress = addressBean;
            // Only the row's id goes to the presenter; a null row is ignored.
            presenter.setDefaultAddress(addressBean.getId());
        }
    }


    @Override
    public void onEditClick(QueryAddressListInfo bean) {
        // The flag is true for any row count other than one, e.g. 3 rows give true and 1 row gives
        // false; it travels as the "canswitch" extra.
        if (adapter.getItemCount() != 1) {
            AddressAddActivity.start(this, bean, true);
        } else {
            AddressAddActivity.start(this, bean, false);
        }
    }

    @Override
    public void onDeleteClick(String addressId) {
        // The progress stays up until onDeleteSuccess, showError or complete hides it.
        showProgress("");
        presenter.deleteAddress(addressId, userId);
    }

    @Override
    public void onAddressClick(QueryAddressListInfo bean) {
        // In list mode (type 1 or any value other than 2) a tap does nothing here.
        if (type == 2) {
            // Receivers get the tapped address, and finish returns to the screen that opened this
            // one.
            EventBus.getDefault().post(new AddressChangedEvent(bean));
            finish();
        }
    }


    @Override
    public void onAddressListSuccess(Address data) {
        hideProgress();
        // A non-success code leaves the current rows and view visibility as they were.
        if (AppConstants.SUCCESS_CODE.equals(data.getCode())) {
            // A null or empty list shows the no-data view and clears the adapter's rows.
            if (data.getData() != null && data.getData().size() > 0) {
                lyNodata.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                adapter.setAddressList(data.getData());
            } else {
                //为空
                lyNodata.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
                adapter.setAddressList(new ArrayList<>());
            }
        }
    }

    @Override
    public void onDeleteSuccess(BaseBean data) {
        hideProgress();
        if (AppConstants.SUCCESS_CODE.equals(data.getCode())) {
            ToastUtils.getInstance().showToast(this, "删除地址成功");
            // Posted with a null address once the delete has succeeded.
            EventBus.getDefault().post(new AddressChangedEvent(null));
            // Reloading either shows the remaining rows or switches to the empty view.
            presenter.getAddressList(userId);
        } else {
            // On failure the server's message is shown and the list is not reloaded.
            ToastUtils.getInstance().showToast(this, data.getMsg());
        }
    }


    @Override
    public void showError(String msg) {
        hideProgress();
        // Offline is checked first, then debug mode shows the raw message in a dialog, and
        // otherwise a generic toast appears.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(this, AppConstants.NETWORK_ERROR_MSG);
        } else if (AppConstants.DEBUG) {
            DebugErrorDialog dialog = new DebugErrorDialog(this, "失败原因", msg);
            dialog.show();
        } else {
            ToastUtils.getInstance().showToast(this, AppConstants.REQUEST_FAILED_MSG);
        }
    }


    @Override
    public void complete() {
        hideProgress();
    }


    @Override
    public void showLoading() {
        showProgress("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressEvent event) {
        // The event's content is not read; any AddressEvent reloads the list for the current user.
        presenter.getAddressList(userId);
    }

    @OnClick({R.id.left_image, R.id.ly_add})
    public void onViewClicked(View view) {
        if (!ClickUtils.isValidClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.ly_add:
                // A new address gets a null bean; the flag is true once the list has rows, e.g. an
                // empty list gives false.
                AddressAddActivity.start(this, null, adapter.getItemCount() != 0);
                break;
            default:
                break;
        }
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AddressActivity.class);
        // The value is read back in initViews.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
