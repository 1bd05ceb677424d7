/*
 * Supplies OrderDetailActivity with its OrderDetailPresenter. The constructor or create keeps the
 * presenter provider, and injectMembers passes the activity and that provider to
 * ActivityPresenterInjector.inject. The activity must be non-null when injectMembers runs. The
 * provider is checked only by an assert, which runs only when assertions are enabled.
 */
package com.jieli.haigou.ui2.activity;

import com.jieli.haigou.base.ActivityPresenterInjector;
import com.jieli.haigou.ui2.presenter.OrderDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OrderDetailActivityMembersInjector implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailPresenter> dependencyProvider;

  public OrderDetailActivityMembersInjector(Provider<OrderDetailPresenter> dependencyProvider) {
    assert dependencyProvider != null;
    this.dependencyProvider = dependencyProvider;
  }

  public static MembersInjector<OrderDetailActivity> create(
      Provider<OrderDetailPresenter> dependencyProvider) {
    return new OrderDetailActivityMembersInjector(dependencyProvider);
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityPresenterInjector.inject(instance, dependencyProvider);
  }
}
