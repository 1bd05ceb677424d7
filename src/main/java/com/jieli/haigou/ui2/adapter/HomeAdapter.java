/*
 * Drives the home page list: one header row followed by one row per guess-like goods item. Setters
 * store banners, notice, activity data, user data, specials and guess-like results in fields, and
 * each calls notifyDataSetChanged so rows rebind from those fields. The header bind hands these
 * fields to the HomeHeaderHelper singleton and builds a nested adapter for the specials, while
 * each goods row reads goodsList by offset and opens the goods detail screen on tap. context is
 * cast to Activity in two places, so it must be one.
 */
package com.jieli.haigou.ui2.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jieli.haigou.R;
import com.jieli.haigou.okhttp.base.AppLogger;
import com.jieli.haigou.okhttp.bean.HomeActivityModel;
import com.jieli.haigou.okhttp.bean.HomeGuessLikeModel;
import com.jieli.haigou.okhttp.bean.HomeSpecialModel;
import com.jieli.haigou.ui.bean.BannerData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui2.activity.GoodsDetailActivity;
import com.jieli.haigou.ui2.bean.Hots;
import com.jieli.haigou.ui2.bean.NoticeInfo;
import com.jieli.haigou.ui2.home.HomeHeaderHelper;
import com.jieli.haigou.util.AppUtils;
import com.jieli.haigou.view.RollTextView;

import common.feteing.commonutils.bannner.BGABanner;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout manager goes to super; the overridden a and b methods below route creation and
 * binding to the header and goods methods of this class.
 */
public class HomeAdapter extends com.eicky.b_2 {
    /**
     * Replaced on every setGuessLike call, even with null, and handed to the guess-like header.
     */
    HomeGuessLikeModel.DataBean.SpecialInfoBean specialInfo;

    List<HomeSpecialModel.DataBean> specialList;

    HomeActivityModel.DataBean activityModel;

    /**
     * The list object is never replaced: setGuessLike clears and refills it, so getItemCount, b
     * and bindGoods always read the same instance.
     */
    List<HomeGuessLikeModel.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    Context context;
    private UserData userData;
    private Hots hots;
    private NoticeInfo notice;
    private List<BannerData> banners;
    private int viewType;

    /**
     * context is cast to Activity when binding specials and on goods taps, so a non-Activity
     * Context fails with ClassCastException there.
     */
    public HomeAdapter(Context context, RecyclerView.LayoutManager layoutManager, int viewType) {
        super(layoutManager);
        this.context = context;
        this.viewType = viewType;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
        // Each setter rebinds every row, not just the header, since notifyDataSetChanged
        // invalidates all items.
        notifyDataSetChanged();
    }

    public void setHots(Hots hots) {
        this.hots = hots;
        notifyDataSetChanged();
    }

    public void setActivityModel(HomeActivityModel.DataBean activityModel) {
        this.activityModel = activityModel;
        AppLogger.formatMessage("homeActivityModel2:" + this.activityModel + "_" + activityModel);
        notifyDataSetChanged();
    }

    public void setSpecialList(List<HomeSpecialModel.DataBean> specialList) {
        this.specialList = specialList;
        AppLogger.formatMessage("setSpecialView:" + this.specialList);
        notifyDataSetChanged();
    }

    public void setNotice(NoticeInfo notice) {
        this.notice = notice;
        notifyDataSetChanged();
    }

