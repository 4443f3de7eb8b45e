/*
 * Supplies HouseDetailPresenterImpl through Dagger's Factory: create wraps a repository provider
 * for graph code, while newInstance takes an already resolved repository.
 */
package app.presenter;

import app.data.remote.ApiRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory that builds HouseDetailPresenterImpl. Each get() makes a new instance from the
 * provider's ApiRepository.
 */
public final class HouseDetailPresenterImplFactory implements Factory<HouseDetailPresenterImpl> {
  /**
   * Resolved in get(), not in the constructor, so building the factory resolves nothing.
   */
  private final Provider<ApiRepository> helperProvider;

  public HouseDetailPresenterImplFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public HouseDetailPresenterImpl get() {
    return newInstance(helperProvider.get());
  }

  public static HouseDetailPresenterImplFactory create(Provider<ApiRepository> helperProvider) {
    return new HouseDetailPresenterImplFactory(helperProvider);
  }

  /**
   * get() delegates here, so a change to the presenter's constructor only has to be mirrored in
   * this method.
   */
  public static HouseDetailPresenterImpl newInstance(ApiRepository helper) {
    return new HouseDetailPresenterImpl(helper);
  }
}
