/*
 * Lists goods categories, showing each category's classifyName and marking one selected row with
 * an indicator view and a highlight colour. It extends com.eicky.b_2 and sends that base's create
 * and bind hooks, a and b, to named methods for header and item holders. Tapping an item tells an
 * OnGoodsSelectListener, moves the selection, and redraws every row.
 */
package com.jieli.haigou.ui2.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.ui.bean.Banner;
import com.jieli.haigou.ui2.bean.GoodsTypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The overloads split as follows: b(ViewGroup,int) creates item holders, a(ViewGroup,int) creates
 * header holders, a(holder,int) binds a header, and a(holder,int,int) binds an item.
 */
public class GoodsAdapter extends com.eicky.b_2 {

    private Context context;
    /**
     * Starts at 0, so the first category is highlighted until a tap changes it.
     */
    int selectedPosition;
    private List<GoodsTypeInfo> goods = new ArrayList<>();

    @Override
    protected RecyclerView.ViewHolder b(ViewGroup viewGroup, int viewType) {
        return createItemViewHolder(viewGroup, viewType);
    }

    @Override
    protected RecyclerView.ViewHolder a(ViewGroup viewGroup, int viewType) {
        return createHeaderViewHolder(viewGroup, viewType);
    }

    @Override
    protected void a(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast expects the holder made by a(ViewGroup,int); an item holder here would throw
        // ClassCastException.
        bindHeader((HeaderViewHolder) viewHolder, position);
    }

    @Override
    protected void a(RecyclerView.ViewHolder viewHolder, int section, int position) {
        bindItem((ItemViewHolder) viewHolder, section, position);
    }

    public GoodsAdapter(Context context, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.context = context;
    }

    /**
     * A null list keeps the current categories but still redraws.
     */
    public void setGoods(List<GoodsTypeInfo> goods) {
        if (goods != null) {
            this.goods.clear();
            this.goods.addAll(goods);
        }
        notifyDataSetChanged();
    }

    public void onBannerChanged(Banner banner) {
        notifyDataSetChanged();
    }

    public void refreshGoods(List<GoodsTypeInfo> goods) {

    }

    @Override
    public int getItemCount() {
        // The count is the number of categories plus a(), which returns 1 here; for example, 5
        // categories give 6.
        return goods.size() + a();
    }

    @Override
    protected int a() {
        return 1;
    }

    @Override
    protected int b(int sectionIndex) {
        // Returns 40 for every section index.
        return 40;
    }

    protected HeaderViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the layout's root layout_ attributes
        // are kept.
        View root = LayoutInflater.from(context).inflate(R.layout.item_good_header, parent, false);
        return new HeaderViewHolder(root);
    }

    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false);
        return new ItemViewHolder(root);
    }

    protected void bindHeader(HeaderViewHolder headerViewHolder, int sectionIndex) {

    }

    protected void bindItem(ItemViewHolder holder, int section, int position) {
        // Position indexes the category list directly.
        GoodsTypeInfo item = goods.get(position);
        if (item != null) {
            holder.tvGoodsName.setText(item.getClassifyName());
            // Item click: notify the listener and move the selection (adapter position minus the header)
            com.jakewharton.rxbinding.view.RxView.clicks(holder.itemView).subscribe(ignored -> {
                listener.onItemSelected(position);
                selectedPosition = holder.getAdapterPosition() - 1;
                // A full redraw is used so that the old selected row loses its highlight as well.
                notifyDataSetChanged();
            });
            // For example, with selectedPosition 2 only the row bound at position 2 shows the
            // indicator and colour F1B337; INVISIBLE on the other rows keeps the indicator's
            // space, so text does not shift.
            if (position == selectedPosition) {
                holder.ivGoods.setVisibility(View.VISIBLE);
                holder.tvGoodsName.setTextColor(context.getResources().getColor(R.color.F1B337));
            } else {
                holder.ivGoods.setVisibility(View.INVISIBLE);
                holder.tvGoodsName.setTextColor(context.getResources().getColor(R.color.base_black_product));
            }
        }
    }

    /**
     * Header holder with no bound views; bindHeader leaves it unchanged.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_indica_line)
        View ivGoods;
        @BindView(R.id.tv_title)
        TextView tvGoodsName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnGoodsSelectListener {
        void onItemSelected(int position);
    }

    OnGoodsSelectListener listener;

    public void setListener(OnGoodsSelectListener listener) {
        this.listener = listener;
    }
}
