/*
 * Dagger factory that builds an AdvicePresenter from a Provider of ApiRepository, either through
 * an instance or through the static helpers.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvicePresenterFactory implements Factory<AdvicePresenter> {
  private final Provider<ApiRepository> helperProvider;

  public AdvicePresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public AdvicePresenter get() {
    // A repository is taken from the provider on every call, so each get builds a new presenter.
    return newInstance(helperProvider.get());
  }

  public static AdvicePresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new AdvicePresenterFactory(helperProvider);
  }

  public static AdvicePresenter newInstance(ApiRepository helper) {
    return new AdvicePresenter(helper);
  }
}
