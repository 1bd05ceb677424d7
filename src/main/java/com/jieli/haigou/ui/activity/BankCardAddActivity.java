/*
 * Lets the user add a debit card by typing or scanning its number and then running the payment
 * SDK's card binding. A lookup tap or a Next click sends the number to presenter.prebindLianlian.
 * handleLianlianResult shows the returned bank and, only after Next, hands the returned parameters
 * to SecurePayer. The SDK answers through the Handler from createHandler, whose "0000" branch
 * calls presenter.bindBankCard; handleBindResult then posts card events and closes. The isNext and
 * isWorked flags carry state from the clicks to these asynchronous callbacks. The scan path asks
 * for camera permission, launches LinkBankCardActivity and feeds its result back through
 * BankCardResultCallback, which takes the same prebind route.
 */
package com.jieli.haigou.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVActivity;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui.bean.BankCardData;
import com.jieli.haigou.ui.bean.Lianlian;
import com.jieli.haigou.ui.bean.LianlianInfo;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.WeiDai;
import com.jieli.haigou.ui.bean.support.BankCardAddEvent;
import com.jieli.haigou.ui.bean.support.BankCardEvent;
import com.jieli.haigou.ui.bean.support.BankCardFinishEvent;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.ui.contract.BankCardBindContract;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui.dialog.PopupUtils;
import com.jieli.haigou.ui.presenter.BankCardBindPresenter;
import com.jieli.haigou.ui2.bean.DataType;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.JsonParser;
import com.jieli.haigou.util.KeyboardUtils;
import com.jieli.haigou.util.PermissionHelper;
import com.jieli.haigou.util.RxBus;
import com.jieli.haigou.util.SecurePayer;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.ClearEditText;
import com.alvolix.tracking.core.BehaviorAgent;
import com.alvolix.tracking.core.BehaviorEvent;
import com.alvolix.tracking.core.CharClassCompressor;
import com.alvolix.tracking.core.Page;
import com.linkface.bankcard.LinkBankCardActivity;
import com.linkface.utils.LFCardResultPresenter;
import com.linkface.utils.LFIntentTransportData;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the presenter's view callbacks, and also acts as the scroll view's touch listener so
 * that touching the page hides the keyboard.
 */
public class BankCardAddActivity extends BaseRVActivity<BankCardBindPresenter> implements View.OnTouchListener, BankCardBindContract.BankCardView{

