/*
 * Passes banner clicks to the shared handler in HomeHeaderHelper. create stores the helper, the
 * banner's entry list, the user and the context, and each click forwards them together with the
 * banner's own arguments.
 */
package com.jieli.haigou.ui2.home;

import android.content.Context;
import android.view.View;

import com.jieli.haigou.ui.bean.UserData;

import common.feteing.commonutils.bannner.BGABanner;

import java.util.List;

final class BannerClickDelegate implements BGABanner.Delegate {
    private final HomeHeaderHelper owner;
    private final List items;
    private final UserData user;
    private final Context context;

    private BannerClickDelegate(HomeHeaderHelper owner, List items, UserData user, Context context) {
        this.owner = owner;
        this.items = items;
        this.user = user;
        this.context = context;
    }

    public static BGABanner.Delegate create(HomeHeaderHelper owner, List items, UserData user, Context context) {
        return new BannerClickDelegate(owner, items, user, context);
    }

    @Override
    public void onBannerItemClick(BGABanner banner, View itemView, Object item, int position) {
        // The user stored at creation is the one used, so a later login reaches banner clicks only
        // after showBanner runs again and builds a new delegate.
        HomeHeaderHelper.onBannerItemClick(owner, items, user, context, banner, itemView, item, position);
    }
}
