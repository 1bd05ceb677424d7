/*
 * Declares the app's form-posted server calls for Retrofit: each method posts a form-encoded body
 * to a path under "s1/", resolved against the Retrofit base URL, and the Observable emits the
 * answer converted to the declared type. Every parameter is a String, so callers format numbers
 * and flags as text, and a null argument leaves its field out of the body. With Retrofit's RxJava
 * adapter the request is sent on subscribe, once per subscription. Apart from queryBaiqishi, every
 * call starts with the signature, time and encryptKey fields.
 */
package com.jieli.haigou.api;

import com.jieli.haigou.base.bean.BaseBean;
import com.jieli.haigou.base.bean.BaseModel;
import com.jieli.haigou.ui.bean.AuthenInfo;
import com.jieli.haigou.ui.bean.Avatar;
import com.jieli.haigou.ui.bean.Baiqishi;
import com.jieli.haigou.ui.bean.BankCard;
import com.jieli.haigou.ui.bean.BankCardList;
import com.jieli.haigou.ui.bean.Banner;
import com.jieli.haigou.ui.bean.ChannelSelect;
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

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit 接口：每个方法对应 HaigouApi 的一个调用，参数顺序与 HaigouApi 传入的一致。
 * signature、time、encryptKey 之后的字段名与签名时使用的键相同。
 */
public interface ApiService {

    /**
     * The only call without signature, time and encryptKey: it sends just appName, appKey,
     * platform and token, and is answered as a Baiqishi bean.
     */
    @FormUrlEncoded
    @POST("s1/queryBaiqishi")
    Observable<Baiqishi> queryBaiqishi(@Field("appName") String appName, @Field("appKey") String appKey, @Field("platform") String platform, @Field("token") String token);

    /**
     * Sends account and pwd as given, with verifCode, and the same platform, tokenKey, tongdunKey,
     * packageId and deviceId keys that login carries; answered as Register.
     */
    @FormUrlEncoded
    @POST("s1/register")
    Observable<Register> register(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("account") String account, @Field("pwd") String pwd, @Field("verifCode") String verifCode, @Field("channelType") String channelType, @Field("userType") String userType, @Field("platform") String platform, @Field("tokenKey") String tokenKey, @Field("tongdunKey") String tongdunKey, @Field("packageId") String packageId, @Field("deviceId") String deviceId);

    /**
     * Sends phone and type; checkSmsCode takes the same two keys plus code, and both are answered
     * as Yanzhengma.
     */
    @FormUrlEncoded
    @POST("s1/sendSmsCode")
    Observable<Yanzhengma> sendSmsCode(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("phone") String phone, @Field("type") String type);

    /**
     * Pairs userId with clientId; registerPushId has the same shape with registrationId as its
     * second key, and both answer BaseBean.
     */
    @FormUrlEncoded
    @POST("s1/registerPushClient")
    Observable<BaseBean> registerPushClient(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("clientId") String clientId);

    /**
     * code is a string, so leading zeros survive: "012345" is posted as code=012345, still six
     * digits.
     */
    @FormUrlEncoded
    @POST("s1/checkSmsCode")
    Observable<Yanzhengma> checkSmsCode(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("phone") String phone, @Field("type") String type, @Field("code") String code);

    /**
     * Fourteen String parameters, with loginType and userType as separate keys; since every
     * argument has the same type, a swapped pair still compiles and only the keys show which value
     * goes where.
     */
    @FormUrlEncoded
    @POST("s1/login")
    Observable<User> login(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("account") String account, @Field("pwd") String pwd, @Field("verifCode") String verifCode, @Field("loginType") String loginType, @Field("platform") String platform, @Field("tokenKey") String tokenKey, @Field("tongdunKey") String tongdunKey, @Field("userType") String userType, @Field("channelType") String channelType, @Field("packageId") String packageId, @Field("deviceId") String deviceId);