    public void setBanners(List<BannerData> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    public void setGuessLike(HomeGuessLikeModel.DataBean data) {
        // data must not be null. A null goods list keeps the previous goods while specialInfo is
        // still overwritten; for example, goods [A, B] followed by a call with a null list and new
        // specialInfo S still shows A and B under S.
        List<HomeGuessLikeModel.DataBean.GoodsListBean> goods_list = data.getGoodsList();
        HomeGuessLikeModel.DataBean.SpecialInfoBean specialInfo = data.getSpecialInfo();

        if (goods_list != null) {
            goodsList.clear();
            goodsList.addAll(goods_list);
        }
        this.specialInfo = specialInfo;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Adds the single slot from a(); with three goods the list has 4 items.
        return goodsList.size() + a();
    }

    @Override
    protected int a() {
        // Fixed at one, so a header slot is counted even when goodsList is empty.
        return 1;
    }

    @Override
    protected int b(int section) {
        // section is ignored; the full goods count is returned for any section.
        return goodsList.size();
    }

    @Override
    protected RecyclerView.ViewHolder a(ViewGroup parent, int viewType) {
        return createHeaderViewHolder(parent, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder b(ViewGroup parent, int viewType) {
        return createBorrowViewHolder(parent, viewType);
    }

    protected HeaderViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.header_home_item, null);
        return new HeaderViewHolder(view);
    }

    protected BorrowViewHolder createBorrowViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter2_goods_main, null);
        return new BorrowViewHolder(view);
    }

    @Override
    protected void a(RecyclerView.ViewHolder holder, int section) {
        HeaderViewHolder mHolder = (HeaderViewHolder) holder;
        bindHeader(mHolder, section);
    }

    protected void bindHeader(HeaderViewHolder holder, int section) {
        // All header parts read the current fields, so a setter followed by its
        // notifyDataSetChanged is how new data reaches the banner, notice and activity views.
        HomeHeaderHelper helper = HomeHeaderHelper.getInstance();
        helper.showBanner(context, holder.bannerNormal, banners, userData);
        helper.showNotice(context, holder, notice, userData);
        helper.showActivity(context, holder, activityModel, userData);
        // With no specials, mRvHomeTheme has its adapter cleared so no earlier specials remain.
        // Otherwise a new manager and layout manager are created on each bind.
        if (specialList != null && specialList.size() > 0) {
            HomeHeaderAdapterManager homeHeaderAdapterManager = new HomeHeaderAdapterManager((Activity) context);
            holder.mRvHomeTheme.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            //设置多布局适配器
            holder.mRvHomeTheme.setAdapter(homeHeaderAdapterManager);
            homeHeaderAdapterManager.initDelegates();
            homeHeaderAdapterManager.setItems(specialList);
        } else {
            holder.mRvHomeTheme.setAdapter(null);
        }
        // Runs after the specials, using the specialInfo stored by setGuessLike, which may be null
        // if the last result had none.
        helper.showGuessLikeHeader(context, holder, specialInfo, userData);
    }

    @Override
    protected void a(RecyclerView.ViewHolder holder, int section, int offset) {
        BorrowViewHolder mHolder = (BorrowViewHolder) holder;
        bindGoods(mHolder, section, offset);
    }

    protected void bindGoods(BorrowViewHolder holder, int section, int offset) {
        // offset indexes goodsList directly without using section; an offset at or past
        // goodsList.size() throws IndexOutOfBoundsException.
        HomeGuessLikeModel.DataBean.GoodsListBean goods = goodsList.get(offset);
        // DiskCacheStrategy.DATA keeps the downloaded source image on disk rather than the resized
        // result.
        Glide.with(context).load(goods.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.ivGoods);
        holder.tvName.setText(goods.getGoodsTitle());
        // The price is first made a string with + "", e.g. a numeric 12.5 becomes "12.5", and
        // formatDecimal then formats that text.
        String money = AppUtils.formatDecimal(goods.getPrice() + "");
        holder.tvMoney.setText(money);
        holder.tvDesc.setText(goods.getSubTitle());
        // The lambda captures this row's goods object, and each bind sets a new listener, so a
        // recycled holder opens the item it currently shows.
        holder.lyGoods.setOnClickListener(view -> GoodsDetailActivity.start((Activity) context, goods.getId(), 0));
    }

    /**
     * ButterKnife.bind in the constructor fills every field through
     * HomeAdapter$HeaderViewHolder_ViewBinding; names and ids must match that class.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner_normal)
        public BGABanner bannerNormal;
        @BindView(R.id.tv_home_notice)
        public RollTextView tvHomeNotice;
        @BindView(R.id.ll_home_hots)
        public LinearLayout llHomeHots;
        @BindView(R.id.rl_home_hot_shop)
        public RelativeLayout rlHomeHotShop;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_money)
        public TextView tvMoney;
        @BindView(R.id.iv_goods)
        public ImageView ivGoods;
        @BindView(R.id.tv_name1)
        public TextView tvName1;
        @BindView(R.id.tv_money1)
        public TextView tvMoney1;
        @BindView(R.id.iv_goods1)
        public ImageView ivGoods1;
        @BindView(R.id.ll_hot1)
        public LinearLayout llHot1;
        @BindView(R.id.tv_name2)
        public TextView tvName2;
        @BindView(R.id.tv_money2)
        public TextView tvMoney2;
        @BindView(R.id.iv_goods2)
        public ImageView ivGoods2;
        @BindView(R.id.ll_hot2)
        public LinearLayout llHot2;
        @BindView(R.id.tv_name3)
        public TextView tvName3;
        @BindView(R.id.tv_money3)
        public TextView tvMoney3;
        @BindView(R.id.iv_goods3)
        public ImageView ivGoods3;
        @BindView(R.id.ll_hot3)
        public LinearLayout llHot3;
        @BindView(R.id.tv_name4)
        public TextView tvName4;
        @BindView(R.id.tv_money4)
        public TextView tvMoney4;
        @BindView(R.id.iv_goods4)
        public ImageView ivGoods4;
        @BindView(R.id.ll_hot4)
        public LinearLayout llHot4;
        @BindView(R.id.home_activity_header)
        public LinearLayout homeActivityHeader;
        @BindView(R.id.home_activity_recycler)
        public RecyclerView homeActivityRecycler;
        @BindView(R.id.home_activity_recycler2)
        public RecyclerView homeActivityRecycler2;
        @BindView(R.id.home_activity_eight_recycler)
        public RecyclerView homeActivityEightRecycler;
        @BindView(R.id.rv_home_theme)
        public RecyclerView mRvHomeTheme;
        @BindView(R.id.home_activity_guess_lick_header)
        public TextView guessLickHeader;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * ButterKnife.bind fills these fields through HomeAdapter$BorrowViewHolder_ViewBinding;
     * bindGoods sets them on each bind.
     */
    public class BorrowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_goods)
        ImageView ivGoods;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_product_desc)
        TextView tvDesc;
        @BindView(R.id.ly_goods)
        LinearLayout lyGoods;

        public BorrowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
