/*
 * RecyclerView adapter for a list of special-offer goods, where some positions use a small layout
 * and the rest a big one. setGoodsList replaces the items and refreshes the view. onBindViewHolder
 * picks the layout by position, fills the name, the "¥"-prefixed price and the image, and forwards
 * clicks on an item to the optional OnItemClickListener.
 */
package com.jieli.haigou.module.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.af;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.f_2;
import com.jieli.haigou.R;
import com.jieli.haigou.network.bean.HomeSpecialData;

import java.util.ArrayList;
import java.util.List;

public class Classify1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HomeSpecialData.DataBean.GoodsListBean> goodsList = new ArrayList<>();
    private Context context;

    public Classify1Adapter(Context context) {
        this.context = context;
    }

    /**
     * The argument must not be null, because its items are copied with addAll; the adapter keeps
     * its own list.
     */
    public void setGoodsList(List<HomeSpecialData.DataBean.GoodsListBean> goodsList) {
        this.goodsList.clear();
        this.goodsList.addAll(goodsList);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @af
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@af ViewGroup parent, int viewType) {
        // With a null parent, the inflater does not apply the layout root's layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.home_header_classify1_item, null);
        return new Classify1Holder(view);
    }

    @Override
    public void onBindViewHolder(@af RecyclerView.ViewHolder holder, int position) {
        final Classify1Holder classify1Holder = (Classify1Holder) holder;
        final HomeSpecialData.DataBean.GoodsListBean goods = goodsList.get(position);
        // Positions 0, 2 and 8 show the small layout, and every other position, e.g. 1 or 3, shows
        // the big one. Both branches set the visibility of both layouts because holders are
        // recycled.
        if (position == 0 || position == 2 || position == 8) {
            classify1Holder.mLayoutBig.setVisibility(View.GONE);
            classify1Holder.mlayoutSmall.setVisibility(View.VISIBLE);
            classify1Holder.mTextNameSmall.setText(goods.getShortTitle());
            // The price is shown as "¥" followed by getPrice's value, e.g. a price of 9.9 reads
            // ¥9.9.
            classify1Holder.mTextPriceSmall.setText("¥" + goods.getPrice());
            f_2.c(context).b(goods.getImgUrl()).a(classify1Holder.mImageSmall);
        } else {
            classify1Holder.mLayoutBig.setVisibility(View.VISIBLE);
            classify1Holder.mlayoutSmall.setVisibility(View.GONE);
            f_2.c(context).b(goods.getImgUrl()).a(classify1Holder.mImageViewBig);
            classify1Holder.mTextNameBig.setText(goods.getShortTitle());
            classify1Holder.mTextMoneyBig.setText("¥" + goods.getPrice());
        }
        // The listener is read at click time, so one set after binding still receives clicks; with
        // none set, a click does nothing.
        classify1Holder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(goods);
                }
            }
        });
    }

    public interface OnItemClickListener {
        void onItemClick(HomeSpecialData.DataBean.GoodsListBean goodsBean);
    }

    /**
     * Public and optional; while it is null, item clicks are ignored.
     */
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class Classify1Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_item)
        LinearLayout mLayoutItem;
        @BindView(R.id.layout_big)
        LinearLayout mLayoutBig;
        @BindView(R.id.home_activity_classify1_image)
        ImageView mImageViewBig;
        @BindView(R.id.home_activity_classify1_name)
        TextView mTextNameBig;
        @BindView(R.id.home_activity_classify1_money)
        TextView mTextMoneyBig;
        @BindView(R.id.layout_small)
        LinearLayout mlayoutSmall;
        @BindView(R.id.image_small)
        ImageView mImageSmall;
        @BindView(R.id.text_name_small)
        TextView mTextNameSmall;
        @BindView(R.id.text_price_small)
        TextView mTextPriceSmall;

        public Classify1Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
