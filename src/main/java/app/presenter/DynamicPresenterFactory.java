/*
 * Dagger factory that builds a DynamicPresenter from an ApiRepository provider: get fetches a
 * repository and constructs a new presenter on every call, and create and newDynamicPresenter
 * build the factory or the presenter directly.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DynamicPresenterFactory implements Factory<DynamicPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public DynamicPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public DynamicPresenter get() {
    return newDynamicPresenter(helperProvider.get());
  }

  public static DynamicPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new DynamicPresenterFactory(helperProvider);
  }

  /** Proxies {@link DynamicPresenter#DynamicPresenter} */
  public static DynamicPresenter newDynamicPresenter(ApiRepository helper) {
    return new DynamicPresenter(helper);
  }
}
