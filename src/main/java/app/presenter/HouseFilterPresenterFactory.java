/*
 * Dagger factory for HouseFilterPresenter. create holds the repository provider, and each get
 * takes an ApiRepository from it and builds the presenter through newInstance, which calls the
 * injected constructor.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HouseFilterPresenterFactory implements
    Factory<HouseFilterPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public HouseFilterPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  public static HouseFilterPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new HouseFilterPresenterFactory(helperProvider);
  }

  public static HouseFilterPresenter newInstance(ApiRepository helper) {
    return new HouseFilterPresenter(helper);
  }

  @Override
  public HouseFilterPresenter get() {
    return newInstance(helperProvider.get());
  }
}
