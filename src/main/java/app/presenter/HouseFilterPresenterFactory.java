package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for HouseFilterPresenter. get() resolves the provider on every call, so each call
 * returns a separate presenter instance.
 */
public final class HouseFilterPresenterFactory implements
    Factory<HouseFilterPresenter> {
  private final Provider<ApiRepository> helper;

  public HouseFilterPresenterFactory(Provider<ApiRepository> helper) {
    this.helper = helper;
  }

  public static HouseFilterPresenterFactory create(Provider<ApiRepository> helper) {
    return new HouseFilterPresenterFactory(helper);
  }

  public static HouseFilterPresenter newInstance(ApiRepository helper) {
    return new HouseFilterPresenter(helper);
  }

  @Override
  public HouseFilterPresenter get() {
    return newInstance(helper.get());
  }
}
