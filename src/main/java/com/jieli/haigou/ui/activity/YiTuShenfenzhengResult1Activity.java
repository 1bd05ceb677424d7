/*
 * Shows the ID-card data for confirmation and submits it through IdentityAuthPresenter. start
 * passes the card, a type that chooses between verifyIdentityFace ("faceid") and the full
 * verifyIdentity, and a returnType that decides the next screen. Registering with EventBus in
 * initViews lets corrections from YiTuShenfenzhengJiuCuoActivity replace idCard and refill the
 * form. The presenter answers through onIdCardResult, onLivenessResult, showError or
 * dismissLoading, and each hides the progress shown on submit. On success a RenzhengEvent is
 * posted, and the flow moves on to bank-card entry when returnType is "8", otherwise to a liveness
 * screen. Failures are logged as idCardFail.
 */
package com.jieli.haigou.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.sdk.face.live.FaceLivenessActivity;
import com.jieli.haigou.sdk.linkface.LinkLivenessActivity;
import com.jieli.haigou.ui.contract.IdentityContract;
import com.jieli.haigou.ui.bean.IdCardData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.support.IdCardDataEvent;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.IdentityAuthPresenter;
import com.jieli.haigou.ui2.dialog.GoodsTishiDialog;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 身份证认证结果页
 */
