/*
 * Supplies OrderOldActivity with an OrderCashPresenter in the same way. The constructor or create
 * keeps the provider, and injectMembers rejects a null activity with NullPointerException before
 * handing the activity and provider to ActivityPresenterInjector.inject. Nothing is injected at
 * construction; each injectMembers call does the work again.
 */
package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui2.presenter.OrderCashPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderOldActivityMembersInjector implements MembersInjector<OrderOldActivity> {
  private final Provider<OrderCashPresenter> dependencyProvider;

  public OrderOldActivityMembersInjector(Provider<OrderCashPresenter> dependencyProvider) {
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<OrderOldActivity> create(
      Provider<OrderCashPresenter> dependencyProvider) {
    return new OrderOldActivityMembersInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(OrderOldActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityPresenterInjector.inject(instance, dependencyProvider);
  }
}
