/*
 * Declares one inject overload for each listed page type, spanning activities and fragments from
 * the ui and ui2 packages plus one activity from the sdk face package. Each overload takes a page
 * and declares that same page type as its result. Java chooses the overload at compile time from
 * the argument's static type, so a page must be passed as its concrete class rather than as
 * Activity or Fragment.
 */
package com.jieli.haigou.di;

import com.jieli.haigou.sdk.face.live.FaceLivenessActivity;
import com.jieli.haigou.ui.activity.AboutActivity;
import com.jieli.haigou.ui.activity.AllClassifyActivity;
import com.jieli.haigou.ui.activity.BankCardActivity;
import com.jieli.haigou.ui.activity.BankCardAddActivity;
import com.jieli.haigou.ui.activity.BankCardUnActivity;
import com.jieli.haigou.ui.activity.Certified1Activity;
import com.jieli.haigou.ui.activity.Certified2Activity;
import com.jieli.haigou.ui.activity.Certified3Activity;
import com.jieli.haigou.ui.activity.CertifiedZhimaActivity;
import com.jieli.haigou.ui.activity.HighCertifiedActivity;
import com.jieli.haigou.ui.activity.LoginActivity;
import com.jieli.haigou.ui.activity.MessageActivity;
import com.jieli.haigou.ui.activity.PeopleCenterActivity;
import com.jieli.haigou.ui.activity.PsdEdit1Activity;
import com.jieli.haigou.ui.activity.PsdEdit2Activity;
import com.jieli.haigou.ui.activity.RGongjijinActivity;
import com.jieli.haigou.ui.activity.RGongjijinProvince1Activity;
import com.jieli.haigou.ui.activity.RTaobaoActivity;
import com.jieli.haigou.ui.activity.RegisterActivity;
import com.jieli.haigou.ui.activity.SaleReturenActivity;
import com.jieli.haigou.ui.activity.SearchGoodsActivity;
import com.jieli.haigou.ui.activity.ShareMyActivity;
import com.jieli.haigou.ui.activity.WelcomeActivity;
import com.jieli.haigou.ui.activity.YiTuShenfenzhengActivity;
import com.jieli.haigou.ui.activity.YiTuShenfenzhengResult1Activity;
import com.jieli.haigou.ui.activity.YouhuijuanSelectActivity;
import com.jieli.haigou.ui.fragment.ActiveFragment;
import com.jieli.haigou.ui.fragment.GoodTypesFragment;
import com.jieli.haigou.ui.fragment.Message2Fragment;
import com.jieli.haigou.ui.fragment.TieFragment;
import com.jieli.haigou.ui.fragment.YouhuijuanFragment;
import com.jieli.haigou.ui2.activity.AddressActivity;
import com.jieli.haigou.ui2.activity.AddressAddActivity;
import com.jieli.haigou.ui2.activity.GoodsDetailActivity;
import com.jieli.haigou.ui2.activity.Main2Activity;
import com.jieli.haigou.ui2.activity.MyCertifiedActivity;
import com.jieli.haigou.ui2.activity.OrderActivity;
import com.jieli.haigou.ui2.activity.OrderCenterActivity;
import com.jieli.haigou.ui2.activity.OrderDetailActivity;
import com.jieli.haigou.ui2.activity.OrderOldActivity;
import com.jieli.haigou.ui2.activity.PayNowActivity;
import com.jieli.haigou.ui2.activity.SellToMoneyActivity;
import com.jieli.haigou.ui2.activity.ZhiShowOrderActivity;
import com.jieli.haigou.ui2.fragment.GoodsFragment;
import com.jieli.haigou.ui2.fragment.HomeFragment;
import com.jieli.haigou.ui2.fragment.MineFragment;

/**
 * 把 Presenter 注入到各页面。
 */
public interface ViewInjector {
    /**
     * Overloads differ only in parameter type; each page class can appear once, since a second
     * method with the same parameter type would not compile.
     */
    RegisterActivity inject(RegisterActivity registerActivity);

    /**
     * The only page from the sdk face package; it still has to be passed with its own static type.
     */
    FaceLivenessActivity inject(FaceLivenessActivity faceLivenessActivity);

