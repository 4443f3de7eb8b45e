/*
 * Dagger factory that creates ReportPresenter2 instances, passing each one a repository taken from
 * the stored provider.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportPresenter2Factory implements Factory<ReportPresenter2> {
  private final Provider<ApiRepository> helperProvider;

  public ReportPresenter2Factory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public ReportPresenter2 get() {
    // Each call returns a new presenter, so each one starts with no remembered query parameters or
    // individual id.
    return newInstance(helperProvider.get());
  }

  public static ReportPresenter2Factory create(Provider<ApiRepository> helperProvider) {
    return new ReportPresenter2Factory(helperProvider);
  }

  public static ReportPresenter2 newInstance(ApiRepository helper) {
    return new ReportPresenter2(helper);
  }
}
