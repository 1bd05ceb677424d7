/*
 * Lets the user enter or edit a delivery address and submit it through the presenter with the
 * device's coordinates. The address holds a recipient name, a phone number, a region chosen in a
 * picker dialog, a detail line and a default-address switch. initData fills the form when an
 * existing address arrives in the "data" extra; otherwise the form starts empty with the switch
 * on. Location permission is requested in initViews, and once it is granted, initLocation starts
 * the shared location service and the listener stores the first usable fix. Saving requires that
 * permission and runs field checks in order, and the presenter's answer comes back through
 * onAddressEdited or showToast.
 */
package com.jieli.haigou.ui2.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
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

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.callback.StringCallback;
import com.jieli.haigou.ui.bean.QueryAddressListInfo;
import com.jieli.haigou.ui.bean.QueryLinkedAddressInfo;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.dialog.ExitDialog;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui2.bean.Address;
import com.jieli.haigou.ui2.bean.support.AddressEvent;
import com.jieli.haigou.ui2.contract.AddressContract;
import com.jieli.haigou.ui2.presenter.AddressPresenter;
import com.jieli.haigou.service.LocationService;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.KeyboardUtils;
import com.jieli.haigou.util.PermissionHelper;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.ClearEditText;
import com.jieli.haigou.view.SwitchView;
import com.jieli.haigou.view.address.widget.AddressPickerDialog;
import com.jieli.haigou.view.address.widget.AddressPickerListener;
import com.jieli.haigou.view.address.widget.AddressSelector;

import org.greenrobot.eventbus.EventBus;