    /**
     * Fragments share the interface with activities, since the overloads do not depend on a common
     * base type.
     */
    YouhuijuanFragment inject(YouhuijuanFragment youhuijuanFragment);

    TieFragment inject(TieFragment tieFragment);

    YouhuijuanSelectActivity inject(YouhuijuanSelectActivity youhuijuanSelectActivity);

    ShareMyActivity inject(ShareMyActivity shareMyActivity);

    PsdEdit1Activity inject(PsdEdit1Activity psdEdit1Activity);

    PsdEdit2Activity inject(PsdEdit2Activity psdEdit2Activity);

    BankCardActivity inject(BankCardActivity bankCardActivity);

    BankCardAddActivity inject(BankCardAddActivity bankCardAddActivity);

    RTaobaoActivity inject(RTaobaoActivity rTaobaoActivity);

    RGongjijinActivity inject(RGongjijinActivity rGongjijinActivity);

    /**
     * A subclass of a listed page resolves to the overload of its nearest listed ancestor, because
     * Java picks the most specific applicable method.
     */
    PeopleCenterActivity inject(PeopleCenterActivity peopleCenterActivity);

    YiTuShenfenzhengActivity inject(YiTuShenfenzhengActivity yiTuShenfenzhengActivity);

    YiTuShenfenzhengResult1Activity inject(YiTuShenfenzhengResult1Activity yiTuShenfenzhengResult1Activity);

    Certified2Activity inject(Certified2Activity certified2Activity);

    RGongjijinProvince1Activity inject(RGongjijinProvince1Activity rGongjijinProvince1Activity);

    HighCertifiedActivity inject(HighCertifiedActivity highCertifiedActivity);

    BankCardUnActivity inject(BankCardUnActivity bankCardUnActivity);

    /**
     * A page type with no overload and no listed ancestor has no applicable method, so a call with
     * it fails to compile.
     */
    AboutActivity inject(AboutActivity aboutActivity);

    CertifiedZhimaActivity inject(CertifiedZhimaActivity certifiedZhimaActivity);

    Certified3Activity inject(Certified3Activity certified3Activity);

    Certified1Activity inject(Certified1Activity certified1Activity);

    ActiveFragment inject(ActiveFragment activeFragment);

    Message2Fragment inject(Message2Fragment message2Fragment);

    LoginActivity inject(LoginActivity loginActivity);

    AddressActivity inject(AddressActivity addressActivity);

    AddressAddActivity inject(AddressAddActivity addressAddActivity);

    GoodTypesFragment inject(GoodTypesFragment goodTypesFragment);

    MyCertifiedActivity inject(MyCertifiedActivity myCertifiedActivity);

    HomeFragment inject(HomeFragment homeFragment);

    GoodsDetailActivity inject(GoodsDetailActivity goodsDetailActivity);

    OrderActivity inject(OrderActivity orderActivity);

    GoodsFragment inject(GoodsFragment goodsFragment);

    OrderDetailActivity inject(OrderDetailActivity orderDetailActivity);

    ZhiShowOrderActivity inject(ZhiShowOrderActivity zhiShowOrderActivity);

    OrderCenterActivity inject(OrderCenterActivity orderCenterActivity);

    SellToMoneyActivity inject(SellToMoneyActivity sellToMoneyActivity);

    OrderOldActivity inject(OrderOldActivity orderOldActivity);

    MineFragment inject(MineFragment mineFragment);

    /**
     * Overload order carries no meaning; resolution is by type alone, so placement in the list
     * does not matter.
     */
    Main2Activity inject(Main2Activity main2Activity);

    WelcomeActivity inject(WelcomeActivity welcomeActivity);

    MessageActivity inject(MessageActivity messageActivity);

    SaleReturenActivity inject(SaleReturenActivity saleReturenActivity);

    AllClassifyActivity inject(AllClassifyActivity allClassifyActivity);

    PayNowActivity inject(PayNowActivity payNowActivity);

    /**
     * Adding a page means adding one more overload whose parameter and return type are that page
     * class.
     */
    SearchGoodsActivity inject(SearchGoodsActivity searchGoodsActivity);
}
