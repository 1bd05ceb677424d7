package com.jieli.haigou.ui.adapter;

import com.jieli.haigou.ui2.bean.GoodSearchInfo;

// Forwards the emitted event to GoodTypeAdapter together with the bound search info.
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
		// The value is cast to Void, so only null gets through without a ClassCastException.
		GoodTypeAdapter.access$3300(adapter, info, (Void) value);
	}
}
