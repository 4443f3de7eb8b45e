/*
 * Builds HomePresenterImpl objects for Dagger: each get() asks the provider for an ApiRepository
 * and hands it to newInstance, so every call yields a new presenter and nothing is cached here.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HomePresenterImplFactory implements Factory<HomePresenterImpl> {
  private final Provider<ApiRepository> helperProvider;

  public HomePresenterImplFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public HomePresenterImpl get() {
    return newInstance(helperProvider.get());
  }

  public static HomePresenterImplFactory create(Provider<ApiRepository> helperProvider) {
    return new HomePresenterImplFactory(helperProvider);
  }

  /**
   * Calls the constructor directly, for callers that already hold a repository.
   */
  public static HomePresenterImpl newInstance(ApiRepository helper) {
    return new HomePresenterImpl(helper);
  }
}
