/*
 * Renders one special item whose type is 0: a title that opens the special's target and a
 * two-column grid of its goods that open the goods detail screen. It extends BaseBannerDelegate
 * and uses the activity, inflater, handleBannerClick and handleClassifyClick it gets from there.
 * Each bind builds a fresh GoodsAdapter2 for the row's goods. The user is read from preferences
 * once, when the delegate is created.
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
import com.jieli.haigou.ui.helper.DividerDecoration;
import com.jieli.haigou.ui2.activity.GoodsDetailActivity;
import com.jieli.haigou.util.AppPrefs;
import com.jieli.haigou.util.AppUtils;

import java.util.List;

public class HomeHeaderClassify1Adapter extends BaseBannerDelegate {
    UserData userData;
    GoodsAdapter2 goodsAdapter;

    public HomeHeaderClassify1Adapter(Activity activity) {
        super(activity);
        // Read once at construction, so later changes to the stored user are not seen by this
        // delegate.
        userData = AppPrefs.getUser(activity);
    }

    @Override
    public boolean isForViewType(@NonNull List<Object> items, int position) {
        // Every item must be a HomeSpecialModel.DataBean or the cast throws; this delegate claims
        // only items of type 0.
        HomeSpecialModel.DataBean model = (HomeSpecialModel.DataBean) items.get(position);
        return model.getType() == 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Inflated against viewGroup without attaching, so the row's layout params come from the
        // parent.
        return new HomeHeaderClassify1Holder(inflater.inflate(R.layout.header_home_item_classify1, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull List<Object> items, int position, @NonNull RecyclerView.ViewHolder holder) {

        HomeSpecialModel.DataBean classify = (HomeSpecialModel.DataBean) items.get(position);
        if (classify != null) {
            ((HomeHeaderClassify1Holder) holder).homeActivityClassify1.setVisibility(View.VISIBLE);

            HomeSpecialModel.DataBean.SpecialInfoBean specialInfo = classify.getSpecialInfo();
            // Without specialInfo the header is blanked and its listener removed, so a recycled
            // holder does not keep the previous special's title or tap target.
            if (specialInfo != null) {
                ((HomeHeaderClassify1Holder) holder).homeActivityClassify1Header.setText(specialInfo.getTitle());
                // The header opens the special's target like a banner would
                ((HomeHeaderClassify1Holder) holder).homeActivityClassify1Header.setOnClickListener(view -> {
                    // Copies the special's jump fields so handleBannerClick treats this tap exactly like
                    // a banner tap.
                    BannerData data = new BannerData();
                    data.setHttpUrl(specialInfo.getHttpUrl());
                    data.setId(specialInfo.getId());
                    data.setImgUrl(specialInfo.getImgUrl());
                    data.setJumpType(specialInfo.getJumpType());
                    data.setJumpPage(specialInfo.getJumpPage());
                    data.setTitle(specialInfo.getTitle());
                    data.setParameter(specialInfo.getParameter());
                    handleBannerClick(activity, data);
                    // Runs after the banner-style navigation, passing the user captured at
                    // construction and the special's id.
                    handleClassifyClick(userData, specialInfo.getId());
                });
            } else {
                ((HomeHeaderClassify1Holder) holder).homeActivityClassify1Header.setText("");
                ((HomeHeaderClassify1Holder) holder).homeActivityClassify1Header.setOnClickListener(null);
            }

            List<HomeSpecialModel.DataBean.GoodsListBean> goods_list = classify.getGoodsList();

            // Two columns: e.g. five goods fill three rows, the last with one cell.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
            ((HomeHeaderClassify1Holder) holder).homeActivityClassify1Recycler.setLayoutManager(layoutManager);
            // A new adapter per bind replaces the field, so goodsAdapter only refers to the most
            // recently bound special.
            goodsAdapter = new GoodsAdapter2(R.layout.home_header_classify1_item, goods_list);
            // Adding the divider only when the recycler has none stops a recycled holder from
            // stacking one more spacing of 5 on each rebind.
            if (((HomeHeaderClassify1Holder) holder).homeActivityClassify1Recycler.getItemDecorationCount() == 0)
            ((HomeHeaderClassify1Holder) holder).homeActivityClassify1Recycler.addItemDecoration(DividerDecoration.builder().color(activity.getResources().getColor(R.color.main_bg))
                    .horizontalSpacing(5)
                    .verticalSpacing(5)
                    .build());
            ((HomeHeaderClassify1Holder) holder).homeActivityClassify1Recycler.setAdapter(goodsAdapter);

            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from the adapter argument, not the goodsAdapter field, so a tap opens
                    // goods of the special this row shows even after later binds replace the
                    // field.
                    final HomeSpecialModel.DataBean.GoodsListBean goodsListBean = (HomeSpecialModel.DataBean.GoodsListBean) adapter.getItem(position);

                    GoodsDetailActivity.start(activity, goodsListBean.getId(), 0);
                }
            });

        } else {
            ((HomeHeaderClassify1Holder) holder).homeActivityClassify1Recycler.setVisibility(View.GONE);
        }
    }

    /**
     * Fills each grid cell with the item's short title, its formatted price and its image, taken
     * from the list given at construction.
     */
    public class GoodsAdapter2 extends BaseQuickAdapter<HomeSpecialModel.DataBean.GoodsListBean, BaseViewHolder> {

        // 该构造器不仅要声明泛型，还要给出泛型对象的类型
        public GoodsAdapter2(int layoutResId, @Nullable List<HomeSpecialModel.DataBean.GoodsListBean> data) {
            super(layoutResId, data);
        }

        // 该方法是简化后的getView(),不用再判断convertView == null
        @Override
        protected void convert(BaseViewHolder helper, HomeSpecialModel.DataBean.GoodsListBean item) {
            // 对控件赋值操作
            // 根据控件类型使用 setText(), setImageResource(), setChecked() 等方法
            helper.setText(R.id.home_activity_classify1_name, item.getShortTitle());
            // The price is made a string with + "" before formatDecimal, as in
            // HomeAdapter.bindGoods.
            helper.setText(R.id.home_activity_classify1_money, AppUtils.formatDecimal(item.getPrice() + ""));

            try {
                // An exception from loading the image is printed and swallowed, so the cell still
                // shows its name and price.
                BaseApplication.displayImage(item.getImgUrl(), helper.getView(R.id.home_activity_classify1_image));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static holder whose three fields ButterKnife.bind fills through
     * HomeHeaderClassify1Adapter$HomeHeaderClassify1Holder_ViewBinding.
     */
    static class HomeHeaderClassify1Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_activity_classify1_header)
        TextView homeActivityClassify1Header;
        @BindView(R.id.home_activity_classify1_recycler)
        RecyclerView homeActivityClassify1Recycler;
        @BindView(R.id.home_activity_classify1)
        LinearLayout homeActivityClassify1;

        public HomeHeaderClassify1Holder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
