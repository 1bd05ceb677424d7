/*
 * Grid offsets like those in SpaceItemDecoration, but the column is read from the item's span
 * index. Full-width header rows in between therefore do not shift the columns after them.
 */
package com.jieli.haigou.ui.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 带整行头部的网格留白（像素）：占满整行的项不留白，其余各列左右等距、下方留白。
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration2(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Items outside a GridLayoutManager get no offsets.
        if (!(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)
                || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Full-width items keep their offsets as passed in, and so do items whose span index is
        // still negative because they have not been laid out.
        if (lp.getSpanSize() >= spanCount || lp.getSpanIndex() < 0) {
            return;
        }
        int column = lp.getSpanIndex();
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // No top offset is set, so the first row sits against the list edge.
        outRect.bottom = space;
    }
}
