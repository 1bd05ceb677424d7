/*
 * Builds the app's HTTP requests and sends them through one Retrofit ApiService, created with
 * AppConfig.baseUrl, the given OkHttpClient, RxJava 1 call adaptation and two converter factories.
 * Code first calls getInstance(client) once to create the shared instance, then reaches it through
 * getInstance() and calls a request method. All request methods except getBaiqishiToken work the
 * same way. They put their values into a FwsHttpParames map, take the current time from
 * DateUtil.formatCompact, and get a signature from AppUtils.signRequest over that map and time.
 * They then pass the signature, the time, encryptKey and the same values as separate arguments to
 * the matching ApiService method. The result is an Observable of the converted response bean.
 */
package com.jieli.haigou.api;

import android.text.TextUtils;

import cn.tongdun.android.shell.FMAgent;

import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.base.AppConfig;
import com.jieli.haigou.ui.bean.AuthenInfo;
import com.jieli.haigou.ui.bean.Avatar;
import com.jieli.haigou.ui.bean.Baiqishi;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui.bean.BankCardList;
import com.jieli.haigou.ui.bean.Banner;
import com.jieli.haigou.ui.bean.ChannelSelect;
import com.jieli.haigou.ui.bean.FwsHttpParames;
import com.jieli.haigou.ui.bean.GProvince;
import com.jieli.haigou.ui.bean.Guidance;
import com.jieli.haigou.ui.bean.IdCard;
import com.jieli.haigou.ui.bean.JingDong;
import com.jieli.haigou.ui.bean.Lianlian;
import com.jieli.haigou.ui.bean.LianlianPay;
import com.jieli.haigou.ui.bean.Msg;
import com.jieli.haigou.ui.bean.Navbar;
import com.jieli.haigou.ui.bean.PeopleCenter;
import com.jieli.haigou.ui.bean.Register;
import com.jieli.haigou.ui.bean.SheBao;
import com.jieli.haigou.ui.bean.Updata;
import com.jieli.haigou.ui.bean.User;
import com.jieli.haigou.ui.bean.UserAmount;
import com.jieli.haigou.ui.bean.UserStatic;
import com.jieli.haigou.ui.bean.WeiDai;
import com.jieli.haigou.ui.bean.Xiaoxi;
import com.jieli.haigou.ui.bean.YYS;
import com.jieli.haigou.ui.bean.YanzhengBitmap;
import com.jieli.haigou.ui.bean.Yanzhengma;
import com.jieli.haigou.ui.bean.Youhuijuan;
import com.jieli.haigou.ui.bean.YouhuijuanSelect;
import com.jieli.haigou.ui.bean.Zima;
import com.jieli.haigou.ui2.bean.Address;
import com.jieli.haigou.ui2.bean.BannerClick;
import com.jieli.haigou.ui2.bean.BouncedInfo;
import com.jieli.haigou.ui2.bean.Company;
import com.jieli.haigou.ui2.bean.DataType;
import com.jieli.haigou.ui2.bean.FindContract;
import com.jieli.haigou.ui2.bean.FindDiscountInfo;
import com.jieli.haigou.ui2.bean.GoodSearchInfo;
import com.jieli.haigou.ui2.bean.GoodsTypeInfo;
import com.jieli.haigou.ui2.bean.Hots;
import com.jieli.haigou.ui2.bean.MsgNo;
import com.jieli.haigou.ui2.bean.NoticeInfo;
import com.jieli.haigou.ui2.bean.OrderDetail;
import com.jieli.haigou.ui2.bean.OrderDetailData;
import com.jieli.haigou.ui2.bean.OrderIdInfo;
import com.jieli.haigou.ui2.bean.OrderList;
import com.jieli.haigou.ui2.bean.QueryUserAmountInfo;
import com.jieli.haigou.ui2.bean.RenZheng;
import com.jieli.haigou.ui2.bean.SoldForCash;
import com.jieli.haigou.ui2.bean.ThreeElement;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.util.DateUtil;

import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * 提取所有网络接口
 */
public class HaigouApi {
    // 接口调用所需的应用密钥
    private static final String encryptKey = "YOUR_APP_KEY";

    /**
     * Shared instance returned by both getInstance overloads. Only getInstance(client) assigns it,
     * so it stays null until that runs. Because it is public and not final, other code can also
     * replace it.
     */
    public static HaigouApi instance;
    /**
     * Retrofit proxy created once in the constructor. Every request method in this class ends by
     * calling one of its methods, so all traffic shares the same base URL, client and converters.
     */
    private ApiService service;

    /**
     * Builds the Retrofit stack for the given client. Calling this constructor directly does not
     * set instance, so getInstance() would still return null afterwards.
     */
    public HaigouApi(OkHttpClient client) {
        // Retrofit asks converter factories in the order they were added and uses the first
        // converter returned. NullOnEmptyConverterFactory is therefore consulted before
        // ResponseConverterFactory. RxJavaCallAdapterFactory is what lets ApiService methods
        // return rx.Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConfig.baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(ResponseConverterFactory.create())
                .build();
        // Retrofit builds an implementation of ApiService from its annotations. No request is sent
        // until an Observable returned by one of its methods is subscribed.
        service = retrofit.create(ApiService.class);
    }

    /**
     * Lazy creation of the shared instance. The client is used only on the first call. A later
     * call with a different OkHttpClient gets back the existing instance, which still uses the
     * first client.
     */
    public static HaigouApi getInstance(OkHttpClient client) {
        if (instance == null) {
            instance = new HaigouApi(client);
        }
        return instance;
    }

    /**
     * Returns whatever getInstance(client) stored, or null if it has never been called. Callers of
     * the request methods below therefore depend on that earlier call.
     */
    public static HaigouApi getInstance() {
        return instance;
    }


