/*
 * Dagger factory for HouseDetailPresenter; it keeps the ApiRepository provider and hands a
 * repository to the presenter's injected constructor.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseDetailPresenterFactory implements Factory<HouseDetailPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public HouseDetailPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public HouseDetailPresenter get() {
    // No instance is cached: every get pulls a repository from the provider and returns a fresh
    // presenter whose houseId starts unset.
    return newInstance(helperProvider.get());
  }

  public static HouseDetailPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new HouseDetailPresenterFactory(helperProvider);
  }

  public static HouseDetailPresenter newInstance(ApiRepository helper) {
    return new HouseDetailPresenter(helper);
  }
}
