/*
 * RxJava Action1 that hands each emitted value, cast to Void, to
 * SearchGoodsActivity.onClearHistory.
 */
package com.jieli.haigou.ui.activity;

import rx.functions.Action1;

final class SearchGoodsVoidAction implements Action1 {
  private final SearchGoodsActivity activity;

  private SearchGoodsVoidAction(SearchGoodsActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(SearchGoodsActivity activity) {
    return new SearchGoodsVoidAction(activity);
  }

  @Override
  public void call(Object value) {
    // A non-null value that is not a Void makes this cast throw ClassCastException.
    activity.onClearHistory((Void)value);
  }
}