public class YiTuShenfenzhengResult1Activity extends BaseRVActivity<IdentityAuthPresenter> implements IdentityContract.IdentityView {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_xingbie)
    TextView tvXingbie;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_sfz)
    TextView tvSfz;
    private String type;
    private IdCardData idCard;
    public static YiTuShenfenzhengResult1Activity instance;
    private String userId;
    private UserData userData;
    /**
     * The default "1" is replaced in initViews by the extra, which is null if the caller gave
     * none; the "8".equals checks treat null as not "8".
     */
    private String returnType = "1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_shenfenzheng_result1;
    }

    @Override
    public void initViews() {
        immersionBar.transparentStatusBar()
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        // Registered here and unregistered in onDestroy, so corrections posted while the
        // correction screen sits on top still reach this activity.
        EventBus.getDefault().register(this);
        instance = this;

        userData = AppPrefs.getUser(this);
        if (userData != null) {
            userId = userData.getId();
        }

        type = getIntent().getStringExtra("type");
        idCard = (IdCardData) getIntent().getSerializableExtra("idCard");
        returnType = getIntent().getStringExtra("returnType");
        fillIdCardInfo();
    }

    @Override
    public void initData() {

    }

    /**
     * Runs on the main thread because it writes to views. Replacing idCard means a later submit
     * also sends the non-form fields carried in the event's data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void idCardDataEvent(IdCardDataEvent event) {
        idCard = event.data;
        fillIdCardInfo();
    }

    private void fillIdCardInfo() {
        // With a null idCard the form stays blank, and tv_login does nothing.
        if (idCard != null) {
            if (idCard.getName() != null && !TextUtils.isEmpty(idCard.getName())) {
                tvName.setText(idCard.getName());
            } else {
                tvName.setText(idCard.getRealName());
            }
            // Uses the same sex-code mapping as the correction screen; values that are not codes
            // are shown unchanged.
            if ("0".equals(idCard.getSex()) || "1".equals(idCard.getSex()) || "2".equals(idCard.getSex())) {
                if ("0".equals(idCard.getSex())) {
                    tvXingbie.setText("女");
                } else if ("1".equals(idCard.getSex())) {
                    tvXingbie.setText("男");
                } else {
                    tvXingbie.setText("未知");
                }
            } else {
                tvXingbie.setText(idCard.getSex());
            }
            tvBirthday.setText(idCard.getDateBirth());
            tvAddress.setText(idCard.getAddress());
            tvSfz.setText(idCard.getIdCard());
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds the component from the app component to inject the presenter used on submit.
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void onIdCardResult(BaseBean result) {
        hideProgress();
        // AppConfig.successCode is the success code here. getCode() must not be null.
        if (result.getCode().equals(AppConfig.successCode)) {
            EventBus.getDefault().post(new RenzhengEvent(""));
            ToastUtils.getInstance().show(YiTuShenfenzhengResult1Activity.this, "身份证认证成功");
            // returnType "8" skips liveness: it opens BankCardAddActivity and closes this screen.
            // Any other value starts LinkLivenessActivity with returnType and leaves this activity
            // open.
            if ("8".equals(returnType)) {
                BankCardAddActivity.start(this);
                finish();
            } else {
                LinkLivenessActivity.startLiveness(this, returnType);
            }
            MobclickAgent.onEvent(this, "idCardSuccess");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("失败原因", result.getMsg());
            MobclickAgent.onEvent(this, "idCardFail", map);
            // When the dialog is closed, a preference flag is set and this screen finishes.
            new GoodsTishiDialog(this,result.getMsg(),"知道了"){
                @Override
                public void closeDialog() {
                    super.closeDialog();
                    AppPrefs.setShowYanshiDialog(YiTuShenfenzhengResult1Activity.this,true);
                    YiTuShenfenzhengResult1Activity.this.finish();
                }
            }.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onLivenessResult(BaseBean result) {
        hideProgress();
        if (result.getCode().equals(AppConfig.successCode)) {
            EventBus.getDefault().post(new RenzhengEvent(""));
            ToastUtils.getInstance().show(YiTuShenfenzhengResult1Activity.this, "身份证认证成功");

            MobclickAgent.onEvent(this, "idCardSuccess");
            // Unlike onIdCardResult, this success path first needs camera permission before
            // startLiveness runs.
            checkCameraPermission();
        } else {
            ToastUtils.getInstance().show(this, result.getMsg());

            Map<String, String> map = new HashMap<>();
            map.put("失败原因", result.getMsg());
            MobclickAgent.onEvent(this, "idCardFail", map);
        }
    }

    private void checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Request code 10 must match the case in onRequestPermissionsResult; if the user
                // grants permission, liveness starts from there.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        10);
            } else {
                startLiveness();
            }
        } else {
            startLiveness();
        }
    }

    private void startLiveness() {
        // Same branching on returnType as in onIdCardResult, but other values go to
        // FaceLivenessActivity.checkLicenseAndLaunch.
        if ("8".equals(returnType)) {
            BankCardAddActivity.start(this);
            finish();
        } else {
            FaceLivenessActivity.checkLicenseAndLaunch(this, returnType);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10:
                // An empty grantResults array, as when the request is interrupted, counts as
                // denied.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.getInstance().show(this, "获取相机权限失败");
                } else {
                    startLiveness();
                }
                break;
        }
    }

    @Override
    public void showError(String error) {
        hideProgress();
        // With no network, the fixed network message is shown. Otherwise isChangeOnline decides
        // between a generic busy toast and a dialog with the raw error. Both branches log
        // idCardFail with the reason.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(YiTuShenfenzhengResult1Activity.this, AppConfig.networkUnavailableMsg);

            Map<String, String> map = new HashMap<>();
            map.put("失败原因", AppConfig.networkUnavailableMsg);
            MobclickAgent.onEvent(this, "idCardFail", map);
        } else {
            if (AppPrefs.isChangeOnline(this)) {
                ToastUtils.getInstance().show(YiTuShenfenzhengResult1Activity.this, AppConfig.serverBusyMsg);
            } else {
                new JiekuanDialog(this, "失败原因", error).show();
            }

            Map<String, String> map = new HashMap<>();
            map.put("失败原因", error);
            MobclickAgent.onEvent(this, "idCardFail", map);
        }
    }

    @Override
    public void dismissLoading() {
        hideProgress();
    }

    public static void start(Context context, IdCardData idCard, String type, String returnType) {
        Intent intent = new Intent(context, YiTuShenfenzhengResult1Activity.class);
        intent.putExtra("idCard", idCard);
        intent.putExtra("type", type);
        intent.putExtra("returnType", returnType);
        context.startActivity(intent);
    }

    @OnClick({R.id.left_image, R.id.tv_login, R.id.tv_jiucuo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_image:
                finish();
                break;
            case R.id.tv_login:
                if (idCard != null) {
                    String name = tvName.getText().toString();
                    String idCardNumber = tvSfz.getText().toString();
                    String lssuer = idCard.getAgency();
                    String birthday = tvBirthday.getText().toString();
                    String ethnic = idCard.getNation();
                    // Sex is sent as a code. The female label maps to "0", and any other text maps
                    // to "1", including the unknown label that came from code "2".
                    String sex = "女".equals(tvXingbie.getText().toString()) ? "0" : "1";

                    String address = tvAddress.getText().toString();
                    String validityPeriodStart = idCard.getValidDateBegin();
                    String validityPeriodEnd = idCard.getValidDateEnd();
                    // The card-type front and back values are passed as the front and back image
                    // arguments of verifyIdentity.
                    String idCardBase64Front = idCard.getCardTypeFront();
                    String idCardBase64Back = idCard.getCardTypeBack();

                    // hideProgress is called in onIdCardResult, onLivenessResult, showError and
                    // dismissLoading.
                    showProgress("");
                    // "faceid" sends only user, name, number, address and birthday. Any other
                    // type, including null, sends the full set, including agency, nation, validity
                    // dates and both images.
                    if ("faceid".equals(type)) {
                        presenter.verifyIdentityFace(userId,name, idCardNumber, address, birthday);
                    } else {
                        presenter.verifyIdentity(userId,name, idCardNumber, lssuer, birthday, ethnic, sex, address, validityPeriodStart, validityPeriodEnd, idCardBase64Front, idCardBase64Back);
                    }
                }
                break;
            case R.id.tv_jiucuo:
                // The current idCard goes to the correction screen; its edits come back through
                // idCardDataEvent.
                YiTuShenfenzhengJiuCuoActivity.start(this, idCard);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews. The static instance is cleared only if it
        // still points at this screen.
        EventBus.getDefault().unregister(this);
        if (instance == this) {
            instance = null;
        }
        // Elapsed seconds are reported under timeIdCardResult together with userId, which is null
        // when no user was stored.
        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        MobclickAgent.onEventValue(this, "timeIdCardResult", map, getElapsedSeconds());
    }
}
