/*
 * Renders the "mine" tab: a user card with the masked account, avatar, the credit limit or the
 * amount still owed, order-count badges, a coupon count and a chat unread dot, plus navigation to
 * the related screens. Data arrives through a chain of presenter callbacks: refreshUserInfo (run
 * on every onResume) fires several requests; showAuthenInfo stores the authentication flags and,
 * when the status is 1, requests the order detail; showOrderDetail either fills in the amount owed
 * or requests the user amount, which showUserAmount renders. EventBus events for login, logout,
 * orders and notices re-run parts of that chain, and the shared fields userData, userId and
 * userStatic must be set before the handlers that read them run. Avatar changes go from a picker
 * or the camera through the system crop screen, then an OSS upload, then presenter.updateAvatar,
 * and end in showAvatar.
 */
package com.jieli.haigou.ui2.fragment;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.uiapi.OnUnreadmsgListener;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.base.BaseRVFragment;
import com.jieli.haigou.di.AppComponent;
import com.jieli.haigou.di.DaggerAppComponent;
import com.jieli.haigou.manager.ActionRouter;
import com.jieli.haigou.okhttp.ApiRequests;
import com.jieli.haigou.okhttp.base.JsonParser;
import com.jieli.haigou.okhttp.bean.HomeHotCountModel;
import com.jieli.haigou.okhttp.callback.StringCallback;
import com.jieli.haigou.ui.activity.BankCardActivity;
import com.jieli.haigou.ui.activity.CertifiedActivity;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.activity.MyWebView;
import com.jieli.haigou.ui.activity.SettingActivity;
import com.jieli.haigou.ui.activity.ShareMyActivity;
import com.jieli.haigou.ui.activity.YouhuijuanActivity;
import com.jieli.haigou.ui.bean.AuthenInfo;
import com.jieli.haigou.ui.bean.Avatar;
import com.jieli.haigou.ui.bean.Navbar;
import com.jieli.haigou.ui.bean.UserAmount;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.bean.UserStaticData;
import com.jieli.haigou.ui.bean.support.GetuiNoticeEvent;
import com.jieli.haigou.ui.bean.support.LoginEvent;
import com.jieli.haigou.ui.bean.support.LoginOutEvent;
import com.jieli.haigou.ui.bean.support.RenzhengEvent;
import com.jieli.haigou.ui.bean.support.TieEvent;
import com.jieli.haigou.ui.dialog.CameraDialog;
import com.jieli.haigou.ui.dialog.JiekuanDialog;
import com.jieli.haigou.ui2.activity.AddressActivity;
import com.jieli.haigou.ui2.activity.Main2Activity;
import com.jieli.haigou.ui2.activity.MyCertifiedActivity;
import com.jieli.haigou.ui2.activity.OrderDetailActivity;
import com.jieli.haigou.ui2.activity.order.AfterSaleActivity;
import com.jieli.haigou.ui2.activity.order.OrderListActivity;
import com.jieli.haigou.ui2.bean.OrderDetail;
import com.jieli.haigou.ui2.bean.OrderDetailData;
import com.jieli.haigou.ui2.bean.RenZheng;
import com.jieli.haigou.ui2.bean.support.Main2ChanegEvent;
import com.jieli.haigou.ui2.bean.support.OrderEvent;
import com.jieli.haigou.ui2.bean.support.SellToMonetEvent;
import com.jieli.haigou.ui2.bean.support.UnKnownMessageEvent;
import com.jieli.haigou.ui2.contract.UserCenterContract;
import com.jieli.haigou.ui2.presenter.MinePresenter;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.BitmapFileUtil;
import com.jieli.haigou.util.CameraStorage;
import com.jieli.haigou.util.DateUtil;
import com.jieli.haigou.util.FileUploader;
import com.jieli.haigou.util.ToastUtils;
import com.jieli.haigou.view.HtmlTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.feteing.commonutils.bannner.statusbar.StatusBarHelper;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view (UserCenterContract), as the chat SDK's unread-message listener and
 * as the listener for the OSS uploader, so results from all three come back into this one
 * instance.
 */
public class MineFragment extends BaseRVFragment<MinePresenter> implements OnUnreadmsgListener,UserCenterContract.UserCenterView, FileUploader.UploadListener{

    @BindView(R.id.tv_function)
    TextView tvFunction;

    /**
     * Used as the Glide placeholder and as the logged-out avatar in refreshUserInfo.
     */
    int defaultHeaderRes= com.jieli.haigou.R.mipmap.mine_header_bg;
    int yellowBorderRes = com.jieli.haigou.R.drawable.round_yellow_border;
    /**
     * The same colour and the yellow border are reapplied every time tvFunction's text changes, so
     * all label states look alike.
     */
    int textColor = Color.parseColor("#EB562D");
    @BindView(R.id.ly_user)  LinearLayout lyUser;

    private UserData userData;
    String userId;
    private String userName;

