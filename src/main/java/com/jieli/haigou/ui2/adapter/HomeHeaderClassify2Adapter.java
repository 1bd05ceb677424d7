/*
 * Renders a home-list item whose type is 1 as a titled section holding a three-column grid of
 * goods. onBindViewHolder fills the title from the item's special info and makes it clickable: a
 * tap builds a BannerData for handleBannerClick, then calls handleClassifyClick with the user read
 * at construction. It then gives the holder's inner RecyclerView a fresh grid manager and a fresh
 * Classify2GoodsAdapter over the item's goods, and a tap on a goods cell opens
 * GoodsDetailActivity. The goodsAdapter field is shared state that each bind overwrites.
 */
package com.jieli.haigou.ui2.adapter;

import android.app.Activity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jieli.haigou.BaseApplication;
import com.jieli.haigou.R;
import com.jieli.haigou.base.adapter.BaseBannerDelegate;
import com.jieli.haigou.okhttp.bean.HomeSpecialModel;
import com.jieli.haigou.ui.bean.BannerData;
import com.jieli.haigou.ui.bean.UserData;
import com.jieli.haigou.ui.helper.GridDividerDecoration;
import com.jieli.haigou.ui2.activity.GoodsDetailActivity;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;

import java.util.List;

public class HomeHeaderClassify2Adapter extends BaseBannerDelegate {
    /**
     * Holds only the adapter made by the latest bind; earlier rows keep their own adapters through
     * their RecyclerViews.
     */
    Classify2GoodsAdapter goodsAdapter;
    /**
     * Fetched once from AppPrefs when the delegate is built and passed to every classify click.
     */
    private UserData userData;

    public HomeHeaderClassify2Adapter(Activity activity) {
        super(activity);
        userData = AppPrefs.getUser(activity);
    }

    @Override
    public boolean isForViewType(@NonNull List<Object> items, int position) {
        // Every item the host asks about is cast to DataBean, so the list must hold only that
        // type; a type of 2 is claimed by HomeHeaderClassify3Adapter instead.
        int type = ((HomeSpecialModel.DataBean) items.get(position)).getType();
        return type == 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflated against parent to get its layout params but not attached, since RecyclerView
        // attaches the view itself.
        return new HomeHeaderClassify2Holder(
                inflater.inflate(R.layout.header_home_item_classify2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Object> items, int position, @NonNull RecyclerView.ViewHolder holder) {
        HomeSpecialModel.DataBean headerData = (HomeSpecialModel.DataBean) items.get(position);
        // A null item hides the whole section, so a recycled holder shows nothing stale.
        if (headerData != null) {
            ((HomeHeaderClassify2Holder) holder).homeActivityClassify2.setVisibility(View.VISIBLE);
            final HomeSpecialModel.DataBean.SpecialInfoBean specialInfo = headerData.getSpecialInfo();
            // Without special info, the title's text is cleared and its click listener removed.
            if (specialInfo != null) {
                ((HomeHeaderClassify2Holder) holder).homeActivityClassify2Header.setText(specialInfo.getTitle());
                ((HomeHeaderClassify2Holder) holder).homeActivityClassify2Header.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The special info is copied field by field into a BannerData, because the
                        // base delegate's handleBannerClick takes that type.
                        BannerData bannerData = new BannerData();
                        bannerData.setHttpUrl(specialInfo.getHttpUrl());
                        bannerData.setId(specialInfo.getId());
                        bannerData.setImgUrl(specialInfo.getImgUrl());
                        bannerData.setJumpType(specialInfo.getJumpType());
                        bannerData.setJumpPage(specialInfo.getJumpPage());
                        bannerData.setTitle(specialInfo.getTitle());
                        bannerData.setParameter(specialInfo.getParameter());
                        handleBannerClick(activity, bannerData);
                        handleClassifyClick(userData, specialInfo.getId());
                    }
                });
            } else {
                ((HomeHeaderClassify2Holder) holder).homeActivityClassify2Header.setText("");
                ((HomeHeaderClassify2Holder) holder).homeActivityClassify2Header.setOnClickListener(null);
            }


            List<HomeSpecialModel.DataBean.GoodsListBean> lists = headerData.getGoodsList();

            RecyclerView.ItemDecoration mDecor;
            GridLayoutManager mGridLayoutManager;
            // A new three-column manager is made on every bind; for example, seven goods fill rows
            // of three, three and one.
            mGridLayoutManager = new GridLayoutManager(activity, 3);
            ((HomeHeaderClassify2Holder)holder).homeActivityClassify2Recycler.setLayoutManager(mGridLayoutManager);

            goodsAdapter = new Classify2GoodsAdapter(R.layout.home_header_classify2_item, lists);
            mDecor = GridDividerDecoration.builder()
                    .color(activity.getResources().getColor(R.color.main_bg))
                    .horizontalSpace(24)
                    .verticalSpace(20)
                    .build();
            // Bind runs again each time a holder is reused, and addItemDecoration stacks
            // decorations, so the divider is added only while none is present; otherwise the one
            // just built is dropped.
            if (((HomeHeaderClassify2Holder)holder).homeActivityClassify2Recycler.getItemDecorationCount() == 0) {
                ((HomeHeaderClassify2Holder)holder).homeActivityClassify2Recycler.addItemDecoration(mDecor);
            }
            ((HomeHeaderClassify2Holder) holder).homeActivityClassify2Recycler.setAdapter(goodsAdapter);
            //添加设置事件
            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped goods is read back from the adapter by position, and its id opens
                    // the detail screen.
                    HomeSpecialModel.DataBean.GoodsListBean data = (HomeSpecialModel.DataBean.GoodsListBean) adapter.getItem(position);
                    GoodsDetailActivity.start(activity, data.getId(), 0);
                }
            });

        } else {
            ((HomeHeaderClassify2Holder) holder).homeActivityClassify2.setVisibility(View.GONE);
        }


    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor, through the generated binding
     * class, before any bind runs.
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

    public class Classify2GoodsAdapter extends BaseQuickAdapter<HomeSpecialModel.DataBean.GoodsListBean, BaseViewHolder> {

        public Classify2GoodsAdapter(int layoutResId, @Nullable List<HomeSpecialModel.DataBean.GoodsListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeSpecialModel.DataBean.GoodsListBean item) {
            helper.setText(R.id.home_activity_classify2_name,  item.getShortTitle());
            // The empty-string prefix turns the price into its string form for formatDecimal; for
            // example, a price of 12.5 is passed as "12.5".
            helper.setText(R.id.home_activity_classify2_money, AppUtils.formatDecimal( "" + item.getPrice()));

            // Name and price are already set, so a failing image load is only printed and the rest
            // of the cell stays filled.
            try {
                BaseApplication.displayImage(item.getImgUrl(), helper.getView(R.id.home_activity_classify2_image));
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
