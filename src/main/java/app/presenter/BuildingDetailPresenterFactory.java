/*
 * Dagger factory for BuildingDetailPresenter: each get() takes an ApiRepository from the stored
 * provider and builds a new presenter through newInstance, so presenters are never reused; create
 * is the static way to wrap a provider.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildingDetailPresenterFactory implements Factory<BuildingDetailPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public BuildingDetailPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public BuildingDetailPresenter get() {
    return newInstance(helperProvider.get());
  }

  public static BuildingDetailPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new BuildingDetailPresenterFactory(helperProvider);
  }

  public static BuildingDetailPresenter newInstance(ApiRepository helper) {
    return new BuildingDetailPresenter(helper);
  }
}