    /**
     * The only request method that builds no FwsHttpParames map and no signature. It sends
     * AppConfig.appName, AppConfig.appKey, the fixed platform "android" and the string from
     * a_2.a().h() straight to queryBaiqishi.
     */
    public rx.Observable<Baiqishi> getBaiqishiToken() {
        com.bqs.risk.df.android.a_2 bqsDeviceFingerFactory = com.bqs.risk.df.android.a_2.a();
        String token = bqsDeviceFingerFactory.h();
        System.out.println("************白骑士TOKEN*************" + token);


        return service.queryBaiqishi(AppConfig.appName, AppConfig.appKey, "android", token);
    }

    /**
     * Registration sends the caller's three values plus seven values gathered here: channel,
     * userType, platform, tokenKey, tongdunKey, packageId and deviceId. Each is put into the
     * signed map and then passed again, in the same positions, to service.register. The phone is
     * signed under the key account, the code under verifCode and the password under pwd.
     */
    public rx.Observable<Register> register(String phone, String password, String code) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("account", phone);
        fwsHttpParames.put("verifCode", code);
        fwsHttpParames.put("pwd", password);

        // Channel read from the manifest meta-data key UMENG_CHANNEL. checkUpdate and login read
        // it the same way.
        String channel = AppUtils.getMetaData(BaseApplication.getInstance(), "UMENG_CHANNEL");
        fwsHttpParames.put("channelType", channel);//渠道
        final String userType = "1";
        fwsHttpParames.put("userType", userType);//用户类型
        final String platform = "android";
        fwsHttpParames.put("platform", platform);//平台
        com.bqs.risk.df.android.a_2 bqsDeviceFingerFactory = com.bqs.risk.df.android.a_2.a();
        final String tokenKey = bqsDeviceFingerFactory.h();
        fwsHttpParames.put("tokenKey", tokenKey);//设备指纹

        // The string returned by FMAgent.onEvent for the application context is both signed and
        // sent as tongdunKey.
        final String tongdunKey = FMAgent.onEvent(BaseApplication.getInstance());
        fwsHttpParames.put("tongdunKey", tongdunKey);

        // packageId is the name of the calling process. On Android, a component running in a
        // separate process has a name with a colon suffix, so it would send that longer name.
        String packageId = AppUtils.getCurrentProcessName();
        fwsHttpParames.put("packageId", packageId);//包名

        String deviceId = com.ishumei.g.a_2.b();
        fwsHttpParames.put("deviceId", deviceId);//设备ID

        // The time string is produced once and reused for both the signature and the request. If
        // signing and sending each formatted their own time, the two could differ across a clock
        // tick.
        String time = DateUtil.formatCompact(new Date());

