/*
 * Supplies CoWorkPresenter instances to Dagger and holds only the repository provider that each
 * new presenter is constructed with.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoWorkPresenterFactory implements Factory<CoWorkPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public CoWorkPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public CoWorkPresenter get() {
    // Each call asks the provider again and returns a new presenter; create and newInstance offer
    // the same steps as static calls.
    return newInstance(helperProvider.get());
  }

  public static CoWorkPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new CoWorkPresenterFactory(helperProvider);
  }

  public static CoWorkPresenter newInstance(ApiRepository helper) {
    return new CoWorkPresenter(helper);
  }
}
