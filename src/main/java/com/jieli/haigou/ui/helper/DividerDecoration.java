/*
 * Draws coloured gaps between RecyclerView items. getItemOffsets reserves space beside and below
 * each item, and onDraw paints exactly that space before the items are drawn. Spacing is split per
 * column so grid columns stay equal, the last row gets no bottom gap, and instances are created
 * only through Builder.
 */
package com.jieli.haigou.ui.helper;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 彩色分隔线（像素）：列与列之间宽 horizontalSpacing，行与行之间高 verticalSpacing。
 * 网格和纵向列表都可用。
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int horizontalSpacing;
    private final int verticalSpacing;

    private DividerDecoration(int color, int horizontalSpacing, int verticalSpacing) {
        paint.setColor(color);
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Any non-grid layout counts as one column, which reduces the formulas to a plain list with no
     * side gaps.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position, such as items being removed, keep outRect as
        // RecyclerView passed it.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        // Assumes each item takes exactly one span; with larger span sizes this column would not
        // match where the item really sits.
        int column = position % spanCount;
        // 列间的线宽平分到两侧，使各列等宽
        outRect.left = column * horizontalSpacing / spanCount;
        // Example with spacing 30 over 3 columns: left/right are 0/20, 10/10 and 20/0, so every
        // item gives up 20. With spacing 10, integer division gives 0/7, 3/4 and 6/0.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // First index of the last row: 7 items over 3 columns give 6 - 6 % 3 = 6, while 6 items
        // give 5 - 2 = 3, which covers items 3 to 5.
        int lastRowStart = itemCount - 1 - (itemCount - 1) % spanCount;
        outRect.bottom = position >= lastRowStart ? 0 : verticalSpacing;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Decorated bounds include the offsets from getItemOffsets, so each gap is the
            // difference between these bounds and the child's own edges.
            int left = layoutManager.getDecoratedLeft(child);
            int top = layoutManager.getDecoratedTop(child);
            int right = layoutManager.getDecoratedRight(child);
            int bottom = layoutManager.getDecoratedBottom(child);
            // 填满子项四周留出的空隙
            c.drawRect(left, top, child.getLeft(), bottom, paint);
            c.drawRect(child.getRight(), top, right, bottom, paint);
            // Top and bottom strips cover only the child's width, because the side strips already
            // take the full height, so corners are painted once.
            c.drawRect(child.getLeft(), top, child.getRight(), child.getTop(), paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), bottom, paint);
        }
    }

    public static class Builder {
        private int color;
        private int horizontalSpacing;
        private int verticalSpacing;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder horizontalSpacing(int horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            return this;
        }

        public Builder verticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(color, horizontalSpacing, verticalSpacing);
        }
    }
}
