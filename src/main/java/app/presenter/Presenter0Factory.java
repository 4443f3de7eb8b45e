package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() asks the provider for a repository and returns a new
 * InterestPresenter, and no instance is kept.
 */
public final class Presenter0Factory implements Factory<InterestPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public Presenter0Factory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public InterestPresenter get() {
    return newInterestPresenter(helperProvider.get());
  }

  public static Presenter0Factory create(Provider<ApiRepository> helperProvider) {
    return new Presenter0Factory(helperProvider);
  }

  /** Proxies {@link InterestPresenter#InterestPresenter} */
  public static InterestPresenter newInterestPresenter(ApiRepository helper) {
    return new InterestPresenter(helper);
  }
}
