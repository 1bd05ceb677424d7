/*
 * Packs a GoodsAdapter, a row position and that row's ItemViewHolder into an rx Action1, so each
 * emitted event calls GoodsAdapter.onViewClick with the captured position and holder. The event is
 * cast to Void, so only null values pass; any other object makes the cast throw
 * ClassCastException.
 */
package com.jieli.haigou.ui2.adapter;

final class GoodsItemAction implements rx.functions.Action1 {
    private final GoodsAdapter adapter;
    private final int position;
    private final GoodsAdapter.ItemViewHolder holder;

    private GoodsItemAction(GoodsAdapter adapter, int position,
                            GoodsAdapter.ItemViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public static rx.functions.Action1 create(GoodsAdapter adapter, int position,
                                  GoodsAdapter.ItemViewHolder holder) {
        return new GoodsItemAction(adapter, position, holder);
    }

    @Override
    public void call(Object o) {
        adapter.onViewClick(position, holder, (Void) o);
    }
}
