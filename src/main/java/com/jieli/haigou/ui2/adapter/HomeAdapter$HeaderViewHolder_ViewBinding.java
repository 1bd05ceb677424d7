/*
 * Fills HomeAdapter.HeaderViewHolder's fields from the header layout: the constructor resolves
 * each id inside source and stores the typed view on the holder, and unbind nulls the same fields
 * so the holder no longer keeps the views. The holder's own constructor starts this through
 * ButterKnife.bind, and HomeAdapter.bindHeader then reads the fields and passes the holder to the
 * header helper. Field names, types and ids here must stay in step with the @BindView declarations
 * in HomeAdapter.
 */
package com.jieli.haigou.ui2.adapter;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jieli.haigou.R;
import com.jieli.haigou.view.RollTextView;

import common.feteing.commonutils.bannner.BGABanner;

/**
 * T may be HeaderViewHolder or a subclass; target stays set from construction until unbind.
 */
public class HomeAdapter$HeaderViewHolder_ViewBinding<T extends HomeAdapter.HeaderViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public HomeAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.bannerNormal = Utils.findRequiredViewAsType(source, R.id.banner_normal, "field 'bannerNormal'", BGABanner.class);//首页轮播图
        // Every lookup is required: if source lacks the id, or the view there has another class,
        // the call throws and names the field from the description string, so the header layout
        // inflated by HomeAdapter must carry all 29 ids.
        target.tvHomeNotice = Utils.findRequiredViewAsType(source, R.id.tv_home_notice, "field 'tvHomeNotice'", RollTextView.class);
        target.llHomeHots = Utils.findRequiredViewAsType(source, R.id.ll_home_hots, "field 'llHomeHots'", LinearLayout.class);
        target.rlHomeHotShop = Utils.findRequiredViewAsType(source, R.id.rl_home_hot_shop, "field 'rlHomeHotShop'", RelativeLayout.class);
        // tv_name, tv_money and iv_goods are the same ids BorrowViewHolder binds; each lookup
        // searches only within this header's source, so they do not clash.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
        // The numbered groups 1 to 4 each bind a name, price, image and container, one id set per
        // slot.
        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
        target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
        target.ivGoods1 = Utils.findRequiredViewAsType(source, R.id.iv_goods1, "field 'ivGoods1'", ImageView.class);
        target.llHot1 = Utils.findRequiredViewAsType(source, R.id.ll_hot1, "field 'llHot1'", LinearLayout.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
        target.ivGoods2 = Utils.findRequiredViewAsType(source, R.id.iv_goods2, "field 'ivGoods2'", ImageView.class);
        target.llHot2 = Utils.findRequiredViewAsType(source, R.id.ll_hot2, "field 'llHot2'", LinearLayout.class);
        target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
        target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
        target.ivGoods3 = Utils.findRequiredViewAsType(source, R.id.iv_goods3, "field 'ivGoods3'", ImageView.class);
        target.llHot3 = Utils.findRequiredViewAsType(source, R.id.ll_hot3, "field 'llHot3'", LinearLayout.class);
        target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
        target.tvMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tvMoney4'", TextView.class);
        target.ivGoods4 = Utils.findRequiredViewAsType(source, R.id.iv_goods4, "field 'ivGoods4'", ImageView.class);
        target.llHot4 = Utils.findRequiredViewAsType(source, R.id.ll_hot4, "field 'llHot4'", LinearLayout.class);
        target.homeActivityHeader = Utils.findRequiredViewAsType(source, R.id.home_activity_header, "field 'homeActivityHeader'", LinearLayout.class);
        // Only the view references are stored here; mRvHomeTheme gets its layout manager and
        // adapter in HomeAdapter.bindHeader.
        target.homeActivityRecycler = Utils.findRequiredViewAsType(source, R.id.home_activity_recycler, "field 'homeActivityRecycler'", RecyclerView.class);
        target.homeActivityRecycler2 = Utils.findRequiredViewAsType(source, R.id.home_activity_recycler2, "field 'homeActivityRecycler2'", RecyclerView.class);
        target.homeActivityEightRecycler = Utils.findRequiredViewAsType(source, R.id.home_activity_eight_recycler, "field 'homeActivityEightRecycler'", RecyclerView.class);
        target.mRvHomeTheme = Utils.findRequiredViewAsType(source, R.id.rv_home_theme, "field 'mRvHomeTheme'", RecyclerView.class);
        // guessLickHeader is checked as a TextView, so the field type in HeaderViewHolder must
        // match.
        target.guessLickHeader = Utils.findRequiredViewAsType(source, R.id.home_activity_guess_lick_header, "field 'guessLickHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind on the same binding throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to the views; reading them after
        // unbind gives null.
        target.bannerNormal = null;
        target.tvHomeNotice = null;
        target.llHomeHots = null;
        target.rlHomeHotShop = null;
        target.tvName = null;
        target.tvMoney = null;
        target.ivGoods = null;
        target.tvName1 = null;
        target.tvMoney1 = null;
        target.ivGoods1 = null;
        target.llHot1 = null;
        target.tvName2 = null;
        target.tvMoney2 = null;
        target.ivGoods2 = null;
        target.llHot2 = null;
        target.tvName3 = null;
        target.tvMoney3 = null;
        target.ivGoods3 = null;
        target.llHot3 = null;
        target.tvName4 = null;
        target.tvMoney4 = null;
        target.ivGoods4 = null;
        target.llHot4 = null;
        target.homeActivityHeader = null;
        target.homeActivityRecycler = null;
        target.homeActivityRecycler2 = null;
        target.homeActivityEightRecycler = null;
        target.mRvHomeTheme = null;
        target.guessLickHeader = null;
    }
}
