/*
 * Dagger factory for CollectPresenter. get asks the provider for an ApiRepository on each call and
 * builds a new presenter from it, create wraps a provider, and newInstance constructs directly
 * from a given repository.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectPresenterFactory implements Factory<CollectPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public CollectPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public CollectPresenter get() {
    return newInstance(helperProvider.get());
  }

  public static CollectPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new CollectPresenterFactory(helperProvider);
  }

  public static CollectPresenter newInstance(ApiRepository helper) {
    return new CollectPresenter(helper);
  }
}
