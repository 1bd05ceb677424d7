/*
 * Captures an owner and an LFBankCardResult so the result can be delivered later: running it
 * passes the stored result reference to the owner's onBankCardResult.
 */
package com.jieli.haigou.ui.activity;

import com.linkface.bankcard.LFBankCardResult;

final class BankCardAddResultRunnable implements Runnable {
  private final BankCardAddActivity$4 owner;
  private final LFBankCardResult result;

  private BankCardAddResultRunnable(com.jieli.haigou.ui.activity.BankCardAddActivity$4 owner, LFBankCardResult result) {
    this.owner = owner;
    this.result = result;
  }

  public static Runnable create(BankCardAddActivity$4 owner, LFBankCardResult result) {
    return new BankCardAddResultRunnable(owner, result);
  }

  @Override
  public void run() {
    // The result is passed exactly as it was given to create, with no check for null.
    owner.onBankCardResult(result);
  }
}
