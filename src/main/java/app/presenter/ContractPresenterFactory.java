package app.presenter;

import app.data.remote.ApiRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory that builds HouseDetailPresenterImpl. Each get() makes a new instance from the
 * provider's ApiRepository.
 */
public final class ContractPresenterFactory implements Factory<HouseDetailPresenterImpl> {
  private final Provider<ApiRepository> helperProvider;

  public ContractPresenterFactory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public HouseDetailPresenterImpl get() {
    return newInstance(helperProvider.get());
  }

  public static ContractPresenterFactory create(Provider<ApiRepository> helperProvider) {
    return new ContractPresenterFactory(helperProvider);
  }

  public static HouseDetailPresenterImpl newInstance(ApiRepository helper) {
    return new HouseDetailPresenterImpl(helper);
  }
}
