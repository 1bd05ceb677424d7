package com.jieli.haigou.module.mine.address.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.component.ActivityModule;
import com.jieli.haigou.base.component.ComponentBuilder;
import com.jieli.haigou.components.event.AddressChangedEvent;
import com.jieli.haigou.components.event.AddressClearEvent;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.module.mine.address.adapter.AddressAdapter;
import com.jieli.haigou.module.mine.address.contract.AddressContract;
import com.jieli.haigou.module.mine.address.presenter.AddressPresenter;
import com.jieli.haigou.network.bean.AddressListBean;
import com.jieli.haigou.network.bean.AddressListData;
import com.jieli.haigou.network.bean.UserBean;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.NetworkUtil;
import com.jieli.haigou.util.ToastUtil;
import com.jieli.haigou.util.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the user's addresses. With type 2, tapping a row sends that address back through EventBus
 * and closes the screen.
 */
public class AddressActivity extends BaseRVActivity<AddressPresenter> implements AddressContract.AddressView, AddressAdapter.OnAddressActionListener {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.ly_nodata)
    LinearLayout lyNodata;
    private AddressAdapter adapter;
    private int type;  //1地址列表 2选择地址后返回
    private String userId;
    private AddressListBean selectedAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }


    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy. The add screen's AddressClearEvent
        // reloads this list.
        EventBus.getDefault().register(this);
        statusBar.c(true).a(R.color.white).b(true).f();
        centerText.setText(R.string.title_address);
        // A missing extra falls back to 1, so tapping a row does nothing.
        type = getIntent().getIntExtra("type", 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(AddressActivity.this);
        //设置RecyclerView 布局
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        adapter = new AddressAdapter(this);
        adapter.setOnAddressActionListener(this);
        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // With no stored user, userId stays null and is still passed to the presenter.
        UserBean bean = UserUtil.getUser(this);
        if (bean != null) {
            userId = bean.getId();
        }
        presenter.getAddressList(userId);
    }

    @Override
    protected void setupActivityComponent(ActivityModule activityModule) {
        ComponentBuilder.builder()
                .activityModule(activityModule)
                .build()
                .inject(this);
    }

    @Override
    public void onSaveSuccess(BaseBean bean) {

    }


    @Override
    public void onAddressSelected(AddressListBean addressBean) {
        if (addressBean != null) {
            selectedAddress = addressBean;
            presenter.setDefaultAddress(addressBean.getId());
        }
    }


    @Override
    public void onEditClick(AddressListBean bean) {
        // The flag is false only when the list holds exactly one address.
        if (adapter.getItemCount() != 1) {
            AddressAddActivity.start(this, bean, true);
        } else {
            AddressAddActivity.start(this, bean, false);
        }
    }

    @Override
    public void onDeleteClick(String addressId) {
        showLoadingDialog("");
        presenter.deleteAddress(addressId, userId);
        // Posted with a null address as soon as the request is sent, whatever the delete result.
        EventBus.getDefault().post(new AddressChangedEvent(null));
    }

    @Override
    public void onAddressClick(AddressListBean bean) {
        if (type == 2) {
            EventBus.getDefault().post(new AddressChangedEvent(bean));
            finish();
        }
    }


    @Override
    public void onAddressListSuccess(AddressListData data) {
        hideLoadingDialog();
        // A non-success code leaves the screen unchanged.
        if (AppConstants.SUCCESS_CODE.equals(data.getCode())) {
            // A null or empty list shows the no-data view. The adapter keeps its old rows, but
            // they are hidden.
            if (data.getData() != null && data.getData().size() > 0) {
                lyNodata.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                adapter.setData(data.getData());
            } else {
                //为空
                lyNodata.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDeleteSuccess(BaseBean data) {
        hideLoadingDialog();
        if (AppConstants.SUCCESS_CODE.equals(data.getCode())) {
            ToastUtil.getInstance().showToast(this, "删除地址成功");
            // Refetches so the list matches the server after a delete.
            presenter.getAddressList(userId);
        } else {
            ToastUtil.getInstance().showToast(this, data.getMsg());
        }
    }


    @Override
    public void showError(String msg) {
        hideLoadingDialog();
        // The offline check comes first, so it wins over the DEBUG dialog.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtil.getInstance().showToast(this, AppConstants.NETWORK_ERROR);
        } else if (AppConstants.DEBUG) {
            DebugErrorDialog dialog = new DebugErrorDialog(this, "失败原因", msg);
            dialog.show();
        } else {
            ToastUtil.getInstance().showToast(this, AppConstants.REQUEST_ERROR);
        }
    }


    @Override
    public void complete() {
        hideLoadingDialog();
    }


    @Override
    public void showLoading() {
        showLoadingDialog("");
    }

    /**
     * Delivered on the main thread. Refetches the list after an address is saved on the add
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addressEvent(AddressClearEvent event) {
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
                // The flag is true when at least one address already exists.
                AddressAddActivity.start(this, null, adapter.getItemCount() != 0);
                break;
            default:
                break;
        }
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
