/*
 * Runnable wrapping an owner of type BankCardAddActivity$4 so that running it later, wherever it
 * is posted, calls the owner's onBankCardComplete.
 */
package com.jieli.haigou.ui.activity;

final class BankCardAddCompleteRunnable implements Runnable {
  private final BankCardAddActivity$4 owner;

  private BankCardAddCompleteRunnable(com.jieli.haigou.ui.activity.BankCardAddActivity$4 owner) {
    this.owner = owner;
  }

  public static Runnable create(BankCardAddActivity$4 owner) {
    return new BankCardAddCompleteRunnable(owner);
  }

  @Override
  public void run() {
    owner.onBankCardComplete();
  }
}
