/*
 * Shows a list of city names and opens RGongjijinActivity for the tapped city. setData replaces
 * the cities list, which binding reads by position. The key given to the constructor is passed
 * unchanged with every city that is opened.
 */
package com.jieli.haigou.ui.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jieli.haigou.R;
import com.jieli.haigou.ui.activity.RGongjijinActivity;
import com.jieli.haigou.ui.bean.GCity;

import java.util.ArrayList;
import java.util.List;

public class Shengshi1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GCity> cities = new ArrayList<>();
    private Context context;
    private String key;

    public Shengshi1Adapter(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    /**
     * A null list keeps the current cities but still refreshes the view.
     */
    public void setData(List<GCity> data) {
        if (data != null) {
            this.cities.clear();
            this.cities.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.adapter_shengshi1, null);
        return new BorrowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BorrowViewHolder borrowHolder = (BorrowViewHolder) holder;
        final GCity city = cities.get(position);

        borrowHolder.tv_item.setText(city.getName());
        // city and key are captured when the row is bound, so a tap opens the city that row showed
        // at bind time.
        borrowHolder.ly_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RGongjijinActivity.start(context, city, key);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cities.size();
    }


    public class BorrowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item)
        TextView tv_item;
        @BindView(R.id.ly_item)
        LinearLayout ly_item;

        public BorrowViewHolder(View itemView) {
            super(itemView);
            // ButterKnife looks up tv_item and ly_item through the matching binding class, so the
            // row layout must contain both ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
