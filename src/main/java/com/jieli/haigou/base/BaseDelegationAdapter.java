/*
 * Feeds a RecyclerView with mixed item types by passing every adapter callback, together with the
 * adapter's own item list, to an AdapterDelegatesManager. Subclasses register delegates in
 * addDelegates, which runs only when initDelegates is called, so that call has to come before
 * items are displayed. setItems replaces the whole list and redraws every row.
 */
package com.jieli.haigou.base;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.adapterdelegates2.AdapterDelegatesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局列表：每种条目由一个 AdapterDelegate 负责，子类在 addDelegates 中注册。
 */
public abstract class BaseDelegationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity activity;
    /**
     * Typed on List<Object> so the same items list can be handed to it for view type lookup, view
     * creation and binding.
     */
    private final AdapterDelegatesManager<List<Object>> delegatesManager = new AdapterDelegatesManager<>();
    private final List<Object> items = new ArrayList<>();

    public BaseDelegationAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Receives the raw manager type, so delegates added here are not checked against List<Object>
     * at compile time.
     */
    public abstract void addDelegates(AdapterDelegatesManager adapterDelegatesManager);

    public Activity getActivity() {
        return activity;
    }

    /**
     * 注册各条目的 delegate，在设置数据前调用一次。
     */
    public void initDelegates() {
        // Until this runs the manager holds no delegates, so view type lookup has nothing to match
        // items against.
        addDelegates(delegatesManager);
    }

    public void setItems(List<?> list) {
        // The caller's list is copied, so later changes to it stay invisible until setItems is
        // called again; a null list simply empties the adapter.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The manager picks the view type from the item at this position; the same int comes back
        // in onCreateViewHolder, so both calls must go through this one manager.
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
