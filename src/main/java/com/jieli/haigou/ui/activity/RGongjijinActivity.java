/*
 * Shows a credential form for one channel and submits it through the presenter. The channel and an
 * optional city arrive as extras. initData asks for the form description; onSheBaoLoaded builds up
 * to three tabs from the returned items, inflates one input row per field of the selected tab into
 * lyAll, and asks for a captcha image when that tab needs one. The login click gathers the rows
 * into a Gson JSON map and sends it with the task id, captcha text and account. onAuthResult
 * either posts a RenzhengEvent and closes the pages, or reloads the form. The callbacks and the
 * click handler share sheBao, fieldItems, currentItem, firstLoad and captchaReload.
 */
package com.jieli.haigou.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.contract.ProvinceContract;
import com.jieli.haigou.ui.bean.GCity;
import com.jieli.haigou.ui.bean.GProvinceData;
import com.jieli.haigou.ui.bean.SheBao;
import com.jieli.haigou.ui.bean.SheBaoFields;
import com.jieli.haigou.ui.bean.SheBaoItem;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.YanzhengBitmap;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.presenter.SocialSecurityPresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.BitmapFileUtil;
import com.jieli.haigou.util.KeyboardUtils;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.ClearEditText;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The touch listener is set on the outer layout so a touch anywhere hides the keyboard.
 * setProvinces from ProvinceView is left empty here.
 */
public class RGongjijinActivity extends BaseRVActivity<SocialSecurityPresenter> implements View.OnTouchListener,ProvinceContract.ProvinceView {

