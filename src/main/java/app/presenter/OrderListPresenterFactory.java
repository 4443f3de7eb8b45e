/*
 * Dagger factory for OrderListPresenter. create keeps the repository provider, and every get asks
 * it for an ApiRepository and passes that through newInstance to the injected constructor.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public OrderListPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static OrderListPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new OrderListPresenterFactory(helperProvider);
  }

  public static OrderListPresenter newInstance(ApiRepository helper) {
    return new OrderListPresenter(helper);
  }

  @Override
  public OrderListPresenter get() {
    return newInstance(helperProvider.get());
  }
}
