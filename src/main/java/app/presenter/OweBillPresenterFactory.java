/*
 * Dagger factory that builds OweBillPresenter from a stored ApiRepository provider; get fetches a
 * repository on each call and passes it to newInstance, which constructs a fresh presenter.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OweBillPresenterFactory implements Factory<OweBillPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public OweBillPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static OweBillPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new OweBillPresenterFactory(helperProvider);
  }

  public static OweBillPresenter newInstance(ApiRepository helper) {
    return new OweBillPresenter(helper);
  }

  @Override
  public OweBillPresenter get() {
    return newInstance(helperProvider.get());
  }
}
