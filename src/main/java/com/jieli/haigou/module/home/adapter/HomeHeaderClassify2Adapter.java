/*
 * Renders a home-page special section as a titled two-column grid of goods; it is one delegate
 * among the home list's item types. The list asks isForViewType which delegate owns a position.
 * onCreateViewHolder then inflates the section layout, and onBindViewHolder fills it from a
 * HomeSpecialData.DataBean. Tapping the title opens the section's link through the base adapter's
 * openBanner and reports the click. Tapping a grid cell opens that goods' detail page. The user is
 * read once at construction and reused for every click report, and goodsAdapter is replaced on
 * each bind.
 */
package com.jieli.haigou.module.home.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jieli.haigou.R;
import com.jieli.haigou.base.ItemEntity;
import com.jieli.haigou.module.home.base.HomeHeaderBaseAdapter;
import com.jieli.haigou.module.mine.order.activity.GoodsDetailActivity;
import com.jieli.haigou.network.bean.BannerBean;
import com.jieli.haigou.network.bean.HomeSpecialData;
import com.jieli.haigou.network.bean.UserBean;
import com.jieli.haigou.util.UserUtil;

import java.util.List;

public class HomeHeaderClassify2Adapter extends HomeHeaderBaseAdapter {

    private Activity activity;
    /**
     * This is a snapshot taken in the constructor, so a login or logout afterwards does not change
     * the user passed to reportSpecialClick.
     */
    private UserBean user;

    public HomeHeaderClassify2Adapter(Activity context) {
        super(context);
        user = UserUtil.getUser(context);
        this.activity = context;
    }

    @Override
    public boolean isForViewType(@NonNull List<ItemEntity> items, int position) {
        // The cast assumes every entry of the shared list is a HomeSpecialData.DataBean; any other
        // ItemEntity subtype throws ClassCastException here.
        HomeSpecialData.DataBean data = (HomeSpecialData.DataBean) items.get(position);
        // Null entries are claimed as well as type 1, so onBindViewHolder must cope with null,
        // which it does by hiding the section. Example: for the list [type 1, null, type 2], this
        // returns true for positions 0 and 1.
        if (data == null || data.getType() == 1) {
            return true;
        } else {
            return false;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new HomeHeaderClassify2Holder(inflater.inflate(R.layout.header_home_item_classify2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<ItemEntity> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        HomeSpecialData.DataBean data = (HomeSpecialData.DataBean) items.get(position);
        if (data != null) {
            HomeHeaderClassify2Holder classify2Holder = (HomeHeaderClassify2Holder) holder;
            // Visibility is set back to VISIBLE because a recycled holder may have been hidden by
            // an earlier null entry.
            classify2Holder.homeActivityClassify2.setVisibility(View.VISIBLE);
            final HomeSpecialData.DataBean.SpecialInfoBean specialInfo = data.getSpecialInfo();
            if (specialInfo != null) {
                classify2Holder.homeActivityClassify2Header.setText(specialInfo.getTitle());
                classify2Holder.homeActivityClassify2Header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The special's link fields are copied into a BannerBean so the base
                        // adapter's openBanner can handle it like any banner. specialInfo is final
                        // and captured, so each header opens the data from its own bind.
                        BannerBean bannerBean = new BannerBean();
                        bannerBean.setHttpUrl(specialInfo.getHttpUrl());
                        bannerBean.setId(specialInfo.getId());
                        bannerBean.setImgUrl(specialInfo.getImgUrl());
                        bannerBean.setJumpType(specialInfo.getJumpType());
                        bannerBean.setJumpPage(specialInfo.getJumpPage());
                        bannerBean.setTitle(specialInfo.getTitle());
                        bannerBean.setParameter(specialInfo.getParameter());
                        openBanner(activity, bannerBean);
                        // 上报点击事件：
                        reportSpecialClick(user, specialInfo.getId());
                    }
                });
            } else {
                // Clearing both the text and the listener keeps a recycled header from showing or
                // opening the previous section's special.
                classify2Holder.homeActivityClassify2Header.setText("");
                classify2Holder.homeActivityClassify2Header.setOnClickListener(null);
            }
            List<HomeSpecialData.DataBean.GoodsListBean> goodsList = data.getGoodsList();

            // A new two-column manager and a new grid adapter are built on every bind. The goods
            // list is handed over as returned, including when it is null.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
            classify2Holder.homeActivityClassify2Recycler.setLayoutManager(gridLayoutManager);
            goodsAdapter = new GoodsGridAdapter(R.layout.home_header_classify2_item, goodsList);
            // 重新绑定时不重复添加间距
            if (classify2Holder.homeActivityClassify2Recycler.getItemDecorationCount() == 0) {
                GridSpaceItemDecoration itemDecoration = new GridSpaceItemDecoration(10.0F,
                        10.0F,
                        0.0F);
                classify2Holder.homeActivityClassify2Recycler.addItemDecoration(itemDecoration);
            }
            classify2Holder.homeActivityClassify2Recycler.setAdapter(goodsAdapter);

            goodsAdapter.a(new BaseQuickAdapter.d() {
                @Override
                public void a(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                    // getItem(i) reads this grid's own data, so the tap opens the detail page for
                    // the goods' id at that cell.
                    HomeSpecialData.DataBean.GoodsListBean goodsListBean = (HomeSpecialData.DataBean.GoodsListBean) baseQuickAdapter.getItem(i);
                    GoodsDetailActivity.start(activity, goodsListBean.getId());
                }
            });
        } else {
            HomeHeaderClassify2Holder classify2Holder = (HomeHeaderClassify2Holder) holder;
            classify2Holder.homeActivityClassify2.setVisibility(View.GONE);
        }
    }

    /**
     * This holds only the grid adapter from the latest bind; earlier sections keep theirs through
     * their own RecyclerView.
     */
    GoodsGridAdapter goodsAdapter;

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching
     * _ViewBinding class.
     */
    static class HomeHeaderClassify2Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_activity_classify2_header)
        TextView homeActivityClassify2Header;
        @BindView(R.id.home_activity_classify2_recycler)
        RecyclerView homeActivityClassify2Recycler;
        @BindView(R.id.home_activity_classify2)
        LinearLayout homeActivityClassify2;

        public HomeHeaderClassify2Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This is an inner class so that convert can use the outer activity for Glide, which ties
     * image loads to that activity's lifecycle.
     */
    public class GoodsGridAdapter extends BaseQuickAdapter<HomeSpecialData.DataBean.GoodsListBean, BaseViewHolder> {

        public GoodsGridAdapter(int layoutResId, @Nullable List<HomeSpecialData.DataBean.GoodsListBean> data) {
            super(layoutResId, data);
        }

        /**
         * Fills one cell with the goods title, the price prefixed by the yen sign (a price of 12.5
         * shows as ¥12.5) and the goods image.
         */
        @Override
        protected void convert(BaseViewHolder helper, HomeSpecialData.DataBean.GoodsListBean item) {
            ((TextView) helper.getView(R.id.text_title)).setText(item.getGoodsTitle());
            ((TextView) helper.getView(R.id.text_price)).setText("\u00a5" + item.getPrice());
            ImageView imageView = helper.getView(R.id.home_activity_classify2_image);
            // into(imageView) replaces any earlier Glide load on the same recycled ImageView, so a
            // reused cell ends up with this item's image.
            Glide.with(activity).load(item.getImgUrl()).apply(new RequestOptions().f(R.drawable.default_banner)).into(imageView);
        }
    }
}