    @BindView(R.id.ly_loginfast)
    LinearLayout lyLoginfast;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_center)
    TextView tv_center;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.v_1)
    View v_1;
    @BindView(R.id.v_2)
    View v_2;
    @BindView(R.id.ly_center)
    LinearLayout ly_center;
    @BindView(R.id.ly_all)
    LinearLayout lyAll;


    @BindView(R.id.et_yzm)
    ClearEditText etYzm;
    @BindView(R.id.iv_yzm)
    ImageView ivYzm;
    @BindView(R.id.ly_yzm)
    LinearLayout lyYzm;
    @BindView(R.id.tv_tishi)
    TextView tv_tishi;

    /**
     * Sent with every presenter call. It comes from the passed city, or is set to "000000" for
     * CHSI, and stays null when neither applies.
     */
    private String cityCode;
    private GCity city;

    /**
     * Read from the intent. CHSI and SHE_BAO set the hint text; CHSI also fixes cityCode and sends
     * no login_type.
     */
    private String channelType;
    /**
     * The latest form load result, replaced on every reload. The captcha and submit calls read
     * their task id from it.
     */
    private SheBao sheBao;
    /**
     * Tab items in display order: index 0 is the left tab, 1 is center (or right when there are
     * only two), 2 is right.
     */
    private List<SheBaoItem> fieldItems;
    /**
     * The selected tab. Its fields are the rows in lyAll, and its isCaptcha decides whether the
     * captcha row shows.
     */
    private SheBaoItem currentItem;
    // 是否第一次加载
    private boolean firstLoad = true;
    // 验证码加载失败后重新加载表单时为 true，此时不再自动获取验证码
    private boolean captchaReload;

    /**
     * Sent with the submit call, and stays null when no user is stored in AppPrefs.
     */
    private String account;


    @Override
    public int getLayoutId() {
        return R.layout.activity_renzheng_gongjijin;
    }

    @Override
    public void initViews() {
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();

        // The stored user may be absent, so the account is read only when one exists.
        UserData userData = AppPrefs.getUser(this);
        if (userData != null) {
            account = userData.getAccount();
        }

        // 任意位置隐藏键盘
        lyLoginfast.setOnTouchListener(this);
        // Both extras are put by start(). A null city leaves cityCode null unless the channel is
        // CHSI, which overrides it below.
        channelType = getIntent().getStringExtra("channelType");
        city = (GCity) getIntent().getSerializableExtra("gCity");
        if (city != null)
            cityCode = city.getCode();
        if ("CHSI".equals(channelType)) {
            cityCode = "000000";
            tv_tishi.setText("1.请绑定本人名下的有效银行卡\n" +
                    "2.请绑定银行预留手机号码为注册手机号码的银行卡\n" +
                    "3.请绑定储蓄卡，暂不支持信用卡");
        }
        if ("SHE_BAO".equals(channelType)) {
            tv_tishi.setText("1.请绑定本人名下的有效银行卡\n" +
                    "2.请绑定银行预留手机号码为注册手机号码的银行卡\n" +
                    "3.请绑定储蓄卡，暂不支持信用卡");

        }
    }

    @Override
    public void initData() {
        showProgress("正在加载中...");
        // Starts the load chain: onSheBaoLoaded receives the result and may in turn request the
        // captcha image.
        presenter.loadSocialInfo(channelType, cityCode);
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void showError(String msg) {
        hideProgress();
        // Checked in order: no network gives the offline toast, an isChangeOnline flag gives the
        // busy toast, and only otherwise is the message shown in a dialog.
        if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().show(this, AppConfig.networkUnavailableMsg);
        } else if (AppPrefs.isChangeOnline(this)) {
            ToastUtils.getInstance().show(this, AppConfig.serverBusyMsg);
        } else {
            JiekuanDialog dialog = new JiekuanDialog(this, "失败原因", msg);
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    /**
     * Any result whose code equals AppConfig.successCode counts as success. The tabs and fields
     * are built only while firstLoad is true, so reloads after a captcha refresh or a failed check
     * keep the chosen tab and typed input. Captcha visibility is still re-evaluated on every load.
     */
    @Override
    public void onSheBaoLoaded(SheBao result) {
        sheBao = result;
        // The flag is read and cleared at the start, so only the one load that follows a failed
        // captcha skips the automatic captcha fetch.
        boolean skipCaptcha = captchaReload;
        captchaReload = false;
        if (result.getCode().equals(AppConfig.successCode)) {
            if (result.getData() != null) {
                fieldItems = result.getData().getVarFields();
                if (firstLoad) {
                    // With more than two items, only the first three become tabs, and the left one
                    // starts selected.
                    if (fieldItems.size() > 2) {
                        tv_left.setVisibility(View.VISIBLE);
                        tv_center.setVisibility(View.VISIBLE);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_left.setText(fieldItems.get(0).getLabel());
                        tv_center.setText(fieldItems.get(1).getLabel());
                        tv_right.setText(fieldItems.get(2).getLabel());

                        tv_left.setBackgroundResource(R.drawable.round_left_select);
                        tv_center.setBackgroundColor(0x00000000);
                        tv_right.setBackgroundColor(0x00000000);
                        tv_left.setTextColor(0xFFFFFFFF);
                        tv_center.setTextColor(Color.parseColor("#4697FB"));
                        tv_right.setTextColor(Color.parseColor("#4697FB"));

                        v_1.setVisibility(View.VISIBLE);
                        v_2.setVisibility(View.VISIBLE);
                        ly_center.setBackgroundResource(R.drawable.round_left_right_bg);

                    } else if (fieldItems.size() == 2) {
                        tv_left.setVisibility(View.VISIBLE);
                        tv_center.setVisibility(View.GONE);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_left.setText(fieldItems.get(0).getLabel());
                        tv_right.setText(fieldItems.get(1).getLabel());

                        tv_left.setBackgroundResource(R.drawable.round_left_select);
                        tv_right.setBackgroundColor(0x00000000);

                        tv_left.setTextColor(0xFFFFFFFF);
                        tv_right.setTextColor(Color.parseColor("#4697FB"));

                        v_1.setVisibility(View.VISIBLE);
                        v_2.setVisibility(View.GONE);
                        ly_center.setBackgroundResource(R.drawable.round_left_right_bg);
                    } else if (fieldItems.size() == 1) {
                        tv_left.setVisibility(View.VISIBLE);
                        tv_center.setVisibility(View.GONE);
                        tv_right.setVisibility(View.GONE);
                        tv_left.setText(fieldItems.get(0).getLabel());

                        tv_left.setTextColor(Color.parseColor("#222222"));
                        tv_left.setTextSize(17);
                        ly_center.setBackgroundColor(0x00000000);

                        v_1.setVisibility(View.GONE);
                        v_2.setVisibility(View.GONE);
                    }
                    // The first item is always selected on the first build.
                    currentItem = fieldItems.get(0);
                    buildFields(lyAll, currentItem);
                }

                // On reloads this uses the tab the user already picked, because currentItem is
                // kept when firstLoad is false.
                if (currentItem.isCaptcha()) {
                    lyYzm.setVisibility(View.VISIBLE);
                    if (!skipCaptcha)
                        presenter.loadVerifyImage(channelType, cityCode, result.getData().getTaskId());
                } else {
                    lyYzm.setVisibility(View.GONE);
                }

            }
        } else {
            ToastUtils.getInstance().show(this, result.getMsg());
        }
    }

    @Override
    public void setProvinces(List<GProvinceData> result) {
    }

    @Override
    public void onCaptchaLoaded(YanzhengBitmap result) {
        // If the captcha fails to load, the form info is loaded again, which also replaces the
        // stored task id. The captcha for that reload is fetched only when the image is tapped.
        if (result.getCode().equals(AppConfig.successCode)) {
            // The captcha payload from getData is turned into a bitmap by BitmapFileUtil before it
            // is shown.
            Bitmap bmp = BitmapFileUtil.toBitmap(result.getData());
            ivYzm.setImageBitmap(bmp);
        } else {
            ToastUtils.getInstance().show(this, result.getMsg());

            // The flag is set before the reload so that onSheBaoLoaded does not fetch the captcha
            // again. Without it, a failing captcha would trigger a reload that fetches again, over
            // and over.
            captchaReload = true;
            presenter.loadSocialInfo(channelType, cityCode);
        }
    }

    /**
     * Runs after a tab switch. A captcha is fetched only when the row goes from hidden to shown.
     * Example: switching from a tab without captcha (row GONE) to one with captcha gives
     * shown=false and a new image is requested; switching between two captcha tabs gives
     * shown=true and the current image is kept.
     */
    private void updateCaptchaRow() {
        if (currentItem.isCaptcha()) {
            boolean shown = lyYzm.getVisibility() == View.VISIBLE;
            lyYzm.setVisibility(View.VISIBLE);
            if (!shown && sheBao != null && sheBao.getData() != null)
                presenter.loadVerifyImage(channelType, cityCode, sheBao.getData().getTaskId());
        } else {
            lyYzm.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAuthResult(BaseBean result) {
        // A successful check closes this page, and outside CHSI it also closes both province pages
        // through their static instances. A page that is not open is skipped.
        if (result.getCode().equals(AppConfig.successCode)) {
            ToastUtils.getInstance().show(this, "认证成功");

            // 发送认证成功事件
            EventBus.getDefault().post(new RenzhengEvent(channelType));

            // 非 CHSI 渠道时一并关闭两个省份选择页面
            if (!"CHSI".equals(channelType)) {
                if (RGongjijinProvince1Activity.instance != null) RGongjijinProvince1Activity.instance.finish();
                if (RGongjijinProvince2Activity.instance != null) RGongjijinProvince2Activity.instance.finish();
            }
            finish();
        } else {
            ToastUtils.getInstance().show(this, result.getMsg());

            // The form is reloaded for a fresh task id. firstLoad was cleared on submit, so the
            // tabs and typed text stay. captchaReload is false, so a captcha tab fetches a new
            // image.
            presenter.loadSocialInfo(channelType, cityCode);
        }
    }

    /**
     * Replaces every row in parent with one inflated row per field of item. Switching tabs
     * therefore clears the typed text. Each row's tag holds a FieldHolder, which the login click
     * reads to map values back to field names.
     */
    public void buildFields(LinearLayout parent, SheBaoItem item) {
        // Without clearing, rows from the previous tab would remain and be submitted with the new
        // ones.
        if (parent.getChildCount() > 0) {
            parent.removeAllViews();
        }
        for (int i = 0; i < item.getFields().size(); i++) {
            View itemView = LayoutInflater.from(this).inflate(R.layout.adapter_ggj_common, null);
            FieldHolder holder = new FieldHolder();
            holder.input = itemView.findViewById(R.id.et_name);
            parent.addView(itemView);

            itemView.setTag(holder);

            SheBaoFields field = item.getFields().get(i);
            // The hint doubles as the error toast when this row is left empty on submit.
            holder.input.setHint("请输入" + field.getLabel());
            // Only the type "password" masks input; every other type is plain text.
            if ("password".equals(field.getType())) {
                holder.input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else {
                holder.input.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            holder.fieldName = field.getName();

        }
    }

    /**
     * Row tag that pairs the input with the server field name, which is used as the JSON key.
     */
    class FieldHolder {
        ClearEditText input;
        String fieldName;
    }

    /**
     * Launches the page. The city is read back in initViews with getSerializableExtra.
     */
    public static void start(Context context, GCity mCity, String channelType) {
        Intent intent = new Intent(context, RGongjijinActivity.class);
        intent.putExtra("gCity", mCity);
        intent.putExtra("channelType", channelType);
        context.startActivity(intent);
    }

    /**
     * Handles the three tabs, the captcha image, login and back. The keyboard is hidden first for
     * every click.
     */
    @OnClick({R.id.left_image, R.id.tv_login, R.id.tv_left, R.id.tv_center, R.id.tv_right, R.id.iv_yzm})
    public void onClick(View v) {
        // 点击任意位置隐藏键盘
        KeyboardUtils.hideKeyboard(this);

        switch (v.getId()) {
            case R.id.tv_left: {
                // Highlighting changes only when another tab exists. With one item the left label
                // is a title, but the form is still rebuilt.
                if (tv_right.getVisibility() == View.VISIBLE) {
                    tv_left.setBackgroundResource(R.drawable.round_left_select);
                    tv_center.setBackgroundColor(0x00000000);
                    tv_right.setBackgroundColor(0x00000000);

                    tv_left.setTextColor(0xFFFFFFFF);
                    tv_center.setTextColor(Color.parseColor("#4697FB"));
                    tv_right.setTextColor(Color.parseColor("#4697FB"));
                }
                currentItem = fieldItems.get(0);
                buildFields(lyAll, currentItem);
                updateCaptchaRow();
            }
                break;
            case R.id.tv_center: {
                tv_left.setBackgroundColor(0x00000000);
                tv_center.setBackgroundResource(R.drawable.round_center_select);
                tv_right.setBackgroundColor(0x00000000);

                tv_left.setTextColor(Color.parseColor("#4697FB"));
                tv_center.setTextColor(0xFFFFFFFF);
                tv_right.setTextColor(Color.parseColor("#4697FB"));

                currentItem = fieldItems.get(1);
                buildFields(lyAll, currentItem);
                updateCaptchaRow();
            }
                break;
            case R.id.tv_right: {
                tv_left.setBackgroundColor(0x00000000);
                tv_center.setBackgroundColor(0x00000000);
                tv_right.setBackgroundResource(R.drawable.round_right_select);

                tv_left.setTextColor(Color.parseColor("#4697FB"));
                tv_center.setTextColor(Color.parseColor("#4697FB"));
                tv_right.setTextColor(0xFFFFFFFF);
                // Center being visible means three tabs, so right maps to item 2; otherwise it
                // maps to item 1.
                if (tv_center.getVisibility() == View.VISIBLE) {
                    currentItem = fieldItems.get(2);
                    buildFields(lyAll, currentItem);
                } else {
                    currentItem = fieldItems.get(1);
                    buildFields(lyAll, currentItem);
                }
                updateCaptchaRow();
            }
            break;

            case R.id.iv_yzm: {
                showProgress("正在获取中...");
                // Clearing firstLoad makes any later reload keep the tabs and rows as they are.
                firstLoad = false;

                presenter.loadVerifyImage(channelType, cityCode, sheBao.getData().getTaskId());
            }
            break;
            case R.id.tv_login: {
                // Submitting needs a loaded form and a selected tab; until then the click does
                // nothing.
                if (currentItem == null || sheBao == null || sheBao.getData() == null)
                    break;
                // 动态表单信息录入
                Map params = new HashMap();
                // Non-CHSI channels also send the selected tab's value as login_type.
                if (!"CHSI".equals(channelType))
                    params.put("login_type", currentItem.getValue());
                // Example: rows "user" with "  ab1 " and "pwd" with "x" give
                // {"login_type":value,"user":"ab1","pwd":"x"}. Values are trimmed, and the first
                // empty row toasts its hint and aborts. HashMap order is not fixed, so JSON key
                // order may vary.
                for (int index = 0; index < lyAll.getChildCount(); index++) {
                    View itemV = lyAll.getChildAt(index);
                    String val = "";
                    FieldHolder holder = (FieldHolder) itemV.getTag();
                    if (holder != null)
                        val = holder.input.getText().toString().trim();
                    if (val != null && !val.isEmpty()) {

                    } else {
                        ToastUtils.getInstance().show(this, holder.input.getHint().toString());
                        return;
                    }
                    params.put(holder.fieldName, val);
                }

                Gson gson = new Gson();
                String userInfo = gson.toJson(params);


                // The captcha text is sent untrimmed, unlike the field values.
                String yzm = etYzm.getText().toString();

                // The captcha is required only while its row is shown. When the row is hidden, the
                // field text is still sent as it stands.
                if (lyYzm.getVisibility() == View.VISIBLE) {
                    if (yzm != null && !yzm.isEmpty()) {

                    } else {
                        ToastUtils.getInstance().show(this, "请输入验证码或点击重新获取验证码");
                        break;
                    }
                }

                showProgress("正在认证中...");
                // Cleared so that the reload after a failed check in onAuthResult keeps the form.
                firstLoad = false;

                String taskID = sheBao.getData().getTaskId();
                presenter.verifyAndFetchData(channelType, cityCode, taskID, yzm, userInfo, account);
            }
            break;
            case R.id.left_image: {
                finish();
            }
            break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(this);
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
