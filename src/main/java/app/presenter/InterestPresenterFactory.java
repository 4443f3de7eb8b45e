/*
 * Dagger Factory that builds a new InterestPresenter on each get(), taking the ApiRepository from
 * the stored provider at that moment.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestPresenterFactory implements Factory<InterestPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public InterestPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public InterestPresenter get() {
    // Nothing is cached, so every call returns a separate presenter instance.
    return newInterestPresenter(helperProvider.get());
  }

  public static InterestPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new InterestPresenterFactory(helperProvider);
  }

  /** Proxies {@link InterestPresenter#InterestPresenter} */
  public static InterestPresenter newInterestPresenter(ApiRepository helper) {
    // Lets callers build the presenter directly from a repository without a provider.
    return new InterestPresenter(helper);
  }
}
