package app.presenter;

import app.data.remote.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() asks the provider for a repository and returns a new
 * DynamicPresenter, and no instance is kept.
 */
public final class Presenter1Factory implements Factory<DynamicPresenter> {
  private final Provider<ApiRepository> helperProvider;

  public Presenter1Factory(Provider<ApiRepository> helperProvider) {
    this.helperProvider = helperProvider;
  }

  @Override
  public DynamicPresenter get() {
    return newDynamicPresenter(helperProvider.get());
  }

  public static Presenter1Factory create(Provider<ApiRepository> helperProvider) {
    return new Presenter1Factory(helperProvider);
  }

  /** Proxies {@link DynamicPresenter#DynamicPresenter} */
  public static DynamicPresenter newDynamicPresenter(ApiRepository helper) {
    return new DynamicPresenter(helper);
  }
}
