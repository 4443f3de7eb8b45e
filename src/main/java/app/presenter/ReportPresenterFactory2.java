package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. get() asks the provider each time and builds a new ReportPresenter2.
 */
public final class ReportPresenterFactory2 implements Factory<ReportPresenter2> {
  private final Provider<ApiRepository> helperProvider;

  public ReportPresenterFactory2(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public ReportPresenter2 get() {
    return newInstance(helperProvider.get());
  }

  public static ReportPresenterFactory2 create(Provider<ApiRepository> helperProvider) {
    return new ReportPresenterFactory2(helperProvider);
  }

  /**
   * Builds directly from a given repository, without the provider.
   */
  public static ReportPresenter2 newInstance(ApiRepository helper) {
    return new ReportPresenter2(helper);
  }
}
