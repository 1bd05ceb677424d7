/*
 * Shows a list of name strings in a RecyclerView. setData copies the list in and refreshes
 * everything. Tapping a row posts a Certified1Event with that name on the default EventBus, so the
 * choice reaches subscribers rather than the adapter itself. Nothing here keeps track of the
 * selection.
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
import com.jieli.haigou.ui.bean.support.Certified1Event;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class Certified1EditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> items = new ArrayList<>();
    private Context context;

    public Certified1EditAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list leaves the current names in place but still refreshes.
     */
    public void setData(List<String> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
        }
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No parent is passed, so the row root's layout_ attributes from XML are not applied.
        View view = View.inflate(parent.getContext(), R.layout.adapter_certified_1_edit, null);
        return new Certified1EditAdapter.BorrowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder
                                         holder, int position) {
        final Certified1EditAdapter.BorrowViewHolder viewHolder = (Certified1EditAdapter.BorrowViewHolder) holder;
        // Final so the click listener captures this row's own name.
        final String name = items.get(position);
        viewHolder.tvName.setText(name);
        viewHolder.lyItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posted on the default bus and delivered to whatever subscribers are registered
                // then; a tap with none registered has no effect.
                EventBus.getDefault().post(new Certified1Event(name));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BorrowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ly_item)
        LinearLayout lyItem;

        public BorrowViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