public class AddressAddActivity extends BaseRVActivity<AddressPresenter>
        implements AddressContract.AddressView, AddressSelector.AddressPickerCallback, AddressPickerListener {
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
    /**
     * Each region level is kept as a one-entry JSON object that maps the level's name to its code.
     * For example, province "Guangdong" with code "440000" becomes {"Guangdong":"440000"}. The
     * fields start empty and are sent as they are to submitAddress.
     */
    private String provinceJson = "";
    private String cityJson = "";
    private String countyJson = "";
    private String townJson = "";


    @BindView(R.id.tv_showaddress)
    TextView mTvAddresss;
    @BindView(R.id.ly_address_add)
    LinearLayout lyAddressAdd;
    private String userId;
    /**
     * Sent as the default flag on save. When editing, it is copied from the address's numeric
     * status as text, so 2 becomes "2".
     */
    private String status;
    /**
     * Id of the address being edited. It stays null for a new address and is passed to
     * submitAddress in both cases.
     */
    private String addressId;
    /**
     * Latest picker dialog, kept so onAddressPicked can dismiss it after a pick.
     */
    private AddressPickerDialog addressPicker;
    private QueryAddressListInfo addressInfo;
    /**
     * Coordinates stored as decimal strings by the location listener. They are null until a fix
     * arrives and are sent with the address in that state too.
     */
    private String latitude;
    private String longitude;
    /**
     * Read from the "canswitch" extra, which defaults to true when absent. When it is false, taps
     * on the default switch are ignored and the switch keeps the state set in initData.
     */
    private boolean canSwitch;

    //地理位置
    private String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Gate for saving: it stays false until the permission callback reports a grant.
     */
    private boolean hasLocationPermission = false;
    private LocationService locationService;
    private PermissionHelper.PermissionCallback permissionCallback = new PermissionHelper.PermissionCallback() {
        @Override
        public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, final String[] extraPermissions) {
            // Only the first result is checked, which is fine location in locationPermissions
            // order. A grant starts location updates at once.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                hasLocationPermission = false;
            } else {
                hasLocationPermission = true;
                initLocation();
            }
        }

        @Override
        public void onRefused() {
            hasLocationPermission = false;
        }
    };
    private BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Any result except a server error is accepted. The service is stopped right after, so
            // only the first usable fix is stored.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                longitude = "" + location.getLongitude();
                latitude = "" + location.getLatitude();
                System.out.println("************longitude****************" + longitude);
                System.out.println("************latitude****************" + latitude);
                locationService.stop();
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }


    };

    @Override
    public int getLayoutId() {
        return R.layout.activity2_address_add;
    }

    /**
     * Sets up the title bar with a save action and asks for location permission, with the result
     * reaching permissionCallback. It also reads the logged-in user id and wires the
     * keyboard-hiding touch listener and the default switch.
     */
    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        centerText.setText("添加地址");
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("保存");

        //获取定位权限
        PermissionHelper.requestPermissions(this, locationPermissions, permissionCallback);

        UserData user = AppPrefs.getUser(this);
        // With no stored user, userId stays null and is still passed on save.
        if (null != user) {
            userId = user.getId();
        }
        // Returning false lets the touch carry on to the child views, so hiding the keyboard does
        // not swallow taps.
        lyAddressAdd.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyboardUtils.hideKeyboard(AddressAddActivity.this);
                return false;
            }
        });
        switchNonal.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView t) {
                // The listener changes status only when canSwitch is true (the user has other
                // addresses). It then applies the new state and records "2" for opened or "1" for
                // closed.
                if (canSwitch) {
                    t.toggleSwitch(true);
                    status = "2";
                }
            }

            @Override
            public void toggleToOff(SwitchView t) {
                if (canSwitch) {
                    t.toggleSwitch(false);
                    status = "1";
                }
            }

        });
    }

    @Override
    public void initData() {
        // A non-null address means edit mode: the text fields, region JSON, addressId and switch
        // state are all taken from it.
        addressInfo = (QueryAddressListInfo) getIntent().getSerializableExtra("data");
        canSwitch = getIntent().getBooleanExtra("canswitch", true);
        if (addressInfo != null) {
            etUser.setText(addressInfo.getNickName());
            etTel.setText(addressInfo.getPhone());
            StringBuilder stringBuilder = new StringBuilder();
            cityJson = addressInfo.getCityCode();
            addressId = addressInfo.getId();
            countyJson = addressInfo.getCountyCode();
            townJson = addressInfo.getTownCode();
            // Each non-empty level name is appended with no separator, so the picked levels show
            // as one run-together region string.
            if (addressInfo.getProvince() != null && !TextUtils.isEmpty(addressInfo.getProvince())) {
                stringBuilder.append(addressInfo.getProvince());
                provinceJson = String.format("{\"%s\":\"%s\"}", addressInfo.getProvince(), addressInfo.getProvinceCode());
            }
            if (addressInfo.getCity() != null && !TextUtils.isEmpty(addressInfo.getCity())) {
                stringBuilder.append(addressInfo.getCity());
                cityJson = String.format("{\"%s\":\"%s\"}", addressInfo.getCity(), addressInfo.getCityCode());
            }
            if (addressInfo.getCounty() != null && !TextUtils.isEmpty(addressInfo.getCounty())) {
                stringBuilder.append(addressInfo.getCounty());
                countyJson = String.format("{\"%s\":\"%s\"}", addressInfo.getCounty(), addressInfo.getCountyCode());
                addressInfo.getProvinceCode();
            }
            if (addressInfo.getTown() != null && !TextUtils.isEmpty(addressInfo.getTown())) {
                stringBuilder.append(addressInfo.getTown());
                townJson = String.format("{\"%s\":\"%s\"}", addressInfo.getTown(), addressInfo.getTownCode());
            }
            mTvAddresss.setText(stringBuilder.toString());
            tvAddress.setHint("");
            etAddDetail.setText(addressInfo.getAddressItem());
            status = addressInfo.getStatus() + "";
            // Only status 2 turns the switch on; any other value leaves it off.
            if (addressInfo.getStatus() == 2) {
                switchNonal.setOpened(true);
            } else {
                switchNonal.setOpened(false);
            }
        } else {
            // A new address starts as the default one.
            switchNonal.setOpened(true);
            status = "2";
        }
        // Detail text is left-aligned once typed, right-aligned while empty
        com.jakewharton.rxbinding.widget.RxTextView.textChanges(etAddDetail).subscribe((CharSequence text) -> {
            if (text.length() > 0) {
                etAddDetail.setGravity(Gravity.TOP | Gravity.LEFT);
            } else {
                etAddDetail.setGravity(Gravity.TOP | Gravity.RIGHT);
            }
        });
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Dagger injection supplies the presenter that the save action calls.
        DaggerAppComponent.builder().initialize(appComponent).build().inject(this);
    }

    /**
     * Left empty: this screen only saves, so list results, like delete results below, are ignored.
     */
    @Override
    public void showAddressList(Address address) {

    }

    @Override
    public void onAddressEdited(BaseBean baseBean) {
        // A code equal to AppConfig.successCode counts as success. Other codes show the server
        // message and keep the screen open.
        if (AppConfig.successCode.equals(baseBean.getCode())) {
            // Posts AddressEvent on the default EventBus before the screen finishes, so
            // subscribers learn of the saved address.
            EventBus.getDefault().post(new AddressEvent());
            ToastUtils.getInstance().showToast(this, "保存成功", R.mipmap.icon_ok);
            finish();
        } else {
            ToastUtils.getInstance().showToast(this, baseBean.getMsg());
        }
    }

    @Override
    public void onAddressDeleted(BaseBean baseBean) {

    }

    /**
     * Hides the progress shown on save, then picks a message. Offline gives the
     * network-unavailable text, and online with the isChangeOnline preference set gives the
     * server-busy text. Otherwise msg is shown in a dialog as the failure reason.
     */
    @Override
    public void showToast(String msg) {
        hideProgress();
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.networkUnavailableMsg);
        } else {
            if (AppPrefs.isChangeOnline(this)) {
                ToastUtils.getInstance().showToast(this, AppConfig.serverBusyMsg);
            } else {
                new JiekuanDialog(this, "失败原因", msg).show();
            }
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Called by the picker with the chosen levels. The region text skips null levels, and town is
     * optional, so townJson is emptied when town is absent. Clearing the hint keeps the
     * placeholder from showing beside the picked text.
     */
    @Override
    public void onAddressPicked(QueryLinkedAddressInfo province, QueryLinkedAddressInfo city, QueryLinkedAddressInfo county, QueryLinkedAddressInfo town) {
        String addresss = (province == null ? "" : province.getAddressName())
                + (city == null ? "" : city.getAddressName())
                + (county == null ? "" : county.getAddressName())
                + (town == null ? "" : town.getAddressName());
        mTvAddresss.setText(addresss);
        provinceJson = String.format("{\"%s\":\"%s\"}", province.getAddressName(), province.getCode());
        cityJson = String.format("{\"%s\":\"%s\"}", city.getAddressName(), city.getCode());
        countyJson = String.format("{\"%s\":\"%s\"}", county.getAddressName(), county.getCode());

        if (town != null ) {
            townJson = String.format("{\"%s\":\"%s\"}", town.getAddressName(), town.getCode());
        } else {
            townJson = "";
        }
        tvAddress.setHint("");
        if (addressPicker != null) {
            addressPicker.dismiss();
        }
    }

    /**
     * Both the back arrow and the back key come here, and the screen closes only when the user
     * confirms.
     */
    private void showExitDialog() {
        new ExitDialog(this, "是否确定放弃本次编辑", "确定", "取消") {
            @Override
            public void onConfirm() {
                super.onConfirm();
                finish();
            }
        }.show();
    }

    @OnClick({R.id.left_image, R.id.right_text, R.id.ly_address})
    public void onViewClicked(View view) {
        // Hides the keyboard before any of the three actions runs.
        KeyboardUtils.hideKeyboard(this);
        switch (view.getId()) {
            case R.id.ly_address:
                openSelectorAddressWindow(view);
                break;
            case R.id.left_image:
                showExitDialog();
                break;
            case R.id.right_text:
                // Without location permission, the save is refused and the permission request
                // repeated, so no address is submitted until permission has been granted.
                if(!hasLocationPermission){
                    PermissionHelper.requestPermissions(this, locationPermissions, permissionCallback);
                    ToastUtils.getInstance().showToast(this, "请先开启您的定位权限！");
                }else {
                    // Checks run in this order and stop at the first failure with a toast, before
                    // any progress is shown: name present, phone present, phone format, region
                    // chosen, detail present.
                    String name = etUser.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.getInstance().showToast(this, "请输入收货人姓名！");
                        return;
                    }
                    String phone = etTel.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.getInstance().showToast(this, "请输入收货人手机号码！");
                        return;
                    }
                    if (!AppUtils.isPhoneNumber(phone)) {
                        ToastUtils.getInstance().showToast(this, "手机号格式不正确");
                        return;
                    }
                    if (TextUtils.isEmpty(mTvAddresss.getText().toString().trim())) {
                        ToastUtils.getInstance().showToast(this, "请选择所在地区！");
                        return;
                    }
                    String detail = etAddDetail.getText().toString();
                    if (TextUtils.isEmpty(detail)) {
                        ToastUtils.getInstance().showToast(this, "请输入详细地址！");
                        return;
                    }
                    // The progress stays up until showToast or hideLoading hides it; a successful
                    // save closes the screen in onAddressEdited.
                    showProgress("");
                    presenter.submitAddress(userId, provinceJson, cityJson, countyJson, townJson, detail, name, status, phone,longitude,latitude,addressId);
                }
                break;
        }
    }


    /**
     * Passes parentCode to ApiRequests.queryLinkedAddress and forwards only the success result and
     * code to callback. Other StringCallback methods keep their defaults.
     */
    public void requestData(final String parentCode, final StringCallback callback) {
        ApiRequests.queryLinkedAddress(parentCode, new StringCallback() {
            @Override
            public void onSuccess(String result, int code) {
                callback.onSuccess(result, code);
            }
        });
    }


    public void openSelectorAddressWindow(View view) {

        // A new dialog is created on each open, with this activity as both listener and callback,
        // so a pick lands in onAddressPicked.
        addressPicker = new AddressPickerDialog(AddressAddActivity.this);
        addressPicker.setAddressPickerListener(this);
        addressPicker.setAddressPickerCallback(this);
        addressPicker.show();
    }

    /**
     * Pass null addressInfo to add a new address. A canswitch of false locks the default switch.
     */
    public static void start(Context context, QueryAddressListInfo addressInfo, boolean canswitch) {
        Intent starter = new Intent(context, AddressAddActivity.class);
        starter.putExtra("data", addressInfo);
        starter.putExtra("canswitch", canswitch);
        context.startActivity(starter);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, so leaving requires confirming in the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to PermissionHelper with the same permission list and callback used
        // when requesting, so it reaches permissionCallback.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, locationPermissions, permissionCallback);
    }

    /**
     * 初始化定位功能
     */
    private void initLocation() {
        //开启定位
        locationService = ((BaseApplication) getApplication()).pushService;
        // Uses the application's shared service. The listener is registered before start is
        // called.
        locationService.registerListener(locationListener);
        // The "from" extra selects the option set: 0 or absent uses the default option, 1 uses
        // getOption, and any other value keeps the option the service already has. start() never
        // sets this extra, so screens opened through it get the default.
        int type = getIntent().getIntExtra("from", 0);
        if (0 == type) {
            locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        } else if (1 == type) {
            locationService.setLocationOption(locationService.getOption());
        }
        locationService.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // locationService is null when permission was never granted. After this point, location
        // restarts only when the permission callback reports a grant again, and coordinates
        // already stored are kept.
        if (locationService != null) {
            locationService.unregisterListener(locationListener); //注销掉监听
            locationService.stop();
        }
    }
}
