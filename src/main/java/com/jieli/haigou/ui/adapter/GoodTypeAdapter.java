/*
 * Shows a list of goods in a RecyclerView, each row with an image, title, subtitle and formatted
 * price, and opens the goods detail screen on tap. Callers feed rows through addData and
 * clearData, which change the shared goodList and then refresh the whole list. The RecyclerView
 * callbacks delegate to createHolder and bindHolder, which read that same list by position.
 */
package com.jieli.haigou.ui.adapter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jieli.haigou.R;
import com.jieli.haigou.ui2.activity.GoodsDetailActivity;
import com.jieli.haigou.ui2.bean.GoodSearchInfo;
import com.jieli.haigou.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodTypeAdapter extends RecyclerView.Adapter {

    Context context;
    private List<GoodSearchInfo> goodList = new ArrayList<>();

    public GoodTypeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends after the existing rows, so each new page lands after the earlier ones. The list
     * passed in must not be null, because ArrayList.addAll rejects null.
     */
    public void addData(List<GoodSearchInfo> list) {
        goodList.addAll(list);
        notifyDataSetChanged();
    }
    public void clearData() {
        goodList.clear();
        notifyDataSetChanged();
    }

    public MyViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter2_goods, null);
        return new MyViewHolder(v);
    }

    public void bindHolder(MyViewHolder holder, int position) {
        // good is captured by the click subscription below, so a tap opens the goods bound at this
        // position. context must be an Activity, because the click handler casts it.
        GoodSearchInfo good = goodList.get(position);
        Glide.with(context).load(good.getImgUrl()).into(holder.mIvGoods);
        holder.mTvGoodsName.setText(good.getGoodsTitle());
        holder.tvDesc.setText(good.getSubTitle());
        holder.mTvMoney.setText(AppUtils.formatDecimal(good.getPrice()));
        //跳转到商品详情页
        com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView)
                .subscribe(v -> GoodsDetailActivity.start((Activity) context, good.getId(), 0));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared with the raw ViewHolder type, so this cast relies on
        // onCreateViewHolder having made every holder through createHolder.
        bindHolder((MyViewHolder) holder, position);
    }


    @Override
    public int getItemCount() {
        return goodList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_goods)
        ImageView mIvGoods;
        @BindView(R.id.tv_goods_name)
        TextView mTvGoodsName;
        @BindView(R.id.tv_product_desc)
        TextView tvDesc;
        @BindView(R.id.tv_money)
        TextView mTvMoney;
        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
