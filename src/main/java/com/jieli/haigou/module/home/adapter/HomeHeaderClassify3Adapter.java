/*
 * Renders a home-page special section of type 2 as a title above a horizontally scrolling row of
 * goods. isForViewType picks the type-2 entries, and onCreateViewHolder inflates the section
 * layout. onBindViewHolder wires the title to the special's banner link and click report, then
 * hands the goods list to a fresh Classify3Adapter. This delegate registers itself as that
 * adapter's goods-click listener, so a tap in any bound row comes back to onGoodsClick and opens
 * goods detail.
 */
package com.jieli.haigou.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.base.ItemEntity;
import com.jieli.haigou.module.home.base.HomeHeaderBaseAdapter;
import com.jieli.haigou.module.mine.order.activity.GoodsDetailActivity;
import com.jieli.haigou.network.bean.BannerBean;
import com.jieli.haigou.network.bean.HomeSpecialData;
import com.jieli.haigou.network.bean.UserBean;
import com.jieli.haigou.util.UserUtil;

import java.util.List;

public class HomeHeaderClassify3Adapter extends HomeHeaderBaseAdapter implements Classify3Adapter.OnGoodsClickListener {

    /**
     * The user is read once in the constructor and reused for every click report.
     */
    private UserBean user;
    private Context context;

    public HomeHeaderClassify3Adapter(Activity context) {
        super(context);
        this.context = context;
        user = UserUtil.getUser(context);
    }

    @Override
    public boolean isForViewType(@NonNull List<ItemEntity> items, int position) {
        // The cast assumes the shared list holds only HomeSpecialData.DataBean entries.
        HomeSpecialData.DataBean data = (HomeSpecialData.DataBean) items.get(position);
        // Unlike the type-1 delegate, a null entry is rejected here; in this document, the type-1
        // delegate is the one that accepts null.
        if (data != null && data.getType() == 2) {
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new HomeHeaderClassify3Holder(inflater.inflate(R.layout.header_home_item_classify3, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<ItemEntity> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        HomeSpecialData.DataBean data = (HomeSpecialData.DataBean) items.get(position);
        if (data != null) {
            HomeHeaderClassify3Holder classify3Holder = (HomeHeaderClassify3Holder) holder;
            // This restores visibility for a holder that an earlier null bind may have hidden.
            classify3Holder.homeActivityClassify3.setVisibility(View.VISIBLE);
            final HomeSpecialData.DataBean.SpecialInfoBean specialInfo = data.getSpecialInfo();
            if (specialInfo != null) {
                classify3Holder.homeActivityClassify3Header.setText(specialInfo.getTitle());
                classify3Holder.homeActivityClassify3Header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The special's link fields are copied into a BannerBean so openBanner
                        // handles the title like any banner. The captured final specialInfo keeps
                        // each header bound to its own special.
                        BannerBean bannerbean = new BannerBean();
                        bannerbean.setHttpUrl(specialInfo.getHttpUrl());
                        bannerbean.setId(specialInfo.getId());
                        bannerbean.setImgUrl(specialInfo.getImgUrl());
                        bannerbean.setJumpType(specialInfo.getJumpType());
                        bannerbean.setJumpPage(specialInfo.getJumpPage());
                        bannerbean.setTitle(specialInfo.getTitle());
                        bannerbean.setParameter(specialInfo.getParameter());
                        openBanner(context, bannerbean);
                        // 上报点击事件：
                        reportSpecialClick(user, specialInfo.getId());
                    }
                });
            } else {
                // setText(null) shows an empty header. Removing the listener stops a recycled
                // header from opening the previous special.
                classify3Holder.homeActivityClassify3Header.setText(null);
                classify3Holder.homeActivityClassify3Header.setOnClickListener(null);
            }
            List<HomeSpecialData.DataBean.GoodsListBean> goodsList = data.getGoodsList();

            // A horizontal manager is created per bind so the goods row scrolls sideways.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            classify3Holder.homeActivityClassify3Recycler.setLayoutManager(manager);

            // A new Classify3Adapter is built on each bind with the base class's hostContext. This
            // delegate is set as its listener, so taps in every row reach onGoodsClick.
            goodsAdapter = new Classify3Adapter(hostContext);
            goodsAdapter.setOnGoodsClickListener(this);
            classify3Holder.homeActivityClassify3Recycler.setAdapter(goodsAdapter);
            goodsAdapter.setItems(goodsList);
        } else {
            HomeHeaderClassify3Holder classify3Holder = (HomeHeaderClassify3Holder) holder;
            classify3Holder.homeActivityClassify3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGoodsClick(HomeSpecialData.DataBean.GoodsListBean goodsListBean) {
        // Opens the detail page for the tapped goods' id, using the context saved at construction.
        GoodsDetailActivity.start(context, goodsListBean.getId());
    }

    /**
     * This holds only the adapter from the most recent bind.
     */
    Classify3Adapter goodsAdapter;

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class when the holder
     * is created.
     */
    static class HomeHeaderClassify3Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_activity_classify3_header)
        TextView homeActivityClassify3Header;
        @BindView(R.id.home_activity_classify3_recycler)
        RecyclerView homeActivityClassify3Recycler;
        @BindView(R.id.home_activity_classify3)
        LinearLayout homeActivityClassify3;

        public HomeHeaderClassify3Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
