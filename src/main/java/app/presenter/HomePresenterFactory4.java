package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterFactory4 implements Factory<BuildingDetailPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public HomePresenterFactory4(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public BuildingDetailPresenter get() {
    return newInstance(helperProvider.get());
  }

  public static HomePresenterFactory4 create(Provider<ApiRepository> helperProvider) {
    return new HomePresenterFactory4(helperProvider);
  }

  public static BuildingDetailPresenter newInstance(ApiRepository helper) {
    return new BuildingDetailPresenter(helper);
  }
}
