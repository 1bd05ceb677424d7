// Stand-in for the sectioned RecyclerView adapter of com.eicky (kept under its decompiler name b_2,
// as its published name is unknown): a small working replacement.
package com.eicky;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter of sections, each a header row followed by its item rows. In a grid the headers
 * take a whole row. Rows past the last section's count (when a subclass counts more rows)
 * belong to the last section.
 *
 * a() = number of sections, b(section) = items in a section; a(parent, type) / b(parent, type)
 * make header / item holders; a(holder, section) binds a header, a(holder, section, position)
 * binds an item by its position inside the section.
 */
public abstract class b_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    public b_2(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_HEADER ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    /** Number of sections. */
    protected abstract int a();

    /** Number of items in a section. */
    protected abstract int b(int section);

    /** Makes a section header holder. */
    protected abstract RecyclerView.ViewHolder a(ViewGroup parent, int viewType);

    /** Makes an item holder. */
    protected abstract RecyclerView.ViewHolder b(ViewGroup parent, int viewType);

    /** Binds a section header. */
    protected abstract void a(RecyclerView.ViewHolder holder, int section);

    /** Binds an item, by its position inside its section. */
    protected abstract void a(RecyclerView.ViewHolder holder, int section, int position);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < a(); s++) {
            count += 1 + b(s);
        }
        return count;
    }

    /** {section, position in section}, with position -1 for the section's header. */
    private int[] locate(int adapterPosition) {
        int p = adapterPosition;
        int sections = a();
        for (int s = 0; s < sections; s++) {
            if (p == 0) {
                return new int[]{s, -1};
            }
            p--;
            if (p < b(s) || s == sections - 1) {
                return new int[]{s, p};
            }
            p -= b(s);
        }
        return new int[]{0, p};
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? a(parent, viewType) : b(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            a(holder, at[0]);
        } else {
            a(holder, at[0], at[1]);
        }
    }
}
