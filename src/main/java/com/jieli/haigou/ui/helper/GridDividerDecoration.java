/*
 * Wraps a DividerDecoration built from a color and two spacings, and forwards both the offset and
 * the draw callbacks to it, so a grid gets exactly that class's spacing and drawing. Callers go
 * through Builder, whose values the private constructor copies into a new DividerDecoration.
 */
package com.jieli.haigou.ui.helper;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分隔线（像素），画法同 DividerDecoration。
 */
public class GridDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Built once per decoration; both overrides hand all of their work to it.
     */
    private final DividerDecoration divider;

    /**
     * horizontalSpace and verticalSpace become the builder's horizontalSpacing and
     * verticalSpacing.
     */
    private GridDividerDecoration(int color, int horizontalSpace, int verticalSpace) {
        divider = DividerDecoration.builder()
                .color(color)
                .horizontalSpacing(horizontalSpace)
                .verticalSpacing(verticalSpace)
                .build();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        divider.getItemOffsets(outRect, view, parent, state);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        divider.onDraw(c, parent, state);
    }

    public static class Builder {
        /**
         * Fields left unset stay 0, so a bare build() gives color 0 and no spacing.
         */
        private int color;
        private int horizontalSpace;
        private int verticalSpace;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder horizontalSpace(int horizontalSpace) {
            this.horizontalSpace = horizontalSpace;
            return this;
        }

        public Builder verticalSpace(int verticalSpace) {
            this.verticalSpace = verticalSpace;
            return this;
        }

        public GridDividerDecoration build() {
            return new GridDividerDecoration(color, horizontalSpace, verticalSpace);
        }
    }
}