    /**
     * Assigned in initViews to the most recently created instance; cleared in onDestroy if it is still this one.
     */
    public static BankCardAddActivity instance;
    @BindView(R.id.center_text)
    TextView centerText;
    @BindView(R.id.et_bankcard)
    ClearEditText etBankcard;
    @BindView(R.id.tv_bank)
    TextView tvBank;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_bankicon)
    ImageView ivBankicon;
    @BindView(R.id.tv_bank_error)
    TextView tvBankError;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.right_text)
    TextView rightText;
    /**
     * Filled from the stored user in initData; if no user is stored they stay null and are passed
     * as null to every presenter call.
     */
    String userId,phone;
    /**
     * Set by a Next click or a finished scan so that the next successful prebind result starts
     * payment; cleared when that result is handled, and by hideLoading.
     */
    boolean isNext=false;
    /**
     * Card info from the last successful prebind; handleLianlianResult uses it only to fill the
     * bank name and logo.
     */
    private BankCardData cardInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bankcard_add;
    }

    @Override
    public void initViews() {
        // Dark status-bar text on a white bar; fitsSystemWindows keeps the content below the
        // status bar.
        immersionBar.statusBarDarkFont(true).statusBarColor(R.color.white).fitsSystemWindows(true).init();
        instance=this;
        centerText.setText("添加银行卡");
        scrollview.setOnTouchListener(this);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("自动扫描");
        // Asks for the camera at start so a later scan tap can open the scanner directly; the
        // answer lands in permissionCallback.
        PermissionHelper.requestPermissions(this, permissions, permissionCallback);
    }

    @Override
    public void initData() {
        // The number field's listeners below are attached even when no user is stored.
        UserData user = AppPrefs.getUser(this);
        if(user!=null){
            userId = user.getId();
            phone=user.getAccount();
        }
        etBankcard.setOnFocusChangeListener(new View.OnFocusChangeListener()
        {
            @Override
            public void onFocusChange(View v, boolean hasFocus)
            {
                // Reports each gain and loss of focus on the card number field to the behavior
                // agent.
                BehaviorAgent.onInputFocusChange(BehaviorEvent.InputEvents.BIND_DEBIT_CARD_NUMBER, hasFocus);

            }
        });
        etBankcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // On every edit the whole field text goes through CharClassCompressor.compress,
                // and only its output is reported.
                String charClassString = CharClassCompressor.compress(editable.toString());
                BehaviorAgent.onInputContentChanged(BehaviorEvent.InputEvents.BIND_DEBIT_CARD_NUMBER, charClassString);
            }
        });
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // Builds a component from the app-level one and injects this activity's dependencies.
        DaggerAppComponent.builder()
                .initialize(appComponent)
                .build()
                .inject(this);
    }
    /**
     * Every handled click first hides the keyboard. ly_bank and tv_next both send the typed number
     * to prebindLianlian; only tv_next sets isNext, so only it goes on to payment.
     */
    @OnClick({R.id.tv_next,R.id.left_image,R.id.iv_tishi,R.id.ly_bank,R.id.right_text})
    public void onClick(View view) {
        KeyboardUtils.hideKeyboard( this);
        switch (view.getId()) {
            case R.id.left_image:
                // The back arrow posts BankCardFinishEvent before closing, just as the hardware
                // back key does in onKeyDown.
                EventBus.getDefault().post(new BankCardFinishEvent());
                finish();
                break;
            case R.id.ly_bank:
                 // An empty field is rejected before any request; text made only of spaces is
                 // still sent.
                 if(etBankcard.getText().toString().isEmpty()){
                    ToastUtils.getInstance().showToast(this, "请输入银行卡号");
                    return;
                }
                BehaviorAgent.onClick(BehaviorEvent.ClickEvents.BIND_DEBIT_CARD_SELECT_BANK);
                showProgress("正在查询中...");
                // This is a lookup only: isNext stays false, so the result just shows the bank and
                // hides the progress.
                presenter.prebindLianlian(userId, etBankcard.getText().toString(),phone);
                break;
            case R.id.iv_tishi:
                presenter.loadBankCardReminder();
                break;
            case R.id.tv_next:
                if(etBankcard.getText().toString().isEmpty()){
                    ToastUtils.getInstance().showToast(this, "请输入银行卡号");
                    return;
                }
                // Blocks the scan button until a lookup-only result, a result without payment
                // parameters or the payment handler clears it.
                isWorked=true;
                showProgress("正在绑定中...");
                isNext=true;
                presenter.prebindLianlian(userId, etBankcard.getText().toString(),phone);
                break;
            case R.id.right_text:
                // While a bind is running the scan tap does nothing; without camera permission it
                // asks again instead of opening the scanner.
                if(!isWorked){
                    if(!cameraGranted){
                        PermissionHelper.requestPermissions(this, permissions, permissionCallback);
                    }else {
                        Intent intent =  createLinkCardIntent();
                        // The scanner's answer comes back in onActivityResult.
                        startActivityForResult(intent, requestCode);
                    }
                }
                break;
        }
    }
    /**
     * Payment parameters from the last successful prebind; they are sent to SecurePayer.pay only
     * when isNext is set.
     */
    private LianlianInfo paramInfo;
    /**
     * With code successCode, the bank display is updated and, if isNext, payment starts. "100033"
     * posts the card, Renzheng and add events, then closes. "100034" moves on to bindWeiDai, and
     * handleWeidaiResult hides the progress. Any other code shows the server message.
     */
    @Override
    public void handleLianlianResult(Lianlian lianlian) {
        if (AppConfig.successCode.equals(lianlian.getCode())) {
            cardInfo= lianlian.getData().getCardInfo();
            if(cardInfo!=null){
                tvBank.setText(cardInfo.getBankName());
                Glide.with(this)
                        .load(cardInfo.getLogoUrl()).into(ivBankicon);}

            // Next is enabled only when both the number field and the bank name are non-empty; if
            // the response has no cardInfo, tvBank keeps whatever an earlier lookup or scan put
            // there.
            if(!TextUtils.isEmpty(etBankcard.getText().toString()) &&
                    !TextUtils.isEmpty(tvBank.getText()))
                tvNext.setEnabled(true);
            else
                tvNext.setEnabled(false);
            paramInfo= lianlian.getData().getParamInfo();
            if(isNext){
                // Cleared before paying, so a later lookup result cannot start a second payment.
                isNext=false;
                Gson gson=new Gson();
                if(paramInfo!=null){
                    // paramInfo goes through Gson and then org.json because SecurePayer.pay takes
                    // a JSONObject.
                    String lianlianJson= gson.toJson(paramInfo);
                    System.out.println("**************lianlianJson*********");
                    SecurePayer securePayer = new SecurePayer();
                    // Registers handler with the value 3, which matches the msg.what branch that
                    // createHandler processes.
                    securePayer.setHandler(handler,3);
                    securePayer.setTestMode(false);
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(lianlianJson);
                        // pay is given this activity; its return value is only printed.
                        System.out.println("**************bRet*********" + securePayer.pay(jsonObject, BankCardAddActivity.this));
                    } catch (JSONException e) {
                        // 参数解析失败时不做处理
                    }

                } else {
                    // Without payment parameters the progress is dropped and the scan button
                    // unlocked, and nothing else happens.
                    hideProgress();
                    isWorked=false;
                }
            }
            else {
                hideProgress();
                isWorked=false;
            }

        } else if("100033".equals(lianlian.getCode())){
            ToastUtils.getInstance().showToast(this, lianlian.getMsg());
            // Posts the same EventBus events as a successful bind in handleBindResult, but with no
            // RxBus post, then closes.
            EventBus.getDefault().post(new BankCardEvent(new BankCard()));
            EventBus.getDefault().post(new RenzhengEvent(""));
            EventBus.getDefault().post(new BankCardAddEvent());
            finish();
        }else if("100034".equals(lianlian.getCode()))
            presenter.bindWeiDai(userId, etBankcard.getText().toString(),"");
        else {
            // Any other code ends the wait and shows the server's message.
            hideProgress();
            ToastUtils.getInstance().showToast(this, lianlian.getMsg());
        }
    }

    /**
     * The progress is hidden first, whatever the code. Success opens the returned redirect URL in
     * WeidaiWebView; "100033" posts the same three EventBus events as handleLianlianResult and
     * closes; other codes only show a toast.
     */
    @Override
    public void handleWeidaiResult(WeiDai weiDai) {
        hideProgress();
        if (AppConfig.successCode.equals(weiDai.getCode())){
            WeidaiWebView.start(this, weiDai.getData().getRedirectUrl(), "微贷");
        }else if("100033".equals(weiDai.getCode())){
            ToastUtils.getInstance().showToast(this, weiDai.getMsg());
            EventBus.getDefault().post(new BankCardEvent(new BankCard()));
            EventBus.getDefault().post(new RenzhengEvent(""));
            EventBus.getDefault().post(new BankCardAddEvent());
            finish();
        }else ToastUtils.getInstance().showToast(this, weiDai.getMsg());
    }

    /**
     * Shows a centered popup: the animated dialog frame holds pop_add_bank, whose text lists the
     * names of all supported banks.
     */
    @Override
    public void showSupportBanks(BaseModel<List<DataType>> bankSupport) {

        View parent=LayoutInflater.from(this).inflate(R.layout.anim_dialog_layout, null);
        View v = LayoutInflater.from(this).inflate(R.layout.pop_add_bank, null);
        ViewGroup dialog =parent.findViewById(R.id.anim_container);
        TextView  tvBanks=v.findViewById(R.id.tv_support_bank);
        // Margins are zeroed so the container sits without an offset inside the frame.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dialog.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.bottomMargin = 0;
        dialog.setLayoutParams(layoutParams);

        StringBuilder application =new StringBuilder();

        // Every name except the last is followed by "、"; for example A, B and C give "A、B、C". An
        // empty list leaves the text empty.
        for(int i=0;i<bankSupport.getData().size();i++){
            if(i==bankSupport.getData().size()-1){
                application.append(bankSupport.getData().get(i).getDataName());
            }else {
                application.append(bankSupport.getData().get(i).getDataName()+"、");
            }
        }

        tvBanks.setText(application.toString());
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Replaces any children the container already has with the bank view, at index 0.
        dialog.removeAllViews();
        dialog.addView(v,0, lp);
        final PopupWindow pop = PopupUtils.createPopup(parent);
        // Tapping the backdrop closes the popup.
        parent.findViewById(R.id.anim_back_view).setOnClickListener(view -> pop.dismiss());
        PopupUtils.configure(true, pop);
        // Anchored to the first child of the content view and centered on screen.
        pop.showAtLocation(((ViewGroup)findViewById(android.R.id.content)).getChildAt(0), Gravity.CENTER, 0, 0);
    }

    /**
     * Hides the progress, then checks in order: no network gives the fixed network message,
     * AppPrefs.isChangeOnline gives the server-busy message, and otherwise a dialog shows the
     * error text.
     */
    @Override
    public void showError(String error) {
        hideProgress();
       if (!AppUtils.isNetworkAvailable(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.networkUnavailableMsg);
            return;
        }
        if (AppPrefs.isChangeOnline(this)) {
            ToastUtils.getInstance().showToast(this, AppConfig.serverBusyMsg);
            return;
        }
        JiekuanDialog dialog = new JiekuanDialog(this, "失败原因", error);
        dialog.show();

    }

    /**
     * Handles the answer to bindBankCard. Success records a successful submit, posts the card
     * events on EventBus and RxBus, hides the keyboard and closes. "100034" goes on to bindWeiDai,
     * as a prebind result does. Other codes show a toast and record a failed submit.
     */
    @Override
    public void handleBindResult(BaseBean result) {
        hideProgress();
        if(AppConfig.successCode.equals(result.getCode())){
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.BIND_DEBIT_CARD, true, result.getMsg());
            EventBus.getDefault().post(new BankCardEvent(new BankCard()));
            RxBus.getInstance().post(new BankCardAddEvent());
            ToastUtils.getInstance().showToast(this, "绑定成功");
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(BankCardAddActivity.this.getWindow().getDecorView().getWindowToken(), 0); //强制隐藏键盘
            EventBus.getDefault().post(new RenzhengEvent(""));
            EventBus.getDefault().post(new BankCardAddEvent());
            finish();
        }else if("100034".equals(result.getCode()))
            presenter.bindWeiDai(userId, etBankcard.getText().toString(),"");
        else {
            ToastUtils.getInstance().showToast(this, result.getMsg());
            BehaviorAgent.onSubmitWithResult(BehaviorEvent.SubmitEvents.BIND_DEBIT_CARD, false, result.getMsg());
        }
    }

    /**
     * Only clears isNext, so a result arriving later does not start payment; it does not hide the
     * progress dialog.
     */
    @Override
    public void hideLoading() {
        isNext=false;
    }


    public static void start(Context context) {
        Intent starter = new Intent(context, BankCardAddActivity.class);
        context.startActivity(starter);

    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(this);
        return false;
    }

    // 拦截返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key does what the back arrow does: post BankCardFinishEvent and close.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new BankCardFinishEvent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /****************************************
     ***************  银行卡扫描  ********************
     ***********************************************/

    private int requestCode = 1;
    /**
     * Changed only by permissionCallback; it stays false until a grant arrives.
     */
    private boolean cameraGranted = false;
    private String[] permissions = {Manifest.permission.CAMERA};
    /**
     * True from a Next click until a lookup-only result, a result without payment parameters or the
     * payment handler runs; while true the scan button does nothing.
     */
    private boolean isWorked=false;
    /**
     * Created while the activity is built on the main thread, so payment results are handled on
     * the UI thread.
     */
    private Handler handler = createHandler();
    /**
     * 相机权限回调
     */
    private PermissionHelper.PermissionCallback permissionCallback = new PermissionHelper.PermissionCallback() {
        @Override
        public void onPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults, String[] Permissions) {
            // Reads only grantResults[0], because the permissions array holds only CAMERA.
            System.out.println("****************grantResults******"+grantResults[0]);
            if(grantResults[0]==-1){//-1表示没有权限
                cameraGranted = false;
            }else{
                cameraGranted = true;
            }

        }

        @Override
        public void onRefused() {
            cameraGranted = false;
        }

    };


    private Intent createLinkCardIntent() {
        Intent intent = new Intent(this, LinkBankCardActivity.class);
        //设置扫描界面标题
        intent.putExtra("com.linkface.card.title",
                "请拍摄银行卡");
        //设置扫描边框颜色
        intent.putExtra("com.linkface.card.guideColor", Color.parseColor("#78FFFFFF"));
        //设置是否显示扫描得到的银行卡图片
        intent.putExtra("com.linkface.card.rectifiedImage", true);
        //设置是否显示原图
        intent.putExtra("com.linkface.card.image", true);
        //设置扫描方向
        intent.putExtra("com.linkface.card.orientation", 1);
        //设置扫描界面上提示性信息
        intent.putExtra("com.linkface.card.scanTips",
                "请将银行卡放入扫描框内");
        //设置扫描限时
        intent.putExtra("com.linkface.card.scan.time.out", 30);
        //扫描线动画状态
        intent.putExtra("com.linkface.card.scan.line.status", true);
        //自动对焦
        intent.putExtra("com.linkface.card.scan.auto.focus", true);
        return intent;
    }


    /**
     * 回调结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Branches on resultCode alone: 0 shows the cancel toast, 1 reads the scan result, 2 and 3
        // show the camera error, and any other code is ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 0:
                ToastUtils.getInstance().showToast(this, getString(R.string.cancel));
                break;
            case 1:
                if (data == null) {
                    Toast.makeText(this, "银行卡识别结果出现异常", Toast.LENGTH_LONG).show();
                } else {
                    // The scan result is read from LFIntentTransportData rather than the intent's
                    // extras, and getTransportData removes it, so it can be read only once.
                    final com.linkface.ocr.bankcard.BankCard bankCardInfo = (com.linkface.ocr.bankcard.BankCard) getTransportData("com.linkface.card.scanResult");
                    LFCardResultPresenter cardResultPresenter = new LFCardResultPresenter();
                    // The parsed result arrives in BankCardResultCallback, which fills the fields
                    // and starts a prebind.
                    cardResultPresenter.getCardViewData(bankCardInfo, new BankCardResultCallback(this));
                }
                break;
            case 2:
            case 3:
                ToastUtils.getInstance().showToast(this, getString(R.string.error_camera));
        }
    }

    private Object getTransportData(String key) {
        Object o = LFIntentTransportData.getInstance().getData(key);
        LFIntentTransportData.getInstance().removeData(key);
        return o;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards to PermissionHelper so that permissionCallback learns the outcome of
        // requestPermissions.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this.permissions,permissionCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause, so the behavior agent sees each entry to and exit from this page.
        BehaviorAgent.onEnteringPage(Page.BIND_DEBIT_CARD_PAGE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BehaviorAgent.onLeavingPage(Page.BIND_DEBIT_CARD_PAGE);
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not wipe out a newer one.
        if(instance==this){
            instance=null;
        }
        super.onDestroy();
    }

    /**
     * 连连支付
     */
    private Handler createHandler(){
        // isWorked is cleared for every message. For what 3, ret_code "0000" passes the code,
        // message and no_agree value to bindBankCard, and the progress stays shown until
        // handleBindResult. Other codes hide the progress, show ret_msg and send a "bankAddFail"
        // analytics event. Any other what value only hides the progress.
        return new Handler(){
            public void handleMessage(Message msg) {
                System.out.println("**********handleMessage****1****");
                isWorked=false;
                String strRet = (String)msg.obj;
                switch (msg.what) {
                    case 3 :{
                        JSONObject retJson = JsonParser.parse(strRet);
                        String retCode = retJson.optString("ret_code");
                        String retMsg = retJson.optString("ret_msg");
                        String agreeNo = retJson.optString("no_agree");
                        if ("0000".equals(retCode)) {// 支付成功
                            System.out.println("**********handleMessage****2****");
                            presenter.bindBankCard(retCode,retMsg,agreeNo,etBankcard.getText().toString(),userId);
                        } else {
                            isWorked = false;
                            System.out.println("**********handleMessage****3****");
                            hideProgress();
                            ToastUtils.getInstance().showToast(BankCardAddActivity.this, retMsg);
                            Map<String, String> map = new HashMap<String, String>();
                            map.put("用户id", userId);
                            map.put("手机号", phone);

                            // The failure text joins ret_msg, ret_code and the whole raw response
                            // string.
                            map.put("失败原因", retMsg+"，"+"交易状态码"+":"+retCode+" 返回报文:"+strRet);
                            MobclickAgent.onEvent(BankCardAddActivity.this, "bankAddFail",map);
                        }

                    }
                    break;
                    default:
                        hideProgress();
                        break;
                }
                super.handleMessage(msg);
            }

        };
    }

}
