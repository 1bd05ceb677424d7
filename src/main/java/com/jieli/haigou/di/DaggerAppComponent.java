/*
 * Connects the app's activities and fragments to their presenters through Dagger dependency
 * injection, and implements ViewInjector with one inject method per screen type. A caller gets a
 * Builder, passes an AppComponent to Builder.initialize, and calls build. The private constructor
 * then runs initialize, which builds a graph of providers and members injectors once for each
 * component. Two root providers read the HaigouApi and the Context from the AppComponent, and
 * every presenter provider is built on them. Each screen's members injector draws from one
 * presenter provider, and the inject methods only hand the given screen to that prepared injector
 * and return it.
 */
package com.jieli.haigou.di;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.jieli.haigou.api.HaigouApi;
import com.jieli.haigou.sdk.face.live.FaceLivenessActivity;
import com.jieli.haigou.sdk.face.live.FaceLivenessActivityMembersInjector;
import com.jieli.haigou.ui.activity.AboutActivity;
import com.jieli.haigou.ui.activity.AboutActivity_MembersInjector;
import com.jieli.haigou.ui.activity.AllClassifyActivity;
import com.jieli.haigou.ui.activity.AllClassifyActivityMembersInjector;
import com.jieli.haigou.ui.activity.BankCardActivity;
import com.jieli.haigou.ui.activity.BankCardActivityMembersInjector;
import com.jieli.haigou.ui.activity.BankCardAddActivity;
import com.jieli.haigou.ui.activity.BankCardAddActivityMembersInjector;
import com.jieli.haigou.ui.activity.BankCardUnActivity;
import com.jieli.haigou.ui.activity.BankCardUnActivityMembersInjector;
import com.jieli.haigou.ui.activity.Certified1Activity;
import com.jieli.haigou.ui.activity.Certified1ActivityMembersInjector;
import com.jieli.haigou.ui.activity.Certified2Activity;
import com.jieli.haigou.ui.activity.Certified2ActivityMembersInjector;
import com.jieli.haigou.ui.activity.Certified3Activity;
import com.jieli.haigou.ui.activity.Certified3ActivityMembersInjector;
import com.jieli.haigou.ui.activity.CertifiedZhimaActivity;
import com.jieli.haigou.ui.activity.CertifiedZhimaActivityMembersInjector;
import com.jieli.haigou.ui.activity.HighCertifiedActivity;
import com.jieli.haigou.ui.activity.HighCertifiedActivityMembersInjector;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.activity.LoginActivityMembersInjector;
import com.jieli.haigou.ui.activity.MessageActivity;
import com.jieli.haigou.ui.activity.MessageActivityMembersInjector;
import com.jieli.haigou.ui.activity.PeopleCenterActivity;
import com.jieli.haigou.ui.activity.PeopleCenterMembersInjector;
import com.jieli.haigou.ui.activity.PsdEdit1Activity;
import com.jieli.haigou.ui.activity.PsdEdit1MembersInjector;
import com.jieli.haigou.ui.activity.PsdEdit2Activity;
import com.jieli.haigou.ui.activity.PsdEdit2MembersInjector;
import com.jieli.haigou.ui.activity.RGongjijinActivity;
import com.jieli.haigou.ui.activity.RGongjijinActivity_MembersInjector;
import com.jieli.haigou.ui.activity.RGongjijinProvince1Activity;
import com.jieli.haigou.ui.activity.RGongjijinProvince1Activity_MembersInjector;
import com.jieli.haigou.ui.activity.RTaobaoActivity;
import com.jieli.haigou.ui.activity.RTaobaoActivity_MembersInjector;
import com.jieli.haigou.ui.activity.RegisterActivity;
import com.jieli.haigou.ui.activity.RegisterActivityMembersInjector;
import com.jieli.haigou.ui.activity.SaleReturenActivity;
import com.jieli.haigou.ui.activity.SaleReturenActivityMembersInjector;
import com.jieli.haigou.ui.activity.SearchGoodsActivity;
import com.jieli.haigou.ui.activity.SearchGoodsActivityMembersInjector;
import com.jieli.haigou.ui.activity.ShareMyActivity;
import com.jieli.haigou.ui.activity.ShareMyActivityMembersInjector;
import com.jieli.haigou.ui.activity.WelcomeActivity;
import com.jieli.haigou.ui.activity.WelcomeActivityMembersInjector;
import com.jieli.haigou.ui.activity.YiTuShenfenzhengActivity;
import com.jieli.haigou.ui.activity.YiTuShenfenzhengActivityMembersInjector;
import com.jieli.haigou.ui.activity.YiTuShenfenzhengResult1Activity;
import com.jieli.haigou.ui.activity.YiTuShenfenzhengResult1ActivityMembersInjector;
import com.jieli.haigou.ui.activity.YouhuijuanSelectActivity;
import com.jieli.haigou.ui.activity.YouhuijuanSelectActivityMembersInjector;
import com.jieli.haigou.ui.presenter.AccountPresenter;
import com.jieli.haigou.ui.presenter.AccountPresenterFactory;
import com.jieli.haigou.ui.presenter.AdPresenter;
import com.jieli.haigou.ui.presenter.AdPresenterFactory;
import com.jieli.haigou.ui.presenter.AddUserInfoPresenter;
import com.jieli.haigou.ui.presenter.AddUserInfoPresenterFactory;
import com.jieli.haigou.ui.presenter.BankCardBindPresenter;
import com.jieli.haigou.ui.presenter.BankCardBindPresenterFactory;
import com.jieli.haigou.ui.presenter.BankCardListPresenter;
import com.jieli.haigou.ui.presenter.BankCardListPresenterFactory;
import com.jieli.haigou.ui.presenter.BankCardUnbindPresenter;
import com.jieli.haigou.ui.presenter.BankCardUnbindPresenterFactory;
import com.jieli.haigou.ui.presenter.CardPresenter;
import com.jieli.haigou.ui.presenter.CardPresenterFactory;
import com.jieli.haigou.ui.presenter.CarrierPresenter;
import com.jieli.haigou.ui.presenter.CarrierPresenterFactory;
import com.jieli.haigou.ui.presenter.CouponPresenter;
import com.jieli.haigou.ui.presenter.CouponPresenter2;
import com.jieli.haigou.ui.presenter.CouponPresenterFactory;
import com.jieli.haigou.ui.presenter.CouponPresenterFactory2;
import com.jieli.haigou.ui.presenter.CreditPresenter;
import com.jieli.haigou.ui.presenter.CreditPresenterFactory;
import com.jieli.haigou.ui.presenter.EmptyPresenter;
import com.jieli.haigou.ui.presenter.EmptyPresenter2;
import com.jieli.haigou.ui.presenter.EmptyPresenterFactory;
import com.jieli.haigou.ui.presenter.EmptyPresenter_Factory;
import com.jieli.haigou.ui.presenter.GoodSearchPresenter;
import com.jieli.haigou.ui.presenter.GoodSearchPresenter2;
import com.jieli.haigou.ui.presenter.GoodSearchPresenterFactory;
import com.jieli.haigou.ui.presenter.GoodSearchPresenterFactory2;
import com.jieli.haigou.ui.presenter.IdCardPresenter;
import com.jieli.haigou.ui.presenter.IdCardPresenterFactory;
import com.jieli.haigou.ui.presenter.IdentityAuthPresenter;
import com.jieli.haigou.ui.presenter.IdentityAuthPresenterFactory;
import com.jieli.haigou.ui.presenter.LivenessPresenter;
import com.jieli.haigou.ui.presenter.LivenessPresenterFactory;
import com.jieli.haigou.ui.presenter.LoginPresenter;
import com.jieli.haigou.ui.presenter.LoginPresenterFactory;
import com.jieli.haigou.ui.presenter.MessagePresenter;
import com.jieli.haigou.ui.presenter.MessagePresenter2;
import com.jieli.haigou.ui.presenter.MessagePresenterFactory;
import com.jieli.haigou.ui.presenter.MessagePresenter_Factory;
import com.jieli.haigou.ui.presenter.PasswordPresenter;
import com.jieli.haigou.ui.presenter.PasswordPresenter_Factory;
import com.jieli.haigou.ui.presenter.PlainPresenter;
import com.jieli.haigou.ui.presenter.PlainPresenterFactory;
import com.jieli.haigou.ui.presenter.ProfilePresenter;
import com.jieli.haigou.ui.presenter.ProfilePresenter_Factory;
import com.jieli.haigou.ui.presenter.RelationPresenter;
import com.jieli.haigou.ui.presenter.RelationPresenterFactory;
import com.jieli.haigou.ui.presenter.SecondaryPresenterFactory;
import com.jieli.haigou.ui.presenter.SmsCodePresenter;
import com.jieli.haigou.ui.presenter.SmsCodePresenter_Factory;
import com.jieli.haigou.ui.presenter.SocialSecurityPresenter;
import com.jieli.haigou.ui.presenter.SocialSecurityPresenter_Factory;
import com.jieli.haigou.ui.presenter.UpdatePresenter;
import com.jieli.haigou.ui.presenter.VerificationPresenter;
import com.jieli.haigou.ui.presenter.VerificationPresenterFactory;
import com.jieli.haigou.ui.fragment.ActiveFragment;
import com.jieli.haigou.ui.fragment.ActiveFragment_MembersInjector;
import com.jieli.haigou.ui.fragment.GoodTypesFragment;
import com.jieli.haigou.ui.fragment.GoodTypesFragment_MembersInjector;
import com.jieli.haigou.ui.fragment.Message2Fragment;
import com.jieli.haigou.ui.fragment.Message2Fragment_MembersInjector;
import com.jieli.haigou.ui.fragment.TieFragment;
import com.jieli.haigou.ui.fragment.TieFragment_MembersInjector;
import com.jieli.haigou.ui.fragment.YouhuijuanFragment;
import com.jieli.haigou.ui.fragment.YouhuijuanFragment_MembersInjector;
import com.jieli.haigou.ui2.activity.AddressActivity;
import com.jieli.haigou.ui2.activity.AddressActivity_MembersInjector;
import com.jieli.haigou.ui2.activity.AddressAddActivity;
import com.jieli.haigou.ui2.activity.AddressAddActivity_MembersInjector;
import com.jieli.haigou.ui2.activity.GoodsDetailActivity;
import com.jieli.haigou.ui2.activity.GoodsDetailActivity_MembersInjector;
import com.jieli.haigou.ui2.activity.Main2Activity;
import com.jieli.haigou.ui2.activity.Main2Activity_MembersInjector;
import com.jieli.haigou.ui2.activity.MyCertifiedActivity;
import com.jieli.haigou.ui2.activity.MyCertifiedActivity_MembersInjector;
import com.jieli.haigou.ui2.activity.OrderActivity;
import com.jieli.haigou.ui2.activity.OrderActivity_MembersInjector;
import com.jieli.haigou.ui2.activity.OrderCenterActivity;
import com.jieli.haigou.ui2.activity.OrderCenterActivity_MembersInjector;
import com.jieli.haigou.ui2.activity.OrderDetailActivity;
import com.jieli.haigou.ui2.activity.OrderDetailActivityMembersInjector;
import com.jieli.haigou.ui2.activity.OrderOldActivity;
import com.jieli.haigou.ui2.activity.OrderOldActivityMembersInjector;
import com.jieli.haigou.ui2.activity.PayNowActivity;
import com.jieli.haigou.ui2.activity.PayNowActivity_MembersInjector;
import com.jieli.haigou.ui2.activity.SellToMoneyActivity;
import com.jieli.haigou.ui2.activity.SellToMoneyActivity_MembersInjector;
import com.jieli.haigou.ui2.activity.ZhiShowOrderActivity;
import com.jieli.haigou.ui2.activity.ZhiShowOrderActivity_MembersInjector;
import com.jieli.haigou.ui2.presenter.AddressPresenter;
import com.jieli.haigou.ui2.presenter.AddressPresenterFactory;
import com.jieli.haigou.ui2.presenter.GoodsTypePresenter;
import com.jieli.haigou.ui2.presenter.GoodsTypePresenterFactory;
import com.jieli.haigou.ui2.presenter.MainPresenter;
import com.jieli.haigou.ui2.presenter.MainPresenterFactory;
import com.jieli.haigou.ui2.presenter.MinePresenter;
import com.jieli.haigou.ui2.presenter.MinePresenterFactory;
import com.jieli.haigou.ui2.presenter.OrderCashPresenter;
import com.jieli.haigou.ui2.presenter.OrderCashPresenterFactory;
import com.jieli.haigou.ui2.presenter.OrderConfirmPresenter;
import com.jieli.haigou.ui2.presenter.OrderConfirmPresenterFactory;
import com.jieli.haigou.ui2.presenter.OrderDetailPresenter;
import com.jieli.haigou.ui2.presenter.OrderDetailPresenterFactory;
import com.jieli.haigou.ui2.presenter.OrderPresenter;
import com.jieli.haigou.ui2.presenter.OrderPresenter_Factory;
import com.jieli.haigou.ui2.presenter.ResellPresenter;
import com.jieli.haigou.ui2.presenter.ResellPresenter_Factory;
import com.jieli.haigou.ui2.presenter.StartupPresenter;
import com.jieli.haigou.ui2.presenter.StartupPresenterFactory;
import com.jieli.haigou.ui2.presenter.UserInfoPresenter;
import com.jieli.haigou.ui2.presenter.UserInfoPresenterFactory;
import com.jieli.haigou.ui2.fragment.GoodsFragment;
import com.jieli.haigou.ui2.fragment.GoodsFragment_MembersInjector;
import com.jieli.haigou.ui2.fragment.HomeFragment;
import com.jieli.haigou.ui2.fragment.HomeFragment_MembersInjector;
import com.jieli.haigou.ui2.fragment.MineFragment;
import com.jieli.haigou.ui2.fragment.MineFragment_MembersInjector;

