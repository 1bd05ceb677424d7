/*
 * Click listener that binds one PopupWindow to BankCardAddActivity's static onPopupClick, passing
 * that window together with the clicked view on every click.
 */
package com.jieli.haigou.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

final class BankCardAddActivityClickListener implements View.OnClickListener {
  private final PopupWindow popupWindow;

  private BankCardAddActivityClickListener(PopupWindow popupWindow) {
    this.popupWindow = popupWindow;
  }

  public static View.OnClickListener create(PopupWindow popupWindow) {
    return new BankCardAddActivityClickListener(popupWindow);
  }

  @Override
  public void onClick(View view) {
    BankCardAddActivity.onPopupClick(popupWindow,view);
  }
}
