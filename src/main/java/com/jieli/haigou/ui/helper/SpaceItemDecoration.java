/*
 * Computes item offsets from one pixel value. In a grid it splits the space across columns so that
 * every gap, the outer edges included, adds up to space; a linear list gets a bottom gap per item.
 */
package com.jieli.haigou.ui.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间留白（像素）
 * 网格：各列四周等距留白；线性列表：每项下方留白，第一项上方也留白。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item with no adapter position, such as one being removed, keeps the offsets it was
        // given.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // The column is taken as position modulo spanCount, which is the real column only when
            // each item spans one column.
            int column = position % spanCount;
            // Example with space 12 and spanCount 3: the columns get left/right of 12/4, 8/8 and
            // 4/12, so each inner gap is 4+8=12.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            outRect.top = position < spanCount ? space : 0;
            outRect.bottom = space;
        } else {
            outRect.top = position == 0 ? space : 0;
            outRect.bottom = space;
        }
    }
}
