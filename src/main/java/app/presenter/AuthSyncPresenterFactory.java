/*
 * Dagger factory for AuthSyncPresenter. create wraps the repository provider, and each get asks
 * that provider for an ApiRepository and passes it to newInstance, which calls the injected
 * constructor.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthSyncPresenterFactory implements
    Factory<AuthSyncPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public AuthSyncPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static AuthSyncPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new AuthSyncPresenterFactory(helperProvider);
  }

  public static AuthSyncPresenter newInstance(ApiRepository helper) {
    return new AuthSyncPresenter(helper);
  }

  @Override
  public AuthSyncPresenter get() {
    return newInstance(helperProvider.get());
  }
}
