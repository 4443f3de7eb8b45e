/*
 * Builds RankPresenter objects for Dagger from a stored Provider of ApiRepository.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RankPresenterFactory implements Factory<RankPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public RankPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public RankPresenter get() {
    // Every call fetches a repository from the provider and passes it to newInstance, so each
    // result is a separate presenter; create only wraps the constructor.
    return newInstance(helperProvider.get());
  }

  public static RankPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new RankPresenterFactory(helperProvider);
  }

  public static RankPresenter newInstance(ApiRepository helper) {
    return new RankPresenter(helper);
  }
}
