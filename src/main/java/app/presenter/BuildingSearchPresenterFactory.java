/*
 * Dagger factory that builds a BuildingSearchPresenter from a stored ApiRepository provider.
 * create and the constructor only keep the provider; get pulls a repository from it on each call
 * and passes it to newInstance, so every get yields a new presenter.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildingSearchPresenterFactory implements Factory<BuildingSearchPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public BuildingSearchPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static BuildingSearchPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new BuildingSearchPresenterFactory(helperProvider);
  }

  public static BuildingSearchPresenter newInstance(ApiRepository helper) {
    return new BuildingSearchPresenter(helper);
  }

  @Override
  public BuildingSearchPresenter get() {
    return newInstance(helperProvider.get());
  }
}