    @BindView(R.id.tv_user_money)   TextView tvUserMoney;
    @BindView(R.id.tv_time)     TextView tvTime;
    @BindView(R.id.ly_money_bottom) LinearLayout lyMoneyBottom;
    /**
     * Filled by showUserStatic and saved to AppPrefs; the click handlers reload it from prefs when
     * it is still null.
     */
    private UserStaticData userStatic;//个人中心静态数据
    @BindView(R.id.iv_usericon) ImageView mIvUserIcon;
    @BindView(R.id.tv_user)     TextView tvUser;
    @BindView(R.id.mTv_invite)
    HtmlTextView mTvInvite;
    @BindView(R.id.v_point_safe) TextView vPointSafe;//售后
    @BindView(R.id.v_point)      TextView vPoint;//待付款
    @BindView(R.id.v_point_goods) TextView vPointGoods;//待收货
    @BindView(R.id.mText_Message_unknown) View mTextMessageUnknown;
    @BindView(R.id.ly_5) View mLy5;
    @BindView(R.id.ly_xiane)
    View llXiane;

    /**
     * Written by showAuthenInfo; a value of 1 is the only one that leads on to the order-detail
     * request.
     */
    private int authenStatus = 0;//服务状态
    /**
     * Read by showUserAmount. When it is 1, the limit is replaced by the default view even though
     * the amount request succeeded.
     */
    private int authenOverdueStatus = 0;//服务是否过期
    /**
     * Shown by resetMoneyView as the fallback figure; it is overwritten from prefs in initViews
     * and from the server's default fixed amount in showUserAmount.
     */
    private String defaultAmount = "5000";
    /**
     * Passed to ActionRouter.checkCertification; starts at 1 and is updated by showRenZheng.
     */
    private int zhiMaStatus = 1 ;
    private OrderDetailData orderDetail;//订单详情

    @BindView(R.id.iv_usericon_copy) ImageView mIvUserIconCopy;
    @BindView(R.id.tv_user_copy) TextView tvUserCopy;
    @BindView(R.id.my_home_header) ImageView homeHeader;
    @BindView(R.id.scrollView) NestedScrollView scrollView;
    @BindView(R.id.tv_num2)
    TextView tvNum2;//优惠券数量
    @BindView(R.id.header_mine) Toolbar toolbar;
    @BindView(R.id.my_home_buttonBar)
    ButtonBarLayout buttonBar;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;//刷新控件
    @BindView(R.id.tv_money_top)
    TextView tvMoneyTop;
    /**
     * Added to the negative scroll distance for the header image's translation; it stays 0 in this
     * class, so the header simply moves up by the clamped scroll.
     */
    private int headerOffset = 0;
    private int scrollY = 0;

    // 图库、拍照、裁剪的请求码
    private final int REQUEST_GALLERY = 1;
    /**
     * These values match the literal codes 1, 2 and 3 that openGallery, openCamera, cropImage and
     * onActivityResult use.
     */
    private final int REQUEST_CAMERA = 2;
    private final int REQUEST_CROP = 3;


    @Override
    public int getLayoutId() {
        return R.layout.fragment2_mine;
    }

    @Override
    public void initViews() {
        // EventBus throws if the same subscriber registers twice, so the check lets initViews run
        // again without failing; onDestroy is the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Unread-count callbacks from the chat SDK arrive in onUnReadMsg, which turns them into an
        // UnKnownMessageEvent.
        Ntalker.getExtendInstance().message().setOnUnreadmsgListener(this);
        // Loads the cached default limit first so resetMoneyView has a figure before any network
        // reply.
        defaultAmount = AppPrefs .getNonalMoney(getActivity());

        // Builds the invite line from coloured segments; appendColoredIfNotEmpty skips segments
        // whose text is empty.
        mTvInvite.appendColored(getActivity(), "得佣金，最高拿奖", R.color.c_999999)
                .appendColoredIfNotEmpty(getActivity(), "500", R.color.c_eb562d)
                .appendColoredIfNotEmpty(getActivity(), "", R.color.c_999999)
                .display();
        // A pull-to-refresh re-runs the whole request chain; the spinner stops in hideLoading, or
        // directly in refreshUserInfo when nobody is logged in.
        refresh.setOnRefreshListener(refreshLayout -> refreshUserInfo());//刷新
        refresh.setEnableLoadMore(false);//加载更多
        // The top padding adds the status-bar height because initScrollView makes the status bar
        // immersive, so the card would otherwise sit under it.
        lyUser.setPadding(com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(10.0F),getStatusBarHeight()+com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(23.0F),0,0);
        initOss();
        initScrollView();
        // Badges are requested here and again in every refreshUserInfo call.
        loadPoints();

        // Only the large money figure uses the bundled font.
        Typeface typeFace =Typeface.createFromAsset(context.getAssets(),"fonts/Anton_Regular.ttf");
        tvUserMoney.setTypeface(typeFace);
        // Package type "3" hides both the certification entry (ly_5) and the limit block; any
        // other value shows them.
        if ("3".equals(AppPrefs.getPackageType(getActivity()))) {
            mLy5.setVisibility(View.GONE);
            llXiane.setVisibility(View.GONE);
        } else {
            mLy5.setVisibility(View.VISIBLE);
            llXiane.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets up a toolbar that fades in as the page scrolls. It starts hidden and transparent, and
     * hides itself again whenever the button bar's alpha returns to 0.
     */
    private void initScrollView() {
        StatusBarHelper.immersive(getActivity());

        StatusBarHelper.setToolbarPadding(context,toolbar);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            private int lastScrollY = 0;//上次滚动的距离
            // The fade finishes after 170dp of scrolling; beyond that distance the clamped value
            // stays at the threshold.
            private int scrollThreshold = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(170.0F);
            // Masks off the alpha byte, so the scroll-driven alpha can be OR-ed into the top 8
            // bits.
            private int whiteColor = ContextCompat.getColor(getAppContext(), R.color.white) & 0x00FFFFFF;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Shows the toolbar on any scroll so the fade is visible; the check further down
                // hides it again at the top.
                if(!toolbar.isShown()){
                    toolbar.setVisibility(View.VISIBLE);
                }
                // The update runs only while the previous position was below the threshold. One
                // jump from above the threshold back to near the top is still applied, because the
                // next event compares against that new, smaller lastScrollY.
                if (lastScrollY < scrollThreshold) {
                    scrollY = Math.min(scrollThreshold, scrollY);
                    // The clamped distance is also stored in the outer field, which the header
                    // translation reads.
                    MineFragment.this.scrollY = scrollY > scrollThreshold ? scrollThreshold : scrollY;//选取移动距离
                    buttonBar.setAlpha(1f * MineFragment.this.scrollY / scrollThreshold);
                    // Example: with the threshold at 340px and a scroll of 170px, the button bar's
                    // alpha is 0.5 and the toolbar colour's alpha byte is 255*170/340 = 127,
                    // giving a half-transparent white.
                    toolbar.setBackgroundColor(((255 * MineFragment.this.scrollY / scrollThreshold) << 24) | whiteColor);
                    homeHeader.setTranslationY(headerOffset - MineFragment.this.scrollY);
                }
                // At scroll 0 the alpha computes to exactly 0, which hides the toolbar again.
                if(buttonBar.getAlpha()==0.0){
                    toolbar.setVisibility(View.GONE);
                }
                lastScrollY = scrollY;
            }
        });

