package com.jieli.haigou.ui.adapter;

import android.app.Activity;

import com.jieli.haigou.ui2.activity.GoodsDetailActivity;
import com.jieli.haigou.ui2.bean.GoodSearchInfo;

// Opens the bound search result's detail page from the adapter's context when a click is emitted.
final class GoodSearchAction implements rx.functions.Action1 {

	/**
	 * Both values are fixed when create is called and reused on every call.
	 */
	private final GoodTypeAdapter adapter;
	private final GoodSearchInfo info;

	private GoodSearchAction(GoodTypeAdapter adapter, GoodSearchInfo text) {
		this.adapter = adapter;
		this.info = text;
	}

	public static rx.functions.Action1 create(GoodTypeAdapter adapter, GoodSearchInfo text) {
		return new GoodSearchAction(adapter, text);
	}

	@Override
	public void call(Object value) {
		// Opens the good's detail page, as the row click in GoodTypeAdapter.bindHolder does.
		GoodsDetailActivity.start((Activity) adapter.context, info.getId(), 0);
	}
}