/**
 * Holds one provider per presenter type and one members injector per screen type. All fields are
 * set once in initialize during construction and are only read afterwards, so a component is fully
 * wired before any inject call can reach it. Several screens share a presenter provider, so
 * changing one factory's wiring changes every screen that draws from it.
 */
public final class DaggerAppComponent implements ViewInjector {
  /**
   * Supplies HaigouApi from the AppComponent. Every presenter factory in initialize takes this
   * provider, so it is the only route by which the API object reaches the presenters.
   */
  private Provider<HaigouApi> accountRepositoryProvider;
  /**
   * Supplies Context from the AppComponent. Only some factories take it: the account, password,
   * bank card bind, relation, credit, carrier, add-user-info and login presenters.
   */
  private Provider<Context> contextProvider;
  private Provider<AccountPresenter> accountPresenterProvider;
  private MembersInjector<RegisterActivity> registerInjector;
  private Provider<LivenessPresenter> livenessPresenterProvider;
  private MembersInjector<FaceLivenessActivity> faceLivenessInjector;
  private Provider<CouponPresenter2> couponPresenter2Provider;
  private MembersInjector<YouhuijuanFragment> youhuijuanFragmentInjector;
  private Provider<CouponPresenter> couponPresenterProvider;
  private MembersInjector<TieFragment> tieFragmentInjector;
  private MembersInjector<YouhuijuanSelectActivity> youhuijuanSelectInjector;
  private Provider<PlainPresenter> plainPresenterProvider;
  private MembersInjector<ShareMyActivity> shareMyInjector;
  private Provider<SmsCodePresenter> smsCodePresenterProvider;
  private MembersInjector<PsdEdit1Activity> psdEdit1Injector;
  private Provider<PasswordPresenter> passwordPresenterProvider;
  private MembersInjector<PsdEdit2Activity> psdEdit2Injector;
  private Provider<BankCardListPresenter> bankCardListPresenterProvider;
  private MembersInjector<BankCardActivity> bankCardInjector;
  private Provider<BankCardBindPresenter> bankCardBindPresenterProvider;
  private MembersInjector<BankCardAddActivity> bankCardAddInjector;
  /**
   * Built by EmptyPresenter_Factory. It is a separate provider from the EmptyPresenter2 one
   * further down, which comes from EmptyPresenterFactory, so keep the two apart when editing.
   */
  private Provider<EmptyPresenter> emptyPresenterProvider;
  private MembersInjector<RTaobaoActivity> rTaobaoInjector;
  private Provider<SocialSecurityPresenter> socialSecurityPresenterProvider;
  private MembersInjector<RGongjijinActivity> rGongjijinInjector;
  /**
   * Holds the ProfilePresenter provider under this name; peopleCenterInjector is its only
   * consumer.
   */
  private Provider<ProfilePresenter> peopleCenterProvider;
  private MembersInjector<PeopleCenterActivity> peopleCenterInjector;
  private Provider<IdCardPresenter> idCardPresenterProvider;
  private MembersInjector<YiTuShenfenzhengActivity> yiTuShenfenzhengInjector;
  private Provider<IdentityAuthPresenter> identityAuthPresenterProvider;
  private MembersInjector<YiTuShenfenzhengResult1Activity>
      yiTuShenfenzhengResult1Injector;
  private Provider<RelationPresenter> relationPresenterProvider;
  private MembersInjector<Certified2Activity> certified2Injector;
  private MembersInjector<RGongjijinProvince1Activity> rGongjijinProvince1Injector;
  private Provider<VerificationPresenter> verificationPresenterProvider;
  private MembersInjector<HighCertifiedActivity> highCertifiedInjector;
  private Provider<BankCardUnbindPresenter> bankCardUnbindPresenterProvider;
  private MembersInjector<BankCardUnActivity> bankCardUnInjector;
  /**
   * Filled from SecondaryPresenterFactory rather than a factory named after UpdatePresenter;
   * aboutInjector is its only consumer.
   */
  private Provider<UpdatePresenter> updatePresenterProvider;
  private MembersInjector<AboutActivity> aboutInjector;
  private Provider<CreditPresenter> creditPresenterProvider;
  private MembersInjector<CertifiedZhimaActivity> certifiedZhimaInjector;
  private Provider<CarrierPresenter> carrierPresenterProvider;
  private MembersInjector<Certified3Activity> certified3Injector;
  private Provider<AddUserInfoPresenter> addUserInfoPresenterProvider;
  private MembersInjector<Certified1Activity> certified1Injector;
  /**
   * Filled from MessagePresenterFactory, not from MessagePresenter_Factory, which builds the
   * separate MessagePresenter provider further down.
   */
  private Provider<MessagePresenter2> messagePresenter2Provider;
  private MembersInjector<ActiveFragment> activeFragmentInjector;
  private MembersInjector<Message2Fragment> message2FragmentInjector;
  private Provider<LoginPresenter> loginPresenterProvider;
  private MembersInjector<LoginActivity> loginInjector;
  private Provider<AddressPresenter> addressPresenterProvider;
  private MembersInjector<AddressActivity> addressInjector;
  private MembersInjector<AddressAddActivity> addressAddInjector;
  private Provider<GoodSearchPresenter2> goodSearchPresenter2Provider;
  private MembersInjector<GoodTypesFragment> goodTypesInjector;
  private MembersInjector<MyCertifiedActivity> myCertifiedInjector;
  private Provider<MainPresenter> mainPresenterProvider;
  private MembersInjector<HomeFragment> homeFragmentInjector;
  private Provider<UserInfoPresenter> userInfoPresenterProvider;
  private MembersInjector<GoodsDetailActivity> goodsDetailInjector;
  private Provider<OrderConfirmPresenter> orderConfirmPresenterProvider;
  private MembersInjector<OrderActivity> orderInjector;
  private Provider<GoodsTypePresenter> goodsTypePresenterProvider;
  private MembersInjector<GoodsFragment> goodsFragmentInjector;
  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;
  private MembersInjector<OrderDetailActivity> orderDetailInjector;
  private Provider<OrderPresenter> orderPresenterProvider;
  private MembersInjector<ZhiShowOrderActivity> zhiShowOrderInjector;
  private Provider<OrderCashPresenter> orderCashPresenterProvider;
  private MembersInjector<OrderCenterActivity> orderCenterInjector;
  private Provider<ResellPresenter> resellPresenterProvider;
  private MembersInjector<SellToMoneyActivity> sellToMoneyInjector;
  private MembersInjector<OrderOldActivity> orderOldInjector;
  private Provider<MinePresenter> minePresenterProvider;
  private MembersInjector<MineFragment> mineFragmentInjector;
  private Provider<StartupPresenter> startupPresenterProvider;
  private MembersInjector<Main2Activity> main2Injector;
  private Provider<AdPresenter> adPresenterProvider;
  private MembersInjector<WelcomeActivity> welcomeInjector;
  private Provider<MessagePresenter> messagePresenterProvider;
  private MembersInjector<MessageActivity> messageInjector;
  private Provider<EmptyPresenter2> emptyPresenter2Provider;
  private MembersInjector<SaleReturenActivity> saleReturenInjector;
  private Provider<CardPresenter> cardPresenterProvider;
  private MembersInjector<AllClassifyActivity> allClassifyInjector;
  private MembersInjector<PayNowActivity> payNowInjector;
  private Provider<GoodSearchPresenter> goodSearchPresenterProvider;
  private MembersInjector<SearchGoodsActivity> searchGoodsInjector;