        // The starting state matches scroll position 0: the bar is invisible and the toolbar is
        // hidden and fully transparent.
        buttonBar.setAlpha(0);
        toolbar.setVisibility(View.GONE);
        toolbar.setBackgroundColor(0);
    }

    /**
     * Creates the OSS client and the FileUploader that handleCropResult uses. Because the
     * uploader's listener is this fragment, upload results arrive in onProgress, onSuccess and
     * onFailure. It must run before any crop result is handled.
     */
    private void initOss() {
        String ossHost="http://oss-cn-beijing.aliyuncs.com";
        String bucker="example-bucket";
        String accessKey="";
        String accessPass="";
        com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider credentialProvider = new com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider(accessKey, accessPass);
        com.alibaba.sdk.android.oss.OSSClient ossClient = new com.alibaba.sdk.android.oss.OSSClient(getAppContext(), ossHost, credentialProvider);

        this.uploader = new FileUploader(ossClient, bucker);
        this.uploader.setListener(this);
    }


    /**
     * Re-reads the logged-in user from AppPrefs on each call and either starts the presenter
     * request chain or shows the logged-out defaults.
     */
    final void refreshUserInfo() {
        userData = AppPrefs.getUser(getActivity());
        ((Main2Activity) (getActivity())).logout();
        if(userData!=null){

            userId=userData.getId();
            userName=userData.getUserName();

            // An 11-character account is masked to its first 3 and last 4 characters, for example
            // "12345678901" becomes "123****8901"; other lengths leave the old text in place.
            if(userData.getAccount()!= null && userData.getAccount().length()==11){
                tvUser.setText(userData.getAccount().substring(0,3)+"****"+userData.getAccount().substring(7,11));
                tvUserCopy.setText(userData.getAccount().substring(0,3)+"****"+userData.getAccount().substring(7,11));
            }
            //请求数据
            presenter.loadUserStatic(userId);//请求静态
            presenter.loadAuthInfo(userId);//请求判断是否是未启用用户
             presenter.loadNavbar(userId);//请求判断是否有优惠券
            presenter.loadRealNameStatus(userId);

            Glide.with(this).load(userData.getHeadUrl()).dontAnimate().placeholder(defaultHeaderRes).into(mIvUserIcon);
            Glide.with(this).load(userData.getHeadUrl()).dontAnimate().placeholder(defaultHeaderRes).into(mIvUserIconCopy);
        }else {
            // No request is sent in this branch, so the spinner has to be stopped here rather than
            // in hideLoading.
            resetMoneyView();
            Glide.with(this).load(defaultHeaderRes).dontAnimate().into(mIvUserIcon);
            Glide.with(this).load(defaultHeaderRes).dontAnimate().into(mIvUserIconCopy);
            refresh.finishRefresh();//停止刷新
        }
        // Badges are reloaded for both branches; loadPoints does nothing beyond hiding them when
        // there is no user.
        loadPoints();

    }



    @Override
    public void initData() {
        // Sets up the storage folders before photoDir is read from CameraStorage; openCamera
        // depends on photoDir.
        CameraStorage.initStorageDirs();
        userData = AppPrefs.getUser(getActivity());
        photoDir = CameraStorage.getFilesDir() + File.separator;

    }

    /**
     * Fetches the order counts directly through ApiRequests rather than the presenter, and shows a
     * number badge only for counts above 0.
     */
    private void loadPoints(){

        // All three badges are hidden before the request, so a logged-out user or a failed call
        // leaves none visible.
        vPoint.setVisibility(View.GONE);
        vPointGoods.setVisibility(View.GONE);
        vPointSafe.setVisibility(View.GONE);

        userData = AppPrefs.getUser(getActivity());
        if (null != userData){
            ApiRequests.queryStatusCount(userData, new StringCallback() {
                @Override
                public void onSuccess(String response, int id) {
                    HomeHotCountModel mode = JsonParser.fromJson(response,HomeHotCountModel.class);

                    // They are hidden again in the callback so that badges from an earlier reply
                    // disappear when a count has dropped to 0.
                    vPoint.setVisibility(View.GONE);
                    vPointGoods.setVisibility(View.GONE);
                    vPointSafe.setVisibility(View.GONE);

                    // A reply with a code other than AppConfig.successCode, or one that cannot be
                    // parsed, leaves all badges hidden.
                    if (null != mode && AppConfig.successCode.equals(mode.getCode())){
                        HomeHotCountModel.DataBean dataBean = mode.getData();
                        int auditCount = dataBean.getWaitPayCount();
                        int repaymentCount = dataBean.getWaitReceviceCount();
                        int returnCount = dataBean.getAfterSaleCount();

                        if (auditCount > 0){
                            vPoint.setVisibility(View.VISIBLE);
                            vPoint.setText(""+auditCount);
                        }
                        if (repaymentCount > 0){
                            vPointGoods.setVisibility(View.VISIBLE);
                            vPointGoods.setText(""+repaymentCount);
                        }
                        if (returnCount > 0) {
                            vPointSafe.setVisibility(View.VISIBLE);
                            vPointSafe.setText("" + returnCount);
                        }
                    }
                }
            });
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        // The Dagger graph injects this fragment's dependencies, which the inherited presenter
        // field relies on before initViews runs.
        DaggerAppComponent.builder().initialize(appComponent).build().inject(this);
    }





    /**
     * Every entry requires a logged-in user; otherwise it opens LoginActivity with "1". The
     * exception is ly_user, which only acts when nobody is logged in.
     */
    @OnClick({R.id.tv_bank,R.id.ly_1,R.id.ly_4, R.id.ly_2,R.id.ly_3,R.id.iv_usericon,R.id. ly_6,R.id.ly_user,R.id.ly_8_copy,R.id.tv_function,R.id.ly_1_pay,R.id.ly_1_goods,R.id.ly_1_sale,R.id.ly_5,R.id.ly_7,R.id.iv_usericon_copy,R.id.ly_8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_user:
                if (userData==null) {
                    LoginActivity.start(getActivity(),"1");
                }

                break;
            case R.id.ly_6:
                String url="";
                if("".equals(AppPrefs.getPackageType(getActivity()))){
                    //帮助与反馈
                    url="http://www.shop.example/h5/h5Page/helpFeedback.html?h5HelpVersion=shenhe";
                }
                // Opens the help page in the in-app web view; url keeps its initial value unless
                // the package-type check matches.
                MyWebView.start(getActivity(), url,"");
                break;

            // ly_8 and ly_8_copy behave the same: one sits in the card and the other in the faded
            // toolbar bar.
            case R.id.ly_8:
                if (userData!=null){
                    SettingActivity.start(getActivity());
                }else {

                    LoginActivity.start(getActivity(),"1");
                }
                break;

            case R.id.ly_8_copy:
                if (userData!=null){
                    SettingActivity.start(getActivity());
                }else {

                    LoginActivity.start(getActivity(),"1");
                }
                break;
            case R.id.tv_function:
                if (userData!=null){
                    //判断是什么状态展示，什么文字
                    String functionLabel=tvFunction.getText().toString();

                    if("".equals(functionLabel)){
                        if (userStatic == null) {
                            userStatic = AppPrefs.getUserStaticData(getActivity());
                        }
                        // After the certification flow finishes, the callback reloads the static
                        // data and auth info so the card reflects the new status;
                        // presenter.subscriptions is passed in so that flow's requests share the
                        // presenter's subscription set.
                        ActionRouter.checkCertification(getActivity(),zhiMaStatus, userStatic,() -> {
                            presenter.loadUserStatic(userId);
                            presenter.loadAuthInfo(userId);
                        },presenter.subscriptions);
                    }else if("".equals(functionLabel)){
                        //进入首页
                        EventBus.getDefault().post(new Main2ChanegEvent(0));
                    }else if("".equals(functionLabel)){
                        // Uses the orderDetail and delayPayStatus that showOrderDetail last
                        // stored.
                        OrderDetailActivity.start(getActivity(), orderDetail.getId(), 1,false,delayPayStatus);
                    }

                }else {

                    LoginActivity.start(getActivity(),"1");
                }
                break;

            case R.id.ly_2:

                if (userData!=null){
                    YouhuijuanActivity.start(getActivity(), 1);
                }else {

                    LoginActivity.start(getActivity(),"1");
                }
                break;
            case R.id.ly_3:

                if (userData!=null){
                    AddressActivity.start(getActivity(), 1);
                }else {

                    LoginActivity.start(getActivity(),"1");
                }
                break;

            case R.id.ly_4:

                if (userData!=null){
                    ShareMyActivity.start(getActivity());
                }else {

                    LoginActivity.start(getActivity(),"1");
                }
                break;


            case R.id.tv_bank:
                    if (userData==null) {
                        LoginActivity.start(getActivity(),"1");
                        return;
                    }
                // The cached static data is read from prefs if showUserStatic has not run yet in
                // this instance.
                if (userStatic == null) {
                    userStatic = AppPrefs.getUserStaticData(getActivity());
                }
                try {
                    // A status of 2 shows the toast and requests fresh static and auth data
                    // instead of opening anything.
                    if (userStatic.getAutonymStatus() == 2) {//2:实名认证中
                        ToastUtils.getInstance().show(getActivity(), "实名正在认证中，请稍后");
                        presenter.loadUserStatic(userId);
                        presenter. loadAuthInfo (userId);//请求判断是否是未启用用户
                        return;
                    }
                    // Any status other than 1 sends the user to CertifiedActivity with "8" instead
                    // of the bank-card screen.
                    if (userStatic.getAutonymStatus() != 1) {//不是1:已认证
                        CertifiedActivity.start(getActivity(), "8");
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                BankCardActivity.start(getActivity());
                break;

            case R.id.ly_1_pay:
                if (userData!=null){
                    // The order list opens on a tab chosen by the number: 2 here, 3 for ly_1_goods
                    // and -1 for ly_1.
                    OrderListActivity.start(context, 2);
                }else {
                    LoginActivity.start(getActivity(),"1");
                }
                break;
            case R.id.ly_1_goods:
                if (userData!=null){
                    OrderListActivity.start(context, 3);
                }else {
                    LoginActivity.start(getActivity(),"1");
                }
                break;
            case R.id.ly_1_sale:
                if (userData!=null){
                    startActivity(new Intent(context,AfterSaleActivity.class));
                }else {
                    LoginActivity.start(getActivity(),"1");
                }
                break;

            case R.id.ly_1:

                if (userData!=null){
                    OrderListActivity.start(context, -1);
                }else {

                    LoginActivity.start(getActivity(),"1");
                }

                break;

            case R.id.ly_5:
                if (userData!=null){
                    MyCertifiedActivity.start(getActivity());
                }else {

                    LoginActivity.start(getActivity(),"1");
                }
                break;
            case R.id.ly_7:
                if (userData!=null){
                        // The unread dot is cleared when the chat opens; the next positive unread
                        // count from the SDK shows it again.
                        mTextMessageUnknown.setVisibility(View.GONE);
                    Ntalker.getBaseInstance().startChat(getActivity(), "", getResources().getString(R.string.app_name), null);

                }else {
                    LoginActivity.start(getActivity(),"1");
                }
                break;
            case R.id.iv_usericon:
                if (userData != null) {
                    //弹出对话框
                    new CameraDialog(getActivity()) {
                        @Override
                        public void onItem1Selected() {
                            super.onItem1Selected();
                            openGallery();
                        }

                        @Override
                        public void onItem2Selected() {
                            super.onItem2Selected();
                            openCamera();
                        }
                    }.show();
                } else {

                    LoginActivity.start(getActivity(), "1");
                }
            break;
            // Matches the iv_usericon case above for the avatar copy shown in the toolbar bar.
            case R.id.iv_usericon_copy:
                if (userData!=null){
                    //弹出对话框
                    new CameraDialog(getActivity()) {
                        @Override
                        public void onItem1Selected() {
                            super.onItem1Selected();
                            openGallery();
                        }

                        @Override
                        public void onItem2Selected() {
                            super.onItem2Selected();
                            openCamera();
                        }
                    }.show();
                }else {

                    LoginActivity.start(getActivity(),"1");
                }
                break;


        }
    }

    /**
     * 开启本地图库
     */
    public void openGallery() {
        // setAction replaces ACTION_GET_CONTENT with ACTION_PICK, so only the pick action and the
        // image type reach the system; the result comes back with request code 1.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, 1);
    }
    private String photoDir;
    /**
     * 开启系统拍摄界面
     */
    public void openCamera() {
        System.out.println("");
        // The photo is written to the files directory, so the camera is launched only when
        // external storage is mounted; otherwise an error is logged and nothing starts.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File(photoDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The millisecond timestamp gives each capture its own file name.
            String name = System.currentTimeMillis() + ".jpg";
            cameraFile = new File(dir, name);
            // CameraStorage builds the capture intent for cameraFile; the URI that is later passed
            // to the crop screen comes from CameraStorage.getCaptureUri, not from this file
            // object.
            Intent intent = CameraStorage.buildCaptureIntent(cameraFile);
            this.startActivityForResult(intent, 2);
        } else {
            Log.e("main", "sdcard not exists");
        }
    }

    private File cameraFile;
    private Uri cropUri;
    /**
     * 从图库和拍摄接收图片回调,开始裁剪
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so cancelled pickers, cameras and crops are ignored.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case 1: {
                if (data != null) {
                    cropImage(data.getData());
                }
                break;
            }
            case 2: {
                // cameraFile is the file that openCamera just created; the crop starts only if the
                // camera actually wrote it.
                if (cameraFile.exists()) {
                    cropUri = CameraStorage.getCaptureUri();
                    cropImage(cropUri);
                }
                break;
            }
            // The crop reply carries the bitmap in its extras, which handleCropResult reads.
            case 3: {
                if (data != null) {
                    handleCropResult(data);
                }
                break;
            }
        }
    }

    /**
     * 图片裁剪,调用系统裁剪界面
     */
    public void cropImage(Uri uri) {
        // Sends the image to an external crop activity, which cannot read the source URI by
        // itself.
        Intent intent = new Intent("com.android.camera.action.CROP");
        // 1 is the read-URI permission flag, given on the intent itself.
        intent.addFlags(1);
        List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(intent, 65536);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            // Each activity that could handle the crop intent is granted read and write access
            // (mode 3) to the URI, since which app will handle it is not known in advance.
            getActivity().grantUriPermission(packageName, uri, 3);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // A 1:1 crop scaled to 150x150 pixels; return-data asks for the bitmap to be placed in the
        // result extras under "data", which handleCropResult reads.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * Shared between handleCropResult, which sets it, and onSuccess, which builds the avatar key
     * from it. A new crop made before an upload finishes changes the key that onSuccess reports.
     */
    private String avatarFileName;//头像文件名称
    /**
     * 上传到阿里服务器的文件对象
     */
    private FileUploader uploader;

    /**
     * 处理图片
     */
    private void handleCropResult(Intent data) {
        // Saves the cropped bitmap to a file and starts the OSS upload. Any failure, including
        // missing extras, is printed, and no upload starts.
        try {
            Bundle extras = data.getExtras();
            Bitmap userPhotoBp = (Bitmap) extras.get("data");
            // Example: user id "42" at time 1700000000000 gives "421700000000000.jpg".
            avatarFileName = userId + System.currentTimeMillis() + ".jpg";
            File mPhotoFile = BitmapFileUtil.createImageFile(avatarFileName);
            try {
                BitmapFileUtil.saveBitmap(mPhotoFile, userPhotoBp);
            } catch (IOException e) {
                e.printStackTrace();
                // If the file cannot be written, the method returns before uploading, and the
                // bitmap is not recycled.
                return;
            }
            String path = mPhotoFile.getAbsolutePath();
            System.out.println("************path****************"+path);
            // The object key "head/"+name must match the key onSuccess sends to updateAvatar.
            this.uploader.setParams("head/" + avatarFileName, path);
            this.uploader.upload();
            // The bitmap is freed once it is on disk; after this point only the file path is used.
            if (userPhotoBp != null && !userPhotoBp.isRecycled()) {
                userPhotoBp.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* Oss上传文件 */
    @Override
    public void onProgress(com.alibaba.sdk.android.oss.model.PutObjectRequest request, long currentSize, long totalSize) {
    }

    @Override
    public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request, com.alibaba.sdk.android.oss.model.PutObjectResult result) {
        System.out.println("****************result*************"+result.getETag());
        presenter. updateAvatar ( userId , "head/" + avatarFileName);
    }

    @Override
    public void onFailure(com.alibaba.sdk.android.oss.ServiceException exception) {

    }


    @Override
    public void showAvatar(Avatar result) {
        // On success both avatar views load the returned URL and it is saved, so the next
        // refreshUserInfo shows the same picture; otherwise the server message is shown as a
        // toast.
        if (AppConfig.successCode.equals(result.getCode())){
            String url = result.getData().getFilePath();
            Glide.with(this).load(url).dontAnimate().placeholder(R.drawable.persion_item_header).into(mIvUserIcon);
            Glide.with(this).load(url).dontAnimate().placeholder(R.drawable.persion_item_header).into(mIvUserIconCopy);
            AppPrefs.setUserHeadUrl(getActivity(), url);
        }else {
            ToastUtils.getInstance().show(getActivity(), result.getMsg());
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderEvent(OrderEvent event){

        presenter. loadAuthInfo (userId);//请求判断是否是未启用用户
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sellToMonetEvent(SellToMonetEvent event){

        presenter. loadAuthInfo (userId);//请求判断是否是未启用用户
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getuiNoticeEvent(GetuiNoticeEvent event) {
        // The user is re-read, but userId keeps whatever an earlier handler stored.
        userData = AppPrefs.getUser(getActivity());
        if (userData != null) {
            presenter.loadUserStatic(userId);//请求静态
            presenter.loadAuthInfo(userId);//请求判断是否是未启用用户
            presenter.loadNavbar(userId);//请求判断是否有优惠券
        }
    }
    /**
     * 协商还款或还款计划页面修改数据后发送的事件
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tieEvent(TieEvent event){
        //更新页面数据
        presenter.loadAuthInfo (userId);//请求判断是否是未启用用户
    }






    @Subscribe(threadMode = ThreadMode.MAIN)
    public void login(LoginEvent event) {
        userData = AppPrefs.getUser(getActivity());
        if(userData!=null){
            userId=userData.getId();
            userName=userData.getUserName();
            Ntalker.getBaseInstance().login(userId,userName, 0);
            Glide.with(this).load(userData.getHeadUrl()).dontAnimate().placeholder(R.drawable.persion_item_header).into(mIvUserIcon);
            Glide.with(this).load(userData.getHeadUrl()).dontAnimate().placeholder(R.drawable.persion_item_header).into(mIvUserIconCopy);

            if(userData.getAccount()!= null && userData.getAccount().length()==11){
                tvUser.setText(userData.getAccount().substring(0,3)+"****"+userData.getAccount().substring(7,11));
                tvUserCopy.setText(userData.getAccount().substring(0,3)+"****"+userData.getAccount().substring(7,11));
            }
            tvMoneyTop.setText("");
            tvFunction.setText("");
            tvFunction.setTextColor(textColor);
            tvFunction.setBackgroundResource(yellowBorderRes);
            tvUserMoney.setText("");
            // The lower money row stays hidden until showUserAmount or showOrderDetail decides to
            // show it.
            lyMoneyBottom.setVisibility(View.INVISIBLE);

            //刚进来请求的数据
            presenter.loadUserStatic(userId);//请求静态
            presenter.loadAuthInfo(userId);//请求判断是否是未启用用户
            presenter.loadNavbar(userId);//请求判断优惠券
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOut(LoginOutEvent event) {
        Ntalker.getBaseInstance().logout();
        //清空头像
        Glide.with(this).load(R.drawable.persion_item_header).dontAnimate().into(mIvUserIcon);
        Glide.with(this).load(R.drawable.persion_item_header).dontAnimate().into(mIvUserIconCopy);

        userData = AppPrefs.getUser(getActivity());
        userId="";
        userName="";
        //清空名称
        tvUser.setText("");
        tvUserCopy.setText("");

        resetMoneyView();

        // The coupon count is hidden directly because no showNavbar reply will come for a
        // logged-out user.
        tvNum2.setVisibility(View.GONE);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void myCertified(RenzhengEvent event) {

            // The request uses the userId that a previous refresh or login stored.
            presenter.loadUserStatic(userId);//请求静态
    }


    @Override
    public void showRenZheng(RenZheng renZheng) {
        // zhiMaStatus changes only on a successful reply that has data; otherwise the last value
        // is kept.
        if (AppConfig.successCode.equals(renZheng.getCode())){
            if (null != renZheng.getData()){
                zhiMaStatus = renZheng.getData() .getZhiMa();
            }
        }
    }
    /**
     * 个人中心静态数据
     *
     * @param result
     */
    @Override
    public void showUserStatic(UserStatic result) {
        if (AppConfig.successCode.equals(result.getCode())) {
            // Cached both in the field and in prefs so that click handlers can still read it in a
            // later instance.
            userStatic = result.getData();
            AppPrefs.setUserStaticData(getActivity(), userStatic);
        }

    }

    @Override
    public void showUserAmount(UserAmount result) {
        // Reached only through showOrderDetail. It relies on authenOverdueStatus, which
        // showAuthenInfo set earlier in the same chain.
        if (AppConfig.successCode.equals(result.getCode())) {
            userData = AppPrefs.getUser(getActivity());
            if (authenOverdueStatus == 1) {//已过期
                resetMoneyView();
            } else {
                // Starts at "0", so a successful reply without data shows 0 rather than the
                // default amount.
                String total = "0";
                if (result.getData() != null) {
                    total = result.getData().getTotalAmount();
                    AppPrefs.setUserAmount(getActivity(), total);
                    if (result.getData().getDefaultFixedAmount()!=null){
                        defaultAmount = result.getData().getDefaultFixedAmount() ;
                        AppPrefs.setNonalMoney(getActivity(),defaultAmount);

                    }
                }
                tvMoneyTop.setText("当前服务限额(元)");
                tvFunction.setText("");
                tvFunction.setTextColor(textColor);
                tvFunction.setBackgroundResource(yellowBorderRes);
                tvUserMoney.setText(AppUtils.formatDecimal(total));

                // The lower row appears only when the total differs from the fixed amount; for
                // example a total of "8000" and a fixed amount of "5000" shows the temporary
                // amount and its validity date. With no data, the row stays hidden.
                if (result.getData() == null || result.getData() .getTotalAmount().equals(result.getData() .getFixedAmount())) {//固定额度为总额度,不提额
                    lyMoneyBottom.setVisibility(View.INVISIBLE);

                } else {//可提额
                    lyMoneyBottom.setVisibility(View.VISIBLE);

                    tvTime.setText("" + result.getData() .getTempAmount()+""+ DateUtil.formatDotDate(result.getData() .getPeriodValidity()));

                    tvTimeDetail.setText("");
                }
            }

        } else {
            resetMoneyView();
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        refreshUserInfo();
    }
    @BindView(R.id.tv_time_detail) TextView tvTimeDetail;//时间详情
    int delayPayStatus;


    @Override
    public void showOrderDetail(OrderDetail order) {
        // A null reply or an unsuccessful code leaves the card as it was and sends no user-amount
        // request.
        if (order == null || !AppConfig.successCode.equals(order.getCode()))
            return;
        if (order.getData() != null) {//请求成功,显示订单信息数据
            orderDetail = order.getData();
            if(orderDetail!=null){//存在订单数据,刷新页面
                delayPayStatus=orderDetail.getDelayPayStatus();
                // Statuses below 6, and statuses 8, 11 and 23, fall back to the limit view via
                // loadUserAmount; every other status shows the remaining amount owed and the last
                // payment date.
                if (orderDetail.getStatus()<6||orderDetail.getStatus()==8||orderDetail.getStatus()==11||orderDetail.getStatus()==23) {

                        presenter.loadUserAmount(userId);

                }else {
                    tvMoneyTop.setText("当前剩余应付(元)");
                    if (orderDetail.getStatus()==6||orderDetail.getStatus()==21||orderDetail.getStatus()==22){
                        tvFunction.setText("");
                    }else {
                        tvFunction.setText("");
                    }
                    tvFunction.setTextColor(textColor);
                    tvFunction.setBackgroundResource(yellowBorderRes);
                    // The still-unpaid amount replaces the limit in the large figure.
                    tvUserMoney.setText(AppUtils.formatDecimal( orderDetail.getStillAmount()));
                    lyMoneyBottom.setVisibility(View.VISIBLE);
                    tvTime.setText( "最后付款时间:" +DateUtil.formatIsoDate(orderDetail.getReimDate()));

                    // Statuses 7, 9 and 25 also show the timeout day count in the highlight
                    // colour; all others clear that line.
                    if (orderDetail.getStatus()==7||orderDetail.getStatus()==9||orderDetail.getStatus()==25){
                        tvTimeDetail.setTextColor(Color.parseColor("#EB562D"));
                        tvTimeDetail.setText("" + orderDetail.getTimeoutDay() + "");
                        tvFunction.setText("");
                    }else {
                        tvTimeDetail.setText("");
                    }
                }


            }else {//请求成功,但订单获得数据为空.
                // Both branches treat a successful but empty reply as "no order" and show the
                // limit instead.
                presenter.loadUserAmount(userId);
            }

        }else {//请求成功,但订单获得数据为空.
            presenter.loadUserAmount(userId);
        }

    }

    @Override
    public void showAuthenInfo(AuthenInfo response) {
        if (AppConfig.successCode.equals(response.getCode())) {
            authenStatus = response.getData().getAuthenStatus();
            authenOverdueStatus = response.getData().getAuthenOverdueStatus();


            if (authenStatus == 1) {//可用
                //请求订单信息
                presenter.loadOrderDetail(userId);

            } else {
                resetMoneyView();
            }
        }else {
            resetMoneyView();
        }
    }

    /**
     * 重置额度显示
     */
    private void resetMoneyView () {
        tvMoneyTop.setText("");
        tvFunction.setText("");
        tvFunction.setTextColor(textColor);
        tvFunction.setBackgroundResource(yellowBorderRes);

        tvUserMoney.setText(defaultAmount);
        lyMoneyBottom.setVisibility(View.INVISIBLE);

    }


    @Override
    public void showNavbar(Navbar response) {
        if (AppConfig.successCode.equals(response.getCode())) {
            if(response.getData()!=null){
                // The coupon badge shows only for a non-empty sum other than "0"; a failed reply
                // or missing data leaves the badge unchanged.
                if(!TextUtils.isEmpty(response.getData().getDiscountSum())&&!"0".equals(response.getData().getDiscountSum())){//如果有可展示优惠券才展示

                    tvNum2.setVisibility(View.VISIBLE);
                    tvNum2.setText( response.getData().getDiscountSum());
                }else {
                    tvNum2.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * 展示toast 提示
     *
     * @param msg
     */
    @Override
    public void showToast(String msg) {
        // The progress indicator is hidden first so the message is not covered by it. Without a
        // network a fixed toast is shown; otherwise a dialog appears unless
        // AppPrefs.isChangeOnline is true.
        hideProgress();

        if (!AppUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.getInstance().show(getActivity(), AppConfig.networkUnavailableMsg);//网络不可用提示
        } else {
            if (!AppPrefs.isChangeOnline(getActivity())) {
                new JiekuanDialog (getActivity(), "", msg).show();
            }
        }


    }

    @Override
    public void hideLoading() {
        // The presenter calls this when loading ends, which is what stops the pull-to-refresh
        // spinner once requests have been issued.
        refresh.finishRefresh();
        hideProgress();
    }


    //消息未读小圆点
    @Override
    public void onUnReadMsg(String chatParamsUrl, String app_key, String count_from, int count) {
        // Only positive counts are posted; a count of 0 never hides the dot, which is hidden only
        // when the chat is opened.
        if(count>0){
            EventBus.getDefault().post(new UnKnownMessageEvent(count));
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePoint(UnKnownMessageEvent event){
        mTextMessageUnknown.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initViews so the bus does not keep a reference to a
        // destroyed fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads the same data as a login, except the avatar, name and
        // badges; hiding triggers nothing.
        if(!hidden){
            userData = AppPrefs.getUser(getActivity());
            if(userData!=null){
                // userId is refreshed here because the event handlers and click paths read this
                // field rather than userData.
                userId=userData.getId();
            //刚进来请求的数据
            presenter.loadUserStatic(userId);//请求静态
            presenter.loadAuthInfo(userId);//请求判断是否是未启用用户
                presenter. loadNavbar(userId);//请求判断是否有优惠券
                presenter. loadRealNameStatus (userId);

            }
        }
    }
}
