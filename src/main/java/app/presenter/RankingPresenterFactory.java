/*
 * Dagger factory for RankingPresenter. get pulls a repository from the provider each time and
 * passes it to newInstance, which constructs a new presenter, while create only wraps the
 * provider.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RankingPresenterFactory implements Factory<RankingPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public RankingPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public RankingPresenter get() {
    return newInstance(helperProvider.get());
  }

  public static RankingPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new RankingPresenterFactory(helperProvider);
  }

  public static RankingPresenter newInstance(ApiRepository helper) {
    return new RankingPresenter(helper);
  }
}