  /**
   * Only Builder.build calls this constructor, passing itself, so the builder is never null here.
   * The assert only runs when the JVM has assertions enabled. initialize must run inside the
   * constructor so that no inject call can see an unset field.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * Entry point for creating a component. Call initialize before build, or build throws.
   */
  public static Builder builder() {
    // Each call returns a fresh Builder with no AppComponent set; builders are never shared
    // between callers.
    return new Builder();
  }

  /**
   * Builds the whole graph in one pass, and the order of steps matters. Java reads a field's
   * current value at each create call, so a provider must be assigned before any factory or
   * injector that uses it. For example, rGongjijinProvince1Injector reuses
   * socialSecurityPresenterProvider. If that step moved above the provider's assignment, null
   * would be passed to RGongjijinProvince1Activity_MembersInjector.create instead of the provider.
   */
  private void initialize(final Builder builder) {
    // Wraps the AppComponent's getApiService in a Factory so presenter factories can take it as a
    // Provider. The anonymous class copies builder.appComponent into a final field when it is
    // constructed here, so later changes to the builder never reach this component.
    this.accountRepositoryProvider =
        new Factory<HaigouApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HaigouApi get() {
            // Asks the AppComponent again on every get() call and caches nothing at this level. A
            // null result raises NullPointerException with the message below at the point of
            // request, instead of flowing into a presenter.
            return Preconditions.checkNotNull(
                appComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Wraps getContext the same way as the API provider, and also captures the AppComponent at
    // construction time.
    this.contextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            // As with the API, a null Context from the AppComponent raises NullPointerException on
            // the get() call that asked for it.
            return Preconditions.checkNotNull(
                appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The noOp members injector adds no field injection to the presenter after its factory builds
    // it. The API and Context providers are the only dependencies this factory is given.
    this.accountPresenterProvider =
        AccountPresenterFactory.create(
            MembersInjectors.<AccountPresenter>noOp(), accountRepositoryProvider, contextProvider);

    // The injector holds the provider. The presenter is only obtained when injectMembers runs
    // inside inject(RegisterActivity), not at this step.
    this.registerInjector =
        RegisterActivityMembersInjector.create(accountPresenterProvider);

    // LivenessPresenter receives only the API provider and no Context.
    this.livenessPresenterProvider =
        LivenessPresenterFactory.create(
            MembersInjectors.<LivenessPresenter>noOp(), accountRepositoryProvider);

    this.faceLivenessInjector =
        FaceLivenessActivityMembersInjector.create(livenessPresenterProvider);

    // Shared: both YouhuijuanFragment and YouhuijuanSelectActivity draw CouponPresenter2 from this
    // one provider.
    this.couponPresenter2Provider =
        CouponPresenterFactory2.create(
            MembersInjectors.<CouponPresenter2>noOp(), accountRepositoryProvider);

    this.youhuijuanFragmentInjector =
        YouhuijuanFragment_MembersInjector.create(couponPresenter2Provider);

    // CouponPresenter and CouponPresenter2 come from separate factories. Only TieFragment uses
    // this one.
    this.couponPresenterProvider =
        CouponPresenterFactory.create(
            MembersInjectors.<CouponPresenter>noOp(), accountRepositoryProvider);

    this.tieFragmentInjector = TieFragment_MembersInjector.create(couponPresenterProvider);

    // Reuses couponPresenter2Provider, assigned a few steps above, so this step has to stay after
    // that assignment.
    this.youhuijuanSelectInjector =
        YouhuijuanSelectActivityMembersInjector.create(couponPresenter2Provider);

    this.plainPresenterProvider =
        PlainPresenterFactory.create(
            MembersInjectors.<PlainPresenter>noOp(), accountRepositoryProvider);

    this.shareMyInjector = ShareMyActivityMembersInjector.create(plainPresenterProvider);

    // PsdEdit1Activity and PsdEdit2Activity take different presenters: SmsCodePresenter here, and
    // PasswordPresenter from the next provider.
    this.smsCodePresenterProvider =
        SmsCodePresenter_Factory.create(
            MembersInjectors.<SmsCodePresenter>noOp(), accountRepositoryProvider);

    this.psdEdit1Injector = PsdEdit1MembersInjector.create(smsCodePresenterProvider);

    // PasswordPresenter takes the Context provider as well as the API provider.
    this.passwordPresenterProvider =
        PasswordPresenter_Factory.create(
            MembersInjectors.<PasswordPresenter>noOp(), accountRepositoryProvider, contextProvider);

    this.psdEdit2Injector = PsdEdit2MembersInjector.create(passwordPresenterProvider);

    this.bankCardListPresenterProvider =
        BankCardListPresenterFactory.create(
            MembersInjectors.<BankCardListPresenter>noOp(), accountRepositoryProvider);

    this.bankCardInjector =
        BankCardActivityMembersInjector.create(bankCardListPresenterProvider);

    // This is the only factory here that receives the Context provider before the API provider.
    // The argument order follows BankCardBindPresenterFactory.create, so keep it in step with that
    // method.
    this.bankCardBindPresenterProvider =
        BankCardBindPresenterFactory.create(
            MembersInjectors.<BankCardBindPresenter>noOp(), contextProvider, accountRepositoryProvider);

    this.bankCardAddInjector =
        BankCardAddActivityMembersInjector.create(bankCardBindPresenterProvider);

    // Builds EmptyPresenter for RTaobaoActivity. It is unrelated to EmptyPresenterFactory near the
    // end, which builds EmptyPresenter2.
    this.emptyPresenterProvider =
        EmptyPresenter_Factory.create(
            MembersInjectors.<EmptyPresenter>noOp(), accountRepositoryProvider);

    this.rTaobaoInjector = RTaobaoActivity_MembersInjector.create(emptyPresenterProvider);

    // Shared by RGongjijinActivity and RGongjijinProvince1Activity, whose injector is created
    // further down.
    this.socialSecurityPresenterProvider =
        SocialSecurityPresenter_Factory.create(
            MembersInjectors.<SocialSecurityPresenter>noOp(), accountRepositoryProvider);

    this.rGongjijinInjector =
        RGongjijinActivity_MembersInjector.create(socialSecurityPresenterProvider);

    // Built by ProfilePresenter_Factory but stored in peopleCenterProvider;
    // PeopleCenterMembersInjector is its only consumer.
    this.peopleCenterProvider =
        ProfilePresenter_Factory.create(
            MembersInjectors.<ProfilePresenter>noOp(), accountRepositoryProvider);

    this.peopleCenterInjector = PeopleCenterMembersInjector.create(peopleCenterProvider);

    // IdCardPresenter feeds YiTuShenfenzhengActivity, while the result screen below takes
    // IdentityAuthPresenter instead.
    this.idCardPresenterProvider =
        IdCardPresenterFactory.create(
            MembersInjectors.<IdCardPresenter>noOp(), accountRepositoryProvider);

    this.yiTuShenfenzhengInjector =
        YiTuShenfenzhengActivityMembersInjector.create(idCardPresenterProvider);

    this.identityAuthPresenterProvider =
        IdentityAuthPresenterFactory.create(
            MembersInjectors.<IdentityAuthPresenter>noOp(), accountRepositoryProvider);

    this.yiTuShenfenzhengResult1Injector =
        YiTuShenfenzhengResult1ActivityMembersInjector.create(identityAuthPresenterProvider);

    // RelationPresenter also takes the Context provider; Certified2Activity is its only consumer.
    this.relationPresenterProvider =
        RelationPresenterFactory.create(
            MembersInjectors.<RelationPresenter>noOp(), accountRepositoryProvider, contextProvider);

    this.certified2Injector =
        Certified2ActivityMembersInjector.create(relationPresenterProvider);

    // Second user of socialSecurityPresenterProvider. Its assignment sits above, as the ordering
    // rule requires.
    this.rGongjijinProvince1Injector =
        RGongjijinProvince1Activity_MembersInjector.create(socialSecurityPresenterProvider);

    // Shared by HighCertifiedActivity and MyCertifiedActivity. The MyCertifiedActivity injector is
    // created much later but still after this step.
    this.verificationPresenterProvider =
        VerificationPresenterFactory.create(
            MembersInjectors.<VerificationPresenter>noOp(), accountRepositoryProvider);

    this.highCertifiedInjector =
        HighCertifiedActivityMembersInjector.create(verificationPresenterProvider);

    this.bankCardUnbindPresenterProvider =
        BankCardUnbindPresenterFactory.create(
            MembersInjectors.<BankCardUnbindPresenter>noOp(), accountRepositoryProvider);

    this.bankCardUnInjector =
        BankCardUnActivityMembersInjector.create(bankCardUnbindPresenterProvider);

    // UpdatePresenter is produced by SecondaryPresenterFactory and reaches AboutActivity through
    // aboutInjector.
    this.updatePresenterProvider =
        SecondaryPresenterFactory.create(
            MembersInjectors.<UpdatePresenter>noOp(), accountRepositoryProvider);

    this.aboutInjector = AboutActivity_MembersInjector.create(updatePresenterProvider);

    // CreditPresenter takes the Context provider in addition to the API provider.
    this.creditPresenterProvider =
        CreditPresenterFactory.create(
            MembersInjectors.<CreditPresenter>noOp(), accountRepositoryProvider, contextProvider);

    this.certifiedZhimaInjector =
        CertifiedZhimaActivityMembersInjector.create(creditPresenterProvider);

    // CarrierPresenter also takes the Context provider; Certified3Activity is its only consumer.
    this.carrierPresenterProvider =
        CarrierPresenterFactory.create(
            MembersInjectors.<CarrierPresenter>noOp(), accountRepositoryProvider, contextProvider);

    this.certified3Injector =
        Certified3ActivityMembersInjector.create(carrierPresenterProvider);

    // AddUserInfoPresenter also takes the Context provider and feeds Certified1Activity.
    this.addUserInfoPresenterProvider =
        AddUserInfoPresenterFactory.create(
            MembersInjectors.<AddUserInfoPresenter>noOp(), accountRepositoryProvider, contextProvider);

    this.certified1Injector =
        Certified1ActivityMembersInjector.create(addUserInfoPresenterProvider);

    // MessagePresenterFactory builds MessagePresenter2, and both ActiveFragment and
    // Message2Fragment share this provider.
    this.messagePresenter2Provider =
        MessagePresenterFactory.create(
            MembersInjectors.<MessagePresenter2>noOp(), accountRepositoryProvider);

    this.activeFragmentInjector =
        ActiveFragment_MembersInjector.create(messagePresenter2Provider);

    this.message2FragmentInjector =
        Message2Fragment_MembersInjector.create(messagePresenter2Provider);

    // LoginPresenter is the last presenter here whose factory takes the Context provider.
    this.loginPresenterProvider =
        LoginPresenterFactory.create(
            MembersInjectors.<LoginPresenter>noOp(), accountRepositoryProvider, contextProvider);

    this.loginInjector = LoginActivityMembersInjector.create(loginPresenterProvider);

    // Shared by AddressActivity and AddressAddActivity.
    this.addressPresenterProvider =
        AddressPresenterFactory.create(
            MembersInjectors.<AddressPresenter>noOp(), accountRepositoryProvider);

    this.addressInjector = AddressActivity_MembersInjector.create(addressPresenterProvider);

    this.addressAddInjector =
        AddressAddActivity_MembersInjector.create(addressPresenterProvider);

    // GoodSearchPresenterFactory2 builds GoodSearchPresenter2 for GoodTypesFragment.
    // SearchGoodsActivity later uses GoodSearchPresenter from GoodSearchPresenterFactory instead.
    this.goodSearchPresenter2Provider =
        GoodSearchPresenterFactory2.create(
            MembersInjectors.<GoodSearchPresenter2>noOp(), accountRepositoryProvider);

    this.goodTypesInjector =
        GoodTypesFragment_MembersInjector.create(goodSearchPresenter2Provider);

    // Reuses verificationPresenterProvider, which was assigned earlier for HighCertifiedActivity.
    this.myCertifiedInjector =
        MyCertifiedActivity_MembersInjector.create(verificationPresenterProvider);

    this.mainPresenterProvider =
        MainPresenterFactory.create(
            MembersInjectors.<MainPresenter>noOp(), accountRepositoryProvider);

    this.homeFragmentInjector = HomeFragment_MembersInjector.create(mainPresenterProvider);

    // GoodsDetailActivity takes UserInfoPresenter; no other screen here uses this provider.
    this.userInfoPresenterProvider =
        UserInfoPresenterFactory.create(
            MembersInjectors.<UserInfoPresenter>noOp(), accountRepositoryProvider);

    this.goodsDetailInjector =
        GoodsDetailActivity_MembersInjector.create(userInfoPresenterProvider);

    // OrderActivity takes OrderConfirmPresenter, which is distinct from the OrderPresenter used by
    // ZhiShowOrderActivity.
    this.orderConfirmPresenterProvider =
        OrderConfirmPresenterFactory.create(
            MembersInjectors.<OrderConfirmPresenter>noOp(), accountRepositoryProvider);

    this.orderInjector = OrderActivity_MembersInjector.create(orderConfirmPresenterProvider);

    this.goodsTypePresenterProvider =
        GoodsTypePresenterFactory.create(
            MembersInjectors.<GoodsTypePresenter>noOp(), accountRepositoryProvider);

    this.goodsFragmentInjector =
        GoodsFragment_MembersInjector.create(goodsTypePresenterProvider);

    this.orderDetailPresenterProvider =
        OrderDetailPresenterFactory.create(
            MembersInjectors.<OrderDetailPresenter>noOp(), accountRepositoryProvider);

    this.orderDetailInjector =
        OrderDetailActivityMembersInjector.create(orderDetailPresenterProvider);

    this.orderPresenterProvider =
        OrderPresenter_Factory.create(
            MembersInjectors.<OrderPresenter>noOp(), accountRepositoryProvider);

    this.zhiShowOrderInjector =
        ZhiShowOrderActivity_MembersInjector.create(orderPresenterProvider);

    // Shared by OrderCenterActivity and OrderOldActivity.
    this.orderCashPresenterProvider =
        OrderCashPresenterFactory.create(
            MembersInjectors.<OrderCashPresenter>noOp(), accountRepositoryProvider);

    this.orderCenterInjector =
        OrderCenterActivity_MembersInjector.create(orderCashPresenterProvider);

    // Shared by SellToMoneyActivity and PayNowActivity.
    this.resellPresenterProvider =
        ResellPresenter_Factory.create(
            MembersInjectors.<ResellPresenter>noOp(), accountRepositoryProvider);

    this.sellToMoneyInjector =
        SellToMoneyActivity_MembersInjector.create(resellPresenterProvider);

    // Reuses orderCashPresenterProvider from above.
    this.orderOldInjector = OrderOldActivityMembersInjector.create(orderCashPresenterProvider);

    this.minePresenterProvider =
        MinePresenterFactory.create(
            MembersInjectors.<MinePresenter>noOp(), accountRepositoryProvider);

    this.mineFragmentInjector = MineFragment_MembersInjector.create(minePresenterProvider);

    // Main2Activity takes StartupPresenter.
    this.startupPresenterProvider =
        StartupPresenterFactory.create(
            MembersInjectors.<StartupPresenter>noOp(), accountRepositoryProvider);

    this.main2Injector = Main2Activity_MembersInjector.create(startupPresenterProvider);

    // WelcomeActivity takes AdPresenter.
    this.adPresenterProvider =
        AdPresenterFactory.create(
            MembersInjectors.<AdPresenter>noOp(), accountRepositoryProvider);

    this.welcomeInjector = WelcomeActivityMembersInjector.create(adPresenterProvider);

    // Builds MessagePresenter for MessageActivity. The fragments use MessagePresenter2 from
    // MessagePresenterFactory instead.
    this.messagePresenterProvider =
        MessagePresenter_Factory.create(
            MembersInjectors.<MessagePresenter>noOp(), accountRepositoryProvider);

    this.messageInjector = MessageActivityMembersInjector.create(messagePresenterProvider);

    // EmptyPresenterFactory builds EmptyPresenter2, which is used only by SaleReturenActivity.
    this.emptyPresenter2Provider =
        EmptyPresenterFactory.create(
            MembersInjectors.<EmptyPresenter2>noOp(), accountRepositoryProvider);

    this.saleReturenInjector =
        SaleReturenActivityMembersInjector.create(emptyPresenter2Provider);

    // AllClassifyActivity takes CardPresenter.
    this.cardPresenterProvider =
        CardPresenterFactory.create(
            MembersInjectors.<CardPresenter>noOp(), accountRepositoryProvider);

    this.allClassifyInjector =
        AllClassifyActivityMembersInjector.create(cardPresenterProvider);

    // Reuses resellPresenterProvider, which was assigned above for SellToMoneyActivity.
    this.payNowInjector = PayNowActivity_MembersInjector.create(resellPresenterProvider);

    // Last provider and injector pair. Any pair added later must follow the same rule: provider
    // first, then its injectors.
    this.goodSearchPresenterProvider =
        GoodSearchPresenterFactory.create(
            MembersInjectors.<GoodSearchPresenter>noOp(), accountRepositoryProvider);

    this.searchGoodsInjector =
        SearchGoodsActivityMembersInjector.create(goodSearchPresenterProvider);
  }

  /**
   * Every inject method in this class follows one pattern. It passes the screen to its members
   * injector, which fills the screen's injected fields from the matching provider, and then
   * returns the same instance so the call can be used in an expression.
   */
  @Override
  public RegisterActivity inject(RegisterActivity registerActivity) {
    registerInjector.injectMembers(registerActivity);
    return registerActivity;
  }

  /**
   * The LivenessPresenter provider reaches the API only through accountRepositoryProvider, so a
   * null from getApiService surfaces here as NullPointerException.
   */
  @Override
  public FaceLivenessActivity inject(FaceLivenessActivity faceLivenessActivity) {
    faceLivenessInjector.injectMembers(faceLivenessActivity);
    return faceLivenessActivity;
  }

  /**
   * YouhuijuanFragment and YouhuijuanSelectActivity go through different injectors that read from
   * the same couponPresenter2Provider.
   */
  @Override
  public YouhuijuanFragment inject(YouhuijuanFragment youhuijuanFragment) {
    youhuijuanFragmentInjector.injectMembers(youhuijuanFragment);
    return youhuijuanFragment;
  }

  /**
   * TieFragment draws CouponPresenter, not CouponPresenter2.
   */
  @Override
  public TieFragment inject(TieFragment tieFragment) {
    tieFragmentInjector.injectMembers(tieFragment);
    return tieFragment;
  }

  @Override
  public YouhuijuanSelectActivity inject(
      YouhuijuanSelectActivity youhuijuanSelectActivity) {
    youhuijuanSelectInjector.injectMembers(youhuijuanSelectActivity);
    return youhuijuanSelectActivity;
  }

  @Override
  public ShareMyActivity inject(ShareMyActivity shareMyActivity) {
    shareMyInjector.injectMembers(shareMyActivity);
    return shareMyActivity;
  }

  /**
   * PsdEdit1Activity receives SmsCodePresenter.
   */
  @Override
  public PsdEdit1Activity inject(PsdEdit1Activity psdEdit1Activity) {
    psdEdit1Injector.injectMembers(psdEdit1Activity);
    return psdEdit1Activity;
  }

  /**
   * The PasswordPresenter factory was given contextProvider, whose get throws when the
   * AppComponent returns a null Context.
   */
  @Override
  public PsdEdit2Activity inject(PsdEdit2Activity psdEdit2Activity) {
    psdEdit2Injector.injectMembers(psdEdit2Activity);
    return psdEdit2Activity;
  }

  @Override
  public BankCardActivity inject(BankCardActivity bankCardActivity) {
    bankCardInjector.injectMembers(bankCardActivity);
    return bankCardActivity;
  }

  @Override
  public BankCardAddActivity inject(BankCardAddActivity bankCardAddActivity) {
    bankCardAddInjector.injectMembers(bankCardAddActivity);
    return bankCardAddActivity;
  }

  /**
   * RTaobaoActivity receives EmptyPresenter, not EmptyPresenter2.
   */
  @Override
  public RTaobaoActivity inject(RTaobaoActivity rTaobaoActivity) {
    rTaobaoInjector.injectMembers(rTaobaoActivity);
    return rTaobaoActivity;
  }

  /**
   * Draws from socialSecurityPresenterProvider, the same provider as
   * inject(RGongjijinProvince1Activity).
   */
  @Override
  public RGongjijinActivity inject(RGongjijinActivity rGongjijinActivity) {
    rGongjijinInjector.injectMembers(rGongjijinActivity);
    return rGongjijinActivity;
  }

  /**
   * PeopleCenterActivity receives ProfilePresenter through peopleCenterInjector.
   */
  @Override
  public PeopleCenterActivity inject(PeopleCenterActivity peopleCenterActivity) {
    peopleCenterInjector.injectMembers(peopleCenterActivity);
    return peopleCenterActivity;
  }

  @Override
  public YiTuShenfenzhengActivity inject(
      YiTuShenfenzhengActivity yiTuShenfenzhengActivity) {
    yiTuShenfenzhengInjector.injectMembers(yiTuShenfenzhengActivity);
    return yiTuShenfenzhengActivity;
  }

  @Override
  public YiTuShenfenzhengResult1Activity inject(
      YiTuShenfenzhengResult1Activity yiTuShenfenzhengResult1Activity) {
    yiTuShenfenzhengResult1Injector.injectMembers(yiTuShenfenzhengResult1Activity);
    return yiTuShenfenzhengResult1Activity;
  }

  @Override
  public Certified2Activity inject(Certified2Activity certified2Activity) {
    certified2Injector.injectMembers(certified2Activity);
    return certified2Activity;
  }

  /**
   * Shares its presenter provider with inject(RGongjijinActivity) above.
   */
  @Override
  public RGongjijinProvince1Activity inject(
      RGongjijinProvince1Activity rGongjijinProvince1Activity) {
    rGongjijinProvince1Injector.injectMembers(rGongjijinProvince1Activity);
    return rGongjijinProvince1Activity;
  }

  /**
   * HighCertifiedActivity and MyCertifiedActivity both read from verificationPresenterProvider.
   */
  @Override
  public HighCertifiedActivity inject(HighCertifiedActivity highCertifiedActivity) {
    highCertifiedInjector.injectMembers(highCertifiedActivity);
    return highCertifiedActivity;
  }

  @Override
  public BankCardUnActivity inject(BankCardUnActivity bankCardUnActivity) {
    bankCardUnInjector.injectMembers(bankCardUnActivity);
    return bankCardUnActivity;
  }

  /**
   * AboutActivity receives UpdatePresenter, built by SecondaryPresenterFactory.
   */
  @Override
  public AboutActivity inject(AboutActivity aboutActivity) {
    aboutInjector.injectMembers(aboutActivity);
    return aboutActivity;
  }

  @Override
  public CertifiedZhimaActivity inject(CertifiedZhimaActivity certifiedZhimaActivity) {
    certifiedZhimaInjector.injectMembers(certifiedZhimaActivity);
    return certifiedZhimaActivity;
  }

  @Override
  public Certified3Activity inject(Certified3Activity certified3Activity) {
    certified3Injector.injectMembers(certified3Activity);
    return certified3Activity;
  }

  @Override
  public Certified1Activity inject(Certified1Activity certified1Activity) {
    certified1Injector.injectMembers(certified1Activity);
    return certified1Activity;
  }

  /**
   * ActiveFragment and Message2Fragment share messagePresenter2Provider.
   */
  @Override
  public ActiveFragment inject(ActiveFragment activeFragment) {
    activeFragmentInjector.injectMembers(activeFragment);
    return activeFragment;
  }

  @Override
  public Message2Fragment inject(Message2Fragment message2Fragment) {
    message2FragmentInjector.injectMembers(message2Fragment);
    return message2Fragment;
  }

  @Override
  public LoginActivity inject(LoginActivity loginActivity) {
    loginInjector.injectMembers(loginActivity);
    return loginActivity;
  }

  /**
   * AddressActivity and AddressAddActivity read from the same addressPresenterProvider.
   */
  @Override
  public AddressActivity inject(AddressActivity addressActivity) {
    addressInjector.injectMembers(addressActivity);
    return addressActivity;
  }

  @Override
  public AddressAddActivity inject(AddressAddActivity addressAddActivity) {
    addressAddInjector.injectMembers(addressAddActivity);
    return addressAddActivity;
  }

  @Override
  public GoodTypesFragment inject(GoodTypesFragment goodTypesFragment) {
    goodTypesInjector.injectMembers(goodTypesFragment);
    return goodTypesFragment;
  }

  /**
   * Uses verificationPresenterProvider, like inject(HighCertifiedActivity).
   */
  @Override
  public MyCertifiedActivity inject(MyCertifiedActivity myCertifiedActivity) {
    myCertifiedInjector.injectMembers(myCertifiedActivity);
    return myCertifiedActivity;
  }

  @Override
  public HomeFragment inject(HomeFragment homeFragment) {
    homeFragmentInjector.injectMembers(homeFragment);
    return homeFragment;
  }

  /**
   * GoodsDetailActivity receives UserInfoPresenter.
   */
  @Override
  public GoodsDetailActivity inject(GoodsDetailActivity goodsDetailActivity) {
    goodsDetailInjector.injectMembers(goodsDetailActivity);
    return goodsDetailActivity;
  }

  @Override
  public OrderActivity inject(OrderActivity orderActivity) {
    orderInjector.injectMembers(orderActivity);
    return orderActivity;
  }

  @Override
  public GoodsFragment inject(GoodsFragment goodsFragment) {
    goodsFragmentInjector.injectMembers(goodsFragment);
    return goodsFragment;
  }

  @Override
  public OrderDetailActivity inject(OrderDetailActivity orderDetailActivity) {
    orderDetailInjector.injectMembers(orderDetailActivity);
    return orderDetailActivity;
  }

  @Override
  public ZhiShowOrderActivity inject(ZhiShowOrderActivity zhiShowOrderActivity) {
    zhiShowOrderInjector.injectMembers(zhiShowOrderActivity);
    return zhiShowOrderActivity;
  }

  /**
   * OrderCenterActivity and OrderOldActivity share orderCashPresenterProvider.
   */
  @Override
  public OrderCenterActivity inject(OrderCenterActivity orderCenterActivity) {
    orderCenterInjector.injectMembers(orderCenterActivity);
    return orderCenterActivity;
  }

  /**
   * SellToMoneyActivity and PayNowActivity share resellPresenterProvider.
   */
  @Override
  public SellToMoneyActivity inject(SellToMoneyActivity sellToMoneyActivity) {
    sellToMoneyInjector.injectMembers(sellToMoneyActivity);
    return sellToMoneyActivity;
  }

  @Override
  public OrderOldActivity inject(OrderOldActivity orderOldActivity) {
    orderOldInjector.injectMembers(orderOldActivity);
    return orderOldActivity;
  }

  @Override
  public MineFragment inject(MineFragment mineFragment) {
    mineFragmentInjector.injectMembers(mineFragment);
    return mineFragment;
  }

  /**
   * Main2Activity receives StartupPresenter.
   */
  @Override
  public Main2Activity inject(Main2Activity main2Activity) {
    main2Injector.injectMembers(main2Activity);
    return main2Activity;
  }

  /**
   * WelcomeActivity receives AdPresenter.
   */
  @Override
  public WelcomeActivity inject(WelcomeActivity welcomeActivity) {
    welcomeInjector.injectMembers(welcomeActivity);
    return welcomeActivity;
  }

  /**
   * MessageActivity receives MessagePresenter, not the MessagePresenter2 the fragments use.
   */
  @Override
  public MessageActivity inject(MessageActivity messageActivity) {
    messageInjector.injectMembers(messageActivity);
    return messageActivity;
  }

  /**
   * SaleReturenActivity receives EmptyPresenter2.
   */
  @Override
  public SaleReturenActivity inject(SaleReturenActivity saleReturenActivity) {
    saleReturenInjector.injectMembers(saleReturenActivity);
    return saleReturenActivity;
  }

  @Override
  public AllClassifyActivity inject(AllClassifyActivity allClassifyActivity) {
    allClassifyInjector.injectMembers(allClassifyActivity);
    return allClassifyActivity;
  }

  @Override
  public PayNowActivity inject(PayNowActivity payNowActivity) {
    payNowInjector.injectMembers(payNowActivity);
    return payNowActivity;
  }

  /**
   * SearchGoodsActivity receives GoodSearchPresenter, not the GoodSearchPresenter2 that
   * GoodTypesFragment uses.
   */
  @Override
  public SearchGoodsActivity inject(SearchGoodsActivity searchGoodsActivity) {
    searchGoodsInjector.injectMembers(searchGoodsActivity);
    return searchGoodsActivity;
  }

  /**
   * Collects the AppComponent before construction. Its constructor is private, so builder() is the
   * only way to get a Builder, and build() is the only path to the component's constructor.
   */
  public static final class Builder {
    /**
     * Stays null until initialize is called with a non-null value, and build() treats null as not
     * set.
     */
    private AppComponent appComponent;

    private Builder() {}

    /**
     * The only way to obtain a component. If initialize was never called, it fails fast with
     * IllegalStateException naming the missing type, so no half-wired component escapes.
     */
    public ViewInjector build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build call constructs a new component and reruns the whole initialize pass. Two
      // builds from one builder share the AppComponent but none of the provider or injector
      // objects.
      return new DaggerAppComponent(this);
    }

    /**
     * Takes the AppComponent. A null argument is rejected here
     * at once with NullPointerException, so build() only sees null when this method was never
     * called. Calling it twice keeps the last value. Returns the builder for chaining.
     */
    public Builder initialize(AppComponent appComponent) {
      // checkNotNull throws before the assignment runs, so a null call leaves any value set
      // earlier in place.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