    /**
     * Sends account, the new pwd and verifCode; unlike updatePassword there is no oldPwd key.
     */
    @FormUrlEncoded
    @POST("s1/resetPassword")
    Observable<BaseBean> resetPassword(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("account") String account, @Field("pwd") String pwd, @Field("verifCode") String verifCode);

    /**
     * oldPwd and pwd both travel in the same form body, together with verifCode.
     */
    @FormUrlEncoded
    @POST("s1/updatePassword")
    Observable<BaseBean> updatePassword(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("account") String account, @Field("oldPwd") String oldPwd, @Field("pwd") String pwd, @Field("verifCode") String verifCode);

    /**
     * userId is the only key beyond the three common ones; answered as Navbar.
     */
    @FormUrlEncoded
    @POST("s1/getNavbar")
    Observable<Navbar> getNavbar(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * bannerId comes before userId here, and the answer is a BannerClick bean rather than
     * BaseBean.
     */
    @FormUrlEncoded
    @POST("s1/saveBannerClick")
    Observable<BannerClick> saveBannerClick(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("bannerId") String bannerId, @Field("userId") String userId);

    /**
     * Only a fileName string is posted; the body is form-encoded and has no file part, so no file
     * bytes go with it; answered as Avatar.
     */
    @FormUrlEncoded
    @POST("s1/uploadAvatar")
    Observable<Avatar> uploadAvatar(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("fileName") String fileName);

    /**
     * Keyed by userId; the cards come back inside a BankCardList bean.
     */
    @FormUrlEncoded
    @POST("s1/findBankCards")
    Observable<BankCardList> findBankCards(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * Names the card by id alone, with no userId key.
     */
    @FormUrlEncoded
    @POST("s1/unbindBankCard")
    Observable<BaseBean> unbindBankCard(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("id") String id);

    /**
     * Same keys as findBankCards, but answered as a single BankCard.
     */
    @FormUrlEncoded
    @POST("s1/getDefaultBankCard")
    Observable<BankCard> getDefaultBankCard(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * Fifteen fields, among them realName, idCard, address and the two validity dates, all as
     * text, so the caller decides how dates are formatted.
     */
    @FormUrlEncoded
    @POST("s1/submitIdentityAuth")
    Observable<BaseBean> submitIdentityAuth(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("realName") String realName, @Field("idCard") String idCard, @Field("agency") String agency, @Field("birthday") String birthday, @Field("nation") String nation, @Field("sex") String sex, @Field("address") String address, @Field("validDateBegin") String validDateBegin, @Field("validDateEnd") String validDateEnd, @Field("cardTypeFront") String cardTypeFront, @Field("cardTypeBack") String cardTypeBack);

    /**
     * protobuf and the four verificationPackage keys are Strings, so any binary data must be
     * turned into text by the caller first; userId comes last and the answer is an IdCard.
     */
    @FormUrlEncoded
    @POST("s1/checkLivenessVerify")
    Observable<IdCard> checkLivenessVerify(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("protobuf") String protobuf, @Field("verificationPackage") String verificationPackage, @Field("verificationPackageFull") String verificationPackageFull, @Field("verificationPackageWithFanpaiFull") String verificationPackageWithFanpaiFull, @Field("highVerificationPackage") String highVerificationPackage, @Field("userId") String userId);

    /**
     * contacts and society each travel as one string field, so a list has to be serialized by the
     * caller before the call.
     */
    @FormUrlEncoded
    @POST("s1/saveContacts")
    Observable<BaseBean> saveContacts(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("contacts") String contacts, @Field("society") String society);

    /**
     * userId only; answered as YYS.
     */
    @FormUrlEncoded
    @POST("s1/verifyOperator")
    Observable<YYS> verifyOperator(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * Keyed by channelType, not by userId; answered as GProvince.
     */
    @FormUrlEncoded
    @POST("s1/getProvinceCity")
    Observable<GProvince> getProvinceCity(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("channelType") String channelType);

    /**
     * userId only; answered as UserStatic.
     */
    @FormUrlEncoded
    @POST("s1/getUserStatistics")
    Observable<UserStatic> getUserStatistics(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * Takes channelType and channelCode; fetchVerifyCodeImage and submitSeniorCertData repeat this
     * pair and add taskId.
     */
    @FormUrlEncoded
    @POST("s1/initSocialSecurityLogin")
    Observable<SheBao> initSocialSecurityLogin(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("channelType") String channelType, @Field("channelCode") String channelCode);

    /**
     * Adds taskId to the channel pair; answered as YanzhengBitmap, the type getGoodsDescription
     * also returns.
     */
    @FormUrlEncoded
    @POST("s1/fetchVerifyCodeImage")
    Observable<YanzhengBitmap> fetchVerifyCodeImage(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("channelType") String channelType, @Field("channelCode") String channelCode, @Field("taskId") String taskId);

    /**
     * Sends verifyCode, inputElementStr and mobile with the channel pair and taskId;
     * inputElementStr is a single string, so structured input is serialized by the caller.
     */
    @FormUrlEncoded
    @POST("s1/submitSeniorCertData")
    Observable<BaseBean> submitSeniorCertData(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("channelType") String channelType, @Field("channelCode") String channelCode, @Field("taskId") String taskId, @Field("verifyCode") String verifyCode, @Field("inputElementStr") String inputElementStr, @Field("mobile") String mobile);

    /**
     * Same shape as registerPushClient, with the key registrationId in place of clientId.
     */
    @FormUrlEncoded
    @POST("s1/registerPushId")
    Observable<BaseBean> registerPushId(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("registrationId") String registrationId);

    /**
     * userId only; answered as PeopleCenter.
     */
    @FormUrlEncoded
    @POST("s1/getPersonalCenter")
    Observable<PeopleCenter> getPersonalCenter(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * Sends type, packageId and userId in that order; getBouncedInfo and getGuidanceInfo take the
     * same three keys ordered userId, type, packageId.
     */
    @FormUrlEncoded
    @POST("s1/getBannerInfo")
    Observable<Banner> getBannerInfo(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("type") String type, @Field("packageId") String packageId, @Field("userId") String userId);

    /**
     * status and discountType are both sent as text; answered as Youhuijuan.
     */
    @FormUrlEncoded
    @POST("s1/queryDiscounts")
    Observable<Youhuijuan> queryDiscounts(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("status") String status, @Field("discountType") String discountType);

    /**
     * Names the discount by userDiscountId, together with userId.
     */
    @FormUrlEncoded
    @POST("s1/applyRaiseDiscount")
    Observable<BaseBean> applyRaiseDiscount(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("userDiscountId") String userDiscountId);

    /**
     * Posts cardId, hasAlsoAmount, orderId, chnlFlag and type; amounts are strings, so a value
     * such as "100.00" goes out exactly as the caller formatted it.
     */
    @FormUrlEncoded
    @POST("s1/reimburseElectronic")
    Observable<LianlianPay> reimburseElectronic(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("cardId") String cardId, @Field("hasAlsoAmount") String hasAlsoAmount, @Field("orderId") String orderId, @Field("chnlFlag") String chnlFlag, @Field("type") String type);

    /**
     * cycle, amount and applyType go out as text; answered as YouhuijuanSelect.
     */
    @FormUrlEncoded
    @POST("s1/queryAvailableDiscounts")
    Observable<YouhuijuanSelect> queryAvailableDiscounts(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("cycle") String cycle, @Field("amount") String amount, @Field("applyType") String applyType);

    /**
     * Besides the message id it carries makeMoneyOrder, orderAmount and delayPayAmount, and it has
     * no userId key.
     */
    @FormUrlEncoded
    @POST("s1/updateMsgStatus")
    Observable<BaseBean> updateMsgStatus(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("id") String id, @Field("makeMoneyOrder") String makeMoneyOrder, @Field("orderAmount") String orderAmount, @Field("delayPayAmount") String delayPayAmount);

    /**
     * Forwards code, msg, noAgree and cardNo with userId last; answered as BaseBean.
     */
    @FormUrlEncoded
    @POST("s1/onCardBindingCallback")
    Observable<BaseBean> onCardBindingCallback(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("code") String code, @Field("msg") String msg, @Field("noAgree") String noAgree, @Field("cardNo") String cardNo, @Field("userId") String userId);

    /**
     * Sends clientType, packageId and channelType but no userId; answered as Updata.
     */
    @FormUrlEncoded
    @POST("s1/checkAppUpdate")
    Observable<Updata> checkAppUpdate(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("clientType") String clientType, @Field("packageId") String packageId, @Field("channelType") String channelType);

    /**
     * userId only; answered as Zima.
     */
    @FormUrlEncoded
    @POST("s1/authZhima")
    Observable<Zima> authZhima(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * Five fields, schooling through company, each a single string; a null one is left out of the
     * form.
     */
    @FormUrlEncoded
    @POST("s1/saveUserInfo")
    Observable<BaseBean> saveUserInfo(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("schooling") String schooling, @Field("marriage") String marriage, @Field("professional") String professional, @Field("workExperience") String workExperience, @Field("company") String company);

    /**
     * Sends cardNo and phone with chnlFlag, the same key reimburseElectronic uses; answered as
     * Lianlian.
     */
    @FormUrlEncoded
    @POST("s1/bindCardElectronic")
    Observable<Lianlian> bindCardElectronic(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("cardNo") String cardNo, @Field("phone") String phone, @Field("chnlFlag") String chnlFlag);

    /**
     * Carries both cardNo and cardId; answered as WeiDai.
     */
    @FormUrlEncoded
    @POST("s1/bindWeidaiCard")
    Observable<WeiDai> bindWeidaiCard(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("cardNo") String cardNo, @Field("cardId") String cardId);

    /**
     * Paged by pageNo and pageSize as text: pageNo "2" is posted as pageNo=2.
     */
    @FormUrlEncoded
    @POST("s1/querySystemMessages")
    Observable<Xiaoxi> querySystemMessages(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    /**
     * userId and type; answered as JingDong.
     */
    @FormUrlEncoded
    @POST("s1/verifyJingDong")
    Observable<JingDong> verifyJingDong(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("type") String type);

    /**
     * userId only; answered as AuthenInfo.
     */
    @FormUrlEncoded
    @POST("s1/getAuthenInfo")
    Observable<AuthenInfo> getAuthenInfo(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * userId only; answered as UserAmount, while getQuickBorrowInfo wraps a QueryUserAmountInfo in
     * BaseModel.
     */
    @FormUrlEncoded
    @POST("s1/getUserAmount")
    Observable<UserAmount> getUserAmount(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * Keyed by channelType alone; answered as ChannelSelect.
     */
    @FormUrlEncoded
    @POST("s1/getChannelSelect")
    Observable<ChannelSelect> getChannelSelect(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("channelType") String channelType);

    /**
     * Sends idCard with userId and gets back only a BaseBean.
     */
    @FormUrlEncoded
    @POST("s1/checkIdCardExists")
    Observable<BaseBean> checkIdCardExists(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("idCard") String idCard);

    /**
     * Beyond userId it takes only the two cardType keys and, like checkLivenessVerify, answers an
     * IdCard.
     */
    @FormUrlEncoded
    @POST("s1/authenticateFace")
    Observable<IdCard> authenticateFace(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("cardTypeFront") String cardTypeFront, @Field("cardTypeBack") String cardTypeBack);

    /**
     * Sends realName, idCard, address and dateBirth; the key is dateBirth here but birthday in
     * submitIdentityAuth, and each is posted exactly as written.
     */
    @FormUrlEncoded
    @POST("s1/correctFaceInfo")
    Observable<BaseBean> correctFaceInfo(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("realName") String realName, @Field("idCard") String idCard, @Field("address") String address, @Field("dateBirth") String dateBirth);

    /**
     * The same four verificationPackage keys as checkLivenessVerify plus
     * verificationFakeFacePackage and delta, but the answer is BaseBean rather than IdCard.
     */
    @FormUrlEncoded
    @POST("s1/checkFaceLiveness")
    Observable<BaseBean> checkFaceLiveness(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("verificationPackage") String verificationPackage, @Field("verificationPackageFull") String verificationPackageFull, @Field("verificationPackageWithFanpaiFull") String verificationPackageWithFanpaiFull, @Field("highVerificationPackage") String highVerificationPackage, @Field("verificationFakeFacePackage") String verificationFakeFacePackage, @Field("delta") String delta);

    /**
     * The key here is lowercase packageid, unlike packageId elsewhere; Retrofit posts the name
     * exactly, so the two spellings reach the server as different keys.
     */
    @FormUrlEncoded
    @POST("s1/queryMsgList")
    Observable<Msg> queryMsgList(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("packageid") String packageid, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize);

    /**
     * Sends userId and id; answered as BaseBean, while updateMsgStatus takes no userId.
     */
    @FormUrlEncoded
    @POST("s1/updateMessage")
    Observable<BaseBean> updateMessage(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("id") String id);

    /**
     * The generic BaseModel<List<GoodSearchInfo>> is the type the converter reads the answer into;
     * besides pageNo and pageSize it sends appType, packageId, appVersion and classifyType.
     */
    @FormUrlEncoded
    @POST("s1/searchGoods")
    Observable<BaseModel<List<GoodSearchInfo>>> searchGoods(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("appType") String appType, @Field("pageNo") String pageNo, @Field("pageSize") String pageSize, @Field("packageId") String packageId, @Field("appVersion") String appVersion, @Field("classifyType") String classifyType);

    /**
     * Together with getCompanyConfig, one of two calls with only the three common keys; answered
     * as a BaseModel list of GoodsTypeInfo.
     */
    @FormUrlEncoded
    @POST("s1/getGoodsKinds")
    Observable<BaseModel<List<GoodsTypeInfo>>> getGoodsKinds(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey);

    /**
     * userId and goodsType; answered as Hots.
     */
    @FormUrlEncoded
    @POST("s1/getRecommendedGoods")
    Observable<Hots> getRecommendedGoods(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("goodsType") String goodsType);

    /**
     * userId only; answered as NoticeInfo.
     */
    @FormUrlEncoded
    @POST("s1/getSingleSystemMsg")
    Observable<NoticeInfo> getSingleSystemMsg(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * userId only; the QueryUserAmountInfo comes back wrapped in BaseModel.
     */
    @FormUrlEncoded
    @POST("s1/getQuickBorrowInfo")
    Observable<BaseModel<QueryUserAmountInfo>> getQuickBorrowInfo(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * Posts goodsId and reads the answer as YanzhengBitmap, the same type fetchVerifyCodeImage
     * uses, so both depend on that bean's fields.
     */
    @FormUrlEncoded
    @POST("s1/getGoodsDescription")
    Observable<YanzhengBitmap> getGoodsDescription(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("goodsId") String goodsId);

    /**
     * userId only; answered as Address.
     */
    @FormUrlEncoded
    @POST("s1/getAddressList")
    Observable<Address> getAddressList(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * addressId comes before userId here.
     */
    @FormUrlEncoded
    @POST("s1/deleteAddress")
    Observable<BaseBean> deleteAddress(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("addressId") String addressId, @Field("userId") String userId);

    /**
     * userId only; answered as ThreeElement.
     */
    @FormUrlEncoded
    @POST("s1/queryThreeElementVerify")
    Observable<ThreeElement> queryThreeElementVerify(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * userId then orderId; answered as BaseModel<OrderDetailData>, while getOrderInfo answers a
     * plain OrderDetail.
     */
    @FormUrlEncoded
    @POST("s1/getDirectSellOrderDetail")
    Observable<BaseModel<OrderDetailData>> getDirectSellOrderDetail(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("orderId") String orderId);

    /**
     * userId then orderId; the BaseModel wraps a String payload.
     */
    @FormUrlEncoded
    @POST("s1/confirmReceipt")
    Observable<BaseModel<String>> confirmReceipt(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("orderId") String orderId);

    /**
     * Nineteen fields that match the first nineteen of createOrder, answered as OrderDetail rather
     * than BaseModel<OrderIdInfo>; amounts are text, so borrowingAmount "500" posts as
     * borrowingAmount=500.
     */
    @FormUrlEncoded
    @POST("s1/createResellOrder")
    Observable<OrderDetail> createResellOrder(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("goodsId") String goodsId, @Field("specId") String specId, @Field("userAddressId") String userAddressId, @Field("delayPayStatus") String delayPayStatus, @Field("borrowingAmount") String borrowingAmount, @Field("applyNper") String applyNper, @Field("discountId") String discountId, @Field("preferentialAmount") String preferentialAmount, @Field("delayServiceAmount") String delayServiceAmount, @Field("actualReimAmount") String actualReimAmount, @Field("tokenKey") String tokenKey, @Field("tongdunKey") String tongdunKey, @Field("deviceId") String deviceId, @Field("platform") String platform, @Field("version") String version);

    /**
     * The nineteen keys of createResellOrder plus freight and delayPayConfigId at the end; with
     * twenty-one String parameters a swapped argument still compiles, so positions have to be
     * checked against the keys.
     */
    @FormUrlEncoded
    @POST("s1/createOrder")
    Observable<BaseModel<OrderIdInfo>> createOrder(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("goodsId") String goodsId, @Field("specId") String specId, @Field("userAddressId") String userAddressId, @Field("delayPayStatus") String delayPayStatus, @Field("borrowingAmount") String borrowingAmount, @Field("applyNper") String applyNper, @Field("discountId") String discountId, @Field("preferentialAmount") String preferentialAmount, @Field("delayServiceAmount") String delayServiceAmount, @Field("actualReimAmount") String actualReimAmount, @Field("tokenKey") String tokenKey, @Field("tongdunKey") String tongdunKey, @Field("deviceId") String deviceId, @Field("platform") String platform, @Field("version") String version, @Field("freight") String freight, @Field("delayPayConfigId") String delayPayConfigId);

    /**
     * orderId comes before userId here, the reverse of getDirectSellOrderDetail.
     */
    @FormUrlEncoded
    @POST("s1/getOrderInfo")
    Observable<OrderDetail> getOrderInfo(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("orderId") String orderId, @Field("userId") String userId);

    /**
     * userId, orderId and cardId; answered as SoldForCash.
     */
    @FormUrlEncoded
    @POST("s1/soldForCash")
    Observable<SoldForCash> soldForCash(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("orderId") String orderId, @Field("cardId") String cardId);

    /**
     * Sends poundageAmount and actualAccountAmount as text, along with cardId, platform and
     * version.
     */
    @FormUrlEncoded
    @POST("s1/resellOrder")
    Observable<BaseBean> resellOrder(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("orderId") String orderId, @Field("poundageAmount") String poundageAmount, @Field("actualAccountAmount") String actualAccountAmount, @Field("cardId") String cardId, @Field("platform") String platform, @Field("version") String version);

    /**
     * userId and type; answered as OrderList.
     */
    @FormUrlEncoded
    @POST("s1/getOrderList")
    Observable<OrderList> getOrderList(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("type") String type);

    /**
     * Same keys as cancelDirectSellOrder; only the path differs.
     */
    @FormUrlEncoded
    @POST("s1/cancelOrder")
    Observable<BaseBean> cancelOrder(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("orderId") String orderId);

    /**
     * Posts to its own path with the same userId and orderId keys as cancelOrder.
     */
    @FormUrlEncoded
    @POST("s1/cancelDirectSellOrder")
    Observable<BaseBean> cancelDirectSellOrder(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("orderId") String orderId);

    /**
     * userId only; answered as OrderDetail, the type createResellOrder and getOrderInfo also
     * return.
     */
    @FormUrlEncoded
    @POST("s1/getMyOrders")
    Observable<OrderDetail> getMyOrders(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * Only the three common keys; answered as Company.
     */
    @FormUrlEncoded
    @POST("s1/getCompanyConfig")
    Observable<Company> getCompanyConfig(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey);

    /**
     * userId only; answered as MsgNo.
     */
    @FormUrlEncoded
    @POST("s1/getUnreadMsgCount")
    Observable<MsgNo> getUnreadMsgCount(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * Same keys as getUnreadMsgCount, but answered as BaseBean.
     */
    @FormUrlEncoded
    @POST("s1/hasAnyMessage")
    Observable<BaseBean> hasAnyMessage(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * userId only; answered as RenZheng.
     */
    @FormUrlEncoded
    @POST("s1/isAuthSwitchOpen")
    Observable<RenZheng> isAuthSwitchOpen(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);

    /**
     * Names the record by reimId, together with userId.
     */
    @FormUrlEncoded
    @POST("s1/cancelReimbursement")
    Observable<BaseBean> cancelReimbursement(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("reimId") String reimId);

    /**
     * Keyed by orderId alone, with no userId; the FindContract comes back wrapped in BaseModel.
     */
    @FormUrlEncoded
    @POST("s1/findContract")
    Observable<BaseModel<FindContract>> findContract(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("orderId") String orderId);

    /**
     * dataType is the only key beyond the common three; answered as a BaseModel list of DataType.
     */
    @FormUrlEncoded
    @POST("s1/getDataTypes")
    Observable<BaseModel<List<DataType>>> getDataTypes(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("dataType") String dataType);

    /**
     * Sends userId, type and packageId; answered as a BaseModel of BouncedInfo.
     */
    @FormUrlEncoded
    @POST("s1/getBouncedInfo")
    Observable<BaseModel<BouncedInfo>> getBouncedInfo(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("type") String type, @Field("packageId") String packageId);

    /**
     * bouncedId comes before userId; saveGuidanceFlow has the same shape with guidanceId, and both
     * answer BaseModel<String>.
     */
    @FormUrlEncoded
    @POST("s1/saveBouncedFlow")
    Observable<BaseModel<String>> saveBouncedFlow(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("bouncedId") String bouncedId, @Field("userId") String userId);

    /**
     * Same shape as saveBouncedFlow, keyed by guidanceId.
     */
    @FormUrlEncoded
    @POST("s1/saveGuidanceFlow")
    Observable<BaseModel<String>> saveGuidanceFlow(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("guidanceId") String guidanceId, @Field("userId") String userId);

    /**
     * A null among fixedVoucherId, tempVoucherId and couponId is dropped from the form by
     * Retrofit, so the server sees only the keys that were given.
     */
    @FormUrlEncoded
    @POST("s1/findPopupDiscounts")
    Observable<BaseModel<List<FindDiscountInfo>>> findPopupDiscounts(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("fixedVoucherId") String fixedVoucherId, @Field("tempVoucherId") String tempVoucherId, @Field("couponId") String couponId);

    /**
     * Same three keys as getBouncedInfo, in the same order; answered as Guidance.
     */
    @FormUrlEncoded
    @POST("s1/getGuidanceInfo")
    Observable<Guidance> getGuidanceInfo(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId, @Field("type") String type, @Field("packageId") String packageId);

    /**
     * userId only; answered as BaseBean.
     */
    @FormUrlEncoded
    @POST("s1/runRiskTest")
    Observable<BaseBean> runRiskTest(@Field("signature") String signature, @Field("time") String time, @Field("encryptKey") String encryptKey, @Field("userId") String userId);
}
