/*
 * Collects a receiver name, a phone number, a region and street detail, and saves them through the
 * presenter as a new address or as an update to the address passed in. initData fills the form in
 * edit mode and sets the default switch. The region picker dialog reports the chosen levels to
 * onAddressPicked, which rebuilds the region label and the four JSON fragments. The save click
 * checks the fields in order, then sends the fragments, the switch's status and addressId. On
 * success an AddressEvent is posted so the list screen reloads, and both back and the left icon
 * ask before discarding.
 */
package com.jieli.haigou.module.mine.address.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jieli.haigou.R;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.callback.ActivityModule;
import com.jieli.haigou.base.callback.ComponentBuilder;
import com.jieli.haigou.ui2.bean.support.AddressEvent;
import com.jieli.haigou.view.ClearEditText;
import com.jieli.haigou.view.SwitchView;
import com.jieli.haigou.view.address.widget.AddressPickerListener;
import com.jieli.haigou.view.address.widget.AddressSelector;
import com.jieli.haigou.view.address.widget.AddressPickerDialog;
import com.jieli.haigou.components.view.dialog.CommonDialog;
import com.jieli.haigou.components.view.dialog.DebugErrorDialog;
import com.jieli.haigou.constant.AppConstants;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.module.mine.address.contract.AddressContract;
import com.jieli.haigou.module.mine.address.presenter.AddressPresenter;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.network.bean.UserStaticBean;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.callback.StringCallback;
import com.jieli.haigou.util.ClickUtils;
import com.jieli.haigou.util.KeyboardUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.util.UserUtil;

import org.greenrobot.eventbus.EventBus;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.ui2.bean.Address;
import com.jieli.haigou.ui.bean.QueryAddressListInfo;
import com.jieli.haigou.ui.bean.QueryLinkedAddressInfo;

/**
 * Form for creating or editing an address. An QueryAddressListInfo in the "data" extra switches it to
 * edit mode and fills the fields.
 */