        // signRequest receives only the map and the time. Any value sent to the service but not
        // put into the map is therefore not among its inputs.
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.register(signature, time, encryptKey, phone, password, code, channel, userType, platform, tokenKey, tongdunKey, packageId,
                deviceId);
    }

    /**
     * Both phone and type are signed and sent unchanged. No rule on the allowed type values is
     * kept here, so the caller's value decides which SMS flow the server runs.
     */
    public rx.Observable<Yanzhengma> sendVerifyCode(String phone, String type) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("phone", phone);
        fwsHttpParames.put("type", type);
        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.sendSmsCode(signature, time, encryptKey, phone, type);
    }

    /**
     * Pairs a user with a push client id through registerPushClient. reportPushRegistration below
     * sends the same two values under the key registrationId to a different endpoint.
     */
    public rx.Observable<BaseBean> bindPushClient(String userId, String clientId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("clientId", clientId);
        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.registerPushClient(signature, time, encryptKey, userId, clientId);
    }

    /**
     * Same keys as sendVerifyCode plus code, and the same Yanzhengma result type. The caller
     * passes the phone and type used when the code was requested.
     */
    public rx.Observable<Yanzhengma> checkVerifyCode(String phone, String type, String code) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("phone", phone);
        fwsHttpParames.put("type", type);
        fwsHttpParames.put("code", code);
        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.checkSmsCode(signature, time, encryptKey, phone, type, code);
    }

    /**
     * Login collects the same device, channel and package values as register, plus loginType.
     * password is signed under pwd and code under verifCode. Both are always sent, even when one
     * is empty, because no branch here inspects loginType.
     */
    public rx.Observable<User> login(String account, String password, String code, String loginType) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("account", account);
        fwsHttpParames.put("pwd", password);
        fwsHttpParames.put("verifCode", code);
        fwsHttpParames.put("loginType", loginType);

        final String platform = "android";
        fwsHttpParames.put("platform", platform);

        com.bqs.risk.df.android.a_2 bqsDeviceFingerFactory = com.bqs.risk.df.android.a_2.a();
        final String tokenKey = bqsDeviceFingerFactory.h();
        fwsHttpParames.put("tokenKey", tokenKey);//设备指纹

        final String tongdunKey = FMAgent.onEvent(BaseApplication.getInstance());
        fwsHttpParames.put("tongdunKey", tongdunKey);

        final String userType = "1";
        fwsHttpParames.put("userType", userType);//用户类型

        String channel = AppUtils.getMetaData(BaseApplication.getInstance(), "UMENG_CHANNEL");
        fwsHttpParames.put("channelType", channel);//渠道

        String packageId = AppUtils.getCurrentProcessName();
        fwsHttpParames.put("packageId", packageId);//包名

        String deviceId = com.ishumei.g.a_2.b();
        fwsHttpParames.put("deviceId", deviceId);//设备ID

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.login(signature, time, encryptKey, account, password, code, loginType, platform, tokenKey, tongdunKey, userType, channel,
                packageId, deviceId);
    }

    /**
     * The phone is signed under account and the new password under pwd. This matches the keys
     * register uses for the same values.
     */
    public rx.Observable<BaseBean> resetPassword(String phone, String password, String code) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("account", phone);
        fwsHttpParames.put("pwd", password);
        fwsHttpParames.put("verifCode", code);
        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.resetPassword(signature, time, encryptKey, phone, password, code);
    }

    /**
     * Sends both the old and the new password, signed under oldPwd and pwd, together with the
     * account and verifCode.
     */
    public rx.Observable<BaseBean> changePassword(String phone, String oldPassword, String password, String code) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("account", phone);
        fwsHttpParames.put("oldPwd", oldPassword);
        fwsHttpParames.put("pwd", password);
        fwsHttpParames.put("verifCode", code);
        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.updatePassword(signature, time, encryptKey, phone, oldPassword, password, code);
    }

    /**
     * One signed value, userId, sent to getNavbar. An empty userId is sent as is, because no
     * nouserid substitution happens here.
     */
    public rx.Observable<Navbar> getNavbar(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getNavbar(signature, time, encryptKey, userId);
    }

    /**
     * Anonymous clicks are still reported. For example, reportBannerClick("7", null) signs and
     * sends userId "nouserid" with bannerId "7", because TextUtils.isEmpty is true for both null
     * and "".
     */
    public rx.Observable<BannerClick> reportBannerClick(String bannerId, String userId) {
        String uid = userId;
        if (TextUtils.isEmpty(userId)) {
            uid = "nouserid";
        }
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("bannerId", bannerId);
        fwsHttpParames.put("userId", uid);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.saveBannerClick(signature, time, encryptKey, bannerId, uid);
    }

    /**
     * Only the fileName string is signed and sent. No file content passes through this method, so
     * the file must already be where the server can find it under that name.
     */
    public rx.Observable<Avatar> uploadAvatar(String userId, String fileName) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("fileName", fileName);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.uploadAvatar(signature, time, encryptKey, userId, fileName);
    }

    /**
     * Returns BankCardList from findBankCards. getBankCard below returns a single BankCard from
     * getDefaultBankCard for the same userId.
     */
    public rx.Observable<BankCardList> getBankCardList(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.findBankCards(signature, time, encryptKey, userId);
    }

    /**
     * Takes the card's record id, signed under the plain key id, and calls unbindBankCard. No
     * userId is included.
     */
    public rx.Observable<BaseBean> deleteBankCard(String id) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("id", id);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.unbindBankCard(signature, time, encryptKey, id);
    }

    /**
     * Single default card lookup for userId, through getDefaultBankCard.
     */
    public rx.Observable<BankCard> getBankCard(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getDefaultBankCard(signature, time, encryptKey, userId);
    }

    /**
     * Twelve caller values, all signed and sent. Several map keys differ from the parameter names:
     * name goes under realName, dateBirth under birthday, imgFront under cardTypeFront and imgBack
     * under cardTypeBack. The service call takes them in the parameter order.
     */
    public rx.Observable<BaseBean> submitIdCardInfo(String userId, String name, String idCard, String agency, String dateBirth, String nation, String sex,
                                                   String address, String validDateBegin, String validDateEnd, String imgFront, String imgBack) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("realName", name);
        fwsHttpParames.put("idCard", idCard);
        fwsHttpParames.put("agency", agency);
        fwsHttpParames.put("birthday", dateBirth);
        fwsHttpParames.put("nation", nation);
        fwsHttpParames.put("sex", sex);
        fwsHttpParames.put("address", address);
        fwsHttpParames.put("validDateBegin", validDateBegin);
        fwsHttpParames.put("validDateEnd", validDateEnd);
        fwsHttpParames.put("cardTypeFront", imgFront);
        fwsHttpParames.put("cardTypeBack", imgBack);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.submitIdentityAuth(signature, time, encryptKey, userId, name, idCard, agency, dateBirth, nation, sex, address,
                validDateBegin, validDateEnd, imgFront, imgBack);
    }

    /**
     * Five verification strings plus userId. lowPackage is signed as verificationPackage,
     * siftsPackage as verificationPackageFull, highPackage as verificationPackageWithFanpaiFull
     * and mainPackage as highVerificationPackage. The result is an IdCard from
     * checkLivenessVerify.
     */
    public rx.Observable<IdCard> verifyIdCard(String protoBuffer, String lowPackage, String siftsPackage, String highPackage, String mainPackage,
                                             String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("protobuf", protoBuffer);
        fwsHttpParames.put("verificationPackage", lowPackage);
        fwsHttpParames.put("verificationPackageFull", siftsPackage);
        fwsHttpParames.put("verificationPackageWithFanpaiFull", highPackage);
        fwsHttpParames.put("highVerificationPackage", mainPackage);
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.checkLivenessVerify(signature, time, encryptKey, protoBuffer, lowPackage, siftsPackage, highPackage, mainPackage, userId);
    }

    /**
     * parentName is signed under contacts and parentPhone under society. Both are sent to
     * saveContacts after userId.
     */
    public rx.Observable<BaseBean> submitContacts(String userId, String parentName, String parentPhone) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("contacts", parentName);
        fwsHttpParames.put("society", parentPhone);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.saveContacts(signature, time, encryptKey, userId, parentName, parentPhone);
    }

    /**
     * Returns the YYS bean from verifyOperator for one userId.
     */
    public rx.Observable<YYS> getCarrierInfo(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.verifyOperator(signature, time, encryptKey, userId);
    }

    /**
     * The channelCode argument is signed under the key channelType. It is sent alone to
     * getProvinceCity.
     */
    public rx.Observable<GProvince> getProvinceList(String channelCode) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("channelType", channelCode);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getProvinceCity(signature, time, encryptKey, channelCode);
    }

    public rx.Observable<UserStatic> getUserStatistics(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getUserStatistics(signature, time, encryptKey, userId);
    }

    /**
     * Starts the flow through initSocialSecurityLogin with two caller values. getVerifyImage and
     * submitCarrierVerify below send the same two keys plus a taskId.
     */
    public rx.Observable<SheBao> getSocialSecurityInfo(String areaCode, String channelType) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("channelType", areaCode);
        fwsHttpParames.put("channelCode", channelType);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.initSocialSecurityLogin(signature, time, encryptKey, areaCode, channelType);
    }

    /**
     * taskId is never created in this class. The caller must supply one obtained from an earlier
     * response before asking fetchVerifyCodeImage for an image.
     */
    public rx.Observable<YanzhengBitmap> getVerifyImage(String areaCode, String channelType, String taskId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("channelType", areaCode);
        fwsHttpParames.put("channelCode", channelType);
        fwsHttpParames.put("taskId", taskId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.fetchVerifyCodeImage(signature, time, encryptKey, areaCode, channelType, taskId);
    }

    /**
     * Extends getVerifyImage's keys: code is signed as verifyCode, smsCode as inputElementStr and
     * phone as mobile. The six values go to submitSeniorCertData in parameter order.
     */
    public rx.Observable<BaseBean> submitCarrierVerify(String areaCode, String channelType, String taskId, String code, String smsCode, String phone) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("channelType", areaCode);
        fwsHttpParames.put("channelCode", channelType);
        fwsHttpParames.put("taskId", taskId);
        fwsHttpParames.put("verifyCode", code);
        fwsHttpParames.put("inputElementStr", smsCode);
        fwsHttpParames.put("mobile", phone);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.submitSeniorCertData(signature, time, encryptKey, areaCode, channelType, taskId, code, smsCode, phone);
    }

    /**
     * The clientId parameter is signed and sent under registrationId to registerPushId. This is
     * the same value bindPushClient sends under clientId.
     */
    public rx.Observable<BaseBean> reportPushRegistration(String userId, String clientId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("registrationId", clientId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.registerPushId(signature, time, encryptKey, userId, clientId);

    }


    /**
     * Returns PeopleCenter from getPersonalCenter. userId is passed without substitution.
     */
    public rx.Observable<PeopleCenter> getPeopleCenter(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getPersonalCenter(signature, time, encryptKey, userId);
    }

    /**
     * The fixed type "1" appears twice, once in the map and once as a literal in the service call.
     * Both must change together or the signature will be computed over a different value than the
     * one sent. The same holds for packageId.
     */
    public rx.Observable<Banner> getBanner(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("type", "1");
        String packageId = AppUtils.getCurrentProcessName();
        fwsHttpParames.put("packageId", packageId);
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getBannerInfo(signature, time, encryptKey, "1", packageId, userId);
    }

    /**
     * userId, status and discountType are signed under their own names and sent to queryDiscounts.
     * Their allowed values are left to the caller.
     */
    public rx.Observable<Youhuijuan> getVoucherList(String userId, String status, String discountType) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("status", status);
        fwsHttpParames.put("discountType", discountType);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.queryDiscounts(signature, time, encryptKey, userId, status, discountType);
    }

    /**
     * Sends the chosen userDiscountId to applyRaiseDiscount. The result is only a BaseBean status.
     */
    public rx.Observable<BaseBean> selectVoucher(String userId, String userDiscountId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("userDiscountId", userDiscountId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.applyRaiseDiscount(signature, time, encryptKey, userId, userDiscountId);
    }

    /**
     * cardNo is signed as cardId, amount as hasAlsoAmount and payNo as orderId. chnlFlag is fixed
     * at "0" in both the map and the call. The amount is passed as the caller's string without
     * parsing.
     */
    public rx.Observable<LianlianPay> payWithLianlian(String userId, String cardNo, String amount, String payNo, String type) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("cardId", cardNo);
        fwsHttpParames.put("hasAlsoAmount", amount);
        fwsHttpParames.put("orderId", payNo);
        fwsHttpParames.put("chnlFlag", "0");
        fwsHttpParames.put("type", type);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.reimburseElectronic(signature, time, encryptKey, userId, cardNo, amount, payNo, "0", type);
    }

    /**
     * month is signed under cycle. The amount and applyType strings pass through unparsed to
     * queryAvailableDiscounts, which returns YouhuijuanSelect.
     */
    public rx.Observable<YouhuijuanSelect> getAvailableVouchers(String userId, String month, String amount, String applyType) {

        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("cycle", month);
        fwsHttpParames.put("amount", amount);
        fwsHttpParames.put("applyType", applyType);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.queryAvailableDiscounts(signature, time, encryptKey, userId, month, amount, applyType);
    }


    /**
     * Calls updateMsgStatus with four values. messageId is signed under the key id.
     */
    public rx.Observable<BaseBean> updateMessageStatus(String messageId, String userId, String pushType, String status) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("id", messageId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.updateMsgStatus(signature, time, encryptKey, messageId, userId, pushType, status);
    }

    /**
     * responseCode is signed as code, responseMsg as msg, accept as noAgree and bindCode as
     * cardNo. All are forwarded with userId to onCardBindingCallback.
     */
    public rx.Observable<BaseBean> reportSignResult(String responseCode, String responseMsg, String accept, String bindCode, String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("code", responseCode);
        fwsHttpParames.put("msg", responseMsg);
        fwsHttpParames.put("noAgree", accept);
        fwsHttpParames.put("cardNo", bindCode);
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.onCardBindingCallback(signature, time, encryptKey, responseCode, responseMsg, accept, bindCode, userId);
    }

    /**
     * Sends clientType "1", the process name and the manifest channel. Checking for an update
     * therefore needs no user. The literal "1" in the call must match the map value.
     */
    public rx.Observable<Updata> checkUpdate() {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("clientType", "1");
        String packageId = AppUtils.getCurrentProcessName();
        fwsHttpParames.put("packageId", packageId);
        String channel = AppUtils.getMetaData(BaseApplication.getInstance(), "UMENG_CHANNEL");
        fwsHttpParames.put("channelType", channel);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.checkAppUpdate(signature, time, encryptKey, "1", packageId, channel);
    }


    /**
     * One userId to authZhima. The result is the Zima bean.
     */
    public rx.Observable<Zima> getZima(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.authZhima(signature, time, encryptKey, userId);
    }


    /**
     * education is signed as schooling, workType as professional, workTime as workExperience and
     * workName as company. marriage keeps its name.
     */
    public rx.Observable<BaseBean> submitWorkInfo(String userId, String education, String marriage, String workType, String workTime, String workName) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("schooling", education);
        fwsHttpParames.put("marriage", marriage);
        fwsHttpParames.put("professional", workType);
        fwsHttpParames.put("workExperience", workTime);
        fwsHttpParames.put("company", workName);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.saveUserInfo(signature, time, encryptKey, userId, education, marriage, workType, workTime, workName);
    }


    /**
     * Binds a card through bindCardElectronic with chnlFlag fixed at "0", matching
     * payWithLianlian. The Lianlian result comes back from the service.
     */
    public rx.Observable<Lianlian> bindLianlianCard(String userId, String cardNo, String phone) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("cardNo", cardNo);
        fwsHttpParames.put("phone", phone);
        fwsHttpParames.put("chnlFlag", "0");

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.bindCardElectronic(signature, time, encryptKey, userId, cardNo, phone, "0");
    }


    /**
     * Sends userId, cardNo and validDate to bindWeidaiCard. The result is a WeiDai bean.
     */
    public rx.Observable<WeiDai> bindWeiDaiCard(String userId, String cardNo, String validDate) {

        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("cardNo", cardNo);
        fwsHttpParames.put("cardId", validDate);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.bindWeidaiCard(signature, time, encryptKey, userId, cardNo, validDate);
    }


    /**
     * index is sent as pageNo unchanged, so whether pages start at 0 or 1 is settled between the
     * caller and the server. pageSize always comes from AppConfig.pageSize, both signed and sent.
     */
    public rx.Observable<Xiaoxi> getMessages(String userId, String index) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("pageNo", index);
        String count = AppConfig.pageSize;
        fwsHttpParames.put("pageSize", count);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.querySystemMessages(signature, time, encryptKey, userId, index, count);
    }

    /**
     * ddProtocol is signed under the key type and sent with userId to verifyJingDong.
     */
    public rx.Observable<JingDong> getJingDongInfo(String userId, String ddProtocol) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("type", ddProtocol);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.verifyJingDong(signature, time, encryptKey, userId, ddProtocol);
    }


    /**
     * Returns AuthenInfo for one userId.
     */
    public rx.Observable<AuthenInfo> getAuthenInfo(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getAuthenInfo(signature, time, encryptKey, userId);
    }

    /**
     * Returns UserAmount for one userId. getUserAmountInfo below uses a different endpoint and
     * returns a BaseModel.
     */
    public rx.Observable<UserAmount> getUserAmount(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getUserAmount(signature, time, encryptKey, userId);
    }

    /**
     * The caller's channelType is signed and sent unchanged.
     */
    public rx.Observable<ChannelSelect> getChannelSelect(String channelType) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("channelType", channelType);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getChannelSelect(signature, time, encryptKey, channelType);
    }

    /**
     * Sends userId and idCard to checkIdCardExists. Only a BaseBean status comes back.
     */
    public rx.Observable<BaseBean> checkIdCardBound(String userId, String idCard) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("idCard", idCard);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.checkIdCardExists(signature, time, encryptKey, userId, idCard);
    }


    /**
     * Sends the two image strings under cardTypeFront and cardTypeBack to authenticateFace. These
     * are the same keys submitIdCardInfo uses, and the result is an IdCard.
     */
    public rx.Observable<IdCard> uploadIdCardImages(String userId, String frontImage, String backImage) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("cardTypeFront", frontImage);
        fwsHttpParames.put("cardTypeBack", backImage);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.authenticateFace(signature, time, encryptKey, userId, frontImage, backImage);
    }


    /**
     * Sends corrected identity fields to correctFaceInfo. The birth date goes under dateBirth
     * here, while submitIdCardInfo signs it as birthday.
     */
    public rx.Observable<BaseBean> submitRealNameInfo(String userId, String name, String idCard, String address, String birth) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("realName", name);
        fwsHttpParames.put("idCard", idCard);
        fwsHttpParames.put("address", address);
        fwsHttpParames.put("dateBirth", birth);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.correctFaceInfo(signature, time, encryptKey, userId, name, idCard, address, birth);
    }


    /**
     * Seven values. lowVerify, highVerify, packageFake and package1 use the same four verification
     * keys as verifyIdCard, asds goes under verificationFakeFacePackage and photos under delta.
     * They are forwarded in parameter order to checkFaceLiveness.
     */
    public rx.Observable<BaseBean> verifyFace(String userId, String lowVerify, String highVerify, String packageFake, String package1, String asds, String photos) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("verificationPackage", lowVerify);
        fwsHttpParames.put("verificationPackageFull", highVerify);
        fwsHttpParames.put("verificationPackageWithFanpaiFull", packageFake);
        fwsHttpParames.put("highVerificationPackage", package1);
        fwsHttpParames.put("verificationFakeFacePackage", asds);
        fwsHttpParames.put("delta", photos);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.checkFaceLiveness(signature, time, encryptKey, userId, lowVerify, highVerify, packageFake, package1, asds, photos);
    }

    /**
     * getCurrentProcessName is called twice, once for the signed map and once for the request.
     * Both calls must return the same string for the signature to describe what is sent. The page
     * size is AppConfig.pageSize.
     */
    public rx.Observable<Msg> getMsgList(String pageNo) {
        // Unlike getMessages, no userId is signed or sent, so the list depends only on the page,
        // the page size and the process name.
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("pageNo", pageNo);
        fwsHttpParames.put("pageSize", AppConfig.pageSize);
        fwsHttpParames.put("packageid", AppUtils.getCurrentProcessName());

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.queryMsgList(signature, time, encryptKey, AppUtils.getCurrentProcessName(), pageNo, AppConfig.pageSize);
    }

    /**
     * Signs id and userId but passes them to updateMessage as userId first, then id. The argument
     * order follows the service method, not the map.
     */
    public rx.Observable<BaseBean> updateMessage(String userId, String id) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("id", id);
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.updateMessage(signature, time, encryptKey, userId, id);
    }

    /**
     * Sends appType "1", the page values, the process name, the app version from getVersionName
     * and type under classifyType. The literal "1" and the reused packageId and version variables
     * keep the map and the call equal.
     */
    public rx.Observable<BaseModel<List<GoodSearchInfo>>> searchGoods(String pageIndex, String type) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("appType", "1");//客户端类型
        fwsHttpParames.put("pageNo", pageIndex);//分页页码
        fwsHttpParames.put("pageSize", AppConfig.pageSize);//每页条数
        String packageId = AppUtils.getCurrentProcessName();
        fwsHttpParames.put("packageId", packageId);//包名
        String version = AppUtils.getVersionName();
        fwsHttpParames.put("appVersion", version);//客户端版本号
        fwsHttpParames.put("classifyType", type);//商品分类ID

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.searchGoods(signature, time, encryptKey, "1", pageIndex, AppConfig.pageSize, packageId, version, type);
    }


    /**
     * The map stays empty, so signRequest gets no parameters and only the time varies between
     * calls. getCompanyInfo signs the same way.
     */
    public rx.Observable<BaseModel<List<GoodsTypeInfo>>> getGoodsTypes() {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getGoodsKinds(signature, time, encryptKey);
    }


    /**
     * goodsType depends on the stored hasForcedUpgrade preference. For example, "3" gives "1",
     * while "2" or a missing value gives "0", because "3".equals(null) is false. The stored object
     * must be a String or null, or the cast fails.
     */
    public rx.Observable<Hots> getHots(String userId, String type) {
        String hasForcedUpgrade = (String) AppPrefs.loadObject(BaseApplication.getInstance(), "hasForcedUpgrade");
        String typeId = "0";
        if ("3".equals(hasForcedUpgrade)) {
            typeId = "1";
        }
        FwsHttpParames fwsHttpParames = new FwsHttpParames();

        // userId is reassigned before it goes into the map. The substituted "nouserid" therefore
        // reaches both the signature and the service call.
        if (TextUtils.isEmpty(userId)) {
            userId = "nouserid";
        }
        fwsHttpParames.put("userId", userId);//没有用户ID传nouserid
        fwsHttpParames.put("goodsType", typeId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getRecommendedGoods(signature, time, encryptKey, userId, typeId);
    }

    /**
     * Same nouserid substitution as getHots. The single value goes to getSingleSystemMsg, which
     * returns NoticeInfo.
     */
    public rx.Observable<NoticeInfo> getNotices(String userId) {

        FwsHttpParames fwsHttpParames = new FwsHttpParames();

        if (TextUtils.isEmpty(userId)) {
            userId = "nouserid";
        }
        fwsHttpParames.put("userId", userId);//没有用户ID传nouserid

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getSingleSystemMsg(signature, time, encryptKey, userId);
    }

    /**
     * Calls getQuickBorrowInfo and returns its QueryUserAmountInfo inside a BaseModel. An empty
     * userId is not replaced here.
     */
    public rx.Observable<BaseModel<QueryUserAmountInfo>> getUserAmountInfo(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();

        fwsHttpParames.put("userId", userId);


        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getQuickBorrowInfo(signature, time, encryptKey, userId);
    }


    /**
     * Sends goodsId to getGoodsDescription. The result is typed as YanzhengBitmap, the same bean
     * getVerifyImage returns.
     */
    public rx.Observable<YanzhengBitmap> getGoodsDescription(String goodsId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();

        fwsHttpParames.put("goodsId", goodsId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getGoodsDescription(signature, time, encryptKey, goodsId);
    }


    /**
     * Returns the Address bean for userId.
     */
    public rx.Observable<Address> getAddressList(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();

        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getAddressList(signature, time, encryptKey, userId);
    }


    /**
     * Sends addressId first, then userId, to deleteAddress. The result is only a BaseBean status.
     */
    public rx.Observable<BaseBean> deleteAddress(String addressId, String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();

        fwsHttpParames.put("addressId", addressId);
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.deleteAddress(signature, time, encryptKey, addressId, userId);
    }


    /**
     * Returns ThreeElement from queryThreeElementVerify for userId.
     */
    public rx.Observable<ThreeElement> getThreeElements(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.queryThreeElementVerify(signature, time, encryptKey, userId);
    }

    /**
     * Returns OrderDetailData wrapped in a BaseModel from getDirectSellOrderDetail. getOrderInfo
     * below returns a plain OrderDetail from another endpoint.
     */
    public rx.Observable<BaseModel<OrderDetailData>> getOrderDetailData(String userId, String orderId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();

        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("orderId", orderId);


        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getDirectSellOrderDetail(signature, time, encryptKey, userId, orderId);
    }


    /**
     * The response body is converted to BaseModel<String>, so any payload arrives as a string
     * inside the model.
     */
    public rx.Observable<BaseModel<String>> confirmReceipt(String userId, String orderId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();

        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("orderId", orderId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.confirmReceipt(signature, time, encryptKey, userId, orderId);
    }


    /**
     * Signs eleven caller values, with addressId under userAddressId. It adds five values gathered
     * here: tokenKey, tongdunKey, deviceId (held in eventId), platform "android" and the app
     * version. All sixteen go to createResellOrder in the order of the map.
     */
    public rx.Observable<OrderDetail> createOrder(String userId, String goodsId, String specId, String addressId, String delayPayStatus,
                                                 String borrowingAmount, String applyNper, String discountId, String preferentialAmount,
                                                 String delayServiceAmount, String actualReimAmount) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("goodsId", goodsId);
        fwsHttpParames.put("specId", specId);
        fwsHttpParames.put("userAddressId", addressId);
        fwsHttpParames.put("delayPayStatus", delayPayStatus);
        fwsHttpParames.put("borrowingAmount", borrowingAmount);
        fwsHttpParames.put("applyNper", applyNper);
        fwsHttpParames.put("discountId", discountId);
        fwsHttpParames.put("preferentialAmount", preferentialAmount);
        fwsHttpParames.put("delayServiceAmount", delayServiceAmount);
        fwsHttpParames.put("actualReimAmount", actualReimAmount);

        // Unlike register and login, the a_2 and FMAgent values are read inline. They are still
        // both signed and sent.
        String tokenKey = com.bqs.risk.df.android.a_2.a().h();
        fwsHttpParames.put("tokenKey", tokenKey);
        String tongdunKey = FMAgent.onEvent(BaseApplication.getInstance());//同盾指纹
        fwsHttpParames.put("tongdunKey", tongdunKey);
        String eventId = com.ishumei.g.a_2.b();
        fwsHttpParames.put("deviceId", eventId);
        String platform = "android";//平台
        fwsHttpParames.put("platform", platform);
        String version = AppUtils.getVersionName();
        fwsHttpParames.put("version", version);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.createResellOrder(signature, time, encryptKey, userId, goodsId, specId, addressId, delayPayStatus,
                borrowingAmount, applyNper, discountId, preferentialAmount, delayServiceAmount, actualReimAmount,
                tokenKey, tongdunKey, eventId, platform, version);
    }


    /**
     * Posts to createOrder with the same device, platform and version values as createOrder above.
     * It adds fee under freight and delayPayConfigId, and returns an OrderIdInfo inside a
     * BaseModel.
     */
    public rx.Observable<BaseModel<OrderIdInfo>> createOrderWithDelayPay(String userId, String promoterId, String goodsId, String addressId,
                                                                        String delayPayStatus, String borrowingAmount, String applyNper,
                                                                        String discountId, String preferentialAmount, String delayServiceAmount,
                                                                        String actualReimAmount, String fee, String delayPayConfigId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("goodsId", promoterId);
        fwsHttpParames.put("specId", goodsId);
        fwsHttpParames.put("userAddressId", addressId);
        fwsHttpParames.put("delayPayStatus", delayPayStatus);
        fwsHttpParames.put("borrowingAmount", borrowingAmount);
        // An empty or null applyNper becomes "0". For example, applyNper "" signs and sends "0",
        // while "6" is kept. The normalized perid, not the raw argument, is passed to the service.
        String perid = TextUtils.isEmpty(applyNper) ? "0" : applyNper;
        fwsHttpParames.put("applyNper", perid);
        fwsHttpParames.put("discountId", discountId);
        fwsHttpParames.put("preferentialAmount", preferentialAmount);
        fwsHttpParames.put("delayServiceAmount", delayServiceAmount);
        fwsHttpParames.put("actualReimAmount", actualReimAmount);
        String tokenKey = com.bqs.risk.df.android.a_2.a().h();
        fwsHttpParames.put("tokenKey", tokenKey);
        String tongdunKey = FMAgent.onEvent(BaseApplication.getInstance());//同盾指纹
        fwsHttpParames.put("tongdunKey", tongdunKey);
        String eventId = com.ishumei.g.a_2.b();
        fwsHttpParames.put("deviceId", eventId);
        String platform = "android";//平台
        fwsHttpParames.put("platform", platform);
        String version = AppUtils.getVersionName();
        fwsHttpParames.put("version", version);
        fwsHttpParames.put("freight", fee);
        fwsHttpParames.put("delayPayConfigId", delayPayConfigId);


        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.createOrder(signature, time, encryptKey, userId, promoterId, goodsId, addressId, delayPayStatus,
                borrowingAmount, perid, discountId, preferentialAmount, delayServiceAmount, actualReimAmount, tokenKey,
                tongdunKey, eventId, platform, version, fee, delayPayConfigId);
    }

    /**
     * orderId comes first in both the map and the call. The result is an OrderDetail.
     */
    public rx.Observable<OrderDetail> getOrderInfo(String orderId, String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("orderId", orderId);
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getOrderInfo(signature, time, encryptKey, orderId, userId);
    }

    /**
     * Sends userId, orderId and cardId to soldForCash. The result is a SoldForCash bean.
     */
    public rx.Observable<SoldForCash> applyCashWithdrawal(String userId, String orderId, String cardId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("orderId", orderId);
        fwsHttpParames.put("cardId", cardId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.soldForCash(signature, time, encryptKey, userId, orderId, cardId);
    }


    /**
     * poundAmount is signed as poundageAmount and settAmount as actualAccountAmount. Both amounts
     * pass through unparsed, followed by cardId, platform "android" and the version.
     */
    public rx.Observable<BaseBean> settleOrder(String userId, String orderId, String poundAmount, String settAmount, String cardId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("orderId", orderId);
        fwsHttpParames.put("poundageAmount", poundAmount);
        fwsHttpParames.put("actualAccountAmount", settAmount);
        fwsHttpParames.put("cardId", cardId);
        String platform = "android";//平台
        fwsHttpParames.put("platform", platform);
        String version = AppUtils.getVersionName();
        fwsHttpParames.put("version", version);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.resellOrder(signature, time, encryptKey, userId, orderId, poundAmount, settAmount, cardId, platform, version);
    }

    /**
     * type selects the list filter and is sent unchanged with userId to getOrderList.
     */
    public rx.Observable<OrderList> getOrderList(String userId, String type) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("type", type);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getOrderList(signature, time, encryptKey, userId, type);
    }

    /**
     * cancelOrder and applyRefund below take the same two values but call different endpoints,
     * cancelOrder and cancelDirectSellOrder.
     */
    public rx.Observable<BaseBean> cancelOrder(String userId, String orderId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("orderId", orderId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.cancelOrder(signature, time, encryptKey, userId, orderId);
    }

    /**
     * Calls cancelDirectSellOrder with userId and orderId and returns a BaseBean status.
     */
    public rx.Observable<BaseBean> applyRefund(String userId, String orderId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("orderId", orderId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.cancelDirectSellOrder(signature, time, encryptKey, userId, orderId);
    }

    /**
     * Calls getMyOrders and returns a single OrderDetail for the user.
     */
    public rx.Observable<OrderDetail> getLatestOrder(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getMyOrders(signature, time, encryptKey, userId);
    }

    /**
     * Signs an empty map, so only the time feeds the signature, and calls getCompanyConfig.
     */
    public rx.Observable<Company> getCompanyInfo() {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getCompanyConfig(signature, time, encryptKey);
    }


    /**
     * Returns MsgNo from getUnreadMsgCount for userId.
     */
    public rx.Observable<MsgNo> getMsgNo(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getUnreadMsgCount(signature, time, encryptKey, userId);
    }


    /**
     * Sends userId alone to hasAnyMessage. Only a BaseBean status comes back.
     */
    public rx.Observable<BaseBean> markAllMessagesRead(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.hasAnyMessage(signature, time, encryptKey, userId);
    }


    /**
     * Returns RenZheng from isAuthSwitchOpen for userId.
     */
    public rx.Observable<RenZheng> getRenZheng(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.isAuthSwitchOpen(signature, time, encryptKey, userId);
    }


    /**
     * reimId is signed under its own name and sent after userId.
     */
    public rx.Observable<BaseBean> cancelReimbursement(String userId, String reimId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("reimId", reimId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.cancelReimbursement(signature, time, encryptKey, userId, reimId);
    }


    /**
     * Looks up by orderId alone, with no userId, and returns FindContract inside a BaseModel.
     */
    public rx.Observable<BaseModel<FindContract>> getFindContract(String orderId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("orderId", orderId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.findContract(signature, time, encryptKey, orderId);
    }


    /**
     * Shares getDataTypes with getSupportBankDataTypes. The two differ only in the dataType
     * string, which is held in key so that the map and the call carry the same value.
     */
    public rx.Observable<BaseModel<List<DataType>>> getAndroidPayDataTypes() {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        String key = "androidpay";
        fwsHttpParames.put("dataType", key);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getDataTypes(signature, time, encryptKey, key);
    }

    /**
     * Same endpoint as getAndroidPayDataTypes, with the dataType supportbank.
     */
    public rx.Observable<BaseModel<List<DataType>>> getSupportBankDataTypes() {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        String key = "supportbank";
        fwsHttpParames.put("dataType", key);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getDataTypes(signature, time, encryptKey, key);
    }


    /**
     * Sends the fixed type "1" and packageId in the same way as getBanner. An empty userId is sent
     * unchanged here, unlike in getGuidance.
     */
    public rx.Observable<BaseModel<BouncedInfo>> getBouncedInfo(String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();

        fwsHttpParames.put("type", "1");
        fwsHttpParames.put("userId", userId);
        String packageId = AppUtils.getCurrentProcessName();
        fwsHttpParames.put("packageId", packageId);//包名


        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getBouncedInfo(signature, time, encryptKey, userId, "1", packageId);
    }


    /**
     * bouncedId comes before userId in both the map and the call. The BaseModel<String> result
     * carries only the server's reply.
     */
    public rx.Observable<BaseModel<String>> markBouncedRead(String bouncedId, String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("bouncedId", bouncedId);
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.saveBouncedFlow(signature, time, encryptKey, bouncedId, userId);
    }


    /**
     * The caller's guideId is signed under guidanceId. This mirrors markBouncedRead for the
     * guidance flow.
     */
    public rx.Observable<BaseModel<String>> markGuidanceRead(String guideId, String userId) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();
        fwsHttpParames.put("guidanceId", guideId);
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.saveGuidanceFlow(signature, time, encryptKey, guideId, userId);
    }


    /**
     * fixType is signed as fixedVoucherId, actType as tempVoucherId and longType as couponId.
     * userId is signed last but is the first value passed to findPopupDiscounts.
     */
    public rx.Observable<BaseModel<List<FindDiscountInfo>>> getFindDiscountList(String userId, String fixType, String actType, String longType) {
        FwsHttpParames fwsHttpParames = new FwsHttpParames();

        fwsHttpParames.put("fixedVoucherId", fixType);
        fwsHttpParames.put("tempVoucherId", actType);
        fwsHttpParames.put("couponId", longType);
        fwsHttpParames.put("userId", userId);

        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.findPopupDiscounts(signature, time, encryptKey, userId, fixType, actType, longType);
    }

    /**
     * userId is replaced with nouserid before the map is built. It is then sent with the fixed
     * type "1" and the process name, as in getBanner.
     */
    public rx.Observable<Guidance> getGuidance(String userId) {


        if (TextUtils.isEmpty(userId)) {
            userId = "nouserid";
        }
        FwsHttpParames fwsHttpParames = new FwsHttpParames();

        fwsHttpParames.put("userId", userId);
        fwsHttpParames.put("type", "1");
        String packageId = AppUtils.getCurrentProcessName();
        fwsHttpParames.put("packageId", packageId);//包名


        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.getGuidanceInfo(signature, time, encryptKey, userId, "1", packageId);
    }

    /**
     * An empty userId becomes "nouserid". For example, checkUserBanned("") signs and sends
     * "nouserid" to runRiskTest.
     */
    public rx.Observable<BaseBean> checkUserBanned(String userId) {

        if (TextUtils.isEmpty(userId)) {
            userId = "nouserid";
        }
        FwsHttpParames fwsHttpParames = new FwsHttpParames();

        fwsHttpParames.put("userId", userId);


        String time = DateUtil.formatCompact(new Date());
        String signature = AppUtils.signRequest(fwsHttpParames, time);
        return service.runRiskTest(signature, time, encryptKey, userId);
    }
}
