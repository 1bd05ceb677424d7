/*
 * Renders a home-list item whose type is 2 as a titled section with a horizontally scrolling row
 * of goods. onBindViewHolder shows the section and sets the title from the item's special info; a
 * tap on the title builds a BannerData for handleBannerClick and then calls handleClassifyClick.
 * Each bind also gives the inner RecyclerView a new horizontal LinearLayoutManager and a new
 * Classify3GoodsAdapter. The Activity passed to the constructor is kept as context and used for
 * the layout manager, the banner click, and the cast when a goods tap opens GoodsDetailActivity.
 */
package com.jieli.haigou.ui2.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.R;
import com.jieli.haigou.base.adapter.BaseBannerDelegate;
import com.jieli.haigou.okhttp.bean.HomeSpecialModel;
import com.jieli.haigou.ui.bean.BannerData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui2.activity.GoodsDetailActivity;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;

import java.util.List;

public class HomeHeaderClassify3Adapter extends BaseBannerDelegate {

    /**
     * Same object as the constructor's Activity, which is why the cast to Activity in the goods
     * tap holds.
     */
    private Context context;
    private UserData userData;
    /**
     * Overwritten by every bind, so it refers only to the adapter of the latest bound row.
     */
    Classify3GoodsAdapter goodsAdapter;
    public HomeHeaderClassify3Adapter(Activity activity) {
        super(activity);
        this.context = activity;
        userData = AppPrefs.getUser(activity);
    }

    @Override
    public boolean isForViewType(@NonNull List<Object> items, int position) {
        // Casts each item to DataBean and claims only type 2; type 1 belongs to
        // HomeHeaderClassify2Adapter.
        int type = ((HomeSpecialModel.DataBean) items.get(position)).getType();
        return type == 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new HomeHeaderClassify3Holder(
                inflater.inflate(R.layout.header_home_item_classify3, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Object> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        HomeSpecialModel.DataBean headerData = (HomeSpecialModel.DataBean) items.get(position);

        // A null item collapses the section with GONE rather than leaving a recycled holder's old
        // content.
        if (headerData != null) {
            ((HomeHeaderClassify3Holder) holder).homeActivityClassify3.setVisibility(View.VISIBLE);
            final HomeSpecialModel.DataBean.SpecialInfoBean specialInfo = headerData.getSpecialInfo();
            // Without special info, the title's text is cleared and its click listener removed.
            if (specialInfo != null) {
                ((HomeHeaderClassify3Holder) holder).homeActivityClassify3Header.setText(specialInfo.getTitle());
                ((HomeHeaderClassify3Holder) holder).homeActivityClassify3Header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the special info into a BannerData because handleBannerClick
                        // takes that type; the classify call that follows uses the same id.
                        BannerData bannerData = new BannerData();
                        bannerData.setHttpUrl(specialInfo.getHttpUrl());
                        bannerData.setId(specialInfo.getId());
                        bannerData.setImgUrl(specialInfo.getImgUrl());
                        bannerData.setJumpType(specialInfo.getJumpType());
                        bannerData.setJumpPage(specialInfo.getJumpPage());
                        bannerData.setTitle(specialInfo.getTitle());
                        bannerData.setParameter(specialInfo.getParameter());
                        handleBannerClick(context, bannerData);
                        handleClassifyClick(userData, specialInfo.getId());
                    }
                });
            } else {
                ((HomeHeaderClassify3Holder) holder).homeActivityClassify3Header.setText("");
                ((HomeHeaderClassify3Holder) holder).homeActivityClassify3Header.setOnClickListener(null);
            }


            List<HomeSpecialModel.DataBean.GoodsListBean> lists = headerData.getGoodsList();

            LinearLayoutManager mLinearLayoutManager;
            // Built fresh on each bind and set to horizontal, so the goods scroll sideways in one
            // row; no item decoration is added here, unlike the grid section.
            mLinearLayoutManager = new LinearLayoutManager(context);
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            ((HomeHeaderClassify3Holder)holder).homeActivityClassify3Recycler.setLayoutManager(mLinearLayoutManager);

            // A fresh adapter over this item's goods list, so a reused holder never shows the
            // previous item's goods.
            goodsAdapter = new Classify3GoodsAdapter(R.layout.home_header_classify3_item, lists);
            ((HomeHeaderClassify3Holder)holder).homeActivityClassify3Recycler.setAdapter(goodsAdapter);
            //添加设置事件
            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped goods is fetched by position from the adapter that raised the
                    // click.
                    HomeSpecialModel.DataBean.GoodsListBean data = (HomeSpecialModel.DataBean.GoodsListBean) adapter.getItem(position);
                    GoodsDetailActivity.start((Activity) context, data.getId(), 0);
                }
            });
        } else {
            ((HomeHeaderClassify3Holder) holder).homeActivityClassify3.setVisibility(View.GONE);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the three fields through the generated binding
     * class.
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
    public class Classify3GoodsAdapter extends BaseQuickAdapter<HomeSpecialModel.DataBean.GoodsListBean, BaseViewHolder> {

        public Classify3GoodsAdapter(int layoutResId, @Nullable List<HomeSpecialModel.DataBean.GoodsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeSpecialModel.DataBean.GoodsListBean item) {
            helper.setText(R.id.home_activity_classify3_name,  item.getShortTitle());
            // The empty-string prefix makes the price a string for formatDecimal; for example, a
            // price of 8 becomes "8".
            helper.setText(R.id.home_activity_classify3_money, AppUtils.formatDecimal( "" + item.getPrice()));
            // Glide loads the image into the view and keeps the downloaded source data in its disk
            // cache, as DiskCacheStrategy.DATA selects.
            Glide.with(mContext)
                    .load(item.getImgUrl())
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into((ImageView)helper.getView(R.id.home_activity_classify3_image));

            // displayImage is then called on the same view; any exception it throws is printed, so
            // name and price stay shown.
            try {
                BaseApplication.displayImage(item.getImgUrl(), helper.getView(R.id.home_activity_classify3_image));

            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
