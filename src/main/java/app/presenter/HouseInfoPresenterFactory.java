/*
 * Supplies HouseInfoPresenter through Dagger's Factory: create wraps a repository provider, and
 * newInstance builds a presenter from a repository that is already resolved.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory that builds HouseInfoPresenter. Each get() makes a new instance from the
 * provider's ApiRepository.
 */
public final class HouseInfoPresenterFactory implements Factory<HouseInfoPresenter> {
  /**
   * Looked up only in get(), never when the factory is built.
   */
  private final Provider<ApiRepository> helperProvider;

  public HouseInfoPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public HouseInfoPresenter get() {
    return newInstance(helperProvider.get());
  }

  public static HouseInfoPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new HouseInfoPresenterFactory(helperProvider);
  }

  /**
   * The single place that calls the presenter's constructor; get() goes through it.
   */
  public static HouseInfoPresenter newInstance(ApiRepository helper) {
    return new HouseInfoPresenter(helper);
  }
}