public class AddressAddActivity extends BaseRVActivity<AddressPresenter> implements AddressSelector.AddressPickerCallback, AddressPickerListener, AddressContract.AddressView {
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.et_user)
    ClearEditText etUser;
    @BindView(R.id.et_tel)
    ClearEditText etTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_add_detail)
    EditText etAddDetail;
    @BindView(R.id.switch_nonal)
    SwitchView switchNonal;
    @BindView(R.id.tv_showaddress)
    TextView mTvAddresss;
    @BindView(R.id.ly_address_add)
    LinearLayout lyAddressAdd;
    /**
     * A new picker is created on each region-row click and kept here so a pick or a close can
     * dismiss it.
     */
    private AddressPickerDialog addressDialog;

    /**
     * Each level holds a one-entry JSON object from name to code, e.g. name "A" with code "01"
     * gives {"A":"01"}; it stays empty until a pick or the edit prefill sets it.
     */
    private String provinceJson = "";
    private String cityJson = "";
    private String countyJson = "";
    private String townJson = "";
    /**
     * "2" while the switch is on and "1" while it is off; sent as the status on save.
     */
    private String status;
    private QueryAddressListInfo address;
    private String userId;
    /**
     * Null for a new address; in edit mode it holds the edited id so the save targets that record.
     */
    private String addressId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address_add;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("添加地址");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("保存");
        UserData bean = AppPrefs.getUser(this);
        if (bean != null) {
            userId = bean.getId();
        }
        // The list itself is not read. For a new address, its arrival fills phone and name from the
        // stored user (see onAddressListSuccess).
        presenter.getAddressList(userId);
        // A touch anywhere on the form hides the keyboard; returning false lets the touch continue
        // to the child views.
        lyAddressAdd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(AddressAddActivity.this);
                return false;
            }
        });
        switchNonal.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView switchView) {
                // The listener has to flip the switch itself, and status follows the new state.
                switchView.toggleSwitch(true);
                status = "2";
            }

            @Override
            public void toggleToOff(SwitchView switchView) {
                switchView.toggleSwitch(false);
                status = "1";
            }
        });

    }

    @Override
    public void initData() {
        // Null unless start was called with a bean.
        address = (QueryAddressListInfo) getIntent().getSerializableExtra("data");
        if (address != null) {
            etUser.setText(address.getNickName());
            etTel.setText(address.getPhone());
            StringBuilder builder = new StringBuilder();
            // City, county and town first take their bare codes, and each level with a non-empty
            // name is then replaced by a JSON object. E.g. a city named "A" with code "01" ends as
            // {"A":"01"}, while an empty city name leaves the bare "01". Province has no bare-code
            // fallback.
            cityJson = address.getCityCode();
            addressId = address.getId();
            countyJson = address.getCountyCode();
            townJson = address.getTownCode();
            // Levels with empty names are left out of the label too, and the named levels are
            // joined with no separator.
            if (address.getProvince() != null && !TextUtils.isEmpty(address.getProvince())) {
                builder.append(address.getProvince());
                provinceJson = String.format("{\"%s\":\"%s\"}", address.getProvince(), address.getProvinceCode());
            }
            if (address.getCity() != null && !TextUtils.isEmpty(address.getCity())) {
                builder.append(address.getCity());
                cityJson = String.format("{\"%s\":\"%s\"}", address.getCity(), address.getCityCode());
            }
            if (address.getCounty() != null && !TextUtils.isEmpty(address.getCounty())) {
                builder.append(address.getCounty());
                countyJson = String.format("{\"%s\":\"%s\"}", address.getCounty(), address.getCountyCode());
                address.getProvinceCode();
            }
            if (address.getTown() != null && !TextUtils.isEmpty(address.getTown())) {
                builder.append(address.getTown());
                townJson = String.format("{\"%s\":\"%s\"}", address.getTown(), address.getTownCode());
            }
            mTvAddresss.setText(builder.toString());
            // The prompt hint is cleared because a region label is now shown.
            tvAddress.setHint("");
            etAddDetail.setText(address.getAddressItem());
            // The status is copied as a string, e.g. 2 becomes "2", so it matches the values the
            // switch writes.
            status = address.getStatus() + "";
            if (address.getStatus() == 2) {
                switchNonal.setOpened(true);
            } else {
                switchNonal.setOpened(false);
            }
        } else {
            // A new address starts with the switch on and status "2".
            switchNonal.setOpened(true);
            status = "2";
        }

        // 有内容时左上对齐，为空时右上对齐
        RxTextView.textChanges(etAddDetail).subscribe(charSequence -> {
            if (charSequence.length() > 0) {
                // The TOP and LEFT gravity flags do not share bits, so adding them gives the same
                // result as OR-ing them.
                etAddDetail.setGravity(Gravity.TOP + Gravity.LEFT);
            } else {
                etAddDetail.setGravity(Gravity.TOP + Gravity.RIGHT);
            }
        });
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        ComponentBuilder.builder()
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onSaveSuccess(BaseBean data) {
        // On failure the server's message is shown and the form stays open for another try.
        if (AppConstants.SUCCESS_CODE.equals(data.getCode())) {
            // AddressActivity listens for this event and reloads its list.
            EventBus.getDefault().post(new AddressEvent());
            ToastUtils.getInstance().show(this, "保存成功", R.mipmap.icon_ok);
            finish();
        } else {
            ToastUtils.getInstance().showToast(this, data.getMsg());
        }
    }


    @Override
    public void onAddressListSuccess(Address data) {
        // For a new address, name and phone are overwritten from the stored user each time the list
        // arrives. A null user or profile leaves its field untouched.
        if (address != null) {
            return;
        }
        UserData bean = AppPrefs.getUser(this);
        UserStaticBean bean1 = UserUtil.getUserStatic(this);
        if (bean != null) {
            etTel.setText(bean.getAccount());
        }
        if (bean1 != null) {
            etUser.setText(bean1.getRealName());
        }
    }


    @Override
    public void onDeleteSuccess(BaseBean data) {

    }

    @Override
    public void showError(String msg) {
        // Offline is checked first, then debug mode shows the raw message in a dialog, and
        // otherwise a generic toast appears.
        hideProgress();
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


    @Override
    public void onAddressPicked(QueryLinkedAddressInfo province, QueryLinkedAddressInfo city, QueryLinkedAddressInfo county, QueryLinkedAddressInfo town) {
        // A null level adds nothing to the label, e.g. province "A", city "B", county "C" and no
        // town give "ABC".
        String address = new StringBuilder().append(province == null ? "" : province.getAddressName())
                .append(city == null ? "" : city.getAddressName())
                .append(county == null ? "" : county.getAddressName())
                .append(town == null ? "" : town.getAddressName()).toString();
        mTvAddresss.setText(address);
        // Expects province, city and county to be non-null; only town is allowed to be absent.
        provinceJson = String.format("{\"%s\":\"%s\"}", province.getAddressName(), province.getCode());
        cityJson = String.format("{\"%s\":\"%s\"}", city.getAddressName(), city.getCode());
        countyJson = String.format("{\"%s\":\"%s\"}", county.getAddressName(), county.getCode());
        if (town != null) {
            townJson = String.format("{\"%s\":\"%s\"}", town.getAddressName(), town.getCode());
        } else {
            // Clearing town drops any town left from an earlier pick or from the edit prefill.
            townJson = "";
        }
        tvAddress.setHint("");
        // The picker closes once a choice has been applied.
        if (addressDialog != null) {
            addressDialog.dismiss();
        }
    }

    public void onDialogClose() {
        if (addressDialog != null) {
            addressDialog.dismiss();
        }
    }

    /**
     * 地址选择框按级加载地区（parentCode 为空时为省份），回复原样交给选择框。
     */
    @Override
    public void requestData(String parentCode, StringCallback callback) {
        // The callback receives the raw reply, and the picker parses it itself.
        ApiRequests.queryLinkedAddress(parentCode, callback);
    }

    private void showDiscardDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setFirstContent("是否确定放弃本次编辑");
        // Only the confirming action gets a listener, and it finishes the activity without saving.
        builder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        builder.show();
    }

    @OnClick({R.id.left_image, R.id.right_text, R.id.ly_address})
    public void onViewClicked(View view) {
        // The keyboard hides on every click, including clicks that ClickUtils then rejects.
        KeyboardUtils.hideKeyboard(this);
        if (!ClickUtils.isValidClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.left_image:
                showDiscardDialog();
                break;
            case R.id.ly_address:
                openSelectorAddressWindow(view);
                break;
            case R.id.right_text:
                // Name, phone and detail are checked untrimmed; only the region label is trimmed
                // before its empty check.
                String trim = etUser.getText().toString();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.getInstance().showToast(this, "请输入收货人姓名！");
                    return;
                }
                String trim2 = etTel.getText().toString();
                if (TextUtils.isEmpty(trim2)) {
                    ToastUtils.getInstance().showToast(this, "请输入收货人手机号码！");
                    return;
                }
                // Validation stops at the first failure and shows a toast, checking in order:
                // name, phone, phone format, region, detail.
                if (!AppUtils.isPhoneNumber(trim2)) {
                    ToastUtils.getInstance().showToast(this, "手机号格式不正确");
                    return;
                }
                if (TextUtils.isEmpty(mTvAddresss.getText().toString().trim())) {
                    ToastUtils.getInstance().showToast(this, "请选择所在地区！");
                    return;
                }
                String trim3 = etAddDetail.getText().toString();
                if (TextUtils.isEmpty(trim3)) {
                    ToastUtils.getInstance().showToast(this, "请输入详细地址！");
                    return;
                } else {
                    showProgress("");
                    // addressId is null for a new address and holds the edited id otherwise; the
                    // progress is hidden by showError or complete.
                    presenter.saveAddress(userId, provinceJson, cityJson, countyJson, townJson, trim3, trim, status, trim2, "", "", addressId);
                    break;
                }
            default:
                break;
        }
    }


    public void openSelectorAddressWindow(View view) {
        // The activity is both listener and callback, so picks arrive in onAddressPicked and each
        // level load goes through requestData.
        addressDialog = new AddressPickerDialog(this);
        addressDialog.setAddressPickerListener(this);
        addressDialog.setAddressPickerCallback(this);
        addressDialog.show();
    }


    /**
     * A null bean opens an empty form; the flag is stored as the "canswitch" extra.
     */
    public static void start(Context context, QueryAddressListInfo bean, boolean flag) {
        Intent intent = new Intent(context, AddressAddActivity.class);
        intent.putExtra("data", bean);
        intent.putExtra("canswitch", flag);
        context.startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so it only shows the discard prompt; every other key goes to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDiscardDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
